/*
 * Plain data holder that pairs an image upload's content (a Base64 string, a file value and a file
 * name) with reply fields for a message and a success flag; each accessor only reads or writes its
 * own field.
 */
package com.sylaza.oilbuy.mine.bean;

public class UploadImgWHPBean {


    private String Base64Img;

    private String File;

    private String FileName;


    public String getBase64Img() {
        return Base64Img;
    }

    public void setBase64Img(String base64Img) {
        Base64Img = base64Img;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * Reply fields: success stays false and message stays null until a setter or deserializer
     * fills them.
     */
    private String message;

    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }



}
