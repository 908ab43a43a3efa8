package com.mivitix.antique.bean;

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

        public static class AntiquesBean extends AntiqueListBean.ObjectBean.AntiquesBean {
        }
    }
}
