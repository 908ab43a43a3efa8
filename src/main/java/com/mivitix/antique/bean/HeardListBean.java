/*
 * Holds one page of albums: ObjectBean has the page count and AlbumsBean rows. Each album may
 * carry a short list of voices, each holding only an id and a title.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of album_list.rm: one page of albums.
 */
public class HeardListBean {
    private String info;
    private int code;
    /**
     * Null until set; check it before reading pages or albums.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        /**
         * Null, not empty, when the answer has no albums.
         */
        private List<AlbumsBean> albums;

        public int getPages() {
            return pages;
        }

        public List<AlbumsBean> getAlbums() {
            return albums;
        }

        public static class AlbumsBean {
            private String albumId;
            private String albumTitle;
            private String readerLogo;
            /**
             * May be null or empty.
             */
            private List<VoicesBean> voices;

            public String getAlbumId() {
                return albumId;
            }

            public String getAlbumTitle() {
                return albumTitle;
            }

            public String getReaderLogo() {
                return readerLogo;
            }

            /**
             * Returns the field as is, so a caller must handle both null and size 0 before reading
             * a voice; voices.get(0) throws on an empty list.
             */
            public List<VoicesBean> getVoices() {
                return voices;
            }

            /**
             * Smaller than HeardDetailBean's VoicesBean: only id and title, with no file path or
             * isBuy.
             */
            public static class VoicesBean {
                private String voiceId;
                private String voiceTitle;

                public String getVoiceId() {
                    return voiceId;
                }

                public String getVoiceTitle() {
                    return voiceTitle;
                }
            }
        }
    }
}
