/*
 * Maps each method of OrderRequestContract.Model onto an OilBuyApiService endpoint, passing the
 * caller's JsonObject through unchanged as the request payload. Every fetch method gets the
 * Retrofit instance for the common API URL, creates the service proxy and returns that endpoint's
 * ApiCall. No fetch method shares state with another. Gson and the Application are kept from
 * construction until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class OrderRequestPresenter extends BasePresenter<BaseModel2, BaseModel> implements OrderRequestContract.Model {
    private Gson gson;
    private Application mApplication;


    /**
     * Created by the injector under activity scope; both models are handed to BasePresenter.
     */
    @Inject
    public OrderRequestPresenter(BaseModel2 model, BaseModel iModel, Gson gson, Application context) {
        super(model, iModel);
        this.gson = gson;
        this.mApplication = context;

    }


    @Override
    public ApiCall<BaseResultData> fetchOrderList(JsonObject jsonObject) {
        // A new service proxy is created on each call rather than cached, and the method only
        // returns the ApiCall without executing it, so the caller chooses when it runs.
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        return apiService.getCompanyPaymentDetailedPage(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchPayInfo(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // The JsonObject is forwarded as is, with no validation or copying, so any fields the
        // endpoint needs must already be set by the caller.
        return apiService.getCustomSapBalance(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchCouponList(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        return apiService.getCustomMoneyInfo(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchAddressList(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Despite the method name, this forwards to getTransferSupportTips; trace behaviour by the
        // service method called, not by the fetch name.
        return apiService.getTransferSupportTips(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchCartItems(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getPagingMoneyApply, so paging fields belong in the JsonObject the caller
        // builds.
        return apiService.getPagingMoneyApply(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchUserInfo(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        return apiService.getCustomPropertyDetailedPage(jsonObject);
    }

    @Override
    public void onDestroy() {
        // The parent is torn down first, then both fields are nulled. Fetch calls made afterwards
        // still work because none of them reads gson or mApplication.
        super.onDestroy();
        this.gson = null;
        this.mApplication = null;
    }

    @Override
    public ApiCall<BaseResultData> fetchOrderStatus(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getEnterprisePayCardInfo with the caller's payload.
        return apiService.getEnterprisePayCardInfo(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchRefundList(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getPagingPaymentApplyForWeb; paging fields must come from the caller's
        // JsonObject.
        return apiService.getPagingPaymentApplyForWeb(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchMessageList(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getCompanyPaymentInfo with the caller's payload.
        return apiService.getCompanyPaymentInfo(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchBankCards(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getCustomPaymentInfo with the caller's payload.
        return apiService.getCustomPaymentInfo(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchProfile(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getCustomPaymentDetailedPage, the paged counterpart of the payment info call
        // above.
        return apiService.getCustomPaymentDetailedPage(jsonObject);
    }


}
