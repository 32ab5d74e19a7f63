/*
 * The view takes each server answer as a BaseResultData, except onBodyReceived, which takes a raw
 * ResponseBody. The model's three JSON calls return ApiCall<BaseResultData>, and download returns
 * ApiCall<ResponseBody> for a URL, taking a DownloadManager listener.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** Login screen: password login, SMS login, the SMS code and the captcha image. */
public interface LoginContract {
    interface View extends ViewContract {
        void onLoginResult(BaseResultData result);

        void onPhoneLoginResult(BaseResultData result);

        void onVerCodeResult(BaseResultData result);

        void onBodyReceived(ResponseBody body);

        void closePage();

        void handleIntent(Intent intent);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> login(JsonObject params);

        ApiCall<BaseResultData> loginForPhone(JsonObject params);

        ApiCall<BaseResultData> sendLoginVerifyCode(JsonObject params);

        ApiCall<ResponseBody> download(String url, DownloadManager.ProgressListener listener);
    }
}
