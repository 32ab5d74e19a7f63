/*
 * Runs the recharge screen's two requests through HomePresenter2.request, passing the Application,
 * the root view and a result callback. Each returned disposable is kept with addDispose.
 * submitRecharge creates the bank-app pay order and hands the answer to showPayRequest.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** PaymentRechargesActivity: creates the bank-app pay order and confirms the result. */
@ActivityScope
public class PaymentPresenter extends BasePresenter2<RechargeContract.Model, PaymentContract.View2> {
    private final Application application;

    @Inject
    public PaymentPresenter(RechargeContract.Model model, PaymentContract.View2 view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void submitRecharge(JsonObject body) {
        addDispose(HomePresenter2.request(model.createAppPayOrder(body), application, rootView, rootView::showPayRequest));
    }

    public void submitPayData(JsonObject body) {
        // Queries the pay order and hands the answer to showPayResult.
        addDispose(HomePresenter2.request(model.queryPayOrder(body), application, rootView, rootView::showPayResult));
    }
}
