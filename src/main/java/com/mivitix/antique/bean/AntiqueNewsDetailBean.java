/*
 * Holds one news article's detail, reached through object, then newsDetail, then the article's
 * text fields, counters, flags, image URLs and a list of image/caption pairs. object and
 * newsDetail start null. The two lists start empty, so a missing list reads as size 0.
 */
package com.mivitix.antique.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of news_detail.rm.
 */
public class AntiqueNewsDetailBean {
    private String info;
    private int code;
    /**
     * Null until set; the article sits two levels down, in getObject().getNewsDetail().
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private NewsDetailBean newsDetail;

        public NewsDetailBean getNewsDetail() {
            return newsDetail;
        }

        public static class NewsDetailBean {
            private String newsTitle;
            private String newsSource;
            private String createDate;
            private String newsWebview;
            private String videoUrl;
            private int viewNum;
            /**
             * isThumb and isCollect are flags held as ints; each stays 0 when the answer omits it.
             */
            private int isThumb;
            private int isCollect;
            /**
             * Absolute image URLs of an article page.
             */
            private List<String> webViewImages = new ArrayList<>();
            /**
             * Starts empty like webViewImages; each entry pairs an image with its text.
             */
            private List<FileListBean> fileList = new ArrayList<>();

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsSource() {
                return newsSource;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getNewsWebview() {
                return newsWebview;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getViewNum() {
                return viewNum;
            }

            public int getIsThumb() {
                return isThumb;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Returns the live list, so a caller's edits change this bean.
             */
            public List<String> getWebViewImages() {
                return webViewImages;
            }

            public List<FileListBean> getFileList() {
                return fileList;
            }

            /**
             * One image with its caption text; either is null when missing.
             */
            public static class FileListBean {
                private String image;
                private String imageText;

                public String getImage() {
                    return image;
                }

                public String getImageText() {
                    return imageText;
                }
            }
        }
    }
}
