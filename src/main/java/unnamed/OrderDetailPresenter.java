/*
 * Presents the order detail screen. Each public method asks the injected model for one ApiCall and
 * hands it to send. send runs the call through OrderCalls and keeps the subscriber with
 * addDisposable. Each call delivers its answer to its own view callback and closes the loading
 * indicator when it ends.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/** Order detail and its default appeal: the order, the uploaded picture, the appeal. */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter2<OrderContract.Presenter, OrderContract.View2> {
    private final Application application;

    @Inject
    public OrderDetailPresenter(OrderContract.Presenter model, OrderContract.View2 view, Retrofit2 errorHandler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void loadDetail(JsonObject body) {
        // Goes through queryOrders, which OrderModel maps to the getOrder endpoint.
        send(model.queryOrders(body), view::showResult);
    }

    public void uploadImage(MultipartBody.Part file) {
        // The upload's answer is delivered through view::showError.
        send(model.uploadImage(file), view::showError);
    }

    public void submitAppeal(JsonObject body) {
        // Goes through submitOrder, which OrderModel maps to saveCustomAppealInfo.
        send(model.submitOrder(body), view::showComplete);
    }

    /**
     * The Application supplies the no-network toast text, and view::hideLoading is the end hook.
     */
    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        addDisposable(OrderCalls.send(application, call, onResult, view::hideLoading));
    }
}
