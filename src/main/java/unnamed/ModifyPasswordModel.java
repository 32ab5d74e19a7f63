/*
 * Provides the modifyPassword request. It gets a Retrofit for the common API URL from the client
 * singleton, creates the service proxy, and returns the service's modifyBillInfo call unexecuted
 * for the caller to run. The Gson and Application references are cleared in onDestroy after the
 * base class cleans up.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/**
 * 说明: 远程数据
 */
@ActivityScope
public class ModifyPasswordModel extends BasePresenter3<AppComponent2, CacheService> implements
        ModifyPasswordApi {

    private Gson gson;
    private Application application;

    @Inject
    public ModifyPasswordModel(AppComponent2 repositoryManager, CacheService cacheService, Gson gson,
                               Application application) {
        super(repositoryManager, cacheService);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> modifyPassword(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .modifyBillInfo(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
