/*
 * Presenter whose three DataContract calls each look up the Retrofit instance for the common API
 * URL, create the service and return its ApiCall. postData forwards to getAppVersionInfo and
 * requestInfo to getSystemConfigure. downloadFile goes through DownloadClient, passing the
 * progress listener along.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class CarPresenter extends BasePresenter<BaseModel2, BaseModel> implements DataContract.Presenter {
    private Gson gson;
    private Application application;

    @Inject
    public CarPresenter(BaseModel2 model2, BaseModel model, Gson gson, Application application) {
        super(model2, model);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls super first, then drops the Gson and Application references so the presenter holds
     * neither after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> postData(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getAppVersionInfo(body);
    }

    @Override
    public ApiCall<BaseResultData> requestInfo(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getSystemConfigure(body);
    }

    @Override
    public ApiCall<ResponseBody> downloadFile(String url, DownloadManager.ProgressListener progressListener) {
        return DownloadClient.getInstance().createService(ApiEndpoints.getCommonApiUrl(), progressListener).download(url);
    }

}
