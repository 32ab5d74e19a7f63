/*
 * ForgetPwdPresenter pairs each Model call with the View callback for the same step: account
 * check, SMS code sending, code check and password update; the captcha image download goes to
 * showCaptcha as a raw ResponseBody.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** Reset password: account and captcha, SMS code, new password. */
public interface ForgetPwdContract {
    interface View extends ViewContract {
        void onAccountVerified(BaseResultData result);

        void onSmsCodeSent(BaseResultData result);

        void onSmsCodeVerified(BaseResultData result);

        void onPasswordReset(BaseResultData result);

        void showCaptcha(ResponseBody body);

        void finishView();

        void launchActivity(Intent intent);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> checkCustomAccount(JsonObject params);

        ApiCall<BaseResultData> sendWebVerifyCode(JsonObject params);

        ApiCall<BaseResultData> checkForgetPasswordVerifyCode(JsonObject params);

        ApiCall<BaseResultData> updateForgetPassword(JsonObject params);

        /**
         * Takes a full URL and a listener that hears the download's progress; the body holds the
         * captcha image data.
         */
        ApiCall<ResponseBody> download(String url, DownloadManager.ProgressListener listener);
    }
}
