/*
 * Pairs the password view callbacks, which receive verify and set results, with a presenter
 * contract that returns an ApiCall for each of those two requests.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface PasswordContract {
    interface View2 extends ViewContract {
        void showVerifyResult(BaseResultData result);

        void showSetPasswordResult(BaseResultData result);
    }

    interface Presenter extends ModelContract {
        ApiCall<BaseResultData> verifyPassword(JsonObject params);

        ApiCall<BaseResultData> setPassword(JsonObject params);
    }
}
