/*
 * The model sends the changed bill as JSON and returns ApiCall<BaseResultData>, which the view
 * receives in handleModifyResult. The view also has hooks for loading, messages, navigation and
 * closing.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface ModifyBillContract {
    interface ModifyBillView extends BaseView {
        void handleModifyResult(BaseResultData data);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void jumpTo(Intent intent);

        void killMyself();
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> modifyBillInfo(JsonObject body);
    }
}
