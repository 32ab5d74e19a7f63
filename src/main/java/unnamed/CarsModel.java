/*
 * Supplies the vehicle list's network calls. Each method builds an OilBuyApiService from
 * RetrofitClient at the common API URL and returns the ApiCall that service gives for the body.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The vehicles list's calls: a page of vehicles, and deleting one. */
public class CarsModel extends BasePresenter<BaseModel2, BaseModel> implements CarsContract.Model {
    public CarsModel(BaseModel2 repository, BaseModel cache, Gson gson, Application application) {
        super(repository, cache);
    }

    /**
     * A new service is created on every call rather than kept.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> queryCarInfo(JsonObject jsonObject) {
        return api().getPagingCars(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> submitCarInfo(JsonObject jsonObject) {
        // submitCarInfo sends its body to deleteCar.
        return api().deleteCar(jsonObject);
    }
}
