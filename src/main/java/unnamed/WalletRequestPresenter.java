/*
 * Maps the two WalletRequestContract.Model methods onto OilBuyApiService endpoints. Each method
 * builds a fresh service proxy for the common API URL and returns the endpoint's ApiCall for the
 * caller to run.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class WalletRequestPresenter extends BasePresenter<BaseModel2, BaseModel> implements WalletRequestContract.Model {
    private Gson gson;
    private Application mApplication;


    @Inject
    public WalletRequestPresenter(BaseModel2 model, BaseModel iModel, Gson gson, Application context) {
        super(model, iModel);
        this.gson = gson;
        this.mApplication = context;

    }


    @Override
    public ApiCall<BaseResultData> fetchWallet(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards the caller's JsonObject unchanged to saveCustomWithdrawalApply.
        return apiService.saveCustomWithdrawalApply(jsonObject);
    }

    @Override
    public void onDestroy() {
        // Nulls gson and mApplication after the parent's teardown; neither fetch method reads
        // them, so both keep working.
        super.onDestroy();
        this.gson = null;
        this.mApplication = null;
    }

    @Override
    public ApiCall<BaseResultData> fetchInvoice(JsonObject jsonObject) {
        final OilBuyApiService apiService = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
        // Forwards the payload to saveGetMoneyApply.
        return apiService.saveGetMoneyApply(jsonObject);
    }
}
