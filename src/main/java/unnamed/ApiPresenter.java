/*
 * Implements the bill model contract by building a service from the shared Retrofit client for the
 * common API URL on every call and returning the ApiCall that service method produces. The
 * injected Gson and Application are kept in fields and set to null in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class ApiPresenter extends BasePresenter<BaseModel2, BaseModel> implements BillContract.Model {

    @Inject
    public ApiPresenter(BaseModel2 model, BaseModel view, Gson gson, Application application) {
        super(model, view);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are nulled after super.onDestroy so the presenter stops holding the
        // Application and Gson once it is torn down; any later use would meet null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> manualCreateBill(JsonObject params) {
        // A new service proxy is created on every call. All four request methods use the same base
        // URL and pass params through unchanged; they differ only in which service method they
        // invoke.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).manualCreateBill(params);
    }

    @Override
    public ApiCall<BaseResultData> voidBill(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).voidBill(params);
    }

    @Override
    public ApiCall<BaseResultData> getPagingWebBills(JsonObject params) {

        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getPagingWebBills(params);
    }

    @Override
    public ApiCall<BaseResultData> getBill(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getBill(params);
    }

    private Gson gson;

    private Application application;
}
