/*
 * Declares what the bill list screen shows for each BillsListPresenter request, one callback per
 * result, plus the loading, message, launch and finish calls.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

public interface BillsListContract {
    interface View extends BaseView {
        void showBillsList(BaseResultData data);

        void onActionResult(BaseResultData data);

        void onVoidResult(BaseResultData data);

        void showBillTrack(BaseResultData data);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void launchActivity(Intent intent);

        void killMyself();
    }
}
