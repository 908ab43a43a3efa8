/*
 * Holds one page of cases: ObjectBean gives the page count and CasesBean rows of title, brief and
 * caseWebview. ServiceBean's WorksBean.CasesBean has the same three fields but is a separate type,
 * so one can't stand in for the other.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Answer of case_list.rm.
 */
public class CaseListBean {
    private String info;
    private int code;
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int pages;
        /**
         * Null, not empty, when the answer lists no cases.
         */
        private List<CasesBean> cases;

        public int getPages() {
            return pages;
        }

        public List<CasesBean> getCases() {
            return cases;
        }

        public static class CasesBean {
            private String caseTitle;
            private String caseBrief;
            /**
             * A String that may be null when the answer leaves it out.
             */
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
