/*
 * Holds one page of the antique listing. The outer object wraps an ObjectBean with the page count
 * and the rows, and each AntiquesBean row carries the fields a listing shows. The classes have
 * only getters, so nothing here changes a row after it is filled. CareAntiqueBean reuses the row
 * type by extending it.
 */
package com.mivitix.antique.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of antique_list.rm: one page of public antiques.
 */
public class AntiqueListBean {
    /**
     * Same info, code and object trio as the other answer beans in this package.
     */
    private String info;
    private int code;
    /**
     * Null until set, so callers reach the rows through getObject() and must check it first.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Total page count; stays 0 when the answer gives none.
         */
        private int pages;
        /**
         * Null when the answer has no list, unlike pictures, which starts as an empty list.
         */
        private List<AntiquesBean> antiques;

        public int getPages() {
            return pages;
        }

        public List<AntiquesBean> getAntiques() {
            return antiques;
        }

        public static class AntiquesBean {
            private String antiqueId;
            private String antiqueCode;
            private String antiqueName;
            /**
             * 1 marks an advertisement row, opened through linkUrl.
             */
            private int isAd;
            private int oldOrNew;
            private String estimatePrice;
            /**
             * careNum is a String while viewNum is an int, so the two counters are read and shown
             * differently.
             */
            private String careNum;
            private int viewNum;
            /**
             * Relative image paths; listing rows show them only when there are at least three.
             */
            private List<String> pictures = new ArrayList<>();
            private int diamond;
            /**
             * A String: the adapter compares it with "8".
             */
            private String authStatus;
            private String tag;
            private String linkUrl;

            public String getAntiqueId() {
                return antiqueId;
            }

            public String getAntiqueCode() {
                return antiqueCode;
            }

            public String getAntiqueName() {
                return antiqueName;
            }

            public int getIsAd() {
                return isAd;
            }

            public int getOldOrNew() {
                return oldOrNew;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getCareNum() {
                return careNum;
            }

            public int getViewNum() {
                return viewNum;
            }

            /**
             * Returns the live list, so a caller's edits change this row. It starts empty, so a
             * size check works without a null test unless the list is replaced with null.
             */
            public List<String> getPictures() {
                return pictures;
            }

            public int getDiamond() {
                return diamond;
            }

            /**
             * Being a String, this must be compared with equals. Writing
             * "8".equals(getAuthStatus()) also handles a null status without throwing.
             */
            public String getAuthStatus() {
                return authStatus;
            }

            public String getTag() {
                return tag;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
