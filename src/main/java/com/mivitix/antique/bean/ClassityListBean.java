/*
 * Holds the entries of one dictionary, reached through object, then dics, then DicsBean rows with
 * name, value and icon. Unlike most beans here, name and value have setters, so a caller can
 * change an entry in place. The icon has only a getter.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of dic_list.rm: the entries of one dictionary.
 */
public class ClassityListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null, not empty, when the answer has no entries.
         */
        private List<DicsBean> dics;

        public List<DicsBean> getDics() {
            return dics;
        }

        public static class DicsBean {
            private String dicName;
            private String dicValue;
            private String dicIcon;

            public String getDicName() {
                return dicName;
            }

            /**
             * Changes this entry in place, so the same object in getDics() shows the new name.
             */
            public void setDicName(String dicName) {
                this.dicName = dicName;
            }

            public String getDicValue() {
                return dicValue;
            }

            public void setDicValue(String dicValue) {
                this.dicValue = dicValue;
            }

            public String getDicIcon() {
                return dicIcon;
            }
        }
    }
}
