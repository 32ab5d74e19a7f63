/*
 * Models one page of drivers: an envelope with state and message, and data with the page count,
 * the current index, the total count and a list of short driver rows. Each row holds only an id,
 * an ID number, a name, and license and qualification numbers, fewer fields than
 * DerverDetailBean.DataBean carries.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** A page of drivers (api/WHPDriver/GetGridJson). */
public class DriverListBean {
    private boolean state;
    private String message;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * PageCount, PageIndex and TotalCount default to 0 when unset; nothing here checks that
         * the index stays within the count.
         */
        private int PageCount;
        private int PageIndex;
        private int TotalCount;
        /**
         * Null, not empty, when absent.
         */
        private List<DataBeanX> Data;

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public static class DataBeanX {
            private String F_Id;
            private String F_IDNo;
            private String F_Name;
            private String F_DrivingLicenseNo;
            private String F_CYZGNo;

            public String getF_Id() {
                return F_Id;
            }

            public String getF_IDNo() {
                return F_IDNo;
            }

            public String getF_Name() {
                return F_Name;
            }

            public String getF_DrivingLicenseNo() {
                return F_DrivingLicenseNo;
            }

            public String getF_CYZGNo() {
                return F_CYZGNo;
            }
        }
    }
}
