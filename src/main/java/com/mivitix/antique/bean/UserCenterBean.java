/*
 * Holds the parsed answer of user_center.rm for the signed-in account: a status text and code,
 * then one object. That object carries the account's identity, contact and payment names, invite
 * code, money amounts, message count and a share image. It also holds appraisal counts in
 * extendData and a second mobile and user name in userBook. Every field is read-only here and
 * nothing sets a default, so a value missing from the answer leaves a String or nested bean null
 * and a number 0.
 */
package com.mivitix.antique.bean;

/**
 * Answer of user_center.rm: the signed-in account.
 */
public class UserCenterBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String accountInfoId;
        private String userName;
        private String nickName;
        private String userhead;
        private String mobile;
        private String wechat;
        private String alipay;
        private String realName;
        private String inviteCode;
        /**
         * A String: "1" when the identity data is complete.
         */
        private String isPrivatedata;
        private String identityNo;
        private String areaName;
        /**
         * amount and ableAmount are floats, so a value like 0.1 is held only approximately; they
         * are two separate fields from the server, neither computed from the other.
         */
        private float amount;
        private float ableAmount;
        /**
         * A missing key also gives 0, so 0 here cannot tell no messages apart from no data.
         */
        private int msgNum;
        private String shreImage;
        private ExtendDataBean extendData;
        private UserBookBean userBook;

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

        public String getMobile() {
            return mobile;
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

        public String getInviteCode() {
            return inviteCode;
        }

        /**
         * The result is a String that may be null, so test it as "1".equals(getIsPrivatedata()),
         * which is false for null instead of throwing.
         */
        public String getIsPrivatedata() {
            return isPrivatedata;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getAreaName() {
            return areaName;
        }

        public float getAmount() {
            return amount;
        }

        public float getAbleAmount() {
            return ableAmount;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public String getShreImage() {
            return shreImage;
        }

        public ExtendDataBean getExtendData() {
            return extendData;
        }

        public UserBookBean getUserBook() {
            return userBook;
        }

        /**
         * Appraisal counts by state.
         */
        public static class ExtendDataBean {
            /**
             * Four independent counts as sent; the class computes no total, so a total must add
             * countDone, countWating, countReject and countNopay itself.
             */
            private int countDone;
            private int countWating;
            private int countReject;
            private int countNopay;

            public int getCountDone() {
                return countDone;
            }

            public int getCountWating() {
                return countWating;
            }

            public int getCountReject() {
                return countReject;
            }

            public int getCountNopay() {
                return countNopay;
            }
        }

        /**
         * userBook has its own mobile and userName, separate fields from the account's mobile and
         * userName; nothing here ties them to each other.
         */
        public static class UserBookBean {
            private String mobile;
            private String userName;

            public String getMobile() {
                return mobile;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
