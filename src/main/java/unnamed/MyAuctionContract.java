/*
 * View side of the user's auction list. List responses arrive through handleListResult, and
 * killSelf and launchIntent let the presenter close or navigate.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The user's auctions (MyAuctionActivity). */
public interface MyAuctionContract {
    interface View extends LifecycleProvider {
        void killSelf();

        void launchIntent(Intent intent);

        void handleListResult(BaseResultData result);
    }
}
