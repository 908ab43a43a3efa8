/*
 * Holds one page of the user's coupons: ObjectBean has the page count and UserCouponsBean rows.
 * Each row is Serializable so it can go into an Intent extra. Each row also carries a checked flag
 * that the client flips with setChecked.
 */
package com.mivitix.antique.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of coupons.
 */
public class CouponListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        /**
         * Null, not empty, when the answer has no coupons.
         */
        private List<UserCouponsBean> userCoupons;

        public int getPages() {
            return pages;
        }

        public List<UserCouponsBean> getUserCoupons() {
            return userCoupons;
        }

        /**
         * Handed back to PayActivity as the "couponsBean" extra.
         */
        public static class UserCouponsBean implements Serializable {
            private String userCouponId;
            /**
             * A double, so sums of amounts can pick up binary rounding; for example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double amount;
            private String remark;
            private String expireDate;
            /**
             * Selection on the client; the server may leave it out.
             */
            private boolean checked;

            public String getUserCouponId() {
                return userCouponId;
            }

            public double getAmount() {
                return amount;
            }

            public String getRemark() {
                return remark;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * The only setter in the row. checked is false until a caller sets it, and as a
             * non-transient field of a Serializable class it travels with the extra.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
