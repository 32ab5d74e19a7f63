/*
 * Holds a three-level response: an outer code and message around a payload, which pairs a
 * start_refresh string with a list of entries, each holding a title, an image link, a location
 * type with its link, and a sort number.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class GetSplashImgBean {

    /**
     * code is a String here, unlike the int codes of BaseResultData and NoticeDetailBean, so
     * comparing it with a number needs a parse or a string comparison.
     */
    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String start_refresh;
        private List<DataBean> data;

        public String getStart_refresh() {
            return start_refresh;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setStart_refresh(String start_refresh) {
            this.start_refresh = start_refresh;
        }

        /**
         * The list is stored as given, not copied, so later changes to the caller's list show
         * through getData and the entries keep the caller's order; sort is carried only as a
         * value, and nothing here orders the entries by it.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String img_url;
            private int location_type;
            private String location_url;
            private int sort;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getLocation_type() {
                return location_type;
            }

            public String getLocation_url() {
                return location_url;
            }

            public int getSort() {
                return sort;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setLocation_type(int location_type) {
                this.location_type = location_type;
            }

            public void setLocation_url(String location_url) {
                this.location_url = location_url;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
