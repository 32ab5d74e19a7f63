/*
 * Supplies the driver network calls of DriverContract.DriverModel. Each method builds a service
 * proxy from RetrofitClient for the common API base URL, calls one service method with the
 * caller's JsonObject or multipart body, and returns the resulting ApiCall. Nothing here
 * subscribes to or executes that call, so running it, threading and handling errors are left to
 * the caller. The injected Gson and Application stay held until onDestroy, which first runs the
 * base teardown and then drops both references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

@ActivityScope
public class ApiPresenter2 extends BasePresenter<AppComponent2, CacheService> implements DriverContract.DriverModel {

    private Gson gson;

    private Application application;

    /**
     * Built by the injector; the two model objects go straight to BasePresenter, which owns them
     * from here on.
     */
    @Inject
    public ApiPresenter2(AppComponent2 baseModel2, CacheService baseModel, Gson gson, Application application) {
        super(baseModel2, baseModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> queryDriverList(JsonObject params) {
        // The proxy is created again on every call rather than cached in a field, so each request
        // picks up whatever Retrofit instance getRetrofit returns for the common URL at that
        // moment.
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .getDriverGridJson(params);
    }

    @Override
    public ApiCall<BaseResultData> addDriver(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .insertDriverLinkTelUser(params);
    }

    @Override
    public ApiCall<BaseResultData> modifyDriver(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .deleteDriverLinkTelUser(params);
    }

    @Override
    public ApiCall<ResponseBody> uploadFile(MultipartBody multipartBody) {
        // Unlike the other calls this one is typed to a raw ResponseBody, so the caller must read
        // and parse the upload reply itself.
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .uploadFileByWhp(multipartBody);
    }

    @Override
    public ApiCall<BaseResultData> removeDriver(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .deleteDriverForm(params);
    }

    @Override
    public ApiCall<BaseResultData> queryDriverDetail(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .getDriverForm(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after super.onDestroy, so the base teardown can still
        // reach them; any use after destroy sees null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> checkDriverStatus(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .getDriverLinkUserGridJson(params);
    }

    @Override
    public ApiCall<BaseResultData> submitDriverInfo(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .submitDriverForm(params);
    }
}
