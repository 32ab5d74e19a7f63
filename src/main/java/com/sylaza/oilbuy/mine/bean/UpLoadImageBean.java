package com.sylaza.oilbuy.mine.bean;

/** The answer of a single picture upload (PostImage): the stored picture's Id and Url. */
public class UpLoadImageBean {
    private boolean state;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String Url;

        public String getId() {
            return Id;
        }

        public String getUrl() {
            return Url;
        }
    }
}
