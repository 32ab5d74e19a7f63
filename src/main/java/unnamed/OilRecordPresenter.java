/*
 * Runs two server calls for a record screen with the same pattern as the order presenter.
 * loadFirst and loadSecond each run a model ApiCall on the io scheduler, deliver it on the main
 * thread and send a successful reply to a view show method. Failure, error and finally hide the
 * loading indicator, and no network shows a toast. Each subscriber goes to addDisposable.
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
public class OilRecordPresenter extends BasePresenter2<OilRecordContract.Model, OilRecordContract.View> {

    private Retrofit2 dataManager;
    private Application application;
    private ImageLoader scheduler;
    private AppManager lifecycle;

    @Inject
    public OilRecordPresenter(OilRecordContract.Model model, OilRecordContract.View rootView, Retrofit2 dataManager, Application application, ImageLoader scheduler, AppManager mLifeCycle) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.scheduler = scheduler;
        this.lifecycle = mLifeCycle;
    }

    /**
     * Sends jsonObject through model.requestFirst and passes a successful reply to view.showFirst.
     */
    public void loadFirst(JsonObject jsonObject) {
        ApiCall<BaseResultData> first = model.requestFirst(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = first.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doSuccess(BaseResultData baseResultData) {
                view.showFirst(baseResultData);
            }

            @Override
            public void doFailure(BaseResultData baseResultData) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            // Unlike the other hooks, doNoNet leaves the loading indicator alone and only shows
            // the str_no_network toast.
            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestSecond and passes a successful reply to
     * view.showSecond. It is independent of loadFirst, so both may be in flight at once and their
     * replies can arrive in either order.
     */
    public void loadSecond(JsonObject jsonObject) {
        ApiCall<BaseResultData> second = model.requestSecond(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = second.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doSuccess(BaseResultData baseResultData) {
                view.showSecond(baseResultData);
            }

            @Override
            public void doFailure(BaseResultData baseResultData) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Base teardown runs before the references are cleared, so it still sees application and the
     * other fields set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.lifecycle = null;
        this.scheduler = null;
        this.application = null;
    }
}
