/*
 * Holds a login response: a payload describing the user, a message, an int state and a string
 * token. The user payload carries identifying and contact strings, timestamps kept as strings, and
 * a nested list of menu rights in which each menu code owns a list of option codes, each with a
 * yes-or-no right. To learn whether an option is allowed, a caller has to find the menu entry by
 * its code and then the option within it.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class LoginCallBackBean {

    private DataBean Data;
    private String Message;
    private int State;
    /**
     * Token is a String here, while HomeImgsBean and HotRecommendBean type it as Object.
     */
    private String Token;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public static class DataBean {

        private String CustomId;
        private String CustomNo;
        /**
         * CustomType is a boxed Integer, so it reads null when not set, and assigning it to an int
         * while it is null throws NullPointerException; SysProductType below behaves the same way.
         */
        private Integer CustomType;
        /**
         * Department and Enterprise are untyped Objects, so callers must check the runtime type of
         * whatever value they hold.
         */
        private Object Department;
        private String DepartmentName;
        private String EmpName;
        private Object Enterprise;
        /**
         * Expires and LastTime are plain strings; nothing here parses them into times, so
         * comparing them needs a parse in a known format first.
         */
        private String Expires;
        private String Id;
        private String Ip;
        /**
         * The accessors for IsManager are isManager and setManager, which drop the Is of the field
         * name; a value that is never set reads false.
         */
        private boolean IsManager;
        private String LastTime;
        private String PhoneNumber;
        private String Role;
        private Integer SysProductType;
        private String Type;
        private String UserName;
        private String WxId;
        /**
         * MenuRights is stored as given and is null when never set, so a caller walking it should
         * check for null before iterating.
         */
        private List<MenuRightsBean> MenuRights;

        public String getCustomId() {
            return CustomId;
        }

        public String getCustomNo() {
            return CustomNo;
        }

        public Integer getCustomType() {
            return CustomType;
        }

        public Object getDepartment() {
            return Department;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public String getEmpName() {
            return EmpName;
        }

        public Object getEnterprise() {
            return Enterprise;
        }

        public String getExpires() {
            return Expires;
        }

        public String getId() {
            return Id;
        }

        public String getIp() {
            return Ip;
        }

        public boolean isManager() {
            return IsManager;
        }

        public String getLastTime() {
            return LastTime;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getRole() {
            return Role;
        }

        public Integer getSysProductType() {
            return SysProductType;
        }

        public String getType() {
            return Type;
        }

        public String getUserName() {
            return UserName;
        }

        public String getWxId() {
            return WxId;
        }

        public List<MenuRightsBean> getMenuRights() {
            return MenuRights;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setCustomNo(String CustomNo) {
            this.CustomNo = CustomNo;
        }

        public void setCustomType(Integer CustomType) {
            this.CustomType = CustomType;
        }

        public void setDepartment(Object Department) {
            this.Department = Department;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }

        public void setEnterprise(Object Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setExpires(String Expires) {
            this.Expires = Expires;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIp(String Ip) {
            this.Ip = Ip;
        }

        public void setManager(boolean IsManager) {
            this.IsManager = IsManager;
        }

        public void setLastTime(String LastTime) {
            this.LastTime = LastTime;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public void setRole(String Role) {
            this.Role = Role;
        }

        public void setSysProductType(Integer SysProductType) {
            this.SysProductType = SysProductType;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setWxId(String WxId) {
            this.WxId = WxId;
        }

        public void setMenuRights(List<MenuRightsBean> MenuRights) {
            this.MenuRights = MenuRights;
        }

        /**
         * Each MenuRightsBean ties one MenuCode to its own list of options; nothing here keeps
         * menu codes unique, so two entries with the same code can both be present.
         */
        public static class MenuRightsBean {

            private String MenuCode;
            private List<OptionsBean> Options;

            public String getMenuCode() {
                return MenuCode;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setMenuCode(String MenuCode) {
                this.MenuCode = MenuCode;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            public static class OptionsBean {

                /**
                 * HasRight is a primitive boolean, so an option whose value was never set reads as
                 * false.
                 */
                private boolean HasRight;
                private String OptionCode;

                public String getOptionCode() {
                    return OptionCode;
                }

                public boolean isHasRight() {
                    return HasRight;
                }


                public void setHasRight(boolean hasRight) {
                    HasRight = hasRight;
                }

                public void setOptionCode(String optionCode) {
                    OptionCode = optionCode;
                }
            }
        }
    }
}
