/*
 * Holds the collect answer for news: getObject().getIsCollect() gives the flag as an int, 0 when
 * absent. object itself may be null.
 */
package com.mivitix.antique.bean;

/**
 * Answer of collect_sub.rm for news.
 */
public class CollectBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }
    }
}
