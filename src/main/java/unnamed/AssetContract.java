/*
 * Callbacks through which AssetPresenter hands each asset request's BaseResultData to the screen;
 * each presenter request ends in exactly one of these methods.
 */
package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The asset account screen (AssetActivity). */
public interface AssetContract {
    interface View extends IView {
        /**
         * Both the deposit coupon info and the goods money info arrive here.
         */
        void showMoneyInfoWithStatus(BaseResultData data);

        void showMoneyInfo(BaseResultData data);

        void showMoneyHistory(BaseResultData data);

        void showPaymentHistory(BaseResultData data);

        void showWithdrawalRecord(BaseResultData data);

        void showSapBalance(BaseResultData data);

        void showPayCardInfo(BaseResultData data);

        void handlePayCheck(BaseResultData data);
    }
}
