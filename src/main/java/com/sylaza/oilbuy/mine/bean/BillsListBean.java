/*
 * Plain data holders for a paged list of bills. BillsListBean wraps a result code, message and
 * boolean state around one DataBean. That DataBean holds the paging counters, its own int State
 * and message, and the page's items as a list of DataBeanx. Each value is stored and returned
 * unchanged, with no checks or computation.
 */
package com.sylaza.oilbuy.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit constructor exists, so every field starts at null, 0 or false until its setter
 * is called.
 */
public class BillsListBean {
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
     * The paging fields are independent ints. For example, a TotalCount of 45 with a PageSize of
     * 10 is kept alongside whatever PageCount was set, because nothing here computes or checks one
     * from the others.
     */
    public static class DataBean {
        /**
         * This int State is separate from the boolean state of the enclosing BillsListBean; the
         * class ties the two together in no way.
         */
        private int State;
        private int TotalCount;
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private Object Token;
        private String Message;
        /**
         * May be null. The getter hands back the stored list itself rather than a copy, so edits
         * through it show up in this bean.
         */
        private List<DataBeanx> Data;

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

        public List<DataBeanx> getData() {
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

        public void setData(List<DataBeanx> Data) {
            this.Data = Data;
        }



        /**
         * Only this item type implements Serializable; neither DataBean nor BillsListBean does.
         * For serialization to succeed, every Object-typed field must hold a serializable value or
         * be null; otherwise writing the item throws NotSerializableException.
         */
        public static class DataBeanx implements Serializable{
            /**
             * The accessors for this field are named isBusinessBill and setBusinessBill, so
             * JavaBeans introspection sees a property called businessBill. It defaults to false
             * when never set.
             */
            private boolean IsBusinessBill;
            private String Id;
            private String SAPLading;
            private String OrderNo;
            private String MaterielNo;
            private int Status;
            private String CreateTime;
            private String UpdateTime;
            /**
             * Both amounts are Strings here, unlike the doubles in BillTrackBean. Using them as
             * numbers needs parsing, and a null or non-numeric value makes that parse throw.
             */
            private String LadingAmount;
            private String DeliverAmount;
            /**
             * Typed Object here, while BillTrackBean keeps DeliverTime as a String, so callers
             * must check the runtime type before treating it as text.
             */
            private Object DeliverTime;
            private String DriverName;
            private String DriverPhone;
            private String DriverIDCard;
            private String CarNumber;
            /**
             * These Object fields return whatever was set, and a caller has to check the type
             * before any cast.
             */
            private Object IsLock;
            private Object Keyword;
            private Object CreatedBy;

            public boolean isBusinessBill() {
                return IsBusinessBill;
            }

            public String getId() {
                return Id;
            }

            public String getSAPLading() {
                return SAPLading;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public String getMaterielNo() {
                return MaterielNo;
            }

            public int getStatus() {
                return Status;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getLadingAmount() {
                return LadingAmount;
            }

            public String getDeliverAmount() {
                return DeliverAmount;
            }

            public Object getDeliverTime() {
                return DeliverTime;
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

            public String getCarNumber() {
                return CarNumber;
            }

            public Object getIsLock() {
                return IsLock;
            }

            public Object getKeyword() {
                return Keyword;
            }

            public Object getCreatedBy() {
                return CreatedBy;
            }

            /**
             * The parameter is written straight into IsBusinessBill, and isBusinessBill reads it
             * back.
             */
            public void setBusinessBill(boolean IsBusinessBill) {
                this.IsBusinessBill = IsBusinessBill;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setSAPLading(String SAPLading) {
                this.SAPLading = SAPLading;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public void setMaterielNo(String MaterielNo) {
                this.MaterielNo = MaterielNo;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setLadingAmount(String LadingAmount) {
                this.LadingAmount = LadingAmount;
            }

            public void setDeliverAmount(String DeliverAmount) {
                this.DeliverAmount = DeliverAmount;
            }

            public void setDeliverTime(Object DeliverTime) {
                this.DeliverTime = DeliverTime;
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

            public void setCarNumber(String CarNumber) {
                this.CarNumber = CarNumber;
            }

            public void setIsLock(Object IsLock) {
                this.IsLock = IsLock;
            }

            public void setKeyword(Object Keyword) {
                this.Keyword = Keyword;
            }

            public void setCreatedBy(Object CreatedBy) {
                this.CreatedBy = CreatedBy;
            }
        }
    }
}
