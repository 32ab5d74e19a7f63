/*
 * Passes each qualification call unchanged to the OilBuyApiService method of the same name and
 * returns the ApiCall. A fresh service is created for each call from the Retrofit client of the
 * common API URL, so the model keeps no state.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/** The qualification calls, against the common API URL. */
@ActivityScope
public class UploadQualiModel implements UploadQualiContract.Model {
    @Inject
    public UploadQualiModel() {
    }

    private static OilBuyApiService service() {
        // Asks RetrofitClient for the Retrofit of the common URL on every call and creates the
        // service interface from it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getCustomQualifications(JsonObject body) {
        return service().getCustomQualifications(body);
    }

    @Override
    public ApiCall<ResponseBody> uploadFileBody(MultipartBody body) {
        return service().uploadFileBody(body);
    }

    @Override
    public ApiCall<BaseResultData> uploadSingleCustomQualification(JsonObject body) {
        return service().uploadSingleCustomQualification(body);
    }

    /**
     * Left empty because the model holds no fields to release.
     */
    @Override
    public void onDestroy() {
    }
}
