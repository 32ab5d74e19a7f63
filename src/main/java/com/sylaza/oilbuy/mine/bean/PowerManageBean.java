/*
 * Maps a JSON object onto a tree of plain holders: the root carries a button section whose two
 * arrays sit under fixed opaque keys, a menu payload kept as a raw string, a flat button list, and
 * a user record that embeds an organization record. Gson fills the fields by name through
 * reflection after calling the implicit no-arg constructors, so getters and setters take no part
 * in parsing, and a key absent from the JSON leaves null, 0 or false. Callers read the tree
 * top-down through the getters. Nothing is computed or validated, and no state is shared between
 * instances.
 */
package com.sylaza.oilbuy.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root holder. With Gson's default naming, its four fields match JSON keys spelled exactly like
 * them. Renaming a field stops that key from being read, while renaming an accessor has no effect
 * on parsing.
 */
public class PowerManageBean {


    /**
     * Filled from the object under the key authorizeButton. The two arrays inside that object are
     * bound through annotated opaque keys in AuthorizeButtonBean rather than through Java names.
     */
    private AuthorizeButtonBean authorizeButton;
    /**
     * Declared as String, so Gson accepts a JSON string here and turns a number or boolean into
     * its text. A JSON object or array under this key makes the whole parse throw a
     * JsonSyntaxException. Any structure inside the string stays unparsed text in this bean.
     */
    private String authorizeMenu;
    /**
     * Gson uses the field's generic type to build an ArrayList of ButtonsBean. An absent key
     * leaves null rather than an empty list, and a JSON null element becomes a null entry in the
     * list.
     */
    private List<ButtonsBean> buttons;
    /**
     * Null when the key is missing or is JSON null, so every path into user data needs a null
     * check first.
     */
    private UserBean user;

    /**
     * Returns the stored object itself, which may be null. Callers reach both annotated button
     * arrays only through it, so check for null before calling getButtonEntries or getButtonItems.
     */
    public AuthorizeButtonBean getAuthorizeButton() {
        return authorizeButton;
    }

    /**
     * Returns the raw text exactly as received. Any structured reading of it needs a separate
     * parse by the caller.
     */
    public String getAuthorizeMenu() {
        return authorizeMenu;
    }

    /**
     * Hands out the live list, not a copy, so adding or removing entries changes this bean. Expect
     * null when the key was absent.
     */
    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    /**
     * Entry point to the user fields and, one level further down, to the organization record via
     * getOrganizeModel.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * These root setters only assign. Gson's reflective parsing never calls them, so they matter
     * only to code that builds or edits the bean by hand.
     */
    public void setAuthorizeButton(AuthorizeButtonBean authorizeButton) {
        this.authorizeButton = authorizeButton;
    }

    public void setAuthorizeMenu(String authorizeMenu) {
        this.authorizeMenu = authorizeMenu;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * bean.
     */
    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static, so Gson can create it without an enclosing PowerManageBean instance. Its two fields
     * are bound through SerializedName, and the annotation strings, not the Java names, must equal
     * the JSON keys character for character.
     */
    public static class AuthorizeButtonBean {
        /**
         * The annotation replaces the field name as the JSON key for both reading and writing.
         * Editing the string breaks the match, while renaming the Java field is harmless.
         */
        @SerializedName("205a47218b724f0bb2be72c6c7cd8df1")
        private List<ButtonEntryBean> buttonEntries;
        /**
         * Same binding mechanism, but these elements are parsed as ButtonItemBean, whose flags are
         * primitive booleans. The two arrays therefore cannot share one element type without
         * changing how those flags parse.
         */
        @SerializedName("3429afd9786f43ad892f74503a723cd0")
        private List<ButtonItemBean> buttonItems;

        /**
         * Null when its annotated key is missing from the button section. Otherwise it is the live
         * list built by Gson.
         */
        public List<ButtonEntryBean> getButtonEntries() {
            return buttonEntries;
        }

        /**
         * Returns the live list of ButtonItemBean. Unlike getButtonEntries, its elements expose
         * the allow, public and split flags as booleans.
         */
        public List<ButtonItemBean> getButtonItems() {
            return buttonItems;
        }

        /**
         * Replaces the whole list reference. Nothing is merged with the previous contents.
         */
        public void setButtonEntries(List<ButtonEntryBean> value) {
            this.buttonEntries = value;
        }

        public void setButtonItems(List<ButtonItemBean> value) {
            this.buttonItems = value;
        }

        /**
         * Element of the first annotated array. With default naming, fields match keys by exact
         * spelling, including the F_ prefix and letter case. A key spelled F_enCode, for example,
         * would be skipped and leave F_EnCode null.
         */
        public static class ButtonEntryBean {
            /**
             * Declared as Object, so Gson stores whatever value arrives: a Boolean for true or
             * false, a String, a Double for any number, a List or Map for nested JSON, or null.
             * Check the runtime type before casting.
             */
            private Object F_AllowDelete;
            private Object F_AllowEdit;
            /**
             * Kept as text. No date parsing happens in this bean, so whatever format the server
             * sends is stored unchanged.
             */
            private String F_CreatorTime;
            private Object F_CreatorUserId;
            private Object F_DeleteMark;
            private Object F_DeleteTime;
            private Object F_DeleteUserId;
            private Object F_Description;
            private String F_EnCode;
            /**
             * Primitive boolean. A missing key or JSON null leaves false, and JSON true or false
             * parse directly. A JSON string goes through Boolean.parseBoolean, so only a
             * case-insensitive "true" yields true, and a JSON number makes the whole parse fail.
             */
            private boolean F_EnabledMark;
            private String F_FullName;
            private Object F_Icon;
            /**
             * A JSON number under this key is stored as its text rather than rejected, so an id of
             * 12 reads back as the String "12".
             */
            private String F_Id;
            private Object F_IsPublic;
            private Object F_JsEvent;
            private Object F_LastModifyTime;
            private Object F_LastModifyUserId;
            private Object F_Layers;
            /**
             * Primitive int. A missing key or JSON null leaves 0, and a number with a fractional
             * part, such as 1.5, makes Gson throw instead of truncating.
             */
            private int F_Location;
            private String F_ModuleId;
            private String F_ParentId;
            /**
             * Because this is a primitive int, an absent sort code and an explicit 0 cannot be
             * told apart. Sorting on it places both in the same position.
             */
            private int F_SortCode;
            private Object F_Split;
            /**
             * Whole-number code. In the menu beans the same key is a double, so a server value of
             * 1 reads as 1 here but as 1.0 there.
             */
            private int F_Type;
            private Object F_UrlAddress;

            /**
             * Getter names keep the F_ spelling of the fields. The Gson binding comes from the
             * field itself, so these accessors can be renamed without affecting parsing.
             */
            public Object getF_AllowDelete() {
                return F_AllowDelete;
            }

            public Object getF_AllowEdit() {
                return F_AllowEdit;
            }

            public String getF_CreatorTime() {
                return F_CreatorTime;
            }

            public Object getF_CreatorUserId() {
                return F_CreatorUserId;
            }

            public Object getF_DeleteMark() {
                return F_DeleteMark;
            }

            public Object getF_DeleteTime() {
                return F_DeleteTime;
            }

            public Object getF_DeleteUserId() {
                return F_DeleteUserId;
            }

            public Object getF_Description() {
                return F_Description;
            }

            /**
             * Returns null when the key was absent. The value is not checked against anything
             * here.
             */
            public String getF_EnCode() {
                return F_EnCode;
            }

            public String getF_FullName() {
                return F_FullName;
            }

            public Object getF_Icon() {
                return F_Icon;
            }

            public String getF_Id() {
                return F_Id;
            }

            public Object getF_IsPublic() {
                return F_IsPublic;
            }

            public Object getF_JsEvent() {
                return F_JsEvent;
            }

            public Object getF_LastModifyTime() {
                return F_LastModifyTime;
            }

            public Object getF_LastModifyUserId() {
                return F_LastModifyUserId;
            }

            public Object getF_Layers() {
                return F_Layers;
            }

            /**
             * Returns 0 both for a missing key and for a real 0, as the primitive field cannot
             * hold null.
             */
            public int getF_Location() {
                return F_Location;
            }

            public String getF_ModuleId() {
                return F_ModuleId;
            }

            public String getF_ParentId() {
                return F_ParentId;
            }

            public int getF_SortCode() {
                return F_SortCode;
            }

            public Object getF_Split() {
                return F_Split;
            }

            public int getF_Type() {
                return F_Type;
            }

            public Object getF_UrlAddress() {
                return F_UrlAddress;
            }

            /**
             * The is form is used because this one field is a primitive boolean. Flag-like fields
             * typed Object in this class use get accessors instead.
             */
            public boolean isF_EnabledMark() {
                return F_EnabledMark;
            }

            /**
             * Setters only assign, with no validation. Hand-built entries can therefore hold
             * Object values that Gson itself would never produce, such as an Integer.
             */
            public void setF_AllowDelete(Object value) {
                this.F_AllowDelete = value;
            }

            public void setF_AllowEdit(Object value) {
                this.F_AllowEdit = value;
            }

            public void setF_CreatorTime(String value) {
                this.F_CreatorTime = value;
            }

            public void setF_CreatorUserId(Object value) {
                this.F_CreatorUserId = value;
            }

            public void setF_DeleteMark(Object value) {
                this.F_DeleteMark = value;
            }

            public void setF_DeleteTime(Object value) {
                this.F_DeleteTime = value;
            }

            public void setF_DeleteUserId(Object value) {
                this.F_DeleteUserId = value;
            }

            public void setF_Description(Object value) {
                this.F_Description = value;
            }

            public void setF_EnCode(String value) {
                this.F_EnCode = value;
            }

            public void setF_EnabledMark(boolean value) {
                this.F_EnabledMark = value;
            }

            public void setF_FullName(String value) {
                this.F_FullName = value;
            }

            public void setF_Icon(Object value) {
                this.F_Icon = value;
            }

            public void setF_Id(String value) {
                this.F_Id = value;
            }

            public void setF_IsPublic(Object value) {
                this.F_IsPublic = value;
            }

            public void setF_JsEvent(Object value) {
                this.F_JsEvent = value;
            }

            public void setF_LastModifyTime(Object value) {
                this.F_LastModifyTime = value;
            }

            public void setF_LastModifyUserId(Object value) {
                this.F_LastModifyUserId = value;
            }

            public void setF_Layers(Object value) {
                this.F_Layers = value;
            }

            public void setF_Location(int value) {
                this.F_Location = value;
            }

            public void setF_ModuleId(String value) {
                this.F_ModuleId = value;
            }

            public void setF_ParentId(String value) {
                this.F_ParentId = value;
            }

            public void setF_SortCode(int value) {
                this.F_SortCode = value;
            }

            public void setF_Split(Object value) {
                this.F_Split = value;
            }

            public void setF_Type(int value) {
                this.F_Type = value;
            }

            public void setF_UrlAddress(Object value) {
                this.F_UrlAddress = value;
            }
        }

        /**
         * Element of the second annotated array. It has the same keys as ButtonEntryBean, but
         * F_AllowDelete, F_AllowEdit, F_IsPublic and F_Split are primitive booleans, and
         * F_CreatorUserId is a String. Here a JSON null leaves those flags false, and a numeric
         * flag fails the parse instead of being stored.
         */
        public static class ButtonItemBean {
            /**
             * Example: a JSON value of 1 under this key makes parsing throw, whereas the same
             * value in ButtonEntryBean becomes the Double 1.0.
             */
            private boolean F_AllowDelete;
            private boolean F_AllowEdit;
            private String F_CreatorTime;
            /**
             * String here but Object in ButtonEntryBean. A numeric user id under this key is
             * therefore stored as its text, such as "7", rather than as a Double.
             */
            private String F_CreatorUserId;
            private Object F_DeleteMark;
            private Object F_DeleteTime;
            private Object F_DeleteUserId;
            private Object F_Description;
            private String F_EnCode;
            private boolean F_EnabledMark;
            private String F_FullName;
            private Object F_Icon;
            private String F_Id;
            private boolean F_IsPublic;
            private Object F_JsEvent;
            private Object F_LastModifyTime;
            private Object F_LastModifyUserId;
            private Object F_Layers;
            private int F_Location;
            private String F_ModuleId;
            private String F_ParentId;
            private int F_SortCode;
            /**
             * Defaults to false when the key is absent, the same as an explicit false.
             */
            private boolean F_Split;
            private int F_Type;
            private Object F_UrlAddress;

            /**
             * Only the non-boolean fields have get accessors. The five boolean flags are read
             * through the is methods further down.
             */
            public String getF_CreatorTime() {
                return F_CreatorTime;
            }

            public String getF_CreatorUserId() {
                return F_CreatorUserId;
            }

            public Object getF_DeleteMark() {
                return F_DeleteMark;
            }

            public Object getF_DeleteTime() {
                return F_DeleteTime;
            }

            public Object getF_DeleteUserId() {
                return F_DeleteUserId;
            }

            public Object getF_Description() {
                return F_Description;
            }

            public String getF_EnCode() {
                return F_EnCode;
            }

            public String getF_FullName() {
                return F_FullName;
            }

            public Object getF_Icon() {
                return F_Icon;
            }

            public String getF_Id() {
                return F_Id;
            }

            public Object getF_JsEvent() {
                return F_JsEvent;
            }

            public Object getF_LastModifyTime() {
                return F_LastModifyTime;
            }

            public Object getF_LastModifyUserId() {
                return F_LastModifyUserId;
            }

            public Object getF_Layers() {
                return F_Layers;
            }

            public int getF_Location() {
                return F_Location;
            }

            public String getF_ModuleId() {
                return F_ModuleId;
            }

            public String getF_ParentId() {
                return F_ParentId;
            }

            public int getF_SortCode() {
                return F_SortCode;
            }

            public int getF_Type() {
                return F_Type;
            }

            public Object getF_UrlAddress() {
                return F_UrlAddress;
            }

            /**
             * Returns false both when the JSON said false and when the key was missing, as the two
             * cases look the same after parsing.
             */
            public boolean isF_AllowDelete() {
                return F_AllowDelete;
            }

            public boolean isF_AllowEdit() {
                return F_AllowEdit;
            }

            public boolean isF_EnabledMark() {
                return F_EnabledMark;
            }

            public boolean isF_IsPublic() {
                return F_IsPublic;
            }

            public boolean isF_Split() {
                return F_Split;
            }

            /**
             * Plain assignments. Each setter changes only its own field and leaves the rest of the
             * parsed values as they were.
             */
            public void setF_AllowDelete(boolean value) {
                this.F_AllowDelete = value;
            }

            public void setF_AllowEdit(boolean value) {
                this.F_AllowEdit = value;
            }

            public void setF_CreatorTime(String value) {
                this.F_CreatorTime = value;
            }

            public void setF_CreatorUserId(String value) {
                this.F_CreatorUserId = value;
            }

            public void setF_DeleteMark(Object value) {
                this.F_DeleteMark = value;
            }

            public void setF_DeleteTime(Object value) {
                this.F_DeleteTime = value;
            }

            public void setF_DeleteUserId(Object value) {
                this.F_DeleteUserId = value;
            }

            public void setF_Description(Object value) {
                this.F_Description = value;
            }

            public void setF_EnCode(String value) {
                this.F_EnCode = value;
            }

            public void setF_EnabledMark(boolean value) {
                this.F_EnabledMark = value;
            }

            public void setF_FullName(String value) {
                this.F_FullName = value;
            }

            public void setF_Icon(Object value) {
                this.F_Icon = value;
            }

            public void setF_Id(String value) {
                this.F_Id = value;
            }

            public void setF_IsPublic(boolean value) {
                this.F_IsPublic = value;
            }

            public void setF_JsEvent(Object value) {
                this.F_JsEvent = value;
            }

            public void setF_LastModifyTime(Object value) {
                this.F_LastModifyTime = value;
            }

            public void setF_LastModifyUserId(Object value) {
                this.F_LastModifyUserId = value;
            }

            public void setF_Layers(Object value) {
                this.F_Layers = value;
            }

            public void setF_Location(int value) {
                this.F_Location = value;
            }

            public void setF_ModuleId(String value) {
                this.F_ModuleId = value;
            }

            public void setF_ParentId(String value) {
                this.F_ParentId = value;
            }

            public void setF_SortCode(int value) {
                this.F_SortCode = value;
            }

            public void setF_Split(boolean value) {
                this.F_Split = value;
            }

            public void setF_Type(int value) {
                this.F_Type = value;
            }

            public void setF_UrlAddress(Object value) {
                this.F_UrlAddress = value;
            }
        }
    }

    /**
     * Holds the user object. Its fields carry the server's capitalized key names, so the Java
     * naming style here follows the JSON. Renaming a field to camelCase without a SerializedName
     * annotation would leave it unfilled.
     */
    public static class UserBean {
        /**
         * Typed Object, so a JSON array arrives as a List of generic values and a JSON object as a
         * Map. Any numbers nested inside become Double.
         */
        private Object AreasList;
        private Object AssistantID;
        private Object Avator;
        private String CompanyId;
        private String CurrentIp;
        private Object CustomId;
        private String DepartmentId;
        private String DutyId;
        private Object Email;
        private Object F_Birthday;
        private Object F_SalesOfficeNo;
        private Object F_SellAreaId;
        private Object IsCheck;
        /**
         * A missing key leaves false. Its getter is isIsSystem because the is convention is
         * applied to a field already named IsSystem.
         */
        private boolean IsSystem;
        private String LastIp;
        private String LoginFlag;
        private String LoginIPAddress;
        private String LoginIPAddressName;
        private String LoginTime;
        /**
         * Stored exactly as received. Nothing in this bean trims, checks or transforms it.
         */
        private String LoginToken;
        /**
         * Primitive int, so an absent login type and a real 0 coincide.
         */
        private int LoginType;
        private Object OpenId;
        /**
         * Parsed into OrganizeModelBean when the key holds an object. It is null when the key is
         * absent or JSON null, and a string under this key fails the parse.
         */
        private OrganizeModelBean OrganizeModel;
        private Object Phone;
        private Object QQ;
        private String RoleCode;
        private String RoleId;
        /**
         * A JSON number such as 0 or 1 here fails the whole parse, because a boolean field accepts
         * only true, false or a string.
         */
        private boolean Sex;
        private String UserCode;
        private String UserId;
        private String UserName;
        /**
         * Typed Object like the other loosely specified fields, so its runtime class depends on
         * the JSON value sent.
         */
        private Object UserPwd;

        /**
         * Returns whatever runtime type Gson chose for the Object field. Cast only after an
         * instanceof check.
         */
        public Object getAreasList() {
            return AreasList;
        }

        public Object getAssistantID() {
            return AssistantID;
        }

        public Object getAvator() {
            return Avator;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public String getCurrentIp() {
            return CurrentIp;
        }

        public Object getCustomId() {
            return CustomId;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public String getDutyId() {
            return DutyId;
        }

        public Object getEmail() {
            return Email;
        }

        public Object getF_Birthday() {
            return F_Birthday;
        }

        public Object getF_SalesOfficeNo() {
            return F_SalesOfficeNo;
        }

        public Object getF_SellAreaId() {
            return F_SellAreaId;
        }

        public Object getIsCheck() {
            return IsCheck;
        }

        public String getLastIp() {
            return LastIp;
        }

        public String getLoginFlag() {
            return LoginFlag;
        }

        public String getLoginIPAddress() {
            return LoginIPAddress;
        }

        public String getLoginIPAddressName() {
            return LoginIPAddressName;
        }

        public String getLoginTime() {
            return LoginTime;
        }

        public String getLoginToken() {
            return LoginToken;
        }

        public int getLoginType() {
            return LoginType;
        }

        public Object getOpenId() {
            return OpenId;
        }

        public OrganizeModelBean getOrganizeModel() {
            return OrganizeModel;
        }

        public Object getPhone() {
            return Phone;
        }

        public Object getQQ() {
            return QQ;
        }

        public String getRoleCode() {
            return RoleCode;
        }

        public String getRoleId() {
            return RoleId;
        }

        public String getUserCode() {
            return UserCode;
        }

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public Object getUserPwd() {
            return UserPwd;
        }

        /**
         * Reads the primitive IsSystem field. It returns false for both a missing key and an
         * explicit false.
         */
        public boolean isIsSystem() {
            return IsSystem;
        }

        public boolean isSex() {
            return Sex;
        }

        /**
         * Each setter replaces one field and touches no other, so partial edits keep the rest of
         * the parsed user intact.
         */
        public void setAreasList(Object value) {
            this.AreasList = value;
        }

        public void setAssistantID(Object value) {
            this.AssistantID = value;
        }

        public void setAvator(Object value) {
            this.Avator = value;
        }

        public void setCompanyId(String value) {
            this.CompanyId = value;
        }

        public void setCurrentIp(String value) {
            this.CurrentIp = value;
        }

        public void setCustomId(Object value) {
            this.CustomId = value;
        }

        public void setDepartmentId(String value) {
            this.DepartmentId = value;
        }

        public void setDutyId(String value) {
            this.DutyId = value;
        }

        public void setEmail(Object value) {
            this.Email = value;
        }

        public void setF_Birthday(Object value) {
            this.F_Birthday = value;
        }

        public void setF_SalesOfficeNo(Object value) {
            this.F_SalesOfficeNo = value;
        }

        public void setF_SellAreaId(Object value) {
            this.F_SellAreaId = value;
        }

        public void setIsCheck(Object value) {
            this.IsCheck = value;
        }

        public void setIsSystem(boolean value) {
            this.IsSystem = value;
        }

        public void setLastIp(String value) {
            this.LastIp = value;
        }

        public void setLoginFlag(String value) {
            this.LoginFlag = value;
        }

        public void setLoginIPAddress(String value) {
            this.LoginIPAddress = value;
        }

        public void setLoginIPAddressName(String value) {
            this.LoginIPAddressName = value;
        }

        public void setLoginTime(String value) {
            this.LoginTime = value;
        }

        public void setLoginToken(String value) {
            this.LoginToken = value;
        }

        public void setLoginType(int value) {
            this.LoginType = value;
        }

        public void setOpenId(Object value) {
            this.OpenId = value;
        }

        /**
         * The parameter differs from the field only in letter case, which Java treats as a
         * different name, so the unqualified assignment reaches the field. A parameter spelled
         * OrganizeModel would shadow the field and turn this into a self-assignment.
         */
        public void setOrganizeModel(OrganizeModelBean organizeModel) {
            OrganizeModel = organizeModel;
        }

        public void setPhone(Object value) {
            this.Phone = value;
        }

        public void setQQ(Object value) {
            this.QQ = value;
        }

        public void setRoleCode(String value) {
            this.RoleCode = value;
        }

        public void setRoleId(String value) {
            this.RoleId = value;
        }

        public void setSex(boolean value) {
            this.Sex = value;
        }

        public void setUserCode(String value) {
            this.UserCode = value;
        }

        public void setUserId(String value) {
            this.UserId = value;
        }

        public void setUserName(String value) {
            this.UserName = value;
        }

        public void setUserPwd(Object value) {
            this.UserPwd = value;
        }

        /**
         * Static nested holder for the organization object inside the user. Unlike the button and
         * menu beans, F_Layers here is an int and F_EnabledMark is an Object. A flag sent as a
         * number therefore parses here but would fail in the classes where it is a boolean.
         */
        public static class OrganizeModelBean {
            private String F_Address;
            private Object F_AllowDelete;
            private Object F_AllowEdit;
            private Object F_AreaId;
            private String F_CategoryId;
            private String F_CreatorTime;
            private Object F_CreatorUserId;
            private Object F_DeleteMark;
            private Object F_DeleteTime;
            private Object F_DeleteUserId;
            private Object F_Description;
            private Object F_Email;
            private String F_EnCode;
            /**
             * At runtime this may be a Boolean, a String, a Double or null. Handle each
             * non-Boolean case explicitly.
             */
            private Object F_EnabledMark;
            private Object F_Fax;
            private String F_FullName;
            private String F_Id;
            private String F_LastModifyTime;
            private String F_LastModifyUserId;
            /**
             * An int here but an Object in the other beans. A JSON value of 2 gives 2 here and the
             * Double 2.0 there.
             */
            private int F_Layers;
            private String F_ManagerId;
            private Object F_MobilePhone;
            private String F_ParentId;
            private Object F_ShortName;
            private int F_SortCode;
            private Object F_TelePhone;
            private Object F_WeChat;

            public String getF_Address() {
                return F_Address;
            }

            public Object getF_AllowDelete() {
                return F_AllowDelete;
            }

            public Object getF_AllowEdit() {
                return F_AllowEdit;
            }

            public Object getF_AreaId() {
                return F_AreaId;
            }

            public String getF_CategoryId() {
                return F_CategoryId;
            }

            public String getF_CreatorTime() {
                return F_CreatorTime;
            }

            public Object getF_CreatorUserId() {
                return F_CreatorUserId;
            }

            public Object getF_DeleteMark() {
                return F_DeleteMark;
            }

            public Object getF_DeleteTime() {
                return F_DeleteTime;
            }

            public Object getF_DeleteUserId() {
                return F_DeleteUserId;
            }

            public Object getF_Description() {
                return F_Description;
            }

            public Object getF_Email() {
                return F_Email;
            }

            public String getF_EnCode() {
                return F_EnCode;
            }

            /**
             * Returns Object, not boolean. Code that treats it as a flag must check for Boolean
             * first, because a direct cast throws ClassCastException when the server sends a
             * number or string.
             */
            public Object getF_EnabledMark() {
                return F_EnabledMark;
            }

            public Object getF_Fax() {
                return F_Fax;
            }

            public String getF_FullName() {
                return F_FullName;
            }

            public String getF_Id() {
                return F_Id;
            }

            public String getF_LastModifyTime() {
                return F_LastModifyTime;
            }

            public String getF_LastModifyUserId() {
                return F_LastModifyUserId;
            }

            /**
             * Returns 0 for a missing key, because the field is a primitive int.
             */
            public int getF_Layers() {
                return F_Layers;
            }

            public String getF_ManagerId() {
                return F_ManagerId;
            }

            public Object getF_MobilePhone() {
                return F_MobilePhone;
            }

            public String getF_ParentId() {
                return F_ParentId;
            }

            public Object getF_ShortName() {
                return F_ShortName;
            }

            public int getF_SortCode() {
                return F_SortCode;
            }

            public Object getF_TelePhone() {
                return F_TelePhone;
            }

            public Object getF_WeChat() {
                return F_WeChat;
            }

            /**
             * Setters only assign. They never convert between the loosely typed and strictly typed
             * forms used elsewhere in this file.
             */
            public void setF_Address(String value) {
                this.F_Address = value;
            }

            public void setF_AllowDelete(Object value) {
                this.F_AllowDelete = value;
            }

            public void setF_AllowEdit(Object value) {
                this.F_AllowEdit = value;
            }

            public void setF_AreaId(Object value) {
                this.F_AreaId = value;
            }

            public void setF_CategoryId(String value) {
                this.F_CategoryId = value;
            }

            public void setF_CreatorTime(String value) {
                this.F_CreatorTime = value;
            }

            public void setF_CreatorUserId(Object value) {
                this.F_CreatorUserId = value;
            }

            public void setF_DeleteMark(Object value) {
                this.F_DeleteMark = value;
            }

            public void setF_DeleteTime(Object value) {
                this.F_DeleteTime = value;
            }

            public void setF_DeleteUserId(Object value) {
                this.F_DeleteUserId = value;
            }

            public void setF_Description(Object value) {
                this.F_Description = value;
            }

            public void setF_Email(Object value) {
                this.F_Email = value;
            }

            public void setF_EnCode(String value) {
                this.F_EnCode = value;
            }

            /**
             * Accepts any Object, so a hand-set value need not be a Boolean, and readers must
             * still check its type.
             */
            public void setF_EnabledMark(Object value) {
                this.F_EnabledMark = value;
            }

            public void setF_Fax(Object value) {
                this.F_Fax = value;
            }

            public void setF_FullName(String value) {
                this.F_FullName = value;
            }

            public void setF_Id(String value) {
                this.F_Id = value;
            }

            public void setF_LastModifyTime(String value) {
                this.F_LastModifyTime = value;
            }

            public void setF_LastModifyUserId(String value) {
                this.F_LastModifyUserId = value;
            }

            public void setF_Layers(int value) {
                this.F_Layers = value;
            }

            public void setF_ManagerId(String value) {
                this.F_ManagerId = value;
            }

            public void setF_MobilePhone(Object value) {
                this.F_MobilePhone = value;
            }

            public void setF_ParentId(String value) {
                this.F_ParentId = value;
            }

            public void setF_ShortName(Object value) {
                this.F_ShortName = value;
            }

            public void setF_SortCode(int value) {
                this.F_SortCode = value;
            }

            public void setF_TelePhone(Object value) {
                this.F_TelePhone = value;
            }

            public void setF_WeChat(Object value) {
                this.F_WeChat = value;
            }
        }
    }

    /**
     * Static holder for a menu node and its first level of children. Gson fills its F_ fields by
     * exact name, the same way as in the button beans, but several of the shared keys have
     * different types here.
     */
    public static class AuthorizeMenuBean {
        /**
         * Typed list, so Gson builds ChildNodesBean objects for the first level of children.
         * Deeper levels depend on ChildNodesBean's own wildcard list.
         */
        private List<ChildNodesBean> ChildNodes;
        private boolean F_AllowDelete;
        private boolean F_AllowEdit;
        private String F_CreatorTime;
        private Object F_CreatorUserId;
        private Object F_DeleteMark;
        private Object F_DeleteTime;
        private Object F_DeleteUserId;
        private Object F_Description;
        private String F_EnCode;
        private boolean F_EnabledMark;
        private String F_FullName;
        /**
         * A String here, whereas the button beans keep F_Icon as Object. A number or boolean under
         * this key is stored as text, but an object or array fails the parse.
         */
        private String F_Icon;
        private String F_Id;
        /**
         * Only the menu beans carry this flag and F_IsMenu. Both are primitive booleans, so they
         * default to false when absent.
         */
        private boolean F_IsExpand;
        private boolean F_IsMenu;
        private boolean F_IsPublic;
        private String F_LastModifyTime;
        private Object F_LastModifyUserId;
        private Object F_Layers;
        private String F_ParentId;
        private int F_SortCode;
        private String F_Target;
        /**
         * A double rather than an int, so any JSON number is accepted, fractional or not. A server
         * value of 2 reads back as 2.0.
         */
        private double F_Type;
        private Object F_UrlAddress;

        /**
         * Returns the live list or null. Iterating it yields ChildNodesBean objects, each of which
         * may carry further children as untyped values.
         */
        public List<ChildNodesBean> getChildNodes() {
            return ChildNodes;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public Object getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public Object getF_DeleteMark() {
            return F_DeleteMark;
        }

        public Object getF_DeleteTime() {
            return F_DeleteTime;
        }

        public Object getF_DeleteUserId() {
            return F_DeleteUserId;
        }

        public Object getF_Description() {
            return F_Description;
        }

        public String getF_EnCode() {
            return F_EnCode;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public String getF_Icon() {
            return F_Icon;
        }

        public String getF_Id() {
            return F_Id;
        }

        public String getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public Object getF_LastModifyUserId() {
            return F_LastModifyUserId;
        }

        public Object getF_Layers() {
            return F_Layers;
        }

        public String getF_ParentId() {
            return F_ParentId;
        }

        public int getF_SortCode() {
            return F_SortCode;
        }

        public String getF_Target() {
            return F_Target;
        }

        /**
         * Callers comparing against integer codes rely on numeric widening. For example,
         * getF_Type() == 1 holds for a stored 1.0.
         */
        public double getF_Type() {
            return F_Type;
        }

        public Object getF_UrlAddress() {
            return F_UrlAddress;
        }

        public boolean isF_AllowDelete() {
            return F_AllowDelete;
        }

        public boolean isF_AllowEdit() {
            return F_AllowEdit;
        }

        public boolean isF_EnabledMark() {
            return F_EnabledMark;
        }

        public boolean isF_IsExpand() {
            return F_IsExpand;
        }

        public boolean isF_IsMenu() {
            return F_IsMenu;
        }

        public boolean isF_IsPublic() {
            return F_IsPublic;
        }

        /**
         * Like setOrganizeModel, the parameter differs from the field only in case, so the bare
         * assignment targets the field.
         */
        public void setChildNodes(List<ChildNodesBean> childNodes) {
            ChildNodes = childNodes;
        }

        public void setF_AllowDelete(boolean value) {
            this.F_AllowDelete = value;
        }

        public void setF_AllowEdit(boolean value) {
            this.F_AllowEdit = value;
        }

        public void setF_CreatorTime(String value) {
            this.F_CreatorTime = value;
        }

        public void setF_CreatorUserId(Object value) {
            this.F_CreatorUserId = value;
        }

        public void setF_DeleteMark(Object value) {
            this.F_DeleteMark = value;
        }

        public void setF_DeleteTime(Object value) {
            this.F_DeleteTime = value;
        }

        public void setF_DeleteUserId(Object value) {
            this.F_DeleteUserId = value;
        }

        public void setF_Description(Object value) {
            this.F_Description = value;
        }

        public void setF_EnCode(String value) {
            this.F_EnCode = value;
        }

        public void setF_EnabledMark(boolean value) {
            this.F_EnabledMark = value;
        }

        public void setF_FullName(String value) {
            this.F_FullName = value;
        }

        public void setF_Icon(String value) {
            this.F_Icon = value;
        }

        public void setF_Id(String value) {
            this.F_Id = value;
        }

        public void setF_IsExpand(boolean value) {
            this.F_IsExpand = value;
        }

        public void setF_IsMenu(boolean value) {
            this.F_IsMenu = value;
        }

        public void setF_IsPublic(boolean value) {
            this.F_IsPublic = value;
        }

        public void setF_LastModifyTime(String value) {
            this.F_LastModifyTime = value;
        }

        public void setF_LastModifyUserId(Object value) {
            this.F_LastModifyUserId = value;
        }

        public void setF_Layers(Object value) {
            this.F_Layers = value;
        }

        public void setF_ParentId(String value) {
            this.F_ParentId = value;
        }

        public void setF_SortCode(int value) {
            this.F_SortCode = value;
        }

        public void setF_Target(String value) {
            this.F_Target = value;
        }

        public void setF_Type(double value) {
            this.F_Type = value;
        }

        public void setF_UrlAddress(Object value) {
            this.F_UrlAddress = value;
        }

        /**
         * Second level of the menu tree. Its own ChildNodes is a wildcard list, which Gson reads
         * as generic values, so a grandchild node arrives as a Map of keys to values rather than
         * as a ChildNodesBean, and its numbers arrive as Double.
         */
        public static class ChildNodesBean {
            /**
             * Elements must be handled as Object. For a grandchild whose F_SortCode is 3, the map
             * holds the Double 3.0, not the int 3.
             */
            private List<?> ChildNodes;
            private boolean F_AllowDelete;
            private boolean F_AllowEdit;
            private String F_CreatorTime;
            private Object F_CreatorUserId;
            private Object F_DeleteMark;
            private Object F_DeleteTime;
            private Object F_DeleteUserId;
            private Object F_Description;
            /**
             * Typed Object here but String in AuthorizeMenuBean. At this level the same key may
             * therefore hold a Double, a Boolean or a Map, so compare codes with a type check
             * first.
             */
            private Object F_EnCode;
            private boolean F_EnabledMark;
            private String F_FullName;
            private String F_Icon;
            private String F_Id;
            private boolean F_IsExpand;
            private boolean F_IsMenu;
            private boolean F_IsPublic;
            private String F_LastModifyTime;
            private Object F_LastModifyUserId;
            private Object F_Layers;
            private String F_ParentId;
            private int F_SortCode;
            private String F_Target;
            private double F_Type;
            /**
             * A String here but an Object in AuthorizeMenuBean and the button beans. A nested
             * object under this key fails the parse at this level only.
             */
            private String F_UrlAddress;

            /**
             * Returns a wildcard list, so elements can only be read as Object without an unchecked
             * cast.
             */
            public List<?> getChildNodes() {
                return ChildNodes;
            }

            public String getF_CreatorTime() {
                return F_CreatorTime;
            }

            public Object getF_CreatorUserId() {
                return F_CreatorUserId;
            }

            public Object getF_DeleteMark() {
                return F_DeleteMark;
            }

            public Object getF_DeleteTime() {
                return F_DeleteTime;
            }

            public Object getF_DeleteUserId() {
                return F_DeleteUserId;
            }

            public Object getF_Description() {
                return F_Description;
            }

            /**
             * Returns Object, unlike the String getter of the parent node class. Code that reads
             * codes from both levels must handle both forms.
             */
            public Object getF_EnCode() {
                return F_EnCode;
            }

            public String getF_FullName() {
                return F_FullName;
            }

            public String getF_Icon() {
                return F_Icon;
            }

            public String getF_Id() {
                return F_Id;
            }

            public String getF_LastModifyTime() {
                return F_LastModifyTime;
            }

            public Object getF_LastModifyUserId() {
                return F_LastModifyUserId;
            }

            public Object getF_Layers() {
                return F_Layers;
            }

            public String getF_ParentId() {
                return F_ParentId;
            }

            public int getF_SortCode() {
                return F_SortCode;
            }

            public String getF_Target() {
                return F_Target;
            }

            public double getF_Type() {
                return F_Type;
            }

            /**
             * Returns text or null. A numeric value from the server appears here as its string
             * form.
             */
            public String getF_UrlAddress() {
                return F_UrlAddress;
            }

            public boolean isF_AllowDelete() {
                return F_AllowDelete;
            }

            public boolean isF_AllowEdit() {
                return F_AllowEdit;
            }

            public boolean isF_EnabledMark() {
                return F_EnabledMark;
            }

            public boolean isF_IsExpand() {
                return F_IsExpand;
            }

            public boolean isF_IsMenu() {
                return F_IsMenu;
            }

            public boolean isF_IsPublic() {
                return F_IsPublic;
            }

            /**
             * Accepts a list with any element type. Nothing here enforces that the elements look
             * like menu nodes.
             */
            public void setChildNodes(List<?> childNodes) {
                ChildNodes = childNodes;
            }

            public void setF_AllowDelete(boolean value) {
                this.F_AllowDelete = value;
            }

            public void setF_AllowEdit(boolean value) {
                this.F_AllowEdit = value;
            }

            public void setF_CreatorTime(String value) {
                this.F_CreatorTime = value;
            }

            public void setF_CreatorUserId(Object value) {
                this.F_CreatorUserId = value;
            }

            public void setF_DeleteMark(Object value) {
                this.F_DeleteMark = value;
            }

            public void setF_DeleteTime(Object value) {
                this.F_DeleteTime = value;
            }

            public void setF_DeleteUserId(Object value) {
                this.F_DeleteUserId = value;
            }

            public void setF_Description(Object value) {
                this.F_Description = value;
            }

            public void setF_EnCode(Object value) {
                this.F_EnCode = value;
            }

            public void setF_EnabledMark(boolean value) {
                this.F_EnabledMark = value;
            }

            public void setF_FullName(String value) {
                this.F_FullName = value;
            }

            public void setF_Icon(String value) {
                this.F_Icon = value;
            }

            public void setF_Id(String value) {
                this.F_Id = value;
            }

            public void setF_IsExpand(boolean value) {
                this.F_IsExpand = value;
            }

            public void setF_IsMenu(boolean value) {
                this.F_IsMenu = value;
            }

            public void setF_IsPublic(boolean value) {
                this.F_IsPublic = value;
            }

            public void setF_LastModifyTime(String value) {
                this.F_LastModifyTime = value;
            }

            public void setF_LastModifyUserId(Object value) {
                this.F_LastModifyUserId = value;
            }

            public void setF_Layers(Object value) {
                this.F_Layers = value;
            }

            public void setF_ParentId(String value) {
                this.F_ParentId = value;
            }

            public void setF_SortCode(int value) {
                this.F_SortCode = value;
            }

            public void setF_Target(String value) {
                this.F_Target = value;
            }

            public void setF_Type(double value) {
                this.F_Type = value;
            }

            public void setF_UrlAddress(String value) {
                this.F_UrlAddress = value;
            }
        }
    }

    /**
     * Element of the root buttons array. It uses the same F_ keys with the same types as
     * ButtonEntryBean, declared in a different order, and the order does not matter because Gson
     * matches by name.
     */
    public static class ButtonsBean {
        private String F_Id;
        private String F_ModuleId;
        private String F_EnCode;
        private String F_FullName;
        /**
         * Primitive int. A fractional value such as 2.5 fails the parse, and an absent key gives
         * 0.
         */
        private int F_Type;
        private Object F_UrlAddress;
        private Object F_Icon;
        private Object F_IsPublic;
        private String F_ParentId;
        /**
         * Primitive int, so a missing location reads as 0, the same as an explicit 0.
         */
        private int F_Location;
        private Object F_JsEvent;
        private Object F_Split;
        private String F_CreatorTime;
        private Object F_CreatorUserId;
        private Object F_LastModifyUserId;
        private Object F_LastModifyTime;
        private Object F_DeleteUserId;
        private Object F_DeleteTime;
        private Object F_Layers;
        private int F_SortCode;
        private Object F_DeleteMark;
        /**
         * The only primitive boolean in this class. The other flag-like keys are stored as Object
         * and need type checks when read.
         */
        private boolean F_EnabledMark;
        private Object F_Description;
        private Object F_AllowEdit;
        private Object F_AllowDelete;

        /**
         * Accessors return the fields directly, with no defaults applied. A missing String key
         * therefore surfaces as null to the caller.
         */
        public String getF_Id() {
            return F_Id;
        }

        public String getF_ModuleId() {
            return F_ModuleId;
        }

        public String getF_EnCode() {
            return F_EnCode;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public int getF_Type() {
            return F_Type;
        }

        public Object getF_UrlAddress() {
            return F_UrlAddress;
        }

        public Object getF_Icon() {
            return F_Icon;
        }

        public Object getF_IsPublic() {
            return F_IsPublic;
        }

        public String getF_ParentId() {
            return F_ParentId;
        }

        public int getF_Location() {
            return F_Location;
        }

        public Object getF_JsEvent() {
            return F_JsEvent;
        }

        public Object getF_Split() {
            return F_Split;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public Object getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public Object getF_LastModifyUserId() {
            return F_LastModifyUserId;
        }

        public Object getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public Object getF_DeleteUserId() {
            return F_DeleteUserId;
        }

        public Object getF_DeleteTime() {
            return F_DeleteTime;
        }

        public Object getF_Layers() {
            return F_Layers;
        }

        public int getF_SortCode() {
            return F_SortCode;
        }

        public Object getF_DeleteMark() {
            return F_DeleteMark;
        }

        /**
         * Returns false both for an absent key and for an explicit false.
         */
        public boolean isF_EnabledMark() {
            return F_EnabledMark;
        }

        public Object getF_Description() {
            return F_Description;
        }

        public Object getF_AllowEdit() {
            return F_AllowEdit;
        }

        public Object getF_AllowDelete() {
            return F_AllowDelete;
        }

        /**
         * Setters assign one field each and perform no conversion or validation.
         */
        public void setF_Id(String value) {
            this.F_Id = value;
        }

        public void setF_ModuleId(String value) {
            this.F_ModuleId = value;
        }

        public void setF_EnCode(String value) {
            this.F_EnCode = value;
        }

        public void setF_FullName(String value) {
            this.F_FullName = value;
        }

        public void setF_Type(int value) {
            this.F_Type = value;
        }

        public void setF_UrlAddress(Object value) {
            this.F_UrlAddress = value;
        }

        public void setF_Icon(Object value) {
            this.F_Icon = value;
        }

        public void setF_IsPublic(Object value) {
            this.F_IsPublic = value;
        }

        public void setF_ParentId(String value) {
            this.F_ParentId = value;
        }

        public void setF_Location(int value) {
            this.F_Location = value;
        }

        public void setF_JsEvent(Object value) {
            this.F_JsEvent = value;
        }

        public void setF_Split(Object value) {
            this.F_Split = value;
        }

        public void setF_CreatorTime(String value) {
            this.F_CreatorTime = value;
        }

        public void setF_CreatorUserId(Object value) {
            this.F_CreatorUserId = value;
        }

        public void setF_LastModifyUserId(Object value) {
            this.F_LastModifyUserId = value;
        }

        public void setF_LastModifyTime(Object value) {
            this.F_LastModifyTime = value;
        }

        public void setF_DeleteUserId(Object value) {
            this.F_DeleteUserId = value;
        }

        public void setF_DeleteTime(Object value) {
            this.F_DeleteTime = value;
        }

        public void setF_Layers(Object value) {
            this.F_Layers = value;
        }

        public void setF_SortCode(int value) {
            this.F_SortCode = value;
        }

        public void setF_DeleteMark(Object value) {
            this.F_DeleteMark = value;
        }

        /**
         * Takes a primitive, so a hand-built button cannot record an unknown enabled state. It is
         * either true or false.
         */
        public void setF_EnabledMark(boolean value) {
            this.F_EnabledMark = value;
        }

        public void setF_Description(Object value) {
            this.F_Description = value;
        }

        public void setF_AllowEdit(Object value) {
            this.F_AllowEdit = value;
        }

        public void setF_AllowDelete(Object value) {
            this.F_AllowDelete = value;
        }
    }
}
