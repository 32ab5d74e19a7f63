/*
 * Central routing table for the app's server calls: relative API paths kept as compile-time
 * constants grouped by server controller, getters that build the base URLs those paths go on, and
 * shared mutable static state. A full URL is a base getter's result followed by a path; the base
 * ends in "/" and the path has no leading slash. The bases come from the oilbuy.server system
 * property and fall back to fixed hosts on ports 3001 and 2001. The token, verifyCodeWeb and
 * companyState fields are filled once, in declaration order, from the "THregister" stored
 * preferences when the class initializes. All non-final fields are shared by every caller that
 * reads or writes them.
 */
package unnamed;

import com.jess.arms.base.BaseApplication;

/**
 * Reading any non-final field here, or calling a method, first runs the static blocks below, which
 * read stored preferences through BaseApplication.getInstance(). The static final URL strings are
 * compile-time constants copied into callers, so reading them does not run those blocks.
 */
public class ApiEndpoints {
    /**
     * These are plain mutable ints rather than constants, so any code can reassign them and every
     * reader sees the change; they start as the distinct values 1, 2 and 3.
     */
    public static int STATUS_INITIAL = 1;
    public static int STATUS_SECOND = 2;
    public static int STATUS_THIRD = 3;

    /**
     * This is a String holding "1", not an int, so comparing it with the STATUS_ ints needs a
     * conversion such as Integer.parseInt first.
     */
    public static String pendingState = "1";

    // 请求类型
    public static String contentType = "application/json;charset=utf-8";

    /**
     * It starts at zero when the class initializes and nothing in this class changes it; as a
     * plain static int it carries no synchronization of its own.
     */
    public static int pendingRequestCount = 0;

    // 返回结果的状态码定义
    public static String ERROR_CODE_40001 = "40001";
    /**
     * The codes are Strings, so compare a response code with equals: a code parsed from a response
     * is a different String object, and == against "40005" would be false even when the text
     * matches.
     */
    public static String ERROR_CODE_40005 = "40005";
    public static String ERROR_CODE_40022 = "40022";

    // 一般请求接口
    public static final String LOGIN_FOR_PHONE_URL = "api/Login/LoginForPhone";
    public static final String SEND_VERIFY_CODE_FOR_LOGIN_URL = "api/Login/SendVerifyCodeForLogin";
    public static final String SEND_VERIFY_CODE_FOR_WEB_URL = "api/Custom/SendVerifyCodeForWeb";
    public static final String LOGIN_URL = "api/Login/Login";
    public static final String REGISTER_ACCOUNT_URL = "api/Login/RegisterAccount";
    public static final String SEND_VERIFY_CODE_FOR_REGISTER_URL = "api/Login/SendVerifyCodeForRegister";
    public static final String CHECK_VERIFY_CODE_FOR_FORGET_PASSWORD_URL = "api/Custom/CheckVerifyCodeForForgetPassword";
    public static final String UPDATE_PWD_FOR_FORGET_PASSWORD_URL = "api/Custom/UpdatePwdForForgetPassword";
    public static final String CHECK_CUSTOM_ACCOUNT_URL = "api/Custom/CheckCustomAccount";

    // Market
    public static final String MARKET_SYSTEM_CONFIGURE_URL = "api/Market/GetSystemConfigure";
    public static final String MARKET_APP_VERSION_INFO_URL = "api/Market/GetAppVersionInfo";
    public static final String MARKET_HOME_PAGE_PICTURES_URL = "api/Market/GetHomePagePictures";
    public static final String MARKET_LIST_NEWS_URL = "api/Market/GetListNews";
    public static final String MARKET_PAGING_NEWS_URL = "api/Market/GetPagingNews";
    public static final String MARKET_NEWS_URL = "api/Market/GetNews";
    public static final String MARKET_CUSTOM_NEWS_URL = "api/Market/GetCustomNews";
    public static final String MARKET_SELECT_BASE_BANK_URL = "api/Market/GetSelectBaseBank";
    public static final String MARKET_SELECT_PROVINCE_URL = "api/Market/GetSelectProvince";
    public static final String MARKET_SELECT_CITY_URL = "api/Market/GetSelectCity";
    public static final String MARKET_SELECT_BANK_INFO_URL = "api/Market/GetSelectBankInfo";
    public static final String MARKET_SELECT_AREA_URL = "api/Market/GetSelectArea";
    public static final String MARKET_BANK_MAPPING_URL = "api/Market/GetBankMapping";
    /**
     * This has the same text as MARKET_SELECT_PROVINCE_URL; equal compile-time constants refer to
     * one interned String, so even == between the two is true.
     */
    public static final String MARKET_SELECT_PROVINCE_ALT_URL = "api/Market/GetSelectProvince";
    /**
     * Like the line above, this duplicates MARKET_SYSTEM_CONFIGURE_URL exactly, so either name
     * sends the same request path.
     */
    public static final String MARKET_SYSTEM_CONFIGURE_ALT_URL = "api/Market/GetSystemConfigure";

    // UnionPay
    public static final String UNION_PAY_PAY_URL = "api/UnionPay/Pay";

    // Test
    public static final String TEST_GET_TIME_URL = "api/Test/GetTime";

    // OnlinePay
    public static final String ONLINE_PAY_CUSTOM_PAYMENT_INFO_URL = "api/OnlinePay/GetCustomPaymentInfo";
    public static final String ONLINE_PAY_COMPANY_PAYMENT_INFO_URL = "api/OnlinePay/GetCompanyPaymentInfo";
    public static final String ONLINE_PAY_ENTERPRISE_PAYMENT_INFO_URL = "api/OnlinePay/GetEnterprisePaymentInfo";
    public static final String ONLINE_PAY_CUSTOM_PAYMENT_DETAILED_PAGING_URL = "api/OnlinePay/GetCustomPaymentDetailedPagingForWeb";
    public static final String ONLINE_PAY_COMPANY_PAYMENT_DETAILED_PAGING_URL = "api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb";
    public static final String ONLINE_PAY_PAY_URL = "api/OnlinePay/Pay";
    public static final String ONLINE_PAY_ICBC_BY_APP_URL = "api/OnlinePay/PayByICBCByApp";
    public static final String ONLINE_PAY_QUERY_ORDER_STATE_URL = "api/OnlinePay/QueryOrderState";
    public static final String ONLINE_PAY_TIPS_FOR_SUPPORT_TRANSFER_URL = "api/OnlinePay/TipsForSupportTransfer";
    public static final String ONLINE_PAY_USABLE_MONEY_URL = "api/OnlinePay/GetCustomPaymentCanUseMonyeForApp";
    public static final String ONLINE_PAY_ENTERPRISE_PAY_CARD_INFO_URL = "api/OnlinePay/GetEnterprisePayCardInfo";

    // ClientsData
    public static final String CLIENTS_DATA_JSON_URL = "api/ClientsDataApp/GetClientsDataJson";

    // Product
    public static final String CURRENT_PRODUCT_URL = "api/Product/GetCurrentProduct";
    public static final String PAGING_PRODUCT_INFO_URL = "api/Product/GetPagingProductInfoForWeb2";
    public static final String CHECK_PRODUCT_PASS_TIME_URL = "api/Product/CheckProductPassTimeForWeb";
    public static final String PRODUCT_BUSINESS_TYPE_URL = "api/Product/GetSelectProductBusinessType";
    public static final String PRODUCT_INFO_FOR_APP_URL = "api/Product/GetProductInfoForApp";
    public static final String CUSTOM_CANCEL_ORDER_URL = "api/Product/GetCustomCancelOrder";
    public static final String PRODUCT_FOR_CREATE_CX_ORDER_URL = "api/Product/GetProductForCreateCXOrder";

    // Order
    public static final String ORDER_PAGING_WEB_ORDERS_URL = "api/Order/GetPagingWebOrders";
    public static final String ORDER_PAGING_WEB_SALES_CONTRACTS_URL = "api/Order/GetPagingWebSalesContracts";
    public static final String ORDER_SELECT_CUSTOMS_URL = "api/Order/GetSelectCustoms";
    public static final String ORDER_SELECT_LONG_AGREEMENT_URL = "api/Order/GetSelectByLongAgreement";
    public static final String ORDER_PRODUCT_INFO_URL = "api/Order/GetProductInfo";
    public static final String CREATE_ORDER_URL = "api/Order/CreateOrder";
    public static final String CREATE_ORDER_FOR_LONG_AGREEMENT_URL = "api/Order/CreateOrderForLongAgreement";
    public static final String ORDER_PRODUCT_FOR_CREATE_URL = "api/Order/GetProductForCreateOrder";
    public static final String ORDER_CUSTOM_INFO_FOR_BILL_URL = "api/Order/GetCustomOrderInfoForCeateBill";
    public static final String ORDER_CAR_INFO_FOR_CREATE_URL = "api/Order/GetCarInfoForCreateOrder";
    public static final String SAVE_ORDER_CLIENT_URL = "api/Order/SaveOrderClient";
    public static final String SAP_BALANCE_FOR_CREATE_ORDER_URL = "api/Order/GetSAPBalanceForCreateOrder";
    public static final String CANCEL_ORDER_CLIENT_URL = "api/Order/CancleOrderClient";
    public static final String OFF_PRO_ORDER_TO_PAY_URL = "api/Order/OffProOrderToPay";
    public static final String CONTRACT_ORDER_TO_PAY_URL = "api/Order/ContractOrderToPay";
    public static final String CAN_BUY_PRODUCT_URL = "api/Order/GetCanBuyProduct";
    public static final String CANCEL_ORDER_URL = "api/Order/CancelOrder";
    public static final String DELETE_ORDER_URL = "api/Order/DeleteOrder";
    public static final String GET_PAGING_BILL_FOR_WEB_URL = "api/Order/GetPagingBillForWeb";
    public static final String ORDER_BATCH_CREATE_BILL_URL = "api/Order/BatchCreateBill";
    public static final String MANUAL_CREATE_BILL_URL = "api/Order/ManualCreateBill";
    public static final String MODIFY_BILL_INFO_URL = "api/Order/ModifyBillInfo";
    public static final String ORDER_GET_URL = "api/Order/GetOrder";
    public static final String ORDER_TO_PAY_URL = "api/Order/OrderToPay";
    public static final String ORDER_GET_BILL_URL = "api/Order/GetBill";
    public static final String FINISH_ORDER_URL = "api/Order/FinshOrder";
    public static final String SUBMIT_LADING_MODIFY_APPLY_URL = "api/Order/SubmitLadingModifyApply";
    public static final String TO_VOID_BILL_URL = "api/Order/TovoidBill";
    public static final String MODIFY_ORDER_PAYMENT_TYPE_URL = "api/Order/ModifyOrderPaymentType";

    // TranCompany
    public static final String TRANS_COMPANY_GRID_JSON_URL = "api/WHPTransCompany/GetGridJson";
    public static final String TRANS_COMPANY_SUBMIT_FORM_URL = "api/WHPTransCompany/SumbitForm";
    public static final String TRANS_COMPANY_FORM_JSON_URL = "api/WHPTransCompany/GetFormJson";
    public static final String TRANS_COMPANY_DELETE_FORM_URL = "api/WHPTransCompany/DeleteForm";
    public static final String TRANS_COMPANY_ALL_JSON_URL = "api/WHPTransCompany/GetAllJson";

    // SuperCargo
    public static final String SUPER_CARGO_GRID_JSON_URL = "api/WHPSuperCargo/GetGridJson";
    public static final String SUPER_CARGO_SUBMIT_FORM_URL = "api/WHPSuperCargo/SumbitForm";
    public static final String SUPER_CARGO_FORM_JSON_URL = "api/WHPSuperCargo/GetFormJson";
    public static final String SUPER_CARGO_DELETE_FORM_URL = "api/WHPSuperCargo/DeleteForm";

    // Truck
    public static final String TRUCK_GRID_JSON_URL = "api/WHPTruck/GetGridJson";
    public static final String TRUCK_SUBMIT_FORM_URL = "api/WHPTruck/SumbitForm";
    public static final String TRUCK_FORM_JSON_URL = "api/WHPTruck/GetFormJson";
    public static final String TRUCK_DELETE_FORM_URL = "api/WHPTruck/DeleteForm";

    // TruckCan
    public static final String TRUCK_CAN_LIST_URL = "api/WHPTruckCan/GetList";
    public static final String TRUCK_CAN_GRID_JSON_URL = "api/WHPTruckCan/GetGridJson";
    public static final String TRUCK_CAN_SUBMIT_FORM_URL = "api/WHPTruckCan/SumbitForm";
    public static final String TRUCK_CAN_DELETE_FORM_URL = "api/WHPTruckCan/DeleteForm";
    public static final String TRUCK_CAN_OIL_SORT_URL = "api/WHPTruckCan/GetOILSort";
    public static final String TRUCK_CAN_FORM_JSON_URL = "api/WHPTruckCan/GetFormJson";

    // Driver
    public static final String DRIVER_GRID_JSON_URL = "api/WHPDriver/GetGridJson";
    public static final String DRIVER_SUBMIT_FORM_URL = "api/WHPDriver/SumbitForm";
    public static final String DRIVER_FORM_JSON_URL = "api/WHPDriver/GetFormJson";
    public static final String DRIVER_DELETE_FORM_URL = "api/WHPDriver/DeleteForm";
    public static final String DRIVER_GRID_JSON_LINK_USER_URL = "api/WHPDriver/GetGridJsonLinkUser";
    public static final String DRIVER_INSERT_LINK_TEL_USER_URL = "api/WHPDriver/InsertLinkTelUser";
    public static final String DRIVER_DELETE_LINK_TEL_USER_URL = "api/WHPDriver/DeleteLinkTelUser";

    // Custom
    public static final String CUSTOM_INFO_FOR_WEB_URL = "api/Custom/GetCustomInfoForWeb";
    public static final String CHECK_VERIFY_CODE_FOR_PRODUCT_PASS_TIME_URL = "api/Custom/CheckVerifyCodeForProductPassTime";
    /**
     * This path ends in "/", so whatever a caller appends becomes a further path segment under
     * companyQualifications. It sits under api/File even though it is grouped with the Custom
     * paths.
     */
    public static final String POST_COMPANY_QUALIFICATION_IMAGE_URL = "api/File/PostImage/companyQualifications/";
    public static final String COMPANY_LIST_INFO_URL = "api/Custom/GetCompanyListInfo";
    public static final String CUSTOM_MONEY_INFO_URL = "api/Custom/GetCustomMoneyInfo";
    public static final String COMPANY_INFO_URL = "api/Custom/GetCompanyInfo";
    public static final String CUSTOM_PROPERTY_DETAILED_PAGING_URL = "api/Custom/GetCustomPropertyDetailedPagingForWeb";
    public static final String UPLOAD_COMPANY_AUTH_INFO_URL = "api/Custom/UploadCompanyAuthInfo";
    public static final String SAVE_CUSTOM_GET_MONEY_APPLY_URL = "api/Custom/SaveCustomGetMoneyApplyForWeb";
    public static final String SET_CUSTOM_PAYMENT_PASSWORD_URL = "api/Custom/SetCustomPaymentPassword";
    public static final String CUSTOM_BANK_CARD_LIST_URL = "api/Custom/GetCustomBankCardList";
    public static final String DELETE_CUSTOM_BANK_CARD_URL = "api/Custom/DeleteCustomBankCard";
    public static final String SAVE_CUSTOM_PAYMENT_WITHDRAWAL_APPLY_URL = "api/Custom/SaveCustomPaymentWithDrawalApply";
    public static final String SET_CUSTOM_DEFAULT_CARD_URL = "api/Custom/SetCustomDefaultCard";
    public static final String SAVE_CUSTOM_BANK_CARD_URL = "api/Custom/SaveCustomBankCard";
    public static final String CHECK_VERIFY_CODE_FOR_PHONE_URL = "api/Custom/CheckVerifyCodeForPhone";
    public static final String UPDATE_CUSTOM_PHONE_URL = "api/Custom/UpdateCustomPhone";
    public static final String AUTHEN_VERIFY_COMPANY_NAME_URL = "api/Authen/VerifyCustomCompanyName";
    public static final String AUTHEN_VERIFY_CARD_NUM_URL = "api/Authen/VerifyCustomCardNum";
    public static final String AUTHEN_VERIFY_PHONE_NUM_URL = "api/Authen/VerifyCustomPhoneNum";
    public static final String CHECK_VERIFY_CODE_FOR_PASSWORD_URL = "api/Custom/CheckVerifyCodeForPassword";
    public static final String UPDATE_CUSTOM_PASSWORD_URL = "api/Custom/UpdateCustomPassword";
    public static final String PAGING_CARS_URL = "api/Custom/GetPagingCars";
    public static final String DELETE_CAR_URL = "api/Custom/DeleteCar";
    public static final String CAR_URL = "api/Custom/GetCar";
    public static final String SAVE_CAR_URL = "api/Custom/SaveCar";
    public static final String CUSTOM_PAGING_GET_PAYMENT_APPLY_URL = "api/Custom/GetPagingGetPaymentApplyForWeb";
    public static final String CUSTOM_AUTH_TYPE_URL = "api/Custom/GetCustomAuthType";
    public static final String CUSTOM_AUTH_TYPE2_URL = "api/Custom/GetCustomAuthType2";
    public static final String UPLOAD_CUSTOM_AUTH_INFO_URL = "api/Custom/UploadCustomAuthInfo";
    public static final String CUSTOM_AUTH_INFO_URL = "api/Custom/GetCustomAuthInfo";
    public static final String SELECT_COMPANY_FOR_CUSTOM_URL = "api/Custom/GetSelectCompanyForCustom";
    public static final String CUSTOM_INFO_FOR_APP_MINE_URL = "api/Custom/GetCustomInfoForAppMine";
    public static final String CUSTOM_PAGING_GET_MONEY_APPLY_URL = "api/Custom/GetPagingGetMoneyApply";
    public static final String CUSTOM_QUALIFICATIONS_URL = "api/Custom/GetCustomQualifications";
    public static final String CUSTOM_SAP_BALANCE_URL = "api/Custom/GetCustomSAPBlance";
    public static final String SINGLE_UPLOAD_CUSTOM_QUALIFICATION_URL = "api/Custom/SingleUpoladCustomQualification";
    public static final String CHECK_QUALIFICATION_DUE_URL = "api/Custom/CheckQualificationIsDue";
    public static final String SELECT_SALES_USER_TS_URL = "api/Custom/GetSelectSalesUserTS";
    public static final String SALES_USER_PHONE_URL = "api/Custom/GetSalesUserPhone";
    public static final String CURRENT_DATE_TIME_URL = "api/Custom/GetCurrentDateTime";
    public static final String VERIFY_EXIT_PAY_PWD_URL = "api/Custom/VerfiyExitPayPwd";
    public static final String SAVE_CUSTOM_APPEAL_INFO_URL = "api/Custom/SaveCustomAppealInfo";
    public static final String POST_FILE_BY_WHP_URL = "api/File/PostFileByWHP";

    // File
    public static final String POST_FILE_URL = "api/File/PostFile/";
    public static final String DELETE_IMAGE_URL = "api/File/DeleteImage";

    // Auction
    public static final String AUCTION_PAGING_ACTION_BY_CUSTOM_URL = "api/Auction/GetPagingActionByCustom";
    public static final String AUCTION_JOIN_URL = "Api/Auction/JoinAuction";
    public static final String AUCTION_INFO_URL = "api/Auction/GetAuctionInfo";
    public static final String AUCTION_PAGING_PROCESS_BY_CUSTOM_URL = "api/Auction/GetPagingActionProcessByCustom";
    public static final String AUCTION_ABANDON_URL = "api/Auction/AuctionAbandon";
    public static final String AUCTION_PAGING_MY_AUCTION_URL = "api/Auction/GetPagingMyAuction";
    public static final String AUCTION_SUBMIT_PRICE_URL = "api/Auction/SumbitPrice";

    // Notice
    public static final String SCAN_CODE_URL = "api/Notice/ScanCode";
    public static final String SCAN_KEY_URL = "api/Notice/GetScanKey";

    static{
        // This runs once during class initialization. It reads key "token" from the "THregister"
        // store with "" as the fallback and casts the result to String, so a non-String stored
        // value makes the cast throw and class initialization fail. BaseApplication.getInstance()
        // must already return the application. Later changes to the stored preference are not seen
        // until the field is reassigned.
        token = (String) SharedPrefsHelper.get(BaseApplication.getInstance(), "THregister", "token", "");
    }

    /**
     * The field is declared after the block that sets it, which Java allows for a plain
     * assignment. It has no initializer, so the stored value survives; adding "= null" here would
     * overwrite it, because static initializers run in text order.
     */
    public static String token;
    static{
        // This follows the same pattern with key "verfitycodeweb"; since blocks and declarations
        // run top to bottom, this read happens after the token read.
        verifyCodeWeb = (String) SharedPrefsHelper.get(BaseApplication.getInstance(), "THregister", "verfitycodeweb", "");
    }
    public static String verifyCodeWeb;
    static{
        // This reads "th_company_state" the same way and is the last preference read during
        // initialization.
        companyState = (String) SharedPrefsHelper.get(BaseApplication.getInstance(), "THregister", "th_company_state", "");
    }
    public static String companyState;

    public static String getCloudSaveFileUrl(){
        return getMainApiUrl() + "CloudSaveFile/";
    }

    /**
     * This uses the same host as the main API but port 3001. Paths meant for one base are not
     * interchangeable with the other. The system property "oilbuy.server" (a root URL ending in
     * "/", such as the stand-in server's in tests) replaces both bases.
     */
    public static String getCommonApiUrl(){
        return System.getProperty("oilbuy.server", "https://store.example:3001/");
    }

    public static String getMainApiUrl(){
        // The port-2001 default applies only while oilbuy.server is unset; getCloudSaveFileUrl
        // builds on this base.
        return System.getProperty("oilbuy.server", "https://store.example:2001/");
    }

    /**
     * The base the OnlinePay paths and product images are appended to: the common API, where
     * TransferActivity posts api/OnlinePay too.
     */
    public static String getBaseUrl(){
        // This delegates instead of holding its own string, so it always equals getCommonApiUrl(),
        // including any property override.
        return getCommonApiUrl();
    }
}
