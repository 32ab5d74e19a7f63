package com.sylaza.oilbuy.mine.bean;

/** An uploaded picture as PostFile answers it: its Id and its Url under CloudSaveFile/. */
public class UpLoadImageBean {
    private DataBean data;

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
