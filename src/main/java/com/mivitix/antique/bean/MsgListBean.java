/*
 * Holds the message list, reached through object, then messageList of MessageListBean rows. Each
 * row has an id, a String type, title, display date, the ints readStatus and messageType, plus
 * targetId and msgUrl.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of message_list.rm.
 */
public class MsgListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null when the answer has no messages; no page count comes with this list.
         */
        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {
            private String messageId;
            /**
             * type is a String and messageType an int; they are separate fields, so a check on one
             * says nothing about the other.
             */
            private String type;
            private String title;
            private String showDate;
            /**
             * 0 when the answer omits it.
             */
            private int readStatus;
            private int messageType;
            private String targetId;
            /**
             * Like targetId, a String that may be null.
             */
            private String msgUrl;

            public String getMessageId() {
                return messageId;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getShowDate() {
                return showDate;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getTargetId() {
                return targetId;
            }

            public String getMsgUrl() {
                return msgUrl;
            }
        }
    }
}
