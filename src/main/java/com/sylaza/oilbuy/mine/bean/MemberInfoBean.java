/*
 * Lists companies: each row holds an id, a name, Province and ProvinceName, a license and a state,
 * read through getters.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** The company list (GetCompanyListInfo). */
public class MemberInfoBean {
    private boolean state;
    /**
     * Null when the reply has no list.
     */
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        private String Province;
        private String ProvinceName;
        private String BusinessLicense;
        private String State;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        /**
         * ProvinceName is the only field with a setter, so it alone can change after the list is
         * read.
         */
        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getState() {
            return State;
        }
    }
}
