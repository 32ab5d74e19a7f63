/*
 * View callbacks for the send-code and register answers plus screen actions, and a model with one
 * server call for each registration step.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** Register screen: SMS code for the phone, then the new account. */
public interface RegisterContract {
    interface View extends ViewContract {
        void showSendCodeResult(BaseResultData result);

        void showRegisterResult(BaseResultData result);

        void submitRegistration();

        void closeActivity();

        void handleIntent(Intent intent);

        PrivacyDialog getPrivacyDialog();
    }

    /**
     * Each call takes the request fields as a JSON object and returns a call whose answer the view
     * receives.
     */
    interface Model extends ModelContract {
        ApiCall<BaseResultData> sendRegisterVerifyCode(JsonObject params);

        ApiCall<BaseResultData> registerAccount(JsonObject params);
    }
}
