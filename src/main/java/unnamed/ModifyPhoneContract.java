/*
 * Pairs the change-phone screen with its server calls: results arrive as BaseResultData, and the
 * captcha arrives as a raw ResponseBody.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** Changing the phone: the old phone's code, then a captcha and the new phone's code. */
public interface ModifyPhoneContract {
    interface View extends ViewContract {
        void onSendCodeResult(BaseResultData data);

        void onSendCode2Result(BaseResultData data);

        void onVerifyOldPhoneResult(BaseResultData data);

        void onModifyPhoneResult(BaseResultData data);

        void onCaptchaLoaded(ResponseBody body);
    }

    interface Model extends ModelContract {
        /**
         * The same call sends the code to both the old phone and the new one; ModifyPhonePresenter
         * routes the answers to onSendCodeResult and onSendCode2Result.
         */
        ApiCall<BaseResultData> sendSmsCode(JsonObject params);

        ApiCall<BaseResultData> verifyOldPhone(JsonObject params);

        ApiCall<ResponseBody> loadCaptcha(String url, DownloadManager.ProgressListener listener);

        ApiCall<BaseResultData> modifyPhone(JsonObject params);
    }
}
