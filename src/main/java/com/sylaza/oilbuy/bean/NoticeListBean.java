/*
 * Holds a notice-list response as three nested plain types: an outer envelope with code, message,
 * state and data, a DataBean carrying paging counters and the item list, and a DataBeanX for each
 * notice. Every member is a private field with a plain getter and setter. Nothing is validated,
 * derived or copied, so callers get back exactly the values and references that were set. Field
 * names keep their exact spelling and case, because anything that binds values to these beans by
 * field or accessor name depends on them.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class NoticeListBean {

    /**
     * Primitive fields start at 0 or false, so an unset code or state cannot be told apart from
     * one that was set to 0 or false.
     */
    private int code;
    /**
     * Typed as Object, so whatever is stored here, whether a string, a nested structure or null,
     * is kept without conversion; callers must check its type before casting.
     */
    private Object message;
    private boolean state;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload with the paging fields beside the item list; none is computed from another
     * here, so PageCount is stored as given rather than derived from TotalCount and PageSize.
     */
    public static class DataBean {

        private int State;
        private Object Message;
        private Object Token;
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;
        private Object SummerData;
        /**
         * Stays null until setData is called; getData returns this same list, so edits through the
         * returned reference change the bean's contents.
         */
        private List<DataBeanX> Data;

        public int getState() {
            return State;
        }

        public Object getMessage() {
            return Message;
        }

        public Object getToken() {
            return Token;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * One notice entry; its timestamps are kept as raw Strings or Objects and are never parsed
         * here, so any date format the caller expects must be applied where they are read.
         */
        public static class DataBeanX {

            private String F_Id;
            private String F_Title;
            private Object F_AttachName;
            private Object F_AttachUrl;
            private Object F_Content;
            private Object F_Description;
            /**
             * F_Type and F_ReleaseState are bare ints with no meaning attached in this class, and
             * like every int here they read 0 when never set.
             */
            private int F_Type;
            private String F_CreateTime;
            private String F_Creator;
            private Object F_UpdateTime;
            private int F_ReleaseState;
            private String F_ReleaseTime;
            /**
             * Its getter is isF_IsTop, following the JavaBeans is prefix for booleans, while every
             * other getter in this class starts with get.
             */
            private boolean F_IsTop;
            /**
             * The attachment fields F_AttachName, F_AttachUrl and AttachItem are all untyped
             * Objects, so their structure must be checked at the point of use.
             */
            private Object AttachItem;

            public String getF_Id() {
                return F_Id;
            }

            public String getF_Title() {
                return F_Title;
            }

            public Object getF_AttachName() {
                return F_AttachName;
            }

            public Object getF_AttachUrl() {
                return F_AttachUrl;
            }

            public Object getF_Content() {
                return F_Content;
            }

            public Object getF_Description() {
                return F_Description;
            }

            public int getF_Type() {
                return F_Type;
            }

            public String getF_CreateTime() {
                return F_CreateTime;
            }

            public String getF_Creator() {
                return F_Creator;
            }

            public Object getF_UpdateTime() {
                return F_UpdateTime;
            }

            public int getF_ReleaseState() {
                return F_ReleaseState;
            }

            public String getF_ReleaseTime() {
                return F_ReleaseTime;
            }

            public boolean isF_IsTop() {
                return F_IsTop;
            }

            public Object getAttachItem() {
                return AttachItem;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public void setF_Title(String F_Title) {
                this.F_Title = F_Title;
            }

            public void setF_AttachName(Object F_AttachName) {
                this.F_AttachName = F_AttachName;
            }

            public void setF_AttachUrl(Object F_AttachUrl) {
                this.F_AttachUrl = F_AttachUrl;
            }

            public void setF_Content(Object F_Content) {
                this.F_Content = F_Content;
            }

            public void setF_Description(Object F_Description) {
                this.F_Description = F_Description;
            }

            public void setF_Type(int F_Type) {
                this.F_Type = F_Type;
            }

            public void setF_CreateTime(String F_CreateTime) {
                this.F_CreateTime = F_CreateTime;
            }

            public void setF_Creator(String F_Creator) {
                this.F_Creator = F_Creator;
            }

            public void setF_UpdateTime(Object F_UpdateTime) {
                this.F_UpdateTime = F_UpdateTime;
            }

            public void setF_ReleaseState(int F_ReleaseState) {
                this.F_ReleaseState = F_ReleaseState;
            }

            public void setF_ReleaseTime(String F_ReleaseTime) {
                this.F_ReleaseTime = F_ReleaseTime;
            }

            public void setF_IsTop(boolean F_IsTop) {
                this.F_IsTop = F_IsTop;
            }

            public void setAttachItem(Object AttachItem) {
                this.AttachItem = AttachItem;
            }
        }
    }
}
