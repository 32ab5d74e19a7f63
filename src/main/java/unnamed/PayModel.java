package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/**
 * The pay screen's requests, under OrderContract2's names: the order's amount and pay account
 * (queryOrderStatus), paying it (queryOrderDetail), whether a pay password is set (cancelOrder)
 * and the server's time (deleteOrder).
 */
@ActivityScope
public class PayModel extends BasePresenter<BaseModel2, BaseModel> implements OrderContract2.OrderModel {
    @Inject
    public PayModel(BaseModel2 model, BaseModel iModel) {
        super(model, iModel);
    }

    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> queryOrderStatus(JsonObject json) {
        return api().getSapBalanceForCreateOrder(json);
    }

    @Override
    public ApiCall<BaseResultData> queryOrderDetail(JsonObject json) {
        return api().orderToPay(json);
    }

    @Override
    public ApiCall<BaseResultData> cancelOrder(JsonObject json) {
        return api().verifyExitPayPassword(json);
    }

    @Override
    public ApiCall<BaseResultData> deleteOrder(JsonObject json) {
        return api().getCurrentDateTime(json);
    }
}
