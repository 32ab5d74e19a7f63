/*
 * Holds a server time as raw text in Now and a login flag that reads false when absent, each
 * stored and returned unchanged.
 */
package com.sylaza.oilbuy.mine.bean;

public class ServiceTimeBean {


    private String Now;
    private boolean IsLogin;

    public String getNow() {
        return Now;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setNow(String Now) {
        this.Now = Now;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }
}
