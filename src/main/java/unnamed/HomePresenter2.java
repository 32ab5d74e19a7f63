/*
 * Runs the home tab's requests. Each public method passes a model call to request, together with
 * the view method that receives its result, and keeps the returned Disposable through addDispose.
 * request subscribes on the io scheduler and delivers on the main thread; HomePresenter uses the
 * same helper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/** The home tab's requests: product types, the notice marquee, the product grid, banner and price gate. */
@ActivityScope
public class HomePresenter2 extends BasePresenter2<HomeContract.Model, HomeContract.HomeView> {
    private final Application application;

    @Inject
    public HomePresenter2(HomeContract.Model model, HomeContract.HomeView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void requestProductTypes(JsonObject body) {
        addDispose(request(model.getProductTypes(body), application, rootView, rootView::onProductTypesLoaded));
    }

    /**
     * Named for a product count, but it fetches the news list and hands the result to
     * onAdNewsLoaded.
     */
    public void requestProductCount(JsonObject body) {
        addDispose(request(model.getNewsList(body), application, rootView, rootView::onAdNewsLoaded));
    }

    public void requestProductList(JsonObject body) {
        addDispose(request(model.getProducts(body), application, rootView, rootView::onProductsLoaded));
    }

    public void requestKeyValue(JsonObject body) {
        // The configuration answer is delivered to onPriceResult.
        addDispose(request(model.getConfig(body), application, rootView, rootView::onPriceResult));
    }

    public void requestBanner(JsonObject body) {
        addDispose(request(model.getBanner(body), application, rootView, rootView::onBannerLoaded));
    }

    public void requestAuthCheck(JsonObject body) {
        addDispose(request(model.getAuthType(body), application, rootView, rootView::onAuthCheckResult));
    }

    /** Runs the call off the main thread and hands a result to the view on it; loading ends either way. */
    static <T> Disposable request(ApiCall<T> call, Application app, IView view, Consumer<T> onResult) {
        // Result delivery, the error toast and hideLoading all run on the main thread because of
        // observeOn, so the view can touch its widgets directly.
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<T>() {
                    @Override
                    public void onNext(T data) {
                        try {
                            // An exception from the view's handler is logged and swallowed, so the
                            // stream carries on and onComplete still hides loading.
                            onResult.accept(data);
                        } catch (Exception e) {
                            LogUtils.e("HomePresenter2", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError and onComplete are the two ways the stream ends, and each hides
                        // loading, so loading is hidden whichever way the call ends.
                        view.hideLoading();
                        // A SocketTimeoutException gets the timeout text; any other error, parse
                        // failures included, shows the no-network string.
                        ToastUtils.show(t instanceof java.net.SocketTimeoutException ? "网络请求超时,请稍后重试" : app.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
