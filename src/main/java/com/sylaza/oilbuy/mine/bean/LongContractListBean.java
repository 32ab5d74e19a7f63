/*
 * Holds one page of long-term contracts: a page count, and rows with an id, a contract code, a
 * warehouse id and a company id.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** A page of long-term contracts (GetPagingWebSalesContracts). */
public class LongContractListBean {
    /**
     * Sits at the top level beside data, not inside a nested object as in DriverListBean; defaults
     * to 0.
     */
    private int PageCount;
    /**
     * Null when absent.
     */
    private List<DataBean> data;

    public int getPageCount() {
        return PageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String ContractCode;
        private String WarhouseKQId;
        private String CompanyId;

        public String getId() {
            return Id;
        }

        public String getContractCode() {
            return ContractCode;
        }

        public String getWarhouseKQId() {
            return WarhouseKQId;
        }

        public String getCompanyId() {
            return CompanyId;
        }
    }
}
