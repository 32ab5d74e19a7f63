/*
 * Three calls go to OilBuyApiService on the common API URL, and the captcha is fetched through
 * DownloadClient.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/** The change-phone calls: SendVerifyCodeForWeb, CheckVerifyCodeForPhone, the captcha, UpdateCustomPhone. */
public class ModifyPhoneModel implements ModifyPhoneContract.Model {
    /**
     * The empty injectable constructor lets Dagger build this model for ModifyPhoneModule.
     */
    @Inject
    public ModifyPhoneModel() {
    }

    /**
     * Builds a new service from RetrofitClient's Retrofit on every call rather than holding one.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> sendSmsCode(JsonObject params) {
        return api().sendWebVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> verifyOldPhone(JsonObject params) {
        return api().checkPhoneVerifyCode(params);
    }

    @Override
    public ApiCall<ResponseBody> loadCaptcha(String url, DownloadManager.ProgressListener listener) {
        // The listener goes to the DownloadClient service made for this one request.
        return DownloadClient.getInstance().createService(ApiEndpoints.getCommonApiUrl(), listener).download(url);
    }

    @Override
    public ApiCall<BaseResultData> modifyPhone(JsonObject params) {
        return api().updateCustomPhone(params);
    }
}
