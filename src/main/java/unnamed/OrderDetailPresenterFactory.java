/*
 * Provides OrderDetailPresenter instances. It holds one Provider per constructor argument, and on
 * each get it pulls a value from every one of them and builds a new presenter. The constructor is
 * private, so create is the way in. The parameter order of create matches OrderDetailPresenter's
 * constructor.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Makes OrderDetailPresenter for DaggerOrderDetailComponent. */
public final class OrderDetailPresenterFactory implements Provider<OrderDetailPresenter> {
    private final Provider<OrderContract.Presenter> model;
    private final Provider<OrderContract.View2> view;
    private final Provider<Retrofit2> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    private OrderDetailPresenterFactory(Provider<OrderContract.Presenter> model, Provider<OrderContract.View2> view, Provider<Retrofit2> errorHandler,
                                        Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public static OrderDetailPresenterFactory create(Provider<OrderContract.Presenter> model, Provider<OrderContract.View2> view, Provider<Retrofit2> errorHandler,
                                                     Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        return new OrderDetailPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
    }

    /**
     * Nothing is cached here, so each get builds a new presenter. The six values are taken in the
     * order the presenter's constructor expects: model, view, Retrofit2, Application, ImageLoader
     * and AppManager.
     */
    @Override
    public OrderDetailPresenter get() {
        return new OrderDetailPresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get());
    }
}
