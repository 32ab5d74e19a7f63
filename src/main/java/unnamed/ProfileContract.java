package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/**
 * Changing the login password (ProfilePresenter3): the SMS code is sent (getSettings), checked
 * (getProfileInfo), then the new password is saved (getTicket).
 */
public interface ProfileContract {
    interface View extends ViewContract {
        void onSendCodeResult(BaseResultData data);

        void onVerifyCodeResult(BaseResultData data);

        void onModifyPwdResult(BaseResultData data);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getSettings(JsonObject params);

        ApiCall<BaseResultData> getProfileInfo(JsonObject params);

        ApiCall<BaseResultData> getTicket(JsonObject params);
    }
}
