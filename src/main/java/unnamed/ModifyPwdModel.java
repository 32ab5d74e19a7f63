/*
 * Maps the three ProfileContract.Model methods onto the change-password endpoints, in this order:
 * getSettings sends the web verify code, getProfileInfo checks it, and getTicket stores the new
 * password.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The change-password calls: SendVerifyCodeForWeb, CheckVerifyCodeForPassword, UpdateCustomPassword. */
public class ModifyPwdModel implements ModifyPwdContract.Model {
    @Inject
    public ModifyPwdModel() {
    }

    /**
     * Retrofit creates the service again on every call. The base URL is read from
     * ApiEndpoints.getCommonApiUrl() at that moment.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getSettings(JsonObject params) {
        return api().sendWebVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> getProfileInfo(JsonObject params) {
        return api().checkPasswordVerifyCode(params);
    }

    @Override
    public ApiCall<BaseResultData> getTicket(JsonObject params) {
        return api().updateCustomPassword(params);
    }
}
