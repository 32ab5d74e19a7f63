/*
 * Ties the auction tab and its list pages to their presenter: Viewer receives the results, and
 * Model returns one ApiCall per auction request, each built from a JsonObject body.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** The auction tab (AuctionFragment), its lists (AuctionListFragment) and the auction requests. */
public interface AuctionContract {
    /**
     * This extends LifecycleProvider rather than IView. AuctionListFragment leaves most of these
     * callbacks empty and uses showResult and refresh.
     */
    interface Viewer extends LifecycleProvider {
        void showUserInfo(BaseResultData data);

        void showResult(BaseResultData data);

        void showData(Object data);

        void hideResult();

        void showSaveResult(BaseResultData data);

        void handleIntent(Intent intent);

        /**
         * Receives the raw body from AuctionPresenter.download.
         */
        void downloadFile(ResponseBody body);

        /**
         * AuctionPresenter also calls this when a download fails.
         */
        void refresh();

        void showNotice(BaseResultData data);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getCustomNews(JsonObject body);

        ApiCall<BaseResultData> getCustomInfo(JsonObject body);

        ApiCall<BaseResultData> getAuctionList(JsonObject body);

        ApiCall<BaseResultData> getMyAuctionList(JsonObject body);

        ApiCall<BaseResultData> getAuctionInfo(JsonObject body);

        ApiCall<BaseResultData> getSalesUserPhone(JsonObject body);

        ApiCall<BaseResultData> getCurrentDateTime(JsonObject body);

        ApiCall<BaseResultData> getPriceList(JsonObject body);

        ApiCall<BaseResultData> submitPrice(JsonObject body);

        ApiCall<BaseResultData> abandon(JsonObject body);
    }
}
