/*
 * Holds one page of news: ObjectBean has the page count and NewsListBean rows. Each row has an id,
 * type, title, source, date, image list, counters and a ShareInfo. ShareInfo is Serializable so it
 * can travel in an Intent extra, while the row itself is not. CareNewsBean reuses the row type by
 * extending it.
 */
package com.mivitix.antique.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of news of a category.
 */
public class NewsListsBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        /**
         * Null, not empty, when the answer has no news, unlike each row's images, which starts
         * empty.
         */
        private List<NewsListBean> newsList;

        public int getPages() {
            return pages;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private String newsId;
            /**
             * An int, 0 when the answer omits it.
             */
            private int newsType;
            private String newsTitle;
            private String newsSource;
            private String createDate;
            /**
             * Starts empty, so images.size() works without a null check; a row with no images
             * gives 0.
             */
            private List<String> images = new ArrayList<>();
            private int likeNum;
            private int viewNum;
            /**
             * Null when the answer has no share data, so check it before passing it on as an
             * extra.
             */
            private ShareInfo shareInfo;

            public String getNewsId() {
                return newsId;
            }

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

            public ShareInfo getShareInfo() {
                return shareInfo;
            }

            /**
             * Handed to the news detail screens as the "shareInfo" extra.
             */
            public static class ShareInfo implements Serializable {
                /**
                 * All four fields are Strings and may be null. With no serialVersionUID declared,
                 * Java derives one from the class's shape, so changing these fields changes that
                 * id.
                 */
                private String logo;
                private String title;
                private String content;
                private String url;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
