/*
 * Holds a version-check response: an envelope of code, message, state and data, where data
 * describes a single release. That release carries an id, a type, a version number, a download
 * url, a name, content text, a creation time and a force flag, all kept as plain fields behind
 * getters and setters.
 */
package com.sylaza.oilbuy.bean;

public class VersionUpdateBean {

    private int code;
    private String message;
    private boolean state;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String Id;
        private int Type;
        /**
         * Version is an int, so comparisons are numeric: 12 is greater than 9, whereas as strings
         * "12" would sort before "9".
         */
        private int Version;
        /**
         * Url is stored as given, with no check that it is well formed or non-null.
         */
        private String Url;
        private String Name;
        private String Content;
        /**
         * CreateTime is a raw String and is not parsed here.
         */
        private String CreateTime;
        /**
         * IsForce is an int rather than a boolean, and nothing here maps its values to true or
         * false; an unset value reads 0.
         */
        private int IsForce;

        public String getId() {
            return Id;
        }

        public int getType() {
            return Type;
        }

        public int getVersion() {
            return Version;
        }

        public String getUrl() {
            return Url;
        }

        public String getName() {
            return Name;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getIsForce() {
            return IsForce;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setIsForce(int IsForce) {
            this.IsForce = IsForce;
        }
    }
}
