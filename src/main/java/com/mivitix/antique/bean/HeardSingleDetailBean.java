/*
 * Holds one voice's detail, reached through object, then voice, then VoiceBean. VoiceBean joins
 * the voice's own fields (title, cover, voiceDraft, time, file path, isBuy) with its reader's
 * logo, name and identity. object and voice stay null until set, so getObject().getVoice() needs
 * both checked.
 */
package com.mivitix.antique.bean;

/**
 * Answer of voice_detail.rm.
 */
public class HeardSingleDetailBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null until set, like object above it.
         */
        private VoiceBean voice;

        public VoiceBean getVoice() {
            return voice;
        }

        public static class VoiceBean {
            private String voiceId;
            private String voiceTitle;
            private String voiceCover;
            private String readerLogo;
            private String readerName;
            private String readerIdentity;
            private String createDate;
            /**
             * time is a String, as in HeardDetailBean's VoicesBean, so formatting is the caller's
             * job.
             */
            private String time;
            private String voiceDraft;
            private String filePath;
            /**
             * An int flag, 0 when the answer omits it; HeardDetailBean's VoicesBean has the same
             * flag.
             */
            private int isBuy;

            public String getVoiceId() {
                return voiceId;
            }

            public String getVoiceTitle() {
                return voiceTitle;
            }

            public String getVoiceCover() {
                return voiceCover;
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

            public String getCreateDate() {
                return createDate;
            }

            public String getTime() {
                return time;
            }

            public String getVoiceDraft() {
                return voiceDraft;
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
