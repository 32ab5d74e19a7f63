/*
 * The view and model sides of bill creation; CreateBillPresenter sends each Model call's result to
 * one View callback: order info to onOrderInfoLoaded, vehicle info to onBarsLoaded and batch
 * creation to onBillCreated.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface CreateBillContract {
    interface View extends BaseView {
        void onOrderInfoLoaded(BaseResultData data);

        void onBarsLoaded(BaseResultData data);

        void onBillCreated(BaseResultData data);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void launchIntent(Intent intent);

        void closeActivity();
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getCustomOrderInfoForBill(JsonObject body);

        ApiCall<BaseResultData> getCarInfoForCreateOrder(JsonObject body);

        ApiCall<BaseResultData> batchCreateBill(JsonObject body);
    }
}
