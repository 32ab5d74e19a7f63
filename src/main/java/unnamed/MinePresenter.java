/*
 * Runs the mine tab's requests through HomeContract.Model. The three JSON requests go through
 * HomePresenter2.request, which hands each result to its view callback. requestPower subscribes to
 * getClientsData itself. Every subscription is passed to addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;

/** The mine tab: auth state, the user's info, menu rights, and settings. */
@ActivityScope
public class MinePresenter extends BasePresenter2<HomeContract.Model, MineContract.MineView> {
    private final Application application;

    @Inject
    public MinePresenter(HomeContract.Model model, MineContract.MineView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void requestAuthState(JsonObject body) {
        addDispose(HomePresenter2.request(model.getAuthType(body), application, rootView, rootView::onAuthStatusResult));
    }

    public void requestCustomInfo(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomInfo(body), application, rootView, rootView::onCustomInfoResult));
    }

    public void requestConfig(JsonObject body) {
        // The config answer goes to onChannelResult.
        addDispose(HomePresenter2.request(model.getConfig(body), application, rootView, rootView::onChannelResult));
    }

    public void requestPower() {
        // The request runs on the io scheduler and its answers arrive on the main thread, where
        // the view may touch widgets.
        addDispose(model.getClientsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        rootView.onPowerResponse(body);
                    }

                    // Error and completion both call onRefreshFinished, so the tab's refresh ends
                    // however the request stops; an error shows nothing else.
                    @Override
                    public void onError(Throwable t) {
                        rootView.onRefreshFinished();
                    }

                    @Override
                    public void onComplete() {
                        rootView.onRefreshFinished();
                    }
                }));
    }
}
