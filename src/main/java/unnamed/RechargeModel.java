/*
 * Turns each of the recharge contract's three calls into one request on the common API service,
 * and keeps nothing between calls.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The recharge screens' requests to the server. */
@ActivityScope
public class RechargeModel extends BasePresenter<BaseModel2, BaseModel> implements RechargeContract.Model {
    @Inject
    public RechargeModel(BaseModel2 model2, BaseModel model) {
        super(model2, model);
    }

    /**
     * Creates the service from the Retrofit instance that RetrofitClient returns for the common
     * API base URL, each time a request method runs.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> createAppPayOrder(JsonObject body) {
        return api().payByIcbcApp(body);
    }

    @Override
    public ApiCall<BaseResultData> createWebPayOrder(JsonObject body) {
        return api().pay(body);
    }

    @Override
    public ApiCall<BaseResultData> queryPayOrder(JsonObject body) {
        return api().queryOrderState(body);
    }
}
