package com.mivitix.antique.bean;

import java.util.List;

/**
 * Collected news; the items have the shape of NewsListsBean's.
 */
public class CareNewsBean {
    private String info;
    private int code;
    private ObjectBean object;

    public static class ObjectBean {
        private List<NewsListBean> newsList;

        public static class NewsListBean extends NewsListsBean.ObjectBean.NewsListBean {
        }
    }
}
