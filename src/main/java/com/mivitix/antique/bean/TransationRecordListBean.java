/*
 * Holds the parsed answer of balance_log.rm: a status text and code, and an object with a page
 * count and a list of balance entries. Each entry has a title, a date text, an amount and an
 * income flag. The fields are read-only here and are filled only from the JSON answer.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of balance_log.rm.
 */
public class TransationRecordListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Nothing here sets a default, so without a value from the answer pages stays 0 and
         * balanceLog stays null rather than empty.
         */
        private int pages;
        private List<BalanceLogBean> balanceLog;

        public int getPages() {
            return pages;
        }

        public List<BalanceLogBean> getBalanceLog() {
            return balanceLog;
        }

        public static class BalanceLogBean {
            private String title;
            private String createDate;
            private double amount;
            /**
             * 1 is money in, anything else money out.
             */
            private int income;

            public String getTitle() {
                return title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public double getAmount() {
                return amount;
            }

            public int getIncome() {
                return income;
            }
        }
    }
}
