/*
 * Plain data holder for a response with an integer code, boolean state and message around a list
 * of DataBean entries. Each entry describes one payment option: a name, a type, payment text, an
 * untyped image and warehouse references, and HasPic and Active flags. Nothing is computed, and
 * the list is null when the data key is absent.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class PayCardInfoBean {

    private int code;
    private boolean state;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMessage() {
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Name;
        /**
         * ImgUrl, WareHouseId and WareHouseCode are Object, so their runtime type follows the JSON
         * and must be checked before use.
         */
        private Object ImgUrl;
        private Object WareHouseId;
        private Object WareHouseCode;
        /**
         * payType is the only field that starts lowercase, so its JSON key is "payType" while the
         * others begin with a capital.
         */
        private String payType;
        private String Payment;
        /**
         * HasPic and Active default to false when missing. Their setters take lowercase parameters
         * that assign the capitalised fields directly.
         */
        private boolean HasPic;
        private boolean Active;

        public Object getImgUrl() {
            return ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayment() {
            return Payment;
        }

        public Object getWareHouseCode() {
            return WareHouseCode;
        }

        public Object getWareHouseId() {
            return WareHouseId;
        }

        public boolean isActive() {
            return Active;
        }

        public boolean isHasPic() {
            return HasPic;
        }

        public void setActive(boolean active) {
            Active = active;
        }

        public void setHasPic(boolean hasPic) {
            HasPic = hasPic;
        }

        public void setImgUrl(Object ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayment(String Payment) {
            this.Payment = Payment;
        }

        public void setWareHouseCode(Object WareHouseCode) {
            this.WareHouseCode = WareHouseCode;
        }

        public void setWareHouseId(Object WareHouseId) {
            this.WareHouseId = WareHouseId;
        }
    }
}
