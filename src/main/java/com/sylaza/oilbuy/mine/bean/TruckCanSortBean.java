/*
 * Holds the answer of the trailer cargo-type request: a state flag, a message and the list of
 * choices. Each choice's toString returns its label, so the list can be handed straight to a
 * picker that shows items as text, while callers keep value and attributes for the choice made.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** The cargo types a trailer may load (api/WHPTruckCan/GetOILSort); attributes 1 marks liquefied gas. */
public class TruckCanSortBean {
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
        private String label;
        private String value;
        private int attributes;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getAttributes() {
            return attributes;
        }

        /** What a picker wheel shows. */
        @Override
        public String toString() {
            return label;
        }
    }
}
