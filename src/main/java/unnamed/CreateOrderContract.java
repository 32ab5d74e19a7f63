/*
 * The two sides of order creation: OrderMode returns one ApiCall per request body, and
 * CreateOrderPresenter sends the product, creation, order and payment results to onProductDetail,
 * onPayRouteResult, onOrderStatus and onCreateOrderDelayed.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface CreateOrderContract {
    interface OrderViewContract extends BaseView {
        void onProductDetail(BaseResultData result);

        void onPayRouteResult(BaseResultData result);

        void onOrderStatus(BaseResultData result);

        void onBalanceLoaded(BaseResultData result);

        void onCreateOrderDelayed(BaseResultData result);

        void onVerifyCodeResult(BaseResultData result);

        void showLoading();

        void dismissLoading();

        void showMessage(String message);

        void handleIntent(Intent intent);

        void closePage();
    }

    /**
     * Implemented by CreateOrderModel, which forwards each body unchanged to the OilBuyApiService
     * method of the same name.
     */
    interface OrderMode extends ModelContract {
        ApiCall<BaseResultData> getProductForCreateOrder(JsonObject body);

        ApiCall<BaseResultData> createOrder(JsonObject body);

        ApiCall<BaseResultData> getOrder(JsonObject body);

        ApiCall<BaseResultData> offProOrderToPay(JsonObject body);
    }
}
