/*
 * Holds the parsed answer of common_reply.rm, whose object carries a single int, thumbsMark, that
 * stays 0 when not filled.
 */
package com.mivitix.antique.bean;

/**
 * Answer of common_reply.rm.
 */
public class ZanBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int thumbsMark;

        public int getThumbsMark() {
            return thumbsMark;
        }
    }
}
