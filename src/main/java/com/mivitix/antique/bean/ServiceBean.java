/*
 * Holds the service list, reached through object, then works. Each WorksBean is a work with id,
 * title, workTitleSpell, introduction, image and its own cases list. WorksBean.CasesBean has
 * CaseListBean's three case fields but is a separate nested type.
 */
package com.mivitix.antique.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of work.rm.
 */
public class ServiceBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * Null when the answer has no works, unlike each work's cases, which starts empty.
         */
        private List<WorksBean> works;

        public List<WorksBean> getWorks() {
            return works;
        }

        public static class WorksBean {
            private String workId;
            private String workTitle;
            private String workTitleSpell;
            private String workIntroduce;
            private String workImage;
            /**
             * Starts empty, so a work with no cases gives size 0 rather than null.
             */
            private List<CasesBean> cases = new ArrayList<>();

            public String getWorkId() {
                return workId;
            }

            public String getWorkTitle() {
                return workTitle;
            }

            public String getWorkTitleSpell() {
                return workTitleSpell;
            }

            public String getWorkIntroduce() {
                return workIntroduce;
            }

            public String getWorkImage() {
                return workImage;
            }

            /**
             * Returns the live list, so a caller's edits change this work.
             */
            public List<CasesBean> getCases() {
                return cases;
            }

            public static class CasesBean {
                private String caseTitle;
                private String caseBrief;
                private String caseWebview;

                public String getCaseTitle() {
                    return caseTitle;
                }

                public String getCaseBrief() {
                    return caseBrief;
                }

                public String getCaseWebview() {
                    return caseWebview;
                }
            }
        }
    }
}
