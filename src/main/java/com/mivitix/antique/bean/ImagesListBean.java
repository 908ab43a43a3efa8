/*
 * Holds an image search result, reached through object, then imageList. Each ImageListBean gives
 * an imageCode together with smallImage and fallImage.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of exhibition_image_search.rm.
 */
public class ImagesListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null, not empty, when the answer has no list.
         */
        private List<ImageListBean> imageList;

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public static class ImageListBean {
            /**
             * All three fields are Strings, and each is null when the answer leaves it out.
             */
            private String imageCode;
            private String smallImage;
            private String fallImage;

            public String getImageCode() {
                return imageCode;
            }

            public String getSmallImage() {
                return smallImage;
            }

            public String getFallImage() {
                return fallImage;
            }
        }
    }
}
