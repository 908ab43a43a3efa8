package com.mivitix.antique.bean;

import java.util.ArrayList;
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

        public static class NewsListBean {
            private int newsType;
            private String newsTitle;
            private String newsSource;
            private String createDate;
            private List<String> images = new ArrayList<>();
            private int likeNum;
            private int viewNum;

            public int getNewsType() {
                return newsType;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsSource() {
                return newsSource;
            }

            public String getCreateDate() {
                return createDate;
            }

            public List<String> getImages() {
                return images;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getViewNum() {
                return viewNum;
            }
        }
    }
}
