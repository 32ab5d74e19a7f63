/*
 * Holds a paged response envelope: a status flag and message, an untyped payload, a code, paging
 * counters and a token. CeshiBean extends it and narrows the payload to a concrete type, while
 * this class keeps the payload as a plain Object.
 */
package com.sylaza.oilbuy.bean;

public class BaseResultData {
    /**
     * state and State are two separate fields that differ only in case; the boolean one is read
     * with isState, and the int one with getState.
     */
    private boolean state;
    private String message;
    /**
     * data is an untyped Object here. CeshiBean keeps a transient typed copy of it and overrides
     * getData to return that.
     */
    private Object data;
    /**
     * code, the paging counters and State are ints, so each reads 0 when never set.
     */
    private int code;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int PageCount;
    private int State;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getState() {
        return State;
    }

    /**
     * setState is overloaded, so the argument type alone picks the field: setState(1) writes the
     * int State, and setState(true) writes the boolean state.
     */
    public void setState(int state) {
        State = state;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        // The printed text leaves out State and token.
        return "BaseResultData{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", code=" + code +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", TotalCount=" + TotalCount +
                ", PageCount=" + PageCount +
                '}';
    }
}
