/*
 * Holds the antique detail result as a plain mutable tree: a top level carrying a message string,
 * an int code and one ObjectBean, which groups the antique record, its authentication record,
 * share data, two int flags and a picture list. Every type here has only private fields with
 * paired getters and setters that store and return values as given, with no validation and no
 * defaults beyond Java's own. Unset objects and lists therefore read as null and unset ints as 0.
 * Callers reach nested data by chaining getters down from getObject() and must check each level
 * for null.
 */
package com.mivitix.antique.bean;

import java.util.List;

/**
 * Top-level envelope; nothing here checks code or info before getObject() is read.
 */
public class AntiqueDetailBean {

    private String info;
    /**
     * Defaults to 0 when never set, so a reader cannot tell an explicit 0 from a missing value.
     */
    private int code;
    /**
     * Null until setObject is called; every nested getter chain starts here.
     */
    private ObjectBean object;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same ObjectBean reference that was set, not a copy, so edits made through it
     * change this bean.
     */
    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Groups the parts of one detail result; its nested types are static, so each can be created
     * without an ObjectBean instance.
     */
    public static class ObjectBean {

        private AntiqueBean antique;
        private AuthInfoBean authInfo;
        /**
         * isCollect and userBookMark are ints whose values this class does not interpret; both
         * read 0 until set.
         */
        private int isCollect;
        /**
         * Share data sits beside the antique rather than inside AntiqueBean, so it is read through
         * getObject().getShareInfo().
         */
        private ShareInfo shareInfo;
        private int userBookMark;
        /**
         * Null until set; getPictures returns this same list, so changes a caller makes to it are
         * seen by the bean.
         */
        private List<PicturesBean> pictures;

        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }

        public int getUserBookMark() {
            return userBookMark;
        }

        public void setUserBookMark(int userBookMark) {
            this.userBookMark = userBookMark;
        }

        public AntiqueBean getAntique() {
            return antique;
        }

        /**
         * Passing null clears the antique record; a later chained call such as
         * getAntique().getAntiqueId() would then throw NullPointerException.
         */
        public void setAntique(AntiqueBean antique) {
            this.antique = antique;
        }

        public AuthInfoBean getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(AuthInfoBean authInfo) {
            this.authInfo = authInfo;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Descriptive record of one antique; the measurements length, width, height, size and
         * weight are all Strings, so any numeric comparison or arithmetic needs parsing by the
         * caller and can fail on text the field accepts.
         */
        public static class AntiqueBean {

            private String accountInfoId;
            /**
             * antiqueAuthId and antiqueId also appear in AuthInfoBean; nothing here keeps the two
             * copies equal, so code that joins them must compare them itself.
             */
            private String antiqueAuthId;
            private String antiqueCode;
            private String antiqueId;
            private String antiqueSize;
            private String antiqueType;
            private String antiqueWeight;
            /**
             * Dates are plain Strings with no format enforced in this class.
             */
            private String createDate;
            /**
             * diamond and isShow are ints that read 0 until set; this class assigns no meaning to
             * particular values.
             */
            private int diamond;
            private String height;
            private int isShow;
            private String length;
            private String width;

            public String getAccountInfoId() {
                return accountInfoId;
            }

            public void setAccountInfoId(String accountInfoId) {
                this.accountInfoId = accountInfoId;
            }

            public String getAntiqueAuthId() {
                return antiqueAuthId;
            }

            public void setAntiqueAuthId(String antiqueAuthId) {
                this.antiqueAuthId = antiqueAuthId;
            }

            public String getAntiqueCode() {
                return antiqueCode;
            }

            public void setAntiqueCode(String antiqueCode) {
                this.antiqueCode = antiqueCode;
            }

            public String getAntiqueId() {
                return antiqueId;
            }

            public void setAntiqueId(String antiqueId) {
                this.antiqueId = antiqueId;
            }

            public String getAntiqueSize() {
                return antiqueSize;
            }

            public void setAntiqueSize(String antiqueSize) {
                this.antiqueSize = antiqueSize;
            }

            public String getAntiqueType() {
                return antiqueType;
            }

            public void setAntiqueType(String antiqueType) {
                this.antiqueType = antiqueType;
            }

            public String getAntiqueWeight() {
                return antiqueWeight;
            }

            public void setAntiqueWeight(String antiqueWeight) {
                this.antiqueWeight = antiqueWeight;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getDiamond() {
                return diamond;
            }

            public void setDiamond(int diamond) {
                this.diamond = diamond;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }

        /**
         * Authentication record for the antique, holding name, years, condition, expert and user
         * fields plus three prices; the prices are Strings, so they keep whatever text is set and
         * need parsing before any arithmetic.
         */
        public static class AuthInfoBean {

            private String antiqueAuthId;
            private String antiqueCondition;
            private String antiqueId;
            private String antiqueName;
            private String antiqueYears;
            private String authContent;
            private String authDescription;
            /**
             * authStatus, isDone, isLeader and oldOrNew are int flags that read 0 until set; their
             * values are not range-checked here.
             */
            private int authStatus;
            private String authTag;
            private String createDate;
            /**
             * deadline and remainHours are Strings here, while AppraisalDetailBean.AuthDetailBean
             * keeps deadline as a long, so values cannot pass between the two beans without
             * conversion.
             */
            private String deadline;
            private String estimatePrice;
            private String expertId;
            private int isDone;
            private int isLeader;
            private String modifyDate;
            private int oldOrNew;
            private String pawnPrice;
            /**
             * previousId is stored as a String with no link to any other field kept by this class.
             */
            private String previousId;
            private String remainHours;
            private String remark;
            private String salePrice;
            /**
             * userName and userhead are plain Strings with no format check.
             */
            private String userName;
            private String userhead;

            public String getAntiqueAuthId() {
                return antiqueAuthId;
            }

            public void setAntiqueAuthId(String antiqueAuthId) {
                this.antiqueAuthId = antiqueAuthId;
            }

            public String getAntiqueCondition() {
                return antiqueCondition;
            }

            public void setAntiqueCondition(String antiqueCondition) {
                this.antiqueCondition = antiqueCondition;
            }

            public String getAntiqueId() {
                return antiqueId;
            }

            public void setAntiqueId(String antiqueId) {
                this.antiqueId = antiqueId;
            }

            public String getAntiqueName() {
                return antiqueName;
            }

            public void setAntiqueName(String antiqueName) {
                this.antiqueName = antiqueName;
            }

            public String getAntiqueYears() {
                return antiqueYears;
            }

            public void setAntiqueYears(String antiqueYears) {
                this.antiqueYears = antiqueYears;
            }

            public String getAuthContent() {
                return authContent;
            }

            public void setAuthContent(String authContent) {
                this.authContent = authContent;
            }

            public String getAuthDescription() {
                return authDescription;
            }

            public void setAuthDescription(String authDescription) {
                this.authDescription = authDescription;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public String getAuthTag() {
                return authTag;
            }

            public void setAuthTag(String authTag) {
                this.authTag = authTag;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public void setEstimatePrice(String estimatePrice) {
                this.estimatePrice = estimatePrice;
            }

            public String getExpertId() {
                return expertId;
            }

            public void setExpertId(String expertId) {
                this.expertId = expertId;
            }

            public int getIsDone() {
                return isDone;
            }

            public void setIsDone(int isDone) {
                this.isDone = isDone;
            }

            public int getIsLeader() {
                return isLeader;
            }

            public void setIsLeader(int isLeader) {
                this.isLeader = isLeader;
            }

            public String getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate;
            }

            public int getOldOrNew() {
                return oldOrNew;
            }

            public void setOldOrNew(int oldOrNew) {
                this.oldOrNew = oldOrNew;
            }

            public String getPawnPrice() {
                return pawnPrice;
            }

            public void setPawnPrice(String pawnPrice) {
                this.pawnPrice = pawnPrice;
            }

            public String getPreviousId() {
                return previousId;
            }

            public void setPreviousId(String previousId) {
                this.previousId = previousId;
            }

            public String getRemainHours() {
                return remainHours;
            }

            public void setRemainHours(String remainHours) {
                this.remainHours = remainHours;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserhead() {
                return userhead;
            }

            public void setUserhead(String userhead) {
                this.userhead = userhead;
            }
        }
        /**
         * Four Strings kept together for sharing the antique; none is required, and each reads
         * null until set.
         */
        public static class ShareInfo {
            private String logo;
            private String title;
            private String content;
            private String url;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        /**
         * One entry of the picture list held by ObjectBean, carrying a large and a small picture
         * String plus two int fields that read 0 until set.
         */
        public static class PicturesBean {

            private String antiquePictureId;
            private String largePicture;
            private int pictureCode;
            private int pictureStatus;
            private String smallPicture;

            public String getAntiquePictureId() {
                return antiquePictureId;
            }

            public void setAntiquePictureId(String antiquePictureId) {
                this.antiquePictureId = antiquePictureId;
            }

            public String getLargePicture() {
                return largePicture;
            }

            public void setLargePicture(String largePicture) {
                this.largePicture = largePicture;
            }

            public int getPictureCode() {
                return pictureCode;
            }

            public void setPictureCode(int pictureCode) {
                this.pictureCode = pictureCode;
            }

            public int getPictureStatus() {
                return pictureStatus;
            }

            /**
             * Any int is stored, including negatives; no range is enforced.
             */
            public void setPictureStatus(int pictureStatus) {
                this.pictureStatus = pictureStatus;
            }

            public String getSmallPicture() {
                return smallPicture;
            }

            public void setSmallPicture(String smallPicture) {
                this.smallPicture = smallPicture;
            }
        }
    }
}
