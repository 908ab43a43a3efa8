/*
 * Holds one text: getObject().getContent() gives it, and object stays null if the answer has none,
 * so check it first.
 */
package com.mivitix.antique.bean;

/**
 * Answer of text.rm: one text.
 */
public class BaseTextBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
