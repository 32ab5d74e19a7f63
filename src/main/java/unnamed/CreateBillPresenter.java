/*
 * Each public method takes a JSON body, gets the matching ApiCall from the model and sends it
 * through the shared send helper with the View callback that receives its result.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

/** Pickup bills for one order: the order's quantities, the vehicles, the new bills. */
@ActivityScope
public class CreateBillPresenter extends BasePresenter2<CreateBillContract.Model, CreateBillContract.View> {
    private final Application application;

    @Inject
    public CreateBillPresenter(CreateBillContract.Model model, CreateBillContract.View view, Retrofit2 errorHandler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void loadOrderInfo(JsonObject body) {
        send(model.getCustomOrderInfoForBill(body), view::onOrderInfoLoaded);
    }

    public void loadBars(JsonObject body) {
        send(model.getCarInfoForCreateOrder(body), view::onBarsLoaded);
    }

    public void createBill(JsonObject body) {
        send(model.batchCreateBill(body), view::onBillCreated);
    }

    /**
     * The three requests share this helper: OrderCalls.send gets the application, the call, the
     * result consumer and view::hideLoading as its last argument, and the disposable it returns is
     * registered with addDisposable.
     */
    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        addDisposable(OrderCalls.send(application, call, onResult, view::hideLoading));
    }
}
