/*
 * Implements the two ProfileContract.ProfileModel queries. Each call builds a service proxy for
 * the common API base URL and returns that service's ApiCall with the JsonObject passed through as
 * given. The injected Gson and Application are held until onDestroy, which runs the base teardown
 * before dropping both references.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter2 extends BasePresenter<BaseModel2, BaseModel> implements ProfileContract.ProfileModel {

    private Gson gson;

    private Application application;

    @Inject
    public ProfilePresenter2(BaseModel2 baseModel2, BaseModel baseModel, Gson gson, Application application) {
        super(baseModel2, baseModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> queryData(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .queryData(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so that teardown can still reach them; later use sees
        // null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> queryList(JsonObject params) {
        return RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .queryList(params);
    }
}
