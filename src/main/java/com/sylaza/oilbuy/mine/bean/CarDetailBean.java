/*
 * Plain data holder for one car's details. The class wraps a result code, message and boolean
 * state around a DataBean carrying the car number, car type, custom id and driver fields, all
 * stored and returned unchanged.
 */
package com.sylaza.oilbuy.mine.bean;

public class CarDetailBean {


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
     * Static nested type. Here CustomId is a String, while the list item in CarsListBean types it
     * as Object, so passing values between them needs a check and a cast.
     */
    public static class DataBean {
        private String Id;
        private String CarNumber;
        /**
         * Typed Object, so the caller must check the runtime type before casting; a wrong cast
         * throws ClassCastException.
         */
        private Object CarType;
        private String CustomId;
        private String DriverName;
        private String DriverPhone;
        private String DriverIDCard;

        public String getId() {
            return Id;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public Object getCarType() {
            return CarType;
        }

        public String getCustomId() {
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

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public void setCarType(Object CarType) {
            this.CarType = CarType;
        }

        public void setCustomId(String CustomId) {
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
    }
}
