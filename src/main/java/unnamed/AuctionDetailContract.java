/*
 * Callbacks that AuctionDetailPresenter uses to hand each detail request's result to the activity.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** One auction's detail, bids and abandon (AuctionDetailActivity). */
public interface AuctionDetailContract {
    interface AuctionDetailView extends LifecycleProvider {
        void handleIntent(Intent intent);

        void dismissLoading();

        void logMessage(String msg);

        void onSellerPhone(BaseResultData result);

        /**
         * Receives the paged bid list from getPriceList.
         */
        void onPriceList(BaseResultData result);

        /**
         * Receives the submitPrice result; onAbandonResult receives the abandon result.
         */
        void onBidResult(BaseResultData result);

        void onAbandonResult(BaseResultData result);

        void onServerTime(BaseResultData result);

        void finishPage();

        void onDetailLoaded(BaseResultData result);
    }
}
