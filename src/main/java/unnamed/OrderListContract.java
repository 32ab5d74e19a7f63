/*
 * Declares two view interfaces for the order list, each extending OilOrderContract.View with its
 * own named result callbacks. Default methods map eleven numbered slots, showPrimary to
 * showUndenary, onto those names, so an implementer only writes the named methods. The two
 * interfaces agree on slots one to four and eleven. They diverge from five onward: slots six and
 * seven are appeal and modify in View, but modify and complete-order in OrderListView.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The order screen (View) and each tab's list (OrderListView), as OilOrderPresenter's views. */
public interface OrderListContract {
    /**
     * The order screen itself. Besides results, it takes loading, message, retry and intent
     * callbacks.
     */
    interface View extends OilOrderContract.View {
        void onOrderListLoaded(BaseResultData result);

        void onPayResult(BaseResultData result);

        void onSubmitResult(BaseResultData result);

        void onCompanyListLoaded(BaseResultData result);

        void onBillCreated(BaseResultData result);

        void onAppealResult(BaseResultData result);

        void onModifyResult(BaseResultData result);

        void onCancelPayResult(BaseResultData result);

        void onDeleteResult(BaseResultData result);

        void showCancelCountDialog(BaseResultData result);

        void onCancelBillResult(BaseResultData result);

        void showLoading();

        void showMessage(String message);

        void onRetry();

        void onIntentResult(Intent intent);

        /**
         * Slot one is the order list. Changing any of these mappings changes which callback every
         * caller of that slot reaches.
         */
        default void showPrimary(BaseResultData r) {
            onOrderListLoaded(r);
        }

        default void showSecondary(BaseResultData r) {
            onPayResult(r);
        }

        default void showTertiary(BaseResultData r) {
            onSubmitResult(r);
        }

        default void showQuaternary(BaseResultData r) {
            onCompanyListLoaded(r);
        }

        default void showQuinary(BaseResultData r) {
            onBillCreated(r);
        }

        /**
         * Slot six is the appeal result here. In OrderListView it is the modify result, so the
         * same showSenary call reaches different actions depending on the view held.
         */
        default void showSenary(BaseResultData r) {
            onAppealResult(r);
        }

        /**
         * Slot seven is modify here, one position later than in OrderListView.
         */
        default void showSeptenary(BaseResultData r) {
            onModifyResult(r);
        }

        default void showOctonary(BaseResultData r) {
            onCancelPayResult(r);
        }

        default void showNonary(BaseResultData r) {
            onDeleteResult(r);
        }

        /**
         * Slot ten opens the cancel-count dialog rather than delivering a plain result.
         */
        default void showDenary(BaseResultData r) {
            showCancelCountDialog(r);
        }

        default void showUndenary(BaseResultData r) {
            onCancelBillResult(r);
        }
    }

    /**
     * Each tab's list view. It has the same first four slots as View, puts the bill request in
     * slot five, and uses slots six to eight for modify, complete and cancel order.
     */
    interface OrderListView extends OilOrderContract.View {
        void onOrderListResult(BaseResultData result);

        void onPayResult(BaseResultData result);

        void onSubmitResult(BaseResultData result);

        void onCompanyListResult(BaseResultData result);

        void onBillRequestResult(BaseResultData result);

        void onModifyResult(BaseResultData result);

        void onCompleteOrderResult(BaseResultData result);

        void onCancelOrderResult(BaseResultData result);

        void onDeleteOrderResult(BaseResultData result);

        void onCancelCountResult(BaseResultData result);

        void onCancelBillResult(BaseResultData result);

        void showLoading();

        void showMessage(String message);

        void launchActivity(Intent intent);

        void closePage();

        default void showPrimary(BaseResultData r) {
            onOrderListResult(r);
        }

        default void showSecondary(BaseResultData r) {
            onPayResult(r);
        }

        default void showTertiary(BaseResultData r) {
            onSubmitResult(r);
        }

        default void showQuaternary(BaseResultData r) {
            onCompanyListResult(r);
        }

        default void showQuinary(BaseResultData r) {
            onBillRequestResult(r);
        }

        /**
         * Slot six is modify here.
         */
        default void showSenary(BaseResultData r) {
            onModifyResult(r);
        }

        /**
         * Slot seven is completing an order, which View has no callback for.
         */
        default void showSeptenary(BaseResultData r) {
            onCompleteOrderResult(r);
        }

        default void showOctonary(BaseResultData r) {
            onCancelOrderResult(r);
        }

        default void showNonary(BaseResultData r) {
            onDeleteOrderResult(r);
        }

        default void showDenary(BaseResultData r) {
            onCancelCountResult(r);
        }

        default void showUndenary(BaseResultData r) {
            onCancelBillResult(r);
        }
    }
}
