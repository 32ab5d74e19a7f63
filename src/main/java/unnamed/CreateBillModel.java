/*
 * Answers CreateBillContract.Model by passing each JSON body unchanged to the OilBuyApiService
 * method of the same name; the base class receives only the two base models.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class CreateBillModel extends BasePresenter<BaseModel2, BaseModel> implements CreateBillContract.Model {
    @Inject
    public CreateBillModel(BaseModel2 model, BaseModel iModel, Gson gson, Application application) {
        super(model, iModel);
    }

    /**
     * Runs on every request, so each call fetches the Retrofit for the common API URL from
     * RetrofitClient and creates a fresh service proxy from it.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getCustomOrderInfoForBill(JsonObject body) {
        return api().getCustomOrderInfoForBill(body);
    }

    @Override
    public ApiCall<BaseResultData> getCarInfoForCreateOrder(JsonObject body) {
        return api().getCarInfoForCreateOrder(body);
    }

    @Override
    public ApiCall<BaseResultData> batchCreateBill(JsonObject body) {
        return api().batchCreateBill(body);
    }
}
