/*
 * Holds an order waiting for payment. ObjectBean has the order id, total, usable coupon count, an
 * isEnough flag and the antique code. ObjectBean is Serializable, so the whole object can go into
 * an Intent extra.
 */
package com.mivitix.antique.bean;

import java.io.Serializable;

/**
 * An order waiting for payment.
 */
public class OrderSubBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * Handed to PayActivity as the "orderBean" extra.
     */
    public static class ObjectBean implements Serializable {
        private String orderId;
        /**
         * A double, so subtracting amounts can leave rounding noise; for example, 1.1 - 1.0 gives
         * 0.10000000000000009.
         */
        private double totalAmount;
        private int abledCouponCount;
        /**
         * An int flag, 0 when the answer omits it.
         */
        private int isEnough;
        private String antiqueCode;

        public String getOrderId() {
            return orderId;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getAbledCouponCount() {
            return abledCouponCount;
        }

        public int getIsEnough() {
            return isEnough;
        }

        public String getAntiqueCode() {
            return antiqueCode;
        }
    }
}
