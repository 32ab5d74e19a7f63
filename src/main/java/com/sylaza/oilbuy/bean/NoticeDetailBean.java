/*
 * Holds a response for one notice record: an int code, an untyped message, a boolean state and a
 * payload. The payload carries a title and content, two int codes, an F_IsTop flag, several
 * timestamps kept as strings, a single attachment name and link, and a list of further
 * name-and-link pairs.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class NoticeDetailBean {

    private int code;
    /**
     * The lower-case code, message and state fields match the names in BaseResultData, but message
     * is an Object here rather than a String, so callers must check its type before use.
     */
    private Object message;
    private DataBean data;
    private boolean state;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class DataBean {

        private String F_Id;
        private String F_Title;
        /**
         * F_Type and F_ReleaseState are ints that read 0 when not set; their values are carried
         * here without interpretation.
         */
        private int F_Type;
        /**
         * The release, update, create, start and end times are strings; nothing here parses or
         * compares them, so ordering records by them needs a parse in a known format first.
         */
        private String F_ReleaseTime;
        private String F_UpdateTime;
        private String F_Content;
        private int F_ReleaseState;
        /**
         * F_IsTop reads false when not set.
         */
        private boolean F_IsTop;
        /**
         * F_AttachName and F_AttachUrl hold one attachment directly, while AttachItem holds a list
         * of the same pair; the two are kept separately and nothing here reconciles them, so a
         * caller listing attachments must decide which to read.
         */
        private String F_AttachName;
        private String F_AttachUrl;
        private String F_Creator;
        private String F_CreateTime;
        private String F_StartTime;
        private String F_EndTime;
        /**
         * F_Description is an untyped Object, unlike the string F_Content.
         */
        private Object F_Description;
        private List<AttachItemBean> AttachItem;

        public String getF_Id() {
            return F_Id;
        }

        public String getF_Title() {
            return F_Title;
        }

        public int getF_Type() {
            return F_Type;
        }

        public String getF_ReleaseTime() {
            return F_ReleaseTime;
        }

        public String getF_UpdateTime() {
            return F_UpdateTime;
        }

        public String getF_Content() {
            return F_Content;
        }

        public int getF_ReleaseState() {
            return F_ReleaseState;
        }

        public boolean isF_IsTop() {
            return F_IsTop;
        }

        public String getF_AttachName() {
            return F_AttachName;
        }

        public String getF_AttachUrl() {
            return F_AttachUrl;
        }

        public String getF_Creator() {
            return F_Creator;
        }

        public String getF_CreateTime() {
            return F_CreateTime;
        }

        public String getF_StartTime() {
            return F_StartTime;
        }

        public String getF_EndTime() {
            return F_EndTime;
        }

        public Object getF_Description() {
            return F_Description;
        }

        public List<AttachItemBean> getAttachItem() {
            return AttachItem;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public void setF_Title(String F_Title) {
            this.F_Title = F_Title;
        }

        public void setF_Type(int F_Type) {
            this.F_Type = F_Type;
        }

        public void setF_ReleaseTime(String F_ReleaseTime) {
            this.F_ReleaseTime = F_ReleaseTime;
        }

        public void setF_UpdateTime(String F_UpdateTime) {
            this.F_UpdateTime = F_UpdateTime;
        }

        public void setF_Content(String F_Content) {
            this.F_Content = F_Content;
        }

        public void setF_ReleaseState(int F_ReleaseState) {
            this.F_ReleaseState = F_ReleaseState;
        }

        public void setF_IsTop(boolean F_IsTop) {
            this.F_IsTop = F_IsTop;
        }

        public void setF_AttachName(String F_AttachName) {
            this.F_AttachName = F_AttachName;
        }

        public void setF_AttachUrl(String F_AttachUrl) {
            this.F_AttachUrl = F_AttachUrl;
        }

        public void setF_Creator(String F_Creator) {
            this.F_Creator = F_Creator;
        }

        public void setF_CreateTime(String F_CreateTime) {
            this.F_CreateTime = F_CreateTime;
        }

        public void setF_StartTime(String F_StartTime) {
            this.F_StartTime = F_StartTime;
        }

        public void setF_EndTime(String F_EndTime) {
            this.F_EndTime = F_EndTime;
        }

        public void setF_Description(Object F_Description) {
            this.F_Description = F_Description;
        }

        public void setAttachItem(List<AttachItemBean> AttachItem) {
            this.AttachItem = AttachItem;
        }

        /**
         * AttachItemBean reuses the F_AttachName and F_AttachUrl names of the single attachment
         * fields, so each list entry has the same shape as that pair.
         */
        public static class AttachItemBean {

            private String F_AttachName;
            private String F_AttachUrl;

            public String getF_AttachName() {
                return F_AttachName;
            }

            public String getF_AttachUrl() {
                return F_AttachUrl;
            }

            public void setF_AttachName(String F_AttachName) {
                this.F_AttachName = F_AttachName;
            }

            public void setF_AttachUrl(String F_AttachUrl) {
                this.F_AttachUrl = F_AttachUrl;
            }
        }
    }
}
