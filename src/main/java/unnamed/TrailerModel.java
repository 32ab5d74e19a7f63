/*
 * Implements TrailerContract.Model by passing each call unchanged to the matching OilBuyApiService
 * method and returning the resulting ApiCall for the presenter to run. Each method asks
 * RetrofitClient for the Retrofit of the common API URL and creates the service afresh, so the
 * model holds no state and its injected constructor needs nothing.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/** The WHPTruckCan endpoints and the WHP photo upload. */
@ActivityScope
public class TrailerModel implements TrailerContract.Model {
    @Inject
    public TrailerModel() {
    }

    private static OilBuyApiService api() {
        // Called on every request, so each call resolves getCommonApiUrl at that moment.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> queryTrailerList(JsonObject params) {
        return api().getTruckCanGridJson(params);
    }

    @Override
    public ApiCall<BaseResultData> deleteTrailer(JsonObject params) {
        return api().deleteTruckCanForm(params);
    }

    @Override
    public ApiCall<BaseResultData> queryTrailerDetail(JsonObject params) {
        return api().getTruckCanForm(params);
    }

    @Override
    public ApiCall<BaseResultData> queryOilSort(JsonObject params) {
        // Gives the cargo types that the form screen offers.
        return api().getTruckCanOilSort(params);
    }

    @Override
    public ApiCall<BaseResultData> submitTrailer(JsonObject params) {
        return api().submitTruckCanForm(params);
    }

    @Override
    public ApiCall<ResponseBody> uploadImage(MultipartBody body) {
        // The photo goes to the WHP upload endpoint and comes back as a raw ResponseBody, not
        // BaseResultData.
        return api().uploadFileByWhp(body);
    }
}
