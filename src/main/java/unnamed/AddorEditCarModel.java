/*
 * Each method forwards its JSON body to one service endpoint and returns the call without
 * subscribing. The service is created again on every request from RetrofitClient's common-URL
 * Retrofit. The empty injectable constructor lets Dagger build it.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The vehicle form's calls: GetCar and SaveCar. */
public class AddorEditCarModel implements AddorEditCarContract.Model {
    @Inject
    public AddorEditCarModel() {
    }

    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getCar(JsonObject params) {
        return api().getCustomCar(params);
    }

    @Override
    public ApiCall<BaseResultData> saveCar(JsonObject params) {
        return api().saveCar(params);
    }
}
