/*
 * Implements the escort model contract by forwarding each method to one OilBuyApiService method
 * and returning the ApiCall that method gives. Nothing is kept between calls.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/** The WHPSuperCargo endpoints, the linked-phone ones and the WHP photo upload. */
@ActivityScope
public class SupercargoModel implements SupercargoContract.Model {
    @Inject
    public SupercargoModel() {
    }

    /**
     * Creates the service anew on every call from the Retrofit that RetrofitClient gives for the
     * common API URL, so the URL is read again for each request.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> postA(JsonObject params) {
        return api().getSuperCargoGridJson(params);
    }

    @Override
    public ApiCall<BaseResultData> postB(JsonObject params) {
        return api().deleteSuperCargoForm(params);
    }

    @Override
    public ApiCall<BaseResultData> postC2(JsonObject params) {
        return api().getSuperCargoForm(params);
    }

    @Override
    public ApiCall<BaseResultData> postD(JsonObject params) {
        return api().submitSuperCargoForm(params);
    }

    /**
     * This method and the next two use the driver-link-user endpoints for an escort's linked phone
     * numbers.
     */
    @Override
    public ApiCall<BaseResultData> postZ1(JsonObject params) {
        return api().getDriverLinkUserGridJson(params);
    }

    @Override
    public ApiCall<BaseResultData> postN0(JsonObject params) {
        return api().insertDriverLinkTelUser(params);
    }

    @Override
    public ApiCall<BaseResultData> postB2(JsonObject params) {
        return api().deleteDriverLinkTelUser(params);
    }

    /**
     * The only multipart call; it returns the raw ResponseBody rather than a BaseResultData.
     */
    @Override
    public ApiCall<ResponseBody> postUpload(MultipartBody body) {
        return api().uploadFileByWhp(body);
    }
}
