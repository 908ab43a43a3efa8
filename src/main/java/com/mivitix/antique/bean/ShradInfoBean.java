/*
 * Holds the parsed answer of share_info.rm: a status text, a status code, and an object with a
 * logo plus two sets of title, content and URL, the Auth set and the Download set. No field has a
 * setter, so values arrive only when the JSON answer is read into the object. Nothing sets a
 * default, so a value not filled stays null or 0.
 */
package com.mivitix.antique.bean;

/**
 * Answer of share_info.rm.
 */
public class ShradInfoBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String logo;
        private String titleAuth;
        private String contentAuth;
        private String urlAuth;
        private String titleDownload;
        private String contentDownload;
        private String urlDownload;

        public String getLogo() {
            return logo;
        }

        public String getTitleAuth() {
            return titleAuth;
        }

        public String getContentAuth() {
            return contentAuth;
        }

        public String getUrlAuth() {
            return urlAuth;
        }

        public String getTitleDownload() {
            return titleDownload;
        }

        public String getContentDownload() {
            return contentDownload;
        }

        public String getUrlDownload() {
            return urlDownload;
        }
    }
}
