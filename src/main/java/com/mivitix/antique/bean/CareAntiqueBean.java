package com.mivitix.antique.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed antiques; the items have the shape of AntiqueListBean's.
 */
public class CareAntiqueBean {
    private String info;
    private int code;
    private ObjectBean object;

    public static class ObjectBean {
        private List<AntiquesBean> antiques;

        public static class AntiquesBean {
            private String antiqueCode;
            private String antiqueName;
            private int isAd;
            private int oldOrNew;
            private String estimatePrice;
            private String careNum;
            private int viewNum;
            private List<String> pictures = new ArrayList<>();
            private int diamond;
            private String authStatus;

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

            public List<String> getPictures() {
                return pictures;
            }

            public int getDiamond() {
                return diamond;
            }

            public String getAuthStatus() {
                return authStatus;
            }
        }
    }
}
