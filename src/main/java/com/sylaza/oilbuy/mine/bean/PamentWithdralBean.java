/*
 * Plain data holder for a paged list of application records. Unlike the nested paged order list,
 * the paging counters, State, Message and Token sit at the top level beside the list rather than
 * inside a data object. Each DataBean holds one record's amount, type, reason, approval progress
 * and times as sent, and nothing here computes or checks them.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class PamentWithdralBean {

    private int PageCount;
    private int TotalCount;
    private int PageIndex;
    private int PageSize;
    /**
     * Token is Object and Message is a String, so a non-string Token value still parses.
     */
    private Object Token;
    /**
     * Defaults to 0 when the key is missing.
     */
    private int State;
    private String Message;
    /**
     * Gson reads the list from either a "Data" or a "data" key and writes it back as "Data". It is
     * null when both keys are absent.
     */
    @com.google.gson.annotations.SerializedName(value = "Data", alternate = "data") private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public Object getToken() {
        return Token;
    }

    public int getState() {
        return State;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record. Amount is a double that reads 0.0 when missing, and the Object fields (RefundId,
     * CustomName, WarehouseName, CurrentManager, Creator, CustomId) accept any JSON shape, so
     * check their type before casting.
     */
    public static class DataBean {

        private String Id;
        private String RefundType;
        private String Reason;
        private Object RefundId;
        private Object CustomName;
        private double Amount;
        private String Type;
        /**
         * ApprovalTime and ApplyCompleteTime are raw strings with no parsing.
         */
        private String ApprovalTime;
        private Object WarehouseName;
        private Object CurrentManager;
        /**
         * CurrentStep and CanApproval are stored as sent, and nothing here checks that they agree.
         */
        private int CurrentStep;
        private boolean CanApproval;
        private String ApplyCompleteTime;
        private Object Creator;
        private Object CustomId;
        /**
         * This record-level State is separate from the list-level State of the outer class. The
         * setter's lowercase parameter state differs from the capitalised field, so the assignment
         * needs no this. prefix.
         */
        private int State;
        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }
        public String getId() {
            return Id;
        }

        public String getRefundType() {
            return RefundType;
        }

        public String getReason() {
            return Reason;
        }

        public Object getRefundId() {
            return RefundId;
        }

        public Object getCustomName() {
            return CustomName;
        }

        public double getAmount() {
            return Amount;
        }

        public String getType() {
            return Type;
        }

        public String getApprovalTime() {
            return ApprovalTime;
        }

        public Object getWarehouseName() {
            return WarehouseName;
        }

        public Object getCurrentManager() {
            return CurrentManager;
        }

        public int getCurrentStep() {
            return CurrentStep;
        }

        public boolean isCanApproval() {
            return CanApproval;
        }

        public String getApplyCompleteTime() {
            return ApplyCompleteTime;
        }

        public Object getCreator() {
            return Creator;
        }

        public Object getCustomId() {
            return CustomId;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setRefundType(String RefundType) {
            this.RefundType = RefundType;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public void setRefundId(Object RefundId) {
            this.RefundId = RefundId;
        }

        public void setCustomName(Object CustomName) {
            this.CustomName = CustomName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setApprovalTime(String ApprovalTime) {
            this.ApprovalTime = ApprovalTime;
        }

        public void setWarehouseName(Object WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setCurrentManager(Object CurrentManager) {
            this.CurrentManager = CurrentManager;
        }

        public void setCurrentStep(int CurrentStep) {
            this.CurrentStep = CurrentStep;
        }

        public void setCanApproval(boolean CanApproval) {
            this.CanApproval = CanApproval;
        }

        public void setApplyCompleteTime(String ApplyCompleteTime) {
            this.ApplyCompleteTime = ApplyCompleteTime;
        }

        public void setCreator(Object Creator) {
            this.Creator = Creator;
        }

        public void setCustomId(Object CustomId) {
            this.CustomId = CustomId;
        }
    }
}
