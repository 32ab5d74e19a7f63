package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

/** A list of choices for a picker: each with its label, value and id. */
public class SelectCompanyBean {
    private boolean state;
    private String message;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String label;
        private String value;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /** What a picker wheel shows. */
        @Override
        public String toString() {
            return label;
        }
    }
}
