/*
 * Runs the product detail screen's four requests. Each public method sends the model's call for
 * the given body and passes the result to the matching view callback. All of them go through send,
 * which gives OrderCalls.send the Application, the result callback and view.dismissLoading, then
 * registers the returned disposable with the base presenter.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

/** Product detail: the support phone, the user's companies, the product and its buy check. */
@ActivityScope
public class ProductDetailPresenter extends BasePresenter2<ProductDetailContract.Model, ProductDetailContract.View> {
    private final Application application;

    @Inject
    public ProductDetailPresenter(ProductDetailContract.Model model, ProductDetailContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadSupportPhone(JsonObject body) {
        send(model.getSystemConfigure(body), view::onSupportPhoneLoaded);
    }

    public void loadCompanies(JsonObject body) {
        send(model.getSelectCompanyForCustom(body), view::onCompanyLoaded);
    }

    public void loadProductDetail(JsonObject body) {
        send(model.getAppProductInfo(body), view::onProductDetailLoaded);
    }

    public void canBuy(JsonObject body) {
        send(model.getCanBuyProduct(body), view::onCanBuyLoaded);
    }

    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        // The Application is handed to OrderCalls as its context; the presenter keeps the field
        // only for this.
        addDisposable(OrderCalls.send(application, call, onResult, view::dismissLoading));
    }
}
