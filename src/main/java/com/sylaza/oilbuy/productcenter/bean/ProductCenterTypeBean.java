/*
 * Holds a response envelope of code, message and state around a list of DataBean entries. Each
 * entry stores parentId, id, label, value, Attributes and children. Only getters and setters are
 * present. The data list stays null until it is set and is handed back by reference, without
 * copying.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class ProductCenterTypeBean {

    private int code;
    private String message;
    private boolean state;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as CreateOrderDetailBean.DataBean.UsersBean, but the id is typed
     * differently.
     */
    public static class DataBean {

        private Object parentId;
        /**
         * An Object here, while the matching UsersBean id is a String. A caller comparing ids from
         * both beans must cast or convert this one first.
         */
        private Object id;
        private String label;
        private String value;
        private Object Attributes;
        /**
         * Typed as Object, not as a list of DataBean, so any nesting is untyped and must be cast
         * before it can be walked.
         */
        private Object children;

        public Object getParentId() {
            return parentId;
        }

        public Object getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public Object getAttributes() {
            return Attributes;
        }

        public Object getChildren() {
            return children;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setAttributes(Object Attributes) {
            this.Attributes = Attributes;
        }

        public void setChildren(Object children) {
            this.children = children;
        }
    }
}
