/*
 * Implements CreateOrderContract.OrderMode by forwarding each JSON body unchanged to the
 * same-named OilBuyApiService method; the two base models go to the base class.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class CreateOrderModel extends BasePresenter<BaseModel2, BaseModel> implements CreateOrderContract.OrderMode {
    @Inject
    public CreateOrderModel(BaseModel2 model, BaseModel iModel) {
        super(model, iModel);
    }

    /**
     * Called per request, so each one looks up the Retrofit for the common API URL in
     * RetrofitClient and creates a new service proxy.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getProductForCreateOrder(JsonObject body) {
        return api().getProductForCreateOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> createOrder(JsonObject body) {
        return api().createOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> getOrder(JsonObject body) {
        return api().getOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> offProOrderToPay(JsonObject body) {
        return api().offProOrderToPay(body);
    }
}
