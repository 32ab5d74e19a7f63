/*
 * Drives the pay screen through PayModel's calls. requestOrderInfo uses queryOrderStatus, payOrder
 * uses queryOrderDetail, and checkPayPassword uses cancelOrder, and each result reaches its own
 * view callback. send runs every call through OrderCalls with the view's hideLoading as the end
 * hook.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

/** Paying one order from the account balance with the pay password. */
@ActivityScope
public class PayPresenter extends BasePresenter2<OrderContract2.OrderModel, OrderContract2.OrderView> {
    private final Application application;

    @Inject
    public PayPresenter(OrderContract2.OrderModel model, OrderContract2.OrderView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void requestOrderInfo(JsonObject body) {
        // PayModel maps queryOrderStatus to the order's amount and pay account.
        send(model.queryOrderStatus(body), view::showStatus);
    }

    public void payOrder(JsonObject body) {
        // PayModel maps queryOrderDetail to the pay request itself.
        send(model.queryOrderDetail(body), view::showDetail);
    }

    public void checkPayPassword(JsonObject body) {
        // PayModel maps cancelOrder to the pay-password check, and the answer arrives as
        // showCancelResult.
        send(model.cancelOrder(body), view::showCancelResult);
    }

    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        addDisposable(OrderCalls.send(application, call, onResult, view::hideLoading));
    }
}
