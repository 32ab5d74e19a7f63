/*
 * Turns each bill-list action into one model call and sends its result to the matching view
 * callback: list, void, track and manual create. All of them go through send, which routes the
 * call through OrderCalls with the application and the view's hideLoading. send keeps the returned
 * subscription so that onDestroy cancels it.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

/** An order's pickup bills: the list, voiding one, its track, and the manual create action. */
@ActivityScope
public class BillsListPresenter extends BasePresenter2<BillContract.Model, BillsListContract.View> {
    private final Application application;

    @Inject
    public BillsListPresenter(BillContract.Model model, BillsListContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    /**
     * Each request needs a presenter not yet destroyed, since onDestroy nulls the model and the
     * view.
     */
    public void requestList(JsonObject body) {
        send(model.getPagingWebBills(body), view::showBillsList);
    }

    public void requestDelete(JsonObject body) {
        send(model.voidBill(body), view::onVoidResult);
    }

    public void requestDetail(JsonObject body) {
        send(model.getBill(body), view::showBillTrack);
    }

    public void requestAction(JsonObject body) {
        send(model.manualCreateBill(body), view::onActionResult);
    }

    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        addDisposable(OrderCalls.send(application, call, onResult, view::hideLoading));
    }
}
