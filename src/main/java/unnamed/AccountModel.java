/*
 * Implements the login, register and reset-password model contracts at once. Every JSON call
 * builds a service for the common API base address and returns that service's call unchanged.
 * Captcha images go through a separate download client that reports progress. The model holds no
 * state, so onDestroy has nothing to release.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/** The account endpoints of the common API that login, register and reset password call. */
public class AccountModel implements LoginContract.Model, RegisterContract.Model, ForgetPwdContract.Model {
    @Inject
    public AccountModel() {
    }

    /**
     * Asks RetrofitClient for the common API's Retrofit and creates the service interface on each
     * call. Any caching is up to RetrofitClient.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> login(JsonObject params) {
        // Each contract method forwards its JSON parameters to the service method of the same
        // name. The caller chooses the threads when it subscribes.
        return api().login(params);
    }

    @Override
    public ApiCall<BaseResultData> loginForPhone(JsonObject params) {
        return api().loginForPhone(params);
    }

    @Override
    public ApiCall<BaseResultData> sendLoginVerifyCode(JsonObject params) {
        return api().sendLoginVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> sendRegisterVerifyCode(JsonObject params) {
        return api().sendRegisterVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> registerAccount(JsonObject params) {
        return api().registerAccount(params);
    }

    @Override
    public ApiCall<BaseResultData> checkCustomAccount(JsonObject params) {
        return api().checkCustomAccount(params);
    }

    @Override
    public ApiCall<BaseResultData> sendWebVerifyCode(JsonObject params) {
        return api().sendWebVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> checkForgetPasswordVerifyCode(JsonObject params) {
        return api().checkForgetPasswordVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> updateForgetPassword(JsonObject params) {
        return api().updateForgetPassword(params);
    }

    /** A captcha image: the URL as given, through the download client. */
    @Override
    public ApiCall<ResponseBody> download(String url, DownloadManager.ProgressListener listener) {
        // The common API address serves as the base. The listener is handed to the client so
        // progress reaches the caller during the download.
        return DownloadClient.getInstance().createService(ApiEndpoints.getCommonApiUrl(), listener).downloadFile(url);
    }

    /**
     * Nothing to release, because no field is held.
     */
    @Override
    public void onDestroy() {
    }
}
