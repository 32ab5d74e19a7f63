/*
 * Declares the client's server endpoints as a Retrofit interface, so a Retrofit instance turns
 * each method into an HTTP request, and nothing here holds state. Most methods POST a Gson
 * JsonObject as the request body to a relative path and return an ApiCall wrapping either
 * BaseResultData or a raw ResponseBody. The upload methods send multipart bodies, and the two
 * download methods take their URL at call time. The paths have no leading slash, so Retrofit
 * resolves them beneath the base URL's own path. ApiCall is not Retrofit's Call, so the builder
 * needs a matching call adapter, plus converters for JsonObject bodies and BaseResultData replies;
 * the methods can be called in any order.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 服务端 API 的 Retrofit 接口定义。
 */
public interface OilBuyApiService {
    // ========== 系统与登录 ==========
    @POST("api/Authen/VerifyCustomCompanyName")
    ApiCall<ResponseBody> verifyCustomCompanyName(@Body JsonObject params);
    /**
     * Like the company-name check above, this returns a raw ResponseBody rather than
     * BaseResultData, so no converter parses the reply; the caller reads the body itself and must
     * close it to release the connection.
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    ApiCall<ResponseBody> verifyCustomPhoneNum(@Body JsonObject params);
    /**
     * This is the third raw-body verify call; nothing converts its reply, so any change in the
     * reply format reaches callers directly.
     */
    @POST("api/Authen/VerifyCustomCardNum")
    ApiCall<ResponseBody> verifyCustomCardNum(@Body JsonObject params);
    /**
     * This has the same path as getSystemConfigure just below, so both methods send identical
     * requests, and editing the path on one does not move the other.
     */
    @POST("api/Market/GetSystemConfigure")
    ApiCall<BaseResultData> getSystemConfigurations(@Body JsonObject params);
    @POST("api/Market/GetSystemConfigure")
    ApiCall<BaseResultData> getSystemConfigure(@Body JsonObject params);
    @POST("api/Market/GetSelectArea")
    ApiCall<BaseResultData> getAreaOptions(@Body JsonObject params);
    @POST("api/Market/GetSelectBaseBank")
    ApiCall<BaseResultData> getBaseBankOptions(@Body JsonObject params);
    @POST("api/Market/GetSelectBankInfo")
    ApiCall<BaseResultData> getBankInfoOptions(@Body JsonObject params);
    @POST("api/Market/GetSelectCity")
    ApiCall<BaseResultData> getCityOptions(@Body JsonObject params);
    /**
     * getProvinceOptions and getSelectProvince share this path; keep them in step by hand if the
     * endpoint ever changes, because Retrofit treats them as unrelated methods.
     */
    @POST("api/Market/GetSelectProvince")
    ApiCall<BaseResultData> getProvinceOptions(@Body JsonObject params);
    @POST("api/Market/GetSelectProvince")
    ApiCall<BaseResultData> getSelectProvince(@Body JsonObject params);
    /**
     * This is the only plain GET here with no argument: no body or query is sent, and the raw
     * reply comes back unparsed for the caller to decode.
     */
    @GET("api/ClientsDataApp/GetClientsDataJson")
    ApiCall<ResponseBody> getClientsDataJson();
    /**
     * Retrofit serializes the JsonObject exactly as given, so field names and value types are the
     * caller's responsibility; nothing in this interface checks them before the request goes out.
     */
    @POST("api/Login/Login")
    ApiCall<BaseResultData> login(@Body JsonObject params);
    @POST("api/Login/LoginForPhone")
    ApiCall<BaseResultData> loginForPhone(@Body JsonObject params);
    @POST("api/Login/RegisterAccount")
    ApiCall<BaseResultData> registerAccount(@Body JsonObject params);
    @POST("api/Login/SendVerifyCodeForLogin")
    ApiCall<BaseResultData> sendLoginVerifyCode(@Body JsonObject params);
    @POST("api/Login/SendVerifyCodeForRegister")
    ApiCall<BaseResultData> sendRegisterVerifyCode(@Body JsonObject params);
    @POST("api/Custom/CheckVerifyCodeForForgetPassword")
    ApiCall<BaseResultData> checkForgetPasswordVerifyCode(@Body JsonObject params);
    @POST("api/Custom/SendVerifyCodeForWeb")
    ApiCall<BaseResultData> sendWebVerifyCode(@Body JsonObject params);

    // ========== 客户（车辆、银行卡、企业认证等） ==========
    @POST("api/Custom/GetCar")
    ApiCall<BaseResultData> getCustomCar(@Body JsonObject params);
    @POST("api/Custom/GetPagingCars")
    ApiCall<BaseResultData> getPagingCars(@Body JsonObject params);
    @POST("api/Custom/SaveCar")
    ApiCall<BaseResultData> saveCar(@Body JsonObject params);
    @POST("api/Custom/DeleteCar")
    ApiCall<BaseResultData> deleteCar(@Body JsonObject params);
    @POST("api/Custom/UpdateCustomPhone")
    ApiCall<BaseResultData> updateCustomPhone(@Body JsonObject params);
    @POST("api/Custom/SaveCustomBankCard")
    ApiCall<BaseResultData> saveCustomBankCard(@Body JsonObject params);
    @POST("api/Custom/DeleteCustomBankCard")
    ApiCall<BaseResultData> deleteCustomBankCard(@Body JsonObject params);
    @POST("api/Custom/SetCustomDefaultCard")
    ApiCall<BaseResultData> setCustomDefaultCard(@Body JsonObject params);
    @POST("api/Custom/GetCustomBankCardList")
    ApiCall<BaseResultData> getCustomBankCardList(@Body JsonObject params);
    @POST("api/Custom/GetSelectCompanyForCustom")
    ApiCall<BaseResultData> getSelectCompanyForCustom(@Body JsonObject params);
    @POST("api/Custom/GetCompanyListInfo")
    ApiCall<BaseResultData> getCompanyListInfo(@Body JsonObject params);
    @POST("api/Custom/GetCompanyInfo")
    ApiCall<BaseResultData> getCompanyInfo(@Body JsonObject params);
    @POST("api/Custom/UploadCompanyAuthInfo")
    ApiCall<BaseResultData> uploadCompanyAuthInfo(@Body JsonObject params);
    @POST("api/Custom/GetCustomAuthType")
    ApiCall<BaseResultData> getCustomAuthType(@Body JsonObject params);
    @POST("api/Custom/GetCustomAuthType2")
    ApiCall<BaseResultData> getCustomAuthType2(@Body JsonObject params);
    @POST("api/Custom/GetCustomAuthInfo")
    ApiCall<BaseResultData> getCustomAuthInfo(@Body JsonObject params);
    @POST("api/Custom/UploadCustomAuthInfo")
    ApiCall<BaseResultData> uploadCustomAuthInfo(@Body JsonObject params);
    @POST("api/Custom/GetCustomQualifications")
    ApiCall<BaseResultData> getCustomQualifications(@Body JsonObject params);
    /**
     * Retrofit sends only the annotation's path string, so a method can be renamed freely, but its
     * path must stay character for character as written. Here the method name and the path are
     * spelled differently.
     */
    @POST("api/Custom/SingleUpoladCustomQualification")
    ApiCall<BaseResultData> uploadSingleCustomQualification(@Body JsonObject params);
    @POST("api/Custom/CheckQualificationIsDue")
    ApiCall<BaseResultData> checkQualificationIsDue(@Body JsonObject params);
    @POST("api/Custom/CheckCustomAccount")
    ApiCall<BaseResultData> checkCustomAccount(@Body JsonObject params);
    @POST("api/Custom/GetSalesUserPhone")
    ApiCall<BaseResultData> getSalesUserPhone(@Body JsonObject params);
    @POST("api/Custom/GetSelectSalesUserTS")
    ApiCall<BaseResultData> getSelectSalesUserTs(@Body JsonObject params);
    @POST("api/Custom/UpdatePwdForForgetPassword")
    ApiCall<BaseResultData> updateForgetPassword(@Body JsonObject params);
    /**
     * The method name and the path spell the balance action differently; only the path reaches the
     * server.
     */
    @POST("api/Custom/GetCustomSAPBlance")
    ApiCall<BaseResultData> getCustomSapBalance(@Body JsonObject params);
    @POST("api/Custom/SetCustomPaymentPassword")
    ApiCall<BaseResultData> setCustomPaymentPassword(@Body JsonObject params);
    @POST("api/Custom/UpdateCustomPassword")
    ApiCall<BaseResultData> updateCustomPassword(@Body JsonObject params);
    /**
     * The path is sent verbatim, so matching the method name to it or the reverse would change
     * nothing on the wire unless the path string itself is edited.
     */
    @POST("api/Custom/VerfiyExitPayPwd")
    ApiCall<BaseResultData> verifyExitPayPassword(@Body JsonObject params);
    @POST("api/Custom/GetCustomInfoForAppMine")
    ApiCall<BaseResultData> getCustomInfoForAppMine(@Body JsonObject params);
    @POST("api/Custom/GetCustomInfoForWeb")
    ApiCall<BaseResultData> getCustomInfoForWeb(@Body JsonObject params);
    @POST("api/Custom/CheckVerifyCodeForPassword")
    ApiCall<BaseResultData> checkPasswordVerifyCode(@Body JsonObject params);
    @POST("api/Custom/CheckVerifyCodeForPhone")
    ApiCall<BaseResultData> checkPhoneVerifyCode(@Body JsonObject params);
    @POST("api/Custom/CheckVerifyCodeForProductPassTime")
    ApiCall<BaseResultData> checkProductPassTimeVerifyCode(@Body JsonObject params);
    @POST("api/Custom/SaveCustomAppealInfo")
    ApiCall<BaseResultData> saveCustomAppealInfo(@Body JsonObject params);
    @POST("api/Custom/SaveCustomGetMoneyApplyForWeb")
    ApiCall<BaseResultData> saveGetMoneyApply(@Body JsonObject params);
    @POST("api/Custom/GetPagingGetMoneyApply")
    ApiCall<BaseResultData> getPagingMoneyApply(@Body JsonObject params);
    @POST("api/Custom/GetPagingGetPaymentApplyForWeb")
    ApiCall<BaseResultData> getPagingPaymentApplyForWeb(@Body JsonObject params);
    @POST("api/Custom/SaveCustomPaymentWithDrawalApply")
    ApiCall<BaseResultData> saveCustomWithdrawalApply(@Body JsonObject params);
    @POST("api/Custom/GetCustomMoneyInfo")
    ApiCall<BaseResultData> getCustomMoneyInfo(@Body JsonObject params);
    @POST("api/Custom/GetCustomPropertyDetailedPagingForWeb")
    ApiCall<BaseResultData> getCustomPropertyDetailedPage(@Body JsonObject params);
    @POST("api/Custom/GetCurrentDateTime")
    ApiCall<BaseResultData> getCurrentDateTime(@Body JsonObject params);

    // ========== 订单与合同 ==========
    @POST("api/Order/GetProductForCreateOrder")
    ApiCall<BaseResultData> getProductForCreateOrder(@Body JsonObject params);
    @POST("api/Order/CreateOrderForLongAgreement")
    ApiCall<BaseResultData> createLongAgreementOrder(@Body JsonObject params);
    @POST("api/Order/GetSAPBalanceForCreateOrder")
    ApiCall<BaseResultData> getSapBalanceForCreateOrder(@Body JsonObject params);
    @POST("api/Order/CreateOrder")
    ApiCall<BaseResultData> createOrder(@Body JsonObject params);
    @POST("api/Order/GetCarInfoForCreateOrder")
    ApiCall<BaseResultData> getCarInfoForCreateOrder(@Body JsonObject params);
    @POST("api/Order/SaveOrderClient")
    ApiCall<BaseResultData> saveOrderClient(@Body JsonObject params);
    @POST("api/Order/CancelOrder")
    ApiCall<BaseResultData> cancelOrder(@Body JsonObject params);
    /**
     * This is a different path from cancelOrder above, so the two cancel calls reach separate
     * server actions and cannot stand in for each other. Its path wording also differs from the
     * method name.
     */
    @POST("api/Order/CancleOrderClient")
    ApiCall<BaseResultData> cancelOrderClient(@Body JsonObject params);
    @POST("api/Order/DeleteOrder")
    ApiCall<BaseResultData> deleteOrder(@Body JsonObject params);
    @POST("api/Order/GetCanBuyProduct")
    ApiCall<BaseResultData> getCanBuyProduct(@Body JsonObject params);
    /**
     * orderToPay, contractOrderToPay and offProOrderToPay each post to their own action; all
     * return BaseResultData, so only the method chosen decides which server path handles the
     * payment.
     */
    @POST("api/Order/OrderToPay")
    ApiCall<BaseResultData> orderToPay(@Body JsonObject params);
    @POST("api/Order/ContractOrderToPay")
    ApiCall<BaseResultData> contractOrderToPay(@Body JsonObject params);
    @POST("api/Order/OffProOrderToPay")
    ApiCall<BaseResultData> offProOrderToPay(@Body JsonObject params);
    @POST("api/Order/ModifyBillInfo")
    ApiCall<BaseResultData> modifyBillInfo(@Body JsonObject params);
    @POST("api/Order/ModifyOrderPaymentType")
    ApiCall<BaseResultData> modifyOrderPaymentType(@Body JsonObject params);
    /**
     * The method name shortens the action named in the path; the path string, spelled as written,
     * is what selects the endpoint.
     */
    @POST("api/Order/GetCustomOrderInfoForCeateBill")
    ApiCall<BaseResultData> getCustomOrderInfoForBill(@Body JsonObject params);
    @POST("api/Order/BatchCreateBill")
    ApiCall<BaseResultData> batchCreateBill(@Body JsonObject params);
    @POST("api/Order/GetPagingWebOrders")
    ApiCall<BaseResultData> getPagingWebOrders(@Body JsonObject params);
    @POST("api/Order/GetPagingBillForWeb")
    ApiCall<BaseResultData> getPagingWebBills(@Body JsonObject params);
    @POST("api/Order/GetPagingWebSalesContracts")
    ApiCall<BaseResultData> getPagingWebSalesContracts(@Body JsonObject params);
    @POST("api/Order/GetProductInfo")
    ApiCall<BaseResultData> getOrderProductInfo(@Body JsonObject params);
    @POST("api/Order/GetOrder")
    ApiCall<BaseResultData> getOrder(@Body JsonObject params);
    @POST("api/Order/GetBill")
    ApiCall<BaseResultData> getBill(@Body JsonObject params);
    @POST("api/Order/GetSelectCustoms")
    ApiCall<BaseResultData> getSelectCustoms(@Body JsonObject params);
    @POST("api/Order/GetSelectByLongAgreement")
    ApiCall<BaseResultData> getSelectByLongAgreement(@Body JsonObject params);
    /**
     * The path keeps its own spelling of the action, which differs from finishOrder; the same
     * holds for voidBill below.
     */
    @POST("api/Order/FinshOrder")
    ApiCall<BaseResultData> finishOrder(@Body JsonObject params);
    @POST("api/Order/TovoidBill")
    ApiCall<BaseResultData> voidBill(@Body JsonObject params);
    @POST("api/Order/ManualCreateBill")
    ApiCall<BaseResultData> manualCreateBill(@Body JsonObject params);
    @POST("api/Order/SubmitLadingModifyApply")
    ApiCall<BaseResultData> submitLadingModifyApply(@Body JsonObject params);

    // ========== 产品、市场等 ==========
    @POST("api/Product/GetCurrentProduct")
    ApiCall<BaseResultData> getCurrentProduct(@Body JsonObject params);
    /**
     * CX is kept in the path exactly as written; the method name only mirrors it in camel case.
     */
    @POST("api/Product/GetProductForCreateCXOrder")
    ApiCall<BaseResultData> getProductForCreateCxOrder(@Body JsonObject params);
    @POST("api/Product/CheckProductPassTimeForWeb")
    ApiCall<BaseResultData> checkProductPassTime(@Body JsonObject params);
    @POST("api/Product/GetCustomCancelOrder")
    ApiCall<BaseResultData> getCustomCancelOrder(@Body JsonObject params);
    @POST("api/Product/GetProductInfoForApp")
    ApiCall<BaseResultData> getAppProductInfo(@Body JsonObject params);
    /**
     * This points at the ForWeb2 variant of the paging action. Switching to another variant means
     * editing this path string; renaming the method alone does nothing.
     */
    @POST("api/Product/GetPagingProductInfoForWeb2")
    ApiCall<BaseResultData> getPagingProductInfo(@Body JsonObject params);
    @POST("api/Product/GetSelectProductBusinessType")
    ApiCall<BaseResultData> getProductBusinessTypes(@Body JsonObject params);
    @POST("api/Market/GetHomePagePictures")
    ApiCall<BaseResultData> getHomePagePictures(@Body JsonObject params);
    @POST("api/Market/GetNews")
    ApiCall<BaseResultData> getNews(@Body JsonObject params);
    @POST("api/Market/GetCustomNews")
    ApiCall<BaseResultData> getCustomNews(@Body JsonObject params);
    @POST("api/Market/GetListNews")
    ApiCall<BaseResultData> getNewsList(@Body JsonObject params);
    @POST("api/Market/GetPagingNews")
    ApiCall<BaseResultData> getPagingNews(@Body JsonObject params);
    @POST("api/Market/GetAppVersionInfo")
    ApiCall<BaseResultData> getAppVersionInfo(@Body JsonObject params);

    // ========== 在线支付 ==========
    @POST("api/OnlinePay/Pay")
    ApiCall<BaseResultData> pay(@Body JsonObject params);
    /**
     * This uses a separate payment path from pay above, though both take the same kind of
     * JsonObject and return BaseResultData, so callers tell them apart only by the method invoked.
     */
    @POST("api/OnlinePay/PayByICBCByApp")
    ApiCall<BaseResultData> payByIcbcApp(@Body JsonObject params);
    @POST("api/OnlinePay/QueryOrderState")
    ApiCall<BaseResultData> queryOrderState(@Body JsonObject params);
    @POST("api/OnlinePay/GetCompanyPaymentInfo")
    ApiCall<BaseResultData> getCompanyPaymentInfo(@Body JsonObject params);
    @POST("api/OnlinePay/GetCustomPaymentInfo")
    ApiCall<BaseResultData> getCustomPaymentInfo(@Body JsonObject params);
    @POST("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb")
    ApiCall<BaseResultData> getCompanyPaymentDetailedPage(@Body JsonObject params);
    @POST("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb")
    ApiCall<BaseResultData> getCustomPaymentDetailedPage(@Body JsonObject params);
    @POST("api/OnlinePay/TipsForSupportTransfer")
    ApiCall<BaseResultData> getTransferSupportTips(@Body JsonObject params);
    /**
     * The path keeps its own spelling of the action, which is unlike the method name; leave it as
     * written.
     */
    @POST("api/OnlinePay/GetCustomPaymentCanUseMonyeForApp")
    ApiCall<BaseResultData> getCustomUsablePaymentForApp(@Body JsonObject params);
    @POST("api/OnlinePay/GetEnterprisePayCardInfo")
    ApiCall<BaseResultData> getEnterprisePayCardInfo(@Body JsonObject params);

    // ========== WHP：押运员 / 车辆 / 罐体 / 运输公司 / 司机 ==========
    @POST("api/WHPSuperCargo/GetGridJson")
    ApiCall<BaseResultData> getSuperCargoGridJson(@Body JsonObject params);
    /**
     * Each WHP resource below follows the GetGridJson, GetFormJson, SumbitForm and DeleteForm
     * pattern. WHPTruckCan adds GetList and GetOILSort, WHPTransCompany adds GetAllJson, and
     * WHPDriver adds the link-user actions.
     */
    @POST("api/WHPSuperCargo/GetFormJson")
    ApiCall<BaseResultData> getSuperCargoForm(@Body JsonObject params);
    /**
     * The SumbitForm spelling recurs in every WHP submit path below; new WHP submit endpoints in
     * this pattern should copy it as written, since Retrofit does no correction.
     */
    @POST("api/WHPSuperCargo/SumbitForm")
    ApiCall<BaseResultData> submitSuperCargoForm(@Body JsonObject params);
    @POST("api/WHPSuperCargo/DeleteForm")
    ApiCall<BaseResultData> deleteSuperCargoForm(@Body JsonObject params);
    @POST("api/WHPTruck/GetGridJson")
    ApiCall<BaseResultData> getTruckGridJson(@Body JsonObject params);
    @POST("api/WHPTruck/GetFormJson")
    ApiCall<BaseResultData> getTruckForm(@Body JsonObject params);
    @POST("api/WHPTruck/SumbitForm")
    ApiCall<BaseResultData> submitTruckForm(@Body JsonObject params);
    @POST("api/WHPTruck/DeleteForm")
    ApiCall<BaseResultData> deleteTruckForm(@Body JsonObject params);
    @POST("api/WHPTruckCan/GetGridJson")
    ApiCall<BaseResultData> getTruckCanGridJson(@Body JsonObject params);
    @POST("api/WHPTruckCan/GetFormJson")
    ApiCall<BaseResultData> getTruckCanForm(@Body JsonObject params);
    @POST("api/WHPTruckCan/GetList")
    ApiCall<BaseResultData> getTruckCanList(@Body JsonObject params);
    /**
     * The upper-case OILSort segment is sent exactly as written, as are all path characters.
     */
    @POST("api/WHPTruckCan/GetOILSort")
    ApiCall<BaseResultData> getTruckCanOilSort(@Body JsonObject params);
    @POST("api/WHPTruckCan/SumbitForm")
    ApiCall<BaseResultData> submitTruckCanForm(@Body JsonObject params);
    @POST("api/WHPTruckCan/DeleteForm")
    ApiCall<BaseResultData> deleteTruckCanForm(@Body JsonObject params);
    @POST("api/WHPTransCompany/GetGridJson")
    ApiCall<BaseResultData> getTransCompanyGridJson(@Body JsonObject params);
    @POST("api/WHPTransCompany/GetFormJson")
    ApiCall<BaseResultData> getTransCompanyForm(@Body JsonObject params);
    @POST("api/WHPTransCompany/GetAllJson")
    ApiCall<BaseResultData> getTransCompanyAllJson(@Body JsonObject params);
    @POST("api/WHPTransCompany/SumbitForm")
    ApiCall<BaseResultData> submitTransCompanyForm(@Body JsonObject params);
    @POST("api/WHPTransCompany/DeleteForm")
    ApiCall<BaseResultData> deleteTransCompanyForm(@Body JsonObject params);
    @POST("api/WHPDriver/GetGridJson")
    ApiCall<BaseResultData> getDriverGridJson(@Body JsonObject params);
    @POST("api/WHPDriver/GetFormJson")
    ApiCall<BaseResultData> getDriverForm(@Body JsonObject params);
    /**
     * getDriverLinkUserGridJson, insertDriverLinkTelUser and deleteDriverLinkTelUser form their
     * own trio under WHPDriver; they are separate from the driver form actions and take their own
     * params.
     */
    @POST("api/WHPDriver/GetGridJsonLinkUser")
    ApiCall<BaseResultData> getDriverLinkUserGridJson(@Body JsonObject params);
    @POST("api/WHPDriver/InsertLinkTelUser")
    ApiCall<BaseResultData> insertDriverLinkTelUser(@Body JsonObject params);
    @POST("api/WHPDriver/DeleteLinkTelUser")
    ApiCall<BaseResultData> deleteDriverLinkTelUser(@Body JsonObject params);
    @POST("api/WHPDriver/SumbitForm")
    ApiCall<BaseResultData> submitDriverForm(@Body JsonObject params);
    @POST("api/WHPDriver/DeleteForm")
    ApiCall<BaseResultData> deleteDriverForm(@Body JsonObject params);

    // ========== 拍卖 ==========
    @POST("api/Auction/GetPagingMyAuction")
    ApiCall<BaseResultData> getPagingMyAuction(@Body JsonObject params);
    @POST("api/Auction/GetAuctionInfo")
    ApiCall<BaseResultData> getAuctionInfo(@Body JsonObject params);
    /**
     * Only this path starts with an upper-case segment; Retrofit sends it unchanged beneath the
     * base URL, so whether it matches the lower-case api paths is up to the server.
     */
    @POST("Api/Auction/JoinAuction")
    ApiCall<BaseResultData> joinAuction(@Body JsonObject params);
    @POST("api/Auction/SumbitPrice")
    ApiCall<BaseResultData> submitAuctionPrice(@Body JsonObject params);
    @POST("api/Auction/AuctionAbandon")
    ApiCall<BaseResultData> abandonAuction(@Body JsonObject params);
    /**
     * The path names the action GetPagingActionByCustom while the method says Auction; only the
     * path reaches the server, and the next method works the same way.
     */
    @POST("api/Auction/GetPagingActionByCustom")
    ApiCall<BaseResultData> getPagingAuctionByCustom(@Body JsonObject params);
    @POST("api/Auction/GetPagingActionProcessByCustom")
    ApiCall<BaseResultData> getPagingAuctionProcessByCustom(@Body JsonObject params);

    // ========== 文件与下载 ==========
    @Multipart
    @POST("api/File/PostImage/companyQualifications/{id}")
    ApiCall<BaseResultData> uploadCompanyQualificationImage(@Path("id") String customId,
            @Part MultipartBody.Part file);
    /**
     * Unlike the multipart upload just above it, deletion is a plain JSON POST, so the image to
     * delete is identified by fields in params rather than by a path segment.
     */
    @POST("api/File/DeleteImage")
    ApiCall<BaseResultData> deleteImage(@Body JsonObject params);
    @Multipart
    @POST("api/File/PostFile/")
    ApiCall<BaseResultData> uploadFile(@Part MultipartBody.Part file);
    @POST("api/File/PostFileByWHP")
    ApiCall<ResponseBody> uploadFileByWhp(@Body MultipartBody body);
    /**
     * This posts to the same path as uploadFile, trailing slash included, but takes a prebuilt
     * body and returns the unparsed reply; choose it when the raw response is wanted instead of
     * BaseResultData.
     */
    @POST("api/File/PostFile/")
    ApiCall<ResponseBody> uploadFileBody(@Body MultipartBody body);
    @GET
    @Streaming
    ApiCall<ResponseBody> downloadFileStream(@Url String fileUrl);
    @GET
    @Streaming
    ApiCall<ResponseBody> downloadFile(@Url String url);
}
