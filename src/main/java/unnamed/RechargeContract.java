package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** Recharging an asset account (PaymentRechargeActivity) by the bank app or the bank's web page. */
public interface RechargeContract {
    interface RechargeView extends IView {
        void onSdkPayOrderCreated(BaseResultData data);

        void onWebPayOrderCreated(BaseResultData data);

        void onPayConfirmed(BaseResultData data);
    }

    interface Model extends ModelContract {
        /** A pay order for the bank's app (PayByICBCByApp): the signed request fields. */
        ApiCall<BaseResultData> createAppPayOrder(JsonObject body);

        /** A pay order for the bank's web page (OnlinePay/Pay): the page's address. */
        ApiCall<BaseResultData> createWebPayOrder(JsonObject body);

        /** Asks the server whether the bank has reported the order paid (QueryOrderState). */
        ApiCall<BaseResultData> queryPayOrder(JsonObject body);
    }
}
