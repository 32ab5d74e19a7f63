/*
 * View contract for the withdrawal screen. It maps OilRecordContract.View's generic callbacks onto
 * withdrawal names: the first result goes to onWithdrawSubmitted, the second to onWithdrawUpdated,
 * and hideLoading to dismissProgress.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The withdrawal screen: its answers under OilRecordPresenter's names. */
public interface WithdrawalContract {
    interface View extends OilRecordContract.View {
        void onWithdrawSubmitted(BaseResultData data);

        void onWithdrawUpdated(BaseResultData data);

        void handleIntent(Intent intent);

        void showProgress();

        void dismissProgress();

        /**
         * Code typed to OilRecordContract.View calls showFirst; this default forwards it, so
         * implementers put the handling in onWithdrawSubmitted.
         */
        @Override
        default void showFirst(BaseResultData data) {
            onWithdrawSubmitted(data);
        }

        @Override
        default void showSecond(BaseResultData data) {
            onWithdrawUpdated(data);
        }

        @Override
        default void hideLoading() {
            dismissProgress();
        }
    }
}
