/*
 * Holds the parsed answer of invite_record.rm: a status text and code, and an object with the
 * levelTwoNum count beside a list of users. Each user has a head image, a name, a date text and an
 * antique count. The fields are read-only and are filled only from the JSON answer.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of invite_record.rm.
 */
public class TuiJianListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * levelTwoNum arrives as its own number from the server; it is not counted from users on
         * the client.
         */
        private int levelTwoNum;
        private List<UsersBean> users;

        public int getLevelTwoNum() {
            return levelTwoNum;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String userhead;
            private String userName;
            private String createDate;
            private int antiqueNum;

            public String getUserhead() {
                return userhead;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getAntiqueNum() {
                return antiqueNum;
            }
        }
    }
}
