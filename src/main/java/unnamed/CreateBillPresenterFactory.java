/*
 * Provider of CreateBillPresenter that holds one provider per constructor argument and resolves
 * them all afresh each time get() is called.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Makes CreateBillPresenter for DaggerCreateBillComponent. */
public final class CreateBillPresenterFactory implements Provider<CreateBillPresenter> {
    /**
     * Kept in the order CreateBillPresenter's constructor takes them: model, view, errorHandler,
     * application, imageLoader, appManager.
     */
    private final Provider<CreateBillContract.Model> model;
    private final Provider<CreateBillContract.View> view;
    private final Provider<Retrofit2> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    private CreateBillPresenterFactory(Provider<CreateBillContract.Model> model, Provider<CreateBillContract.View> view, Provider<Retrofit2> errorHandler,
                                       Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Static entry point, as the constructor is private; the new factory wraps the six providers
     * without calling any of them.
     */
    public static CreateBillPresenterFactory create(Provider<CreateBillContract.Model> model, Provider<CreateBillContract.View> view, Provider<Retrofit2> errorHandler,
                                                    Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        return new CreateBillPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
    }

    /**
     * Calls each provider in argument order and builds a new presenter per call, so two get()
     * calls give two separate presenters unless the caller keeps one.
     */
    @Override
    public CreateBillPresenter get() {
        return new CreateBillPresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get());
    }
}
