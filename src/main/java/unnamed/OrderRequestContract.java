/*
 * Declares the model for OrderRequestPresenter. It has eleven requests, each taking a JSON body
 * and returning an ApiCall<BaseResultData> that the caller subscribes to.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The asset account's requests (OrderRequestPresenter); each method's endpoint is named at it. */
public interface OrderRequestContract {
    /**
     * Extends ModelContract, so an implementation serves as the model object as well as building
     * these requests.
     */
    interface Model extends ModelContract {
        ApiCall<BaseResultData> fetchOrderList(JsonObject body);

        ApiCall<BaseResultData> fetchPayInfo(JsonObject body);

        ApiCall<BaseResultData> fetchCouponList(JsonObject body);

        ApiCall<BaseResultData> fetchAddressList(JsonObject body);

        ApiCall<BaseResultData> fetchCartItems(JsonObject body);

        ApiCall<BaseResultData> fetchUserInfo(JsonObject body);

        ApiCall<BaseResultData> fetchOrderStatus(JsonObject body);

        ApiCall<BaseResultData> fetchRefundList(JsonObject body);

        ApiCall<BaseResultData> fetchMessageList(JsonObject body);

        ApiCall<BaseResultData> fetchBankCards(JsonObject body);

        ApiCall<BaseResultData> fetchProfile(JsonObject body);
    }
}
