/*
 * Holds one page of appraisal records. ObjectBean has the page count and the AuthListBean rows,
 * and each row is an antique with its order, cover, prices and status. Prices come as Strings, and
 * status and reauthed come as ints.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * One page of the user's appraisal records.
 */
public class AppraisalListBean {
    private String info;
    private int code;
    /**
     * Null until set; check it before reading pages or authList.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        /**
         * Null, not empty, when the answer has no rows.
         */
        private List<AuthListBean> authList;

        public int getPages() {
            return pages;
        }

        public List<AuthListBean> getAuthList() {
            return authList;
        }

        public static class AuthListBean {
            private String antiqueId;
            private String orderId;
            private String createDate;
            private String cover;
            private String antiqueCode;
            private String antiqueName;
            /**
             * The three prices are Strings, so any sum or comparison needs parsing first, and a
             * missing price stays null.
             */
            private String estimatePrice;
            private String pawnPrice;
            private String salePrice;
            /**
             * An int here, while AntiqueListBean's authStatus is a String, so the two can't be
             * checked the same way; this one is 0 when absent.
             */
            private int authStatus;
            private int reauthed;

            public String getAntiqueId() {
                return antiqueId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCover() {
                return cover;
            }

            public String getAntiqueCode() {
                return antiqueCode;
            }

            public String getAntiqueName() {
                return antiqueName;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getPawnPrice() {
                return pawnPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public int getReauthed() {
                return reauthed;
            }
        }
    }
}
