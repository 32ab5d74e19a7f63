/*
 * Presenter whose request methods each get the Retrofit instance for the common API URL from
 * RetrofitClient, create OilBuyApiService and return the ApiCall of one service method for the
 * given body. The mapping is not one-to-one: queryDetail and queryRecord both call getTruckForm,
 * and queryAccount and submitOrder both call getTransCompanyAllJson. The injected Gson and
 * Application are held only until onDestroy.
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
public class RequestPresenter extends BasePresenter<BaseModel2, BaseModel> implements ApiContract.Presenter {

    private Gson gson;

    private Application application;

    /**
     * The arguments come from injection; repository and iModel go to BasePresenter.
     */
    @Inject
    public RequestPresenter(BaseModel2 repository, BaseModel iModel, Gson gson, Application application) {
        super(repository, iModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> queryAccount(JsonObject requst) {
        // A new service object is created on each call; nothing here caches it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTransCompanyAllJson(requst);
    }

    @Override
    public ApiCall<BaseResultData> queryOrders(JsonObject requst) {
        // The trailer numbers for the tractor form's picker.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTruckCanList(requst);
    }

    @Override
    public ApiCall<BaseResultData> queryDetail(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTruckForm(requst);
    }

    @Override
    public ApiCall<BaseResultData> queryList(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTruckGridJson(requst);

    }

    @Override
    public ApiCall<BaseResultData> queryCount(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).deleteDriverLinkTelUser(requst);
    }

    @Override
    public ApiCall<ResponseBody> uploadFile(MultipartBody requst) {
        // The only call that takes a multipart body and yields a raw ResponseBody instead of
        // BaseResultData.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).uploadFileByWhp(requst);
    }

    @Override
    public ApiCall<BaseResultData> queryStatus(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).deleteTruckForm(requst);
    }

    @Override
    public ApiCall<BaseResultData> submitForm(JsonObject requst) {
        // Submits the form body as given; no field of this presenter is added to it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).submitTruckForm(requst);
    }

    @Override
    public ApiCall<BaseResultData> queryRecord(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTruckForm(requst);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; none of the request methods read these fields.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> submitOrder(JsonObject requst) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getTransCompanyAllJson(requst);
    }
}
