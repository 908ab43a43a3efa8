/*
 * Holds exhibitions as a two-level tree. Each LevelOneBean has a name, an int isSelete flag and
 * its LevelTwoBean children, and each child holds only a name.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Exhibitions in two levels.
 */
public class ShoppingListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public static class ObjectBean {
        private List<LevelOneBean> levelOne;

        public static class LevelOneBean {
            private String exhibitionName;
            /**
             * An int, 0 when the answer omits it.
             */
            private int isSelete;
            /**
             * Null when a level-one entry has no children.
             */
            private List<LevelTwoBean> levelTwo;

            public String getExhibitionName() {
                return exhibitionName;
            }

            public int getIsSelete() {
                return isSelete;
            }

            public static class LevelTwoBean {
                private String exhibitionName;

                public String getExhibitionName() {
                    return exhibitionName;
                }
            }
        }
    }
}
