/*
 * Plain data holders for one bill's tracking details, with no logic beyond field access.
 * BillTrackBean wraps a result code, message and boolean state around a single DataBean. That
 * DataBean carries the bill's order, truck, driver, weight and amount values, plus a list of
 * OrderLadingChangeBean entries. Every value is stored exactly as set and returned as is, with no
 * validation, conversion or derived field. Any field never set keeps the Java default: null, 0,
 * 0.0 or false.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has a code of 0, a null
 * data and message, and a state of false until the setters run.
 */
public class BillTrackBean {
    private int code;
    /**
     * Stays null until setData is called, so a chain such as getData().getOrderNo() throws
     * NullPointerException on an instance whose data was never set.
     */
    private DataBean data;
    private String message;
    /**
     * Stored separately from code and message; nothing in this class derives one of them from
     * another or checks that they agree.
     */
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
     * The class is static, so instances can be built and filled without any enclosing
     * BillTrackBean.
     */
    public static class DataBean {
        private String Id;
        private String SAPLading;
        private String OrderNo;
        private String MaterielNo;
        /**
         * The numeric Status and the text StatusStr are independent fields; neither is computed
         * from the other here, so the two can disagree.
         */
        private int Status;
        private String CreateTime;
        private String UpdateTime;
        /**
         * The three weights are plain doubles with no relation enforced between them. An unset
         * weight reads as 0.0, which cannot be told apart from a weight actually set to zero.
         */
        private double TruckWeigth;
        private double GrossWeigth;
        private double NetWeigth;
        private String CarNumber;
        /**
         * These amounts are doubles in this class, while the list item in BillsListBean holds the
         * same-named amounts as Strings. Moving values between the two types needs an explicit
         * conversion.
         */
        private double LadingAmount;
        private double DeliverAmount;
        private String DeliverTime;
        /**
         * Fields typed Object accept any value and return it as Object. A caller has to check the
         * runtime type before casting, and a wrong cast throws ClassCastException.
         */
        private Object SettleMode;
        private String CancelRemark;
        private String DriverName;
        private String DriverPhone;
        private String DriverIDCard;
        private Object TruckDateTime;
        private Object GrossDateTime;
        private Object IsGreenChannel;
        private Object IsLock;
        private String StatusStr;
        private Object DeleteStatus;
        private String CreatedBy;
        /**
         * May be null or empty. The getter returns this same list reference, so changes made
         * through it change the bean's own list.
         */
        private List<OrderLadingChangeBean> OrderLadingChange;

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

        public double getTruckWeigth() {
            return TruckWeigth;
        }

        public double getGrossWeigth() {
            return GrossWeigth;
        }

        public double getNetWeigth() {
            return NetWeigth;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public double getLadingAmount() {
            return LadingAmount;
        }

        public double getDeliverAmount() {
            return DeliverAmount;
        }

        public String getDeliverTime() {
            return DeliverTime;
        }

        public Object getSettleMode() {
            return SettleMode;
        }

        public String getCancelRemark() {
            return CancelRemark;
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

        public Object getTruckDateTime() {
            return TruckDateTime;
        }

        public Object getGrossDateTime() {
            return GrossDateTime;
        }

        public Object getIsGreenChannel() {
            return IsGreenChannel;
        }

        public Object getIsLock() {
            return IsLock;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public Object getDeleteStatus() {
            return DeleteStatus;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public List<OrderLadingChangeBean> getOrderLadingChange() {
            return OrderLadingChange;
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

        public void setTruckWeigth(double TruckWeigth) {
            this.TruckWeigth = TruckWeigth;
        }

        public void setGrossWeigth(double GrossWeigth) {
            this.GrossWeigth = GrossWeigth;
        }

        public void setNetWeigth(double NetWeigth) {
            this.NetWeigth = NetWeigth;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public void setLadingAmount(double LadingAmount) {
            this.LadingAmount = LadingAmount;
        }

        public void setDeliverAmount(double DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public void setDeliverTime(String DeliverTime) {
            this.DeliverTime = DeliverTime;
        }

        public void setSettleMode(Object SettleMode) {
            this.SettleMode = SettleMode;
        }

        public void setCancelRemark(String CancelRemark) {
            this.CancelRemark = CancelRemark;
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

        public void setTruckDateTime(Object TruckDateTime) {
            this.TruckDateTime = TruckDateTime;
        }

        public void setGrossDateTime(Object GrossDateTime) {
            this.GrossDateTime = GrossDateTime;
        }

        public void setIsGreenChannel(Object IsGreenChannel) {
            this.IsGreenChannel = IsGreenChannel;
        }

        public void setIsLock(Object IsLock) {
            this.IsLock = IsLock;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }

        public void setDeleteStatus(Object DeleteStatus) {
            this.DeleteStatus = DeleteStatus;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public void setOrderLadingChange(List<OrderLadingChangeBean> OrderLadingChange) {
            this.OrderLadingChange = OrderLadingChange;
        }

        /**
         * Static nested type for one change entry. Nothing here checks that its LadingId matches
         * the Id of the DataBean that holds it.
         */
        public static class OrderLadingChangeBean {
            private String Id;
            private String LadingId;
            /**
             * LadingType and Status are raw ints with no range check; an unset value reads as 0.
             */
            private int LadingType;
            private int Status;
            private String Description;
            /**
             * Typed Object, so whatever value was set comes back untyped and needs a type check
             * before use.
             */
            private Object Weight;
            /**
             * Kept as an unparsed String; the entries keep whatever order the list was given, and
             * nothing here sorts them by this time.
             */
            private String CreateTime;

            public String getId() {
                return Id;
            }

            public String getLadingId() {
                return LadingId;
            }

            public int getLadingType() {
                return LadingType;
            }

            public int getStatus() {
                return Status;
            }

            public String getDescription() {
                return Description;
            }

            public Object getWeight() {
                return Weight;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLadingId(String LadingId) {
                this.LadingId = LadingId;
            }

            public void setLadingType(int LadingType) {
                this.LadingType = LadingType;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setWeight(Object Weight) {
                this.Weight = Weight;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
