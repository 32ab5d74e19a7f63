/*
 * Presenter for RiskOrderContract. Each of its five calls looks up the Retrofit instance for the
 * common API URL, creates the API service, calls one endpoint and returns that ApiCall. Gson and
 * Application are held only until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class RiskRegPresenter extends BasePresenter<BaseModel2, BaseModel> implements RiskOrderContract.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public RiskRegPresenter(BaseModel2 model2, BaseModel model, Gson gson, Application application) {
        super(model2, model);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs super.onDestroy() first, then clears the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> fetchOrderList(JsonObject body) {
        // The endpoint pairing does not follow the method names. fetchOrderList calls
        // getProductForCreateCxOrder, fetchUserInfo calls getOrder, fetchRiskRecord calls
        // createLongAgreementOrder and fetchOrderDetail calls offProOrderToPay, so check the
        // service method before changing a caller.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getProductForCreateCxOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> fetchUserInfo(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> fetchRiskRecord(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).createLongAgreementOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> fetchOrderDetail(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).offProOrderToPay(body);
    }

    @Override
    public ApiCall<BaseResultData> fetchRiskDetail(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getSapBalanceForCreateOrder(body);
    }

}
