/*
 * Holds the account as returned after an update: a flat ObjectBean of Strings. They are the id,
 * user and nick names, head image, telephone, the wechat and alipay fields, real name and area.
 */
package com.mivitix.antique.bean;

/**
 * Answer of accountinfo_update.rm: the account after the change.
 */
public class InfoUpDateBean {
    private String info;
    private int code;
    /**
     * Null until set; every account field sits directly in ObjectBean with no deeper nesting.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Every field here is a String, so a missing one reads as null, not as an empty string.
         */
        private String accountInfoId;
        private String userName;
        private String nickName;
        private String userhead;
        private String telephone;
        private String wechat;
        private String alipay;
        private String realName;
        private String areaName;

        public String getAccountInfoId() {
            return accountInfoId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserhead() {
            return userhead;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getRealName() {
            return realName;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
