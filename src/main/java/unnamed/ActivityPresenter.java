/*
 * Both requests run the model's call on an IO thread and deliver it on the main thread through one
 * anonymous subscriber, registered with addDisposable. They differ only in which view callback
 * receives a success. A failure toasts the server message and calls no view method. A missing
 * network toasts a string resource.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** LongContractActivity's presenter: the contract list and a contract's products. */
@ActivityScope
public class ActivityPresenter extends BasePresenter2<MvpModule.ContractFactory, MvpModule.ContractService> {
    /**
     * Passed to each subscriber's constructor and used to read the no-network string.
     */
    private Application application;

    @Inject
    public ActivityPresenter(MvpModule.ContractFactory model, MvpModule.ContractService rootView, Retrofit2 retrofit, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.application = application;
    }

    public void getContractList(JsonObject json) {
        send(model.getPagingWebSalesContracts(json), true);
    }

    public void getContractProducts(JsonObject json) {
        send(model.getSelectByLongAgreement(json), false);
    }

    /**
     * list chooses the success callback: true sends the result to showContractList, false to
     * showProductSelector.
     */
    private void send(ApiCall<BaseResultData> call, boolean list) {
        addDisposable(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                // Hides the loading indicator once the stream ends; doError hides it as well.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                if (list) view.showContractList(result); else view.showProductSelector(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                // Only the message is shown here, so the view keeps whatever list it showed
                // before.
                ToastUtils.show(result.getMessage());
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }
        }));
    }
}
