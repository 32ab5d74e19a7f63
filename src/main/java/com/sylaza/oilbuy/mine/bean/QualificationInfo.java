/*
 * Models a reply that lists qualification records. The envelope of code, state and message carries
 * a list of DataBean entries, and each entry may point to one PictureBean holding a URL string.
 * Data passes only through setters and getters that store and return references unchanged. The
 * list handed back by getData is therefore the same object held in the field, not a copy, so
 * changing it changes the bean.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class QualificationInfo {



    private int code;
    private boolean state;
    private Object message;
    /**
     * Stays null unless setData is called or the source fills it, so a missing list and an empty
     * list must be handled separately.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public Object getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These fields use capitalized names, unlike the lowercase envelope fields. Under a
         * name-based mapper such as Gson, the field name itself is the key that gets matched, so
         * renaming a field changes which key fills it.
         */
        private String BussinessNo;
        private String CeName;
        /**
         * CustomId and CustomType are typed as Object, so their values arrive untyped and must be
         * cast only after a runtime type check.
         */
        private Object CustomId;
        private Object CustomType;
        /**
         * ExpirationTime and State are held as text, so any comparison or date logic has to parse
         * them elsewhere.
         */
        private String ExpirationTime;
        private String Id;
        private String MaterielName;
        private String Name;
        private PictureBean Picture;
        private String QualificationId;
        private String State;

        public String getBussinessNo() {
            return BussinessNo;
        }

        public String getCeName() {
            return CeName;
        }

        public Object getCustomId() {
            return CustomId;
        }

        public Object getCustomType() {
            return CustomType;
        }

        public String getExpirationTime() {
            return ExpirationTime;
        }

        public String getId() {
            return Id;
        }

        public String getMaterielName() {
            return MaterielName;
        }

        public String getName() {
            return Name;
        }

        public PictureBean getPicture() {
            return Picture;
        }

        public String getQualificationId() {
            return QualificationId;
        }

        public String getState() {
            return State;
        }

        public void setBussinessNo(String bussinessNo) {
            this.BussinessNo = bussinessNo;
        }

        public void setCeName(String ceName) {
            this.CeName = ceName;
        }

        public void setCustomId(Object customId) {
            this.CustomId = customId;
        }

        public void setCustomType(Object customType) {
            this.CustomType = customType;
        }

        public void setExpirationTime(String expirationTime) {
            this.ExpirationTime = expirationTime;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public void setMaterielName(String materielName) {
            this.MaterielName = materielName;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public void setPicture(PictureBean picture) {
            this.Picture = picture;
        }

        public void setQualificationId(String qualificationId) {
            this.QualificationId = qualificationId;
        }

        public void setState(String state) {
            this.State = state;
        }

        /**
         * Nesting the picture one level further makes it an object rather than a bare string.
         * Picture stays null when the record supplies none, so callers should test it before
         * calling getUrl.
         */
        public static class PictureBean {

            private String Url;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                this.Url = url;
            }
        }
    }
}
