/*
 * Four model requests, each returning a pending ApiCall, with four View2 callbacks that match them
 * by name. View2 extends LifecycleProvider.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** OilPresenter's four submits (refund, coupon, address, order) and their view callbacks. */
public interface OilContract {
    interface Model extends ModelContract {
        ApiCall<BaseResultData> requestRefund(JsonObject json);

        ApiCall<BaseResultData> requestCoupon(JsonObject json);

        ApiCall<BaseResultData> requestAddress(JsonObject json);

        ApiCall<BaseResultData> requestOrder(JsonObject json);
    }

    interface View2 extends LifecycleProvider {
        void onRefundSubmitted(BaseResultData data);

        void onCouponSubmitted(BaseResultData data);

        void onAddressSubmitted(BaseResultData data);

        void onOrderSubmitted(BaseResultData data);
    }
}
