/*
 * Each public method asks the model for one server call and passes it, with the application and
 * the view, to HomePresenter2.request, naming the view callback that receives the BaseResultData.
 * The subscription that comes back is registered through addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** PaymentRechargeActivity: creates the pay order (bank app or web page) and confirms the result. */
@ActivityScope
public class RechargePresenter extends BasePresenter2<RechargeContract.Model, RechargeContract.RechargeView> {
    private final Application application;

    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.RechargeView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void createPayOrder(JsonObject body) {
        addDispose(HomePresenter2.request(model.createAppPayOrder(body), application, rootView, rootView::onSdkPayOrderCreated));
    }

    public void createWebPayOrder(JsonObject body) {
        addDispose(HomePresenter2.request(model.createWebPayOrder(body), application, rootView, rootView::onWebPayOrderCreated));
    }

    /**
     * The order-state query's answer goes to onPayConfirmed, not to either order-creation
     * callback.
     */
    public void confirmPayResult(JsonObject body) {
        addDispose(HomePresenter2.request(model.queryPayOrder(body), application, rootView, rootView::onPayConfirmed));
    }
}
