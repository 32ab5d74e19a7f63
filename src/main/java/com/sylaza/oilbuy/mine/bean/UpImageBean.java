/*
 * Holds a flat reply about a file, with no data wrapper: a success flag, File and FileName Strings
 * and an Object message, where success is false and the rest null until set.
 */
package com.sylaza.oilbuy.mine.bean;

public class UpImageBean {

    private boolean success;
    private String File;
    private String FileName;
    private Object message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
