/*
 * Holds one reply to a recharge request. An outer envelope of a numeric code, a boolean state and
 * a loosely typed message wraps a single DataBean of string fields. Every field is stored and
 * returned unchanged through its plain getter and setter, with no checks or conversion. When a key
 * is missing from the source, code reads 0, state reads false and the references read null.
 */
package com.sylaza.oilbuy.mine.bean;

public class PaymentRechargeBean {



    private int code;
    private boolean state;
    /**
     * Typed as Object, so any value shape the source sends is kept, and callers must check its
     * runtime type before casting.
     */
    private Object message;
    /**
     * Null when the reply carries no data, so callers should test it before reading the nested
     * strings.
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

    /**
     * Every value, timestampBack included, is kept as a raw String, and nothing here parses any of
     * them into numbers or dates.
     */
    public static class DataBean {

        private String appid;
        private String charset;
        private String format;
        private String merSignMsg;
        private String msgid;
        private String signType;
        private String timestampBack;
        private String tranData;

        public String getAppid() {
            return appid;
        }

        public String getCharset() {
            return charset;
        }

        public String getFormat() {
            return format;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public String getMsgid() {
            return msgid;
        }

        public String getSignType() {
            return signType;
        }

        public String getTimestampBack() {
            return timestampBack;
        }

        public String getTranData() {
            return tranData;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setMerSignMsg(String merSignMsg) {
            this.merSignMsg = merSignMsg;
        }

        public void setMsgid(String msgid) {
            this.msgid = msgid;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setTimestampBack(String timestampBack) {
            this.timestampBack = timestampBack;
        }

        public void setTranData(String tranData) {
            this.tranData = tranData;
        }
    }
}
