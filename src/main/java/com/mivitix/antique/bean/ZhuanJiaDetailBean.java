/*
 * Holds the parsed answer of reader_detail.rm: a status text and code, then an object with a page
 * count, a reader and a list of albums. The reader has a logo, name, identity and brief. Each
 * album has an id, a title and its own list of voices, each given by id and title. Reaching a
 * voice title goes object, albumList, voiceList, with three getters, and nothing sets a default,
 * so a list the answer omits stays null.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of reader_detail.rm: a reader and a page of the reader's albums.
 */
public class ZhuanJiaDetailBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        private ReaderBean reader;
        private List<AlbumListBean> albumList;

        public int getPages() {
            return pages;
        }

        public ReaderBean getReader() {
            return reader;
        }

        public List<AlbumListBean> getAlbumList() {
            return albumList;
        }

        public static class ReaderBean {
            private String readerLogo;
            private String readerName;
            private String readerIdentity;
            private String readerBrief;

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
        }

        /**
         * Albums hold their voices inline, so one answer carries the whole two-level tree of
         * albums and voices, and listing an album's voices needs no second call.
         */
        public static class AlbumListBean {
            private String albumId;
            private String albumTitle;
            private List<VoiceListBean> voiceList;

            public String getAlbumId() {
                return albumId;
            }

            public String getAlbumTitle() {
                return albumTitle;
            }

            public List<VoiceListBean> getVoiceList() {
                return voiceList;
            }

            public static class VoiceListBean {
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
