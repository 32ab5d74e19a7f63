/*
 * Issues remote requests for vehicle records. Each request method asks the RetrofitClient
 * singleton for a Retrofit bound to the common API URL, creates the API service proxy, and returns
 * one service method's ApiCall unexecuted, so the caller chooses when to run it. The Gson and
 * Application references are held until onDestroy clears them after the base class cleanup.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 说明: 远程数据
 */
@ActivityScope
public class VehicleModel extends BasePresenter3<AppComponent2, CacheService> implements RiskRegContract.Model {
    /**
     * Nulled in onDestroy, so it must not be read once the model is destroyed.
     */
    private Gson gson;
    private Application application;

    @Inject
    public VehicleModel(BaseModel2 repositoryManager, BaseModel cacheService, Gson gson,
                        Application application) {
        // The repository manager and cache service go to the base class; only Gson and Application
        // are kept here.
        super(repositoryManager, cacheService);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> queryVehicleList(JsonObject jsonObject) {
        // Each request method differs only in the service method it calls; the JSON argument is
        // passed on unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getTransCompanyGridJson(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> queryVehicleDetail(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getTransCompanyForm(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> addVehicle(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .insertDriverLinkTelUser(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> modifyVehicle(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .deleteDriverLinkTelUser(jsonObject);
    }

    @Override
    public ApiCall<ResponseBody> uploadVehicleImage(MultipartBody multipartBody) {
        // Sends the multipart body as given and types the reply as a raw ResponseBody rather than
        // BaseResultData.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .uploadFileByWhp(multipartBody);
    }

    @Override
    public ApiCall<BaseResultData> removeVehicle(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .deleteTransCompanyForm(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> checkVehicle(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getDriverLinkUserGridJson(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> submitVehicle(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .submitTransCompanyForm(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
