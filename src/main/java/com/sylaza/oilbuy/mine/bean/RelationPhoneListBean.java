/*
 * Holds a paged reply of phone entries in two layers. The outer envelope of code, state and
 * message wraps a DataBean that carries paging counters, its own state and message, and the page's
 * rows as DataBeanX items. Each row keeps a text id, creator, creation time, object id and phone
 * number, plus an integer type. All members are plain stored values reached through getters and
 * setters, so no paging arithmetic or row filtering happens here.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class RelationPhoneListBean {


    private int code;
    private boolean state;
    private Object message;
    /**
     * Null when absent, so getData().getData() needs a null check at each level before the rows
     * can be iterated.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public Object getMessage() {
        return message;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The counters are primitive ints, so missing values read as 0. A zero PageCount can mean
         * either that there are no pages or that no value was sent.
         */
        private int TotalCount;
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        /**
         * This inner State is an int and is separate from the outer boolean state. The two are set
         * and read independently.
         */
        private int State;
        private Object Message;
        private Object Token;
        /**
         * SummerData, Token and Message are typed as Object and have no fixed shape here.
         */
        private Object SummerData;
        /**
         * The element class is named DataBeanX because Java does not allow a nested class to share
         * the name of the class that encloses it.
         */
        private List<DataBeanX> Data;

        public int getTotalCount() {
            return TotalCount;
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

        public int getState() {
            return State;
        }

        public Object getMessage() {
            return Message;
        }

        public Object getToken() {
            return Token;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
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

        public void setState(int State) {
            this.State = State;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        public static class DataBeanX {

            private String F_CreateTime;
            private String F_Creator;
            private String F_Id;
            private String F_ObjectId;
            private String F_TelNo;
            /**
             * A primitive int, so an absent type reads as 0, and no particular value carries
             * meaning in this class.
             */
            private int F_Type;

            public String getF_CreateTime() {
                return F_CreateTime;
            }

            public String getF_Creator() {
                return F_Creator;
            }

            public String getF_Id() {
                return F_Id;
            }

            public String getF_ObjectId() {
                return F_ObjectId;
            }

            public String getF_TelNo() {
                return F_TelNo;
            }

            public int getF_Type() {
                return F_Type;
            }

            public void setF_CreateTime(String F_CreateTime) {
                this.F_CreateTime = F_CreateTime;
            }

            public void setF_Creator(String F_Creator) {
                this.F_Creator = F_Creator;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public void setF_ObjectId(String F_ObjectId) {
                this.F_ObjectId = F_ObjectId;
            }

            public void setF_TelNo(String F_TelNo) {
                this.F_TelNo = F_TelNo;
            }

            public void setF_Type(int F_Type) {
                this.F_Type = F_Type;
            }
        }
    }
}
