/*
 * Eleven model requests and eleven view callbacks paired by ordinal name: requestPrimary's answer
 * belongs in showPrimary, and so on through requestUndenary and showUndenary. The names carry only
 * position, so adding or moving an endpoint means changing both lists together.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** OilOrderPresenter's contract: eleven order requests and the view's eleven answers, in one order. */
public interface OilOrderContract {
    /**
     * One display callback per request. Each receives the raw BaseResultData for its own request.
     */
    interface View extends BaseView {
        void showPrimary(BaseResultData result);

        void showSecondary(BaseResultData result);

        void showTertiary(BaseResultData result);

        void showQuaternary(BaseResultData result);

        void showQuinary(BaseResultData result);

        void showSenary(BaseResultData result);

        void showSeptenary(BaseResultData result);

        void showOctonary(BaseResultData result);

        void showNonary(BaseResultData result);

        void showDenary(BaseResultData result);

        void showUndenary(BaseResultData result);

        /**
         * Lets the presenter stop the loading indicator after an answer or a failure.
         */
        void hideLoading();
    }

    /**
     * Each method returns an ApiCall for the caller to run. The order here matches the view's
     * callbacks.
     */
    interface Model extends ModelContract {
        ApiCall<BaseResultData> requestPrimary(JsonObject body);

        ApiCall<BaseResultData> requestSecondary(JsonObject body);

        ApiCall<BaseResultData> requestTertiary(JsonObject body);

        ApiCall<BaseResultData> requestQuaternary(JsonObject body);

        ApiCall<BaseResultData> requestQuinary(JsonObject body);

        ApiCall<BaseResultData> requestSenary(JsonObject body);

        ApiCall<BaseResultData> requestSeptenary(JsonObject body);

        ApiCall<BaseResultData> requestOctonary(JsonObject body);

        ApiCall<BaseResultData> requestNonary(JsonObject body);

        ApiCall<BaseResultData> requestDenary(JsonObject body);

        ApiCall<BaseResultData> requestUndenary(JsonObject body);
    }
}
