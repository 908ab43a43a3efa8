/*
 * Holds one album: ObjectBean gives the page count, the album header in AlbumDetailBean and one
 * page of its voices in VoicesBean. The header describes the album and its reader. Each voice has
 * an id, title, time, file path and an isBuy flag. object, albumDetail and voices are null until
 * set.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of album_detail.rm: one album and a page of its voices.
 */
public class HeardDetailBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        private AlbumDetailBean albumDetail;
        /**
         * Only this answer's page of voices; pages gives how many pages there are in all.
         */
        private List<VoicesBean> voices;

        public int getPages() {
            return pages;
        }

        public AlbumDetailBean getAlbumDetail() {
            return albumDetail;
        }

        public List<VoicesBean> getVoices() {
            return voices;
        }

        public static class AlbumDetailBean {
            private String albumTitle;
            private String albumCover;
            private String readerLogo;
            private String readerName;
            private String readerIdentity;
            /**
             * A web page address, opened in a web view.
             */
            private String readerBrief;
            /**
             * Read from the answer as is; nothing keeps it in step with voices.size().
             */
            private int voiceNum;

            public String getAlbumTitle() {
                return albumTitle;
            }

            public String getAlbumCover() {
                return albumCover;
            }

            public String getReaderLogo() {
                return readerLogo;
            }

            public String getReaderName() {
                return readerName;
            }

            public String getReaderIdentity() {
                return readerIdentity;
            }

            public String getReaderBrief() {
                return readerBrief;
            }

            public int getVoiceNum() {
                return voiceNum;
            }
        }

        /**
         * Separate from HeardListBean's AlbumsBean.VoicesBean, which has only id and title; this
         * one adds time, filePath and isBuy.
         */
        public static class VoicesBean {
            private String voiceId;
            private String voiceTitle;
            /**
             * time is a String, so any formatting or arithmetic is up to the caller.
             */
            private String time;
            private String filePath;
            /**
             * An int flag, 0 when the answer omits it; HeardSingleDetailBean's VoiceBean has a
             * flag of the same name.
             */
            private int isBuy;

            public String getVoiceId() {
                return voiceId;
            }

            public String getVoiceTitle() {
                return voiceTitle;
            }

            public String getTime() {
                return time;
            }

            public String getFilePath() {
                return filePath;
            }

            public int getIsBuy() {
                return isBuy;
            }
        }
    }
}
