/*
 * modifyBillInfo creates an OilBuyApiService on each call, using RetrofitClient's Retrofit for the
 * common API URL, and returns that service's modifyBillInfo call.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class ModifyBillModel extends BasePresenter<BaseModel2, BaseModel> implements ModifyBillContract.Model {
    @Inject
    public ModifyBillModel(BaseModel2 model, BaseModel iModel) {
        super(model, iModel);
    }

    @Override
    public ApiCall<BaseResultData> modifyBillInfo(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).modifyBillInfo(body);
    }
}
