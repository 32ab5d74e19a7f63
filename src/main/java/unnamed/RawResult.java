/*
 * Implements the add-bank-card model. Each params object goes unchanged to one OilBuyApiService
 * endpoint: option lists for banks, provinces, cities and bank branches, the web verification
 * code, and saving the card. The service is built from RetrofitClient for the common API URL on
 * every call, so the model holds no service between calls.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The add-card model: banks, provinces, cities and branches to pick from, the SMS code, SaveCustomBankCard. */
public class RawResult extends BasePresenter<BaseModel2, BaseModel> implements AddRankContract.Model {
    /**
     * Dagger builds this through the constructor; only the repository and the cache reach the base
     * class.
     */
    @Inject
    public RawResult(BaseModel2 repository, BaseModel cache, Gson gson, Application application) {
        super(repository, cache);
    }

    /**
     * Creates the service proxy each time it is called; every request method below goes through
     * it.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getBankList(JsonObject params) {
        return api().getBaseBankOptions(params);
    }

    @Override
    public ApiCall<BaseResultData> getProvinceList(JsonObject params) {
        return api().getProvinceOptions(params);
    }

    @Override
    public ApiCall<BaseResultData> getCityList(JsonObject params) {
        return api().getCityOptions(params);
    }

    @Override
    public ApiCall<BaseResultData> getBranchList(JsonObject params) {
        return api().getBankInfoOptions(params);
    }

    /**
     * Sends the SMS code through the web verify-code endpoint.
     */
    @Override
    public ApiCall<BaseResultData> sendCode(JsonObject params) {
        return api().sendWebVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> addBankCard(JsonObject params) {
        return api().saveCustomBankCard(params);
    }
}
