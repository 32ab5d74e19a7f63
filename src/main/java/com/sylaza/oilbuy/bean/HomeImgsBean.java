/*
 * Holds a response whose payload is a list of strings, alongside a message, an int state and an
 * untyped token.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class HomeImgsBean {

    private String Message;
    private int State;
    private Object Token;
    /**
     * SerializedName lets Gson read this list from either a "Data" or a "data" key, while writing
     * always uses "Data".
     */
    @com.google.gson.annotations.SerializedName(value = "Data", alternate = "data") private List<String> Data;

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public List<String> getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
