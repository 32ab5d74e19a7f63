/*
 * Holds a response envelope (code, message, state) plus a plain list of DataBean entries. Each
 * entry carries an id, title, type, description, content, top flag, creator, timestamps, release
 * state and an attachment name and URL. Only getters and setters are present; nothing is derived
 * or checked.
 */
package com.sylaza.oilbuy.base;

import java.util.List;

public class AdNewsBean {

    private int code;
    /**
     * Typed Object, so it can hold any value; callers must check its type before casting.
     */
    private Object message;
    private boolean state;
    /**
     * Unlike MyAuctionListBean, data is the item list itself, with no paging wrapper. It is null
     * until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. Field names keep the F_ prefix and capital letters, and the accessors follow
     * them, as in getF_Title and isF_IsTop.
     */
    public static class DataBean {

        private String F_Id;
        /**
         * AttachItem and F_Description are typed Object, so they hold whatever value is set and
         * need a type check before use.
         */
        private Object AttachItem;
        private String F_Title;
        private int F_Type;
        private Object F_Description;
        private String F_Content;
        /**
         * Primitive boolean, so it reads false until set; the int fields F_Type and F_ReleaseState
         * likewise read 0.
         */
        private boolean F_IsTop;
        private String F_Creator;
        /**
         * Times are kept as strings exactly as set; nothing here parses or formats them.
         */
        private String F_CreateTime;
        private String F_UpdateTime;
        private String F_ReleaseTime;
        private int F_ReleaseState;
        /**
         * The attachment is held as a separate name and URL pair of strings.
         */
        private String F_AttachName;
        private String F_AttachUrl;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public Object getAttachItem() {
            return AttachItem;
        }

        public void setAttachItem(Object AttachItem) {
            this.AttachItem = AttachItem;
        }

        public String getF_Title() {
            return F_Title;
        }

        public void setF_Title(String F_Title) {
            this.F_Title = F_Title;
        }

        public int getF_Type() {
            return F_Type;
        }

        public void setF_Type(int F_Type) {
            this.F_Type = F_Type;
        }

        public Object getF_Description() {
            return F_Description;
        }

        public void setF_Description(Object F_Description) {
            this.F_Description = F_Description;
        }

        public String getF_Content() {
            return F_Content;
        }

        public void setF_Content(String F_Content) {
            this.F_Content = F_Content;
        }

        public boolean isF_IsTop() {
            return F_IsTop;
        }

        public void setF_IsTop(boolean F_IsTop) {
            this.F_IsTop = F_IsTop;
        }

        public String getF_Creator() {
            return F_Creator;
        }

        public void setF_Creator(String F_Creator) {
            this.F_Creator = F_Creator;
        }

        public String getF_CreateTime() {
            return F_CreateTime;
        }

        public void setF_CreateTime(String F_CreateTime) {
            this.F_CreateTime = F_CreateTime;
        }

        public String getF_UpdateTime() {
            return F_UpdateTime;
        }

        public void setF_UpdateTime(String F_UpdateTime) {
            this.F_UpdateTime = F_UpdateTime;
        }

        public String getF_ReleaseTime() {
            return F_ReleaseTime;
        }

        public void setF_ReleaseTime(String F_ReleaseTime) {
            this.F_ReleaseTime = F_ReleaseTime;
        }

        public int getF_ReleaseState() {
            return F_ReleaseState;
        }

        public void setF_ReleaseState(int F_ReleaseState) {
            this.F_ReleaseState = F_ReleaseState;
        }

        public String getF_AttachName() {
            return F_AttachName;
        }

        public void setF_AttachName(String F_AttachName) {
            this.F_AttachName = F_AttachName;
        }

        public String getF_AttachUrl() {
            return F_AttachUrl;
        }

        public void setF_AttachUrl(String F_AttachUrl) {
            this.F_AttachUrl = F_AttachUrl;
        }
    }
}
