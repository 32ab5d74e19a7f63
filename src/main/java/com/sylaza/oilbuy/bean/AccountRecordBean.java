/*
 * Maps one row of a local database table through xUtils annotations, with each field tied to the
 * column named beside it. The getters and setters only read and write those fields, and the
 * database layer reads or fills them when a row is saved or loaded.
 */
package com.sylaza.oilbuy.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "accunts")
public class AccountRecordBean {
    /**
     * autoid is the table's key, and autoGen leaves the database to assign its value on insert
     * rather than the caller.
     */
    @Column(name = "autoid",isId = true,autoGen = true)
    private int autoid;
    @Column(name = "account")
    private String account;
    @Column(name = "pwd")
    private String pwd;
    @Column(name = "company")
    private int company;
    @Column(name = "reserve_str")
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
