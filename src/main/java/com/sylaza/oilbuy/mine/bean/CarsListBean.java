/*
 * Plain data holders for a paged list of cars. CarsListBean wraps a result code, message and
 * boolean state around a DataBean. That DataBean holds paging counters, its own int State and
 * message, and the page's cars as a list of DataBeanX. The fields are only stored and read, with
 * no paging arithmetic or validation, and unset values stay null, 0 or false.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class CarsListBean {
    private int code;
    private DataBean data;
    private String message;
    private boolean state;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Same paging layout as in BillsListBean. TotalCount, PageCount, PageIndex and PageSize are
     * independent ints that nothing here keeps consistent with each other or with the size of
     * Data.
     */
    public static class DataBean {
        private int State;
        private int TotalCount;
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private Object Token;
        /**
         * This inner State and Message sit apart from the outer code, message and state; no method
         * relates the two sets.
         */
        private String Message;
        /**
         * May be null. The getter returns the stored reference, so callers that change the list
         * change this bean too.
         */
        private List<DataBeanX> Data;

        public int getState() {
            return State;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public Object getToken() {
            return Token;
        }

        public String getMessage() {
            return Message;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * Unlike BillsListBean's item type, this one does not implement Serializable, so its
         * instances cannot go through Java serialization as they stand.
         */
        public static class DataBeanX {
            private String Id;
            private String CarNumber;
            private Object CarType;
            /**
             * Typed Object here but String in CarDetailBean's DataBean, so a caller must check the
             * type before using it as text.
             */
            private Object CustomId;
            private String DriverName;
            private String DriverPhone;
            private String DriverIDCard;
            /**
             * Held as an unparsed String. CarDetailBean's DataBean has no matching field, so
             * building one from the other loses this value.
             */
            private String CreateTime;

            public String getId() {
                return Id;
            }

            public String getCarNumber() {
                return CarNumber;
            }

            public Object getCarType() {
                return CarType;
            }

            public Object getCustomId() {
                return CustomId;
            }

            public String getDriverName() {
                return DriverName;
            }

            public String getDriverPhone() {
                return DriverPhone;
            }

            public String getDriverIDCard() {
                return DriverIDCard;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setCarNumber(String CarNumber) {
                this.CarNumber = CarNumber;
            }

            public void setCarType(Object CarType) {
                this.CarType = CarType;
            }

            public void setCustomId(Object CustomId) {
                this.CustomId = CustomId;
            }

            public void setDriverName(String DriverName) {
                this.DriverName = DriverName;
            }

            public void setDriverPhone(String DriverPhone) {
                this.DriverPhone = DriverPhone;
            }

            public void setDriverIDCard(String DriverIDCard) {
                this.DriverIDCard = DriverIDCard;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
