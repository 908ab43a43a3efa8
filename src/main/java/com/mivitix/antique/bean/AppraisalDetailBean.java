/*
 * Holds an appraisal detail result as a mutable tree: a message string, an int code and an
 * ObjectBean that pairs one nested antique record with a list of authentication entries, each
 * carrying its own picture list. Each picture entry can hold a java.io.File reference next to its
 * picture Strings. All fields are private, with getters and setters that store and return values
 * unchanged. Unset references read as null and unset numbers as 0.
 */
package com.mivitix.antique.bean;

import java.io.File;
import java.util.List;

/**
 * Same envelope shape as AntiqueDetailBean, but its ObjectBean holds different nested types, so
 * the two are not interchangeable.
 */
public class AppraisalDetailBean {


    private String info;


    /**
     * Reads 0 when never set.
     */
    private int code;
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

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Differs from AntiqueDetailBean.ObjectBean: the authentication data is a list rather than a
     * single record, and pictures hang off each list entry instead of off this object.
     */
    public static class ObjectBean {

        /**
         * Inside this file the unqualified name means the nested AntiqueDetailBean below, which
         * shadows the top-level com.mivitix.antique.bean.AntiqueDetailBean.
         */
        private AntiqueDetailBean antiqueDetail;
        /**
         * Null until set; getAuthDetail returns this list itself, so entries a caller adds become
         * part of the bean.
         */
        private List<AuthDetailBean> authDetail;

        /**
         * Returns the nested type, so a top-level AntiqueDetailBean cannot be assigned here
         * without a compile error.
         */
        public AntiqueDetailBean getAntiqueDetail() {
            return antiqueDetail;
        }

        public void setAntiqueDetail(AntiqueDetailBean antiqueDetail) {
            this.antiqueDetail = antiqueDetail;
        }

        public List<AuthDetailBean> getAuthDetail() {
            return authDetail;
        }

        public void setAuthDetail(List<AuthDetailBean> authDetail) {
            this.authDetail = authDetail;
        }

        /**
         * A smaller antique record than AntiqueDetailBean.AntiqueBean, with the same String
         * measurement fields plus userBookPawn and userBookSale ints that read 0 until set.
         */
        public static class AntiqueDetailBean {
            private int isShow;
            private String antiqueCode;
            private String antiqueWeight;
            private String height;
            private String length;
            private String width;
            private int userBookPawn;
            private int userBookSale;

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getUserBookPawn() {
                return userBookPawn;
            }

            public void setUserBookPawn(int userBookPawn) {
                this.userBookPawn = userBookPawn;
            }

            public int getUserBookSale() {
                return userBookSale;
            }

            public void setUserBookSale(int userBookSale) {
                this.userBookSale = userBookSale;
            }

            public String getAntiqueCode() {
                return antiqueCode;
            }

            public void setAntiqueCode(String antiqueCode) {
                this.antiqueCode = antiqueCode;
            }

            public String getAntiqueWeight() {
                return antiqueWeight;
            }

            public void setAntiqueWeight(String antiqueWeight) {
                this.antiqueWeight = antiqueWeight;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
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

        public static class AuthDetailBean {

            /**
             * antiqueType lives on each authentication entry here, whereas AntiqueDetailBean keeps
             * it on AntiqueBean.
             */
            private String antiqueAuthId;
            private String antiqueCondition;
            private String antiqueName;
            private String antiqueType;
            private String antiqueYears;
            private String authContent;
            private String authDescription;
            /**
             * authStatus and oldOrNew are ints that read 0 until set; no values are checked here.
             */
            private int authStatus;
            private String authTag;
            private String createDate;
            /**
             * deadline is a long here but a String in AntiqueDetailBean.AuthInfoBean, so copying
             * between them requires explicit conversion; an unset value reads 0.
             */
            private long deadline;
            /**
             * Prices are Strings, so any arithmetic needs parsing by the caller.
             */
            private String estimatePrice;
            private String expertId;
            private int oldOrNew;
            private String pawnPrice;
            private String salePrice;
            private String userName;
            private String userhead;
            /**
             * Each authentication entry owns its own picture list, so one result can carry
             * pictures for several entries; the list is null until set.
             */
            private List<PicturesBean> pictures;

            /**
             * Returns the stored long unchanged; converting it for display is left to callers.
             */
            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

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

            public String getAntiqueName() {
                return antiqueName;
            }

            public void setAntiqueName(String antiqueName) {
                this.antiqueName = antiqueName;
            }

            public String getAntiqueType() {
                return antiqueType;
            }

            public void setAntiqueType(String antiqueType) {
                this.antiqueType = antiqueType;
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

            public List<PicturesBean> getPictures() {
                return pictures;
            }

            public void setPictures(List<PicturesBean> pictures) {
                this.pictures = pictures;
            }

            /**
             * Also records its antiqueAuthId, so a picture can still be matched to an
             * authentication entry once taken out of the list; nothing here checks that this id
             * equals the enclosing entry's id.
             */
            public static class PicturesBean {
                private int pictureCode;
                /**
                 * pictureDelete is an int flag that reads 0 until set; this class gives it no
                 * meaning.
                 */
                private int pictureDelete;
                private String antiqueAuthId;
                private String antiquePictureId;
                private String largePicture;
                private int pictureStatus;
                private String smallPicture;
                /**
                 * A java.io.File reference kept beside the large and small picture Strings; this
                 * class does nothing to keep the File and the Strings in step.
                 */
                private File fileImg;

                public int getPictureDelete() {
                    return pictureDelete;
                }

                public void setPictureDelete(int pictureDelete) {
                    this.pictureDelete = pictureDelete;
                }

                public File getFileImg() {
                    return fileImg;
                }

                /**
                 * Stores the reference as given; whether the file exists is not checked.
                 */
                public void setFileImg(File fileImg) {
                    this.fileImg = fileImg;
                }

                public String getAntiqueAuthId() {
                    return antiqueAuthId;
                }

                public void setAntiqueAuthId(String antiqueAuthId) {
                    this.antiqueAuthId = antiqueAuthId;
                }

                public String getLargePicture() {
                    return largePicture;
                }

                public void setLargePicture(String largePicture) {
                    this.largePicture = largePicture;
                }

                public int getPictureStatus() {
                    return pictureStatus;
                }

                public void setPictureStatus(int pictureStatus) {
                    this.pictureStatus = pictureStatus;
                }

                public String getSmallPicture() {
                    return smallPicture;
                }

                public void setSmallPicture(String smallPicture) {
                    this.smallPicture = smallPicture;
                }

                public String getAntiquePictureId() {
                    return antiquePictureId;
                }

                public void setAntiquePictureId(String antiquePictureId) {
                    this.antiquePictureId = antiquePictureId;
                }

                /**
                 * Reads 0 when never set, which is indistinguishable from an explicit 0.
                 */
                public int getPictureCode() {
                    return pictureCode;
                }

                public void setPictureCode(int pictureCode) {
                    this.pictureCode = pictureCode;
                }
            }
        }
    }
}
