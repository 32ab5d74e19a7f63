/*
 * Runs the order check, delete and cancel requests and passes their results to the view. Each run
 * method builds a request from the model, subscribes it on the IO scheduler, observes it on the
 * Android main thread, and hands the returned subscriber to addDispose. Results arrive through
 * RrsBaseDisposeSubscriber callbacks: success calls the view's matching handler, failure and error
 * hide the loading indicator, and no network shows a toast. onDestroy clears the injected
 * references after the base teardown.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class OrderPresenter extends BasePresenter2<OrderOperateContract.OperateModel, OrderOperateContract.OperateView> {

    private Application application;
    private ImageLoader settings;
    private AppManager cache;
    private Scheduler3 scheduler;

    @Inject
    public OrderPresenter(OrderOperateContract.OperateModel operateModel, OrderOperateContract.OperateView operateView, Scheduler3 scheduler, Application application, ImageLoader settings, AppManager cache) {
        super(operateModel, operateView);
        this.scheduler = scheduler;
        this.application = application;
        this.settings = settings;
        this.cache = cache;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the held references are cleared so the presenter
        // stops holding the Application and the other injected objects.
        super.onDestroy();
        this.scheduler = null;
        this.cache = null;
        this.settings = null;
        this.application = null;
    }

    public void runCheck(JsonObject object){
        // The returned subscriber is handed to addDispose, the same pattern as runDelete and
        // runCancel.
        addDispose(requestCheck(object));
    }


    public void runDelete(JsonObject object){
        addDispose(requestDelete(object));
    }

    public void runCancel(JsonObject object) {
        addDispose(requestCancel(object));
    }

    private DisposableSubscriber<BaseResultData> requestDelete(JsonObject json) {
        // The request runs on the IO scheduler and the callbacks run on the main thread, where the
        // rootView calls must happen.
        return model.delete(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                @Override
                public void doFailure(BaseResultData data) {
                        // A failed response only hides the loading indicator; no message is shown
                        // here.
                        rootView.hideLoading();
                }
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Success passes the data to the view without hiding the loading indicator
                        // here.
                        rootView.onDeleteSuccess(data);
                    }

                    @Override
                    public void doNoNet() {
                        // No network shows only a toast; the loading indicator is not hidden in
                        // this callback.
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        // Calls through so the base class's completion handling still runs.
                        super.onComplete();

                    }

                    // Left empty: unlike requestCancel, delete has no shared final step.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }
                });
    }

    private DisposableSubscriber<BaseResultData> requestCheck(JsonObject json) {
        return model.check(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // The view gets the check result; as with delete, the loading indicator is
                        // not hidden on success.
                        rootView.onCheckSuccess(data);
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }


                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                });

    }


    private DisposableSubscriber<BaseResultData> requestCancel(JsonObject json) {
        return model.cancel(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onCancelSuccess(data);

                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }


                    @Override
                    public void doFinally() {
                        // Only the cancel request hides the loading indicator in doFinally, on top
                        // of the error and failure handlers.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                });

    }

}
