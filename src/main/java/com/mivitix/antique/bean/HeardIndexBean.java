/*
 * Holds the audio home page. ObjectBean has two independent lists: tags, each with a dicName, and
 * readers, each with an id, name and logo. object and both lists start null.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * The audio home page: its tags and its readers (experts).
 */
public class HeardIndexBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null when the answer has no tags; readers is checked on its own.
         */
        private List<TagsBean> tags;
        private List<ReadersBean> readers;

        public List<TagsBean> getTags() {
            return tags;
        }

        public List<ReadersBean> getReaders() {
            return readers;
        }

        public static class TagsBean {
            /**
             * Shares the name dicName with ClassityListBean's entries, but TagsBean carries only
             * this one field.
             */
            private String dicName;

            public String getDicName() {
                return dicName;
            }
        }

        public static class ReadersBean {
            private String readerId;
            private String readerName;
            private String readerLogo;

            public String getReaderId() {
                return readerId;
            }

            public String getReaderName() {
                return readerName;
            }

            public String getReaderLogo() {
                return readerLogo;
            }
        }
    }
}
