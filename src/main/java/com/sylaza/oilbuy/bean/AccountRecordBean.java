package com.sylaza.oilbuy.bean;

import unnamed.f04;
import unnamed.g04;

/**
 * The table and column names are the literal strings in these annotations, not the Java names.
 * Renaming the class or a field leaves the stored names, including "accunts", unchanged.
 */
@g04(name = "accunts")
public class AccountRecordBean {
    /**
     * autoid is the one field flagged isId and autoGen. The other four columns carry only a name.
     */
    @f04(name = "autoid",isId = true,autoGen = true)
    private int autoid;
    @f04(name = "account")
    private String account;
    @f04(name = "pwd")
    private String pwd;
    @f04(name = "company")
    private int company;
    @f04(name = "reserve_str")
    private String reserve_str;

    public String getAccount() {
        return account;
    }

    public int getAutoid() {
        return autoid;
    }

    public int getCompany() {
        return company;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReserve_str() {
        return reserve_str;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setReserve_str(String reserve_str) {
        this.reserve_str = reserve_str;
    }
}
