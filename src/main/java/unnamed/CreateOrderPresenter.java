/*
 * Each public method takes a request body, gets the matching ApiCall from the model and sends it
 * through OrderCalls with the View callback for its result; the returned disposable is registered
 * with the base class.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

/** Order creation: the product's order form, the new order, its status and its offline payment. */
@ActivityScope
public class CreateOrderPresenter extends BasePresenter2<CreateOrderContract.OrderMode, CreateOrderContract.OrderViewContract> {
    private final Application application;

    @Inject
    public CreateOrderPresenter(CreateOrderContract.OrderMode model, CreateOrderContract.OrderViewContract view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void getOrderDetail(JsonObject body) {
        send(model.getProductForCreateOrder(body), view::onProductDetail);
    }

    public void createOrder(JsonObject body) {
        // Creating an order reports through onPayRouteResult, and payOrder below reports through
        // onCreateOrderDelayed.
        send(model.createOrder(body), view::onPayRouteResult);
    }

    public void getOrderInfo(JsonObject body) {
        send(model.getOrder(body), view::onOrderStatus);
    }

    public void payOrder(JsonObject body) {
        send(model.offProOrderToPay(body), view::onCreateOrderDelayed);
    }

    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        // The final action is empty, unlike CreateBillPresenter, which passes view::hideLoading,
        // so this presenter does nothing extra when OrderCalls runs that action.
        addDisposable(OrderCalls.send(application, call, onResult, () -> {
        }));
    }
}
