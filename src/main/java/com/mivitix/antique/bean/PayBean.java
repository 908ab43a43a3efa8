/*
 * Holds a flat ObjectBean of Strings. appId, partnerId, prepayId, nonceStr, timeStamp and sign
 * belong together as one set of request values, while alipay is a single String. Any field the
 * answer leaves out stays null.
 */
package com.mivitix.antique.bean;

/**
 * Answer of pay_sub.rm: what the chosen pay channel needs.
 */
public class PayBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * A String passed on as given; nothing here parses it as a number.
         */
        private String timeStamp;
        private String sign;
        private String alipay;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getAlipay() {
            return alipay;
        }
    }
}
