/*
 * Implements the product detail model by passing each request body unchanged to the matching
 * OilBuyApiService method. The service comes from RetrofitClient's Retrofit for the common API URL
 * and is fetched through api() on every call, so the model holds no service between calls.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/**
 * ProductDetailModule binds this model in the same activity scope, so one component shares one
 * instance.
 */
@ActivityScope
public class ProductDetailModel extends BasePresenter<BaseModel2, BaseModel> implements ProductDetailContract.Model {
    @Inject
    public ProductDetailModel(BaseModel2 model, BaseModel iModel) {
        super(model, iModel);
    }

    /**
     * Creates the service from Retrofit each time it is called; whether the Retrofit itself is
     * reused depends on RetrofitClient.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getSystemConfigure(JsonObject body) {
        return api().getSystemConfigure(body);
    }

    @Override
    public ApiCall<BaseResultData> getSelectCompanyForCustom(JsonObject body) {
        return api().getSelectCompanyForCustom(body);
    }

    @Override
    public ApiCall<BaseResultData> getAppProductInfo(JsonObject body) {
        return api().getAppProductInfo(body);
    }

    @Override
    public ApiCall<BaseResultData> getCanBuyProduct(JsonObject body) {
        return api().getCanBuyProduct(body);
    }
}
