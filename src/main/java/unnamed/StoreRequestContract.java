package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** StoreRequestPresenter's order endpoints, and which of OilOrderPresenter's requests each one serves. */
public interface StoreRequestContract {
    interface Model extends OilOrderContract.Model {
        ApiCall<BaseResultData> fetchStoreList(JsonObject body);

        ApiCall<BaseResultData> fetchGoodsDetail(JsonObject body);

        ApiCall<BaseResultData> fetchSearchResult(JsonObject body);

        ApiCall<BaseResultData> fetchBanners(JsonObject body);

        ApiCall<BaseResultData> fetchCategories(JsonObject body);

        ApiCall<BaseResultData> fetchRecommend(JsonObject body);

        ApiCall<BaseResultData> fetchTopics(JsonObject body);

        ApiCall<BaseResultData> fetchFavorites(JsonObject body);

        ApiCall<BaseResultData> fetchComments(JsonObject body);

        ApiCall<BaseResultData> fetchNotices(JsonObject body);

        ApiCall<BaseResultData> fetchVersion(JsonObject body);

        /** The order list (GetPagingWebOrders). */
        default ApiCall<BaseResultData> requestPrimary(JsonObject body) {
            return fetchSearchResult(body);
        }

        /** Paying a contract order (ContractOrderToPay). */
        default ApiCall<BaseResultData> requestSecondary(JsonObject body) {
            return fetchStoreList(body);
        }

        /** Submitting an order (SubmitLadingModifyApply). */
        default ApiCall<BaseResultData> requestTertiary(JsonObject body) {
            return fetchGoodsDetail(body);
        }

        /** The companies an order can be entrusted to (GetSelectCustoms). */
        default ApiCall<BaseResultData> requestQuaternary(JsonObject body) {
            return fetchCategories(body);
        }

        /** Entrusting an order (SaveOrderClient). */
        default ApiCall<BaseResultData> requestQuinary(JsonObject body) {
            return fetchRecommend(body);
        }

        /** The appeal with a reason (ModifyOrderPaymentType). */
        default ApiCall<BaseResultData> requestSenary(JsonObject body) {
            return fetchComments(body);
        }

        /** Completing an order (FinshOrder). */
        default ApiCall<BaseResultData> requestSeptenary(JsonObject body) {
            return fetchTopics(body);
        }

        /** Cancelling an order (CancelOrder). */
        default ApiCall<BaseResultData> requestOctonary(JsonObject body) {
            return fetchNotices(body);
        }

        /** Deleting an order (DeleteOrder). */
        default ApiCall<BaseResultData> requestNonary(JsonObject body) {
            return fetchFavorites(body);
        }

        /** How often the customer cancelled (GetCustomCancelOrder). */
        default ApiCall<BaseResultData> requestDenary(JsonObject body) {
            return fetchVersion(body);
        }

        /** Cancelling an entrust (CancleOrderClient). */
        default ApiCall<BaseResultData> requestUndenary(JsonObject body) {
            return fetchBanners(body);
        }
    }
}
