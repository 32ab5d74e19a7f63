/*
 * Maps ResultContract's general model methods onto the bank card endpoints: loadList deletes a
 * card, loadDetail sets the default card, and submitData fetches the card list. Each passes its
 * params unchanged to an OilBuyApiService built from RetrofitClient for the common API URL.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The bank card list's calls, under LoginPresenter's names: delete (loadList), set default (loadDetail), list (submitData). */
public class RanksModel extends BasePresenter<BaseModel2, BaseModel> implements ResultContract.Model {
    /**
     * Only the repository and the cache reach the base class.
     */
    public RanksModel(BaseModel2 repository, BaseModel cache, Gson gson, Application application) {
        super(repository, cache);
    }

    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> loadList(JsonObject params) {
        return api().deleteCustomBankCard(params);
    }

    @Override
    public ApiCall<BaseResultData> loadDetail(JsonObject params) {
        return api().setCustomDefaultCard(params);
    }

    @Override
    public ApiCall<BaseResultData> submitData(JsonObject params) {
        return api().getCustomBankCardList(params);
    }
}
