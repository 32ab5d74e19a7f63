/*
 * Maps each method of StoreRequestContract.Model onto an OilBuyApiService endpoint, forwarding the
 * caller's JsonObject unchanged as the payload. Every method gets the Retrofit instance for the
 * common API URL, creates a fresh service proxy and returns the endpoint's ApiCall without
 * executing it. The fetch names do not describe the endpoints they reach, so trace each one by the
 * service call it returns.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class StoreRequestPresenter extends BasePresenter<BaseModel2, BaseModel> implements StoreRequestContract.Model {
    private Gson gson;
    private Application mApplication;

    /**
     * Built by the injector under activity scope; the two models go to BasePresenter.
     */
    @Inject
    public StoreRequestPresenter(BaseModel2 model, BaseModel iModel, Gson gson, Application context) {
        super(model, iModel);
        this.gson = gson;
        this.mApplication = context;

    }
    @Override
    public ApiCall<BaseResultData> fetchStoreList(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to contractOrderToPay. A new proxy is built on every call.
        return apiService.contractOrderToPay(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchGoodsDetail(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to submitLadingModifyApply; the caller's JsonObject must already hold the
        // fields that endpoint needs.
        return apiService.submitLadingModifyApply(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchSearchResult(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getPagingWebOrders; paging fields come from the caller's payload.
        return apiService.getPagingWebOrders(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchBanners(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to cancelOrderClient, not to a banner endpoint.
        return apiService.cancelOrderClient(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchCategories(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getSelectCustoms.
        return apiService.getSelectCustoms(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchRecommend(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to saveOrderClient.
        return apiService.saveOrderClient(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchTopics(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to finishOrder.
        return apiService.finishOrder(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchFavorites(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to deleteOrder.
        return apiService.deleteOrder(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchComments(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to modifyOrderPaymentType.
        return apiService.modifyOrderPaymentType(jsonObject);
    }


    @Override
    public ApiCall<BaseResultData> fetchNotices(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to cancelOrder, which is a different endpoint from the cancelOrderClient call
        // reached by fetchBanners.
        return apiService.cancelOrder(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchVersion(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards to getCustomCancelOrder.
        return apiService.getCustomCancelOrder(jsonObject);
    }

    @Override
    public void onDestroy() {
        // Nulls both fields after the parent's teardown. Fetch calls made afterwards are
        // unaffected, since none of them reads these fields.
        super.onDestroy();
        this.gson = null;
        this.mApplication = null;
    }

}
