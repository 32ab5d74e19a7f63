/*
 * Issues remote requests for driver records. Each request method asks the RetrofitClient singleton
 * for a Retrofit bound to the common API URL, creates the API service proxy from it, and returns
 * that service's ApiCall without running it, so the caller decides when to execute. The repository
 * manager and cache service go to the base class, while the Gson and Application references are
 * kept here until onDestroy clears them.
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
public class DriverRemoteModel extends BasePresenter3<AppComponent2, CacheService> implements
        ComMemberContract.Model {
    /**
     * Set to null in onDestroy, so nothing may read it after the model has been destroyed.
     */
    private Gson gson;
    private Application application;

    @Inject
    public DriverRemoteModel(BaseModel2 repositoryManager, BaseModel cacheService, Gson gson,
                             Application application) {
        super(repositoryManager, cacheService);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> fetchDriverList(JsonObject jsonObject) {
        // Every request method follows this same chain; only the service method called and the
        // argument passed to it change.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getProvinceOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> addDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getProvinceOptions(jsonObject);
    }

    @Override
    public ApiCall<ResponseBody> uploadImage(MultipartBody multipartBody) {
        // The multipart body goes to the service as given, and the reply is typed as a raw
        // ResponseBody rather than BaseResultData.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .uploadFileBody(multipartBody);
    }

    @Override
    public ApiCall<BaseResultData> modifyDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getBaseBankOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchDriverDetail(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .uploadCompanyAuthInfo(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> submitDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getAreaOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> deleteDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .deleteImage(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> saveDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getCompanyInfo(jsonObject);
    }

    @Override
    public ApiCall<ResponseBody> uploadLicense(JsonObject jsonObject) {
        // Takes a JSON body yet yields a raw ResponseBody, like the multipart upload above.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .verifyCustomCompanyName(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> removeDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getSalesUserPhone(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> uploadFile(String url, MultipartBody.Part part) {
        // The url argument is passed to the service method together with the file part, while the
        // Retrofit base is still the common API URL.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .uploadCompanyQualificationImage(url, part);
    }

    @Override
    public ApiCall<BaseResultData> checkDriver(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getBankInfoOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> fetchStatus(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getCityOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> refreshStatus(JsonObject jsonObject) {
        // Calls the same service method as fetchStatus, so both produce the same request for the
        // same JSON.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getCityOptions(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
