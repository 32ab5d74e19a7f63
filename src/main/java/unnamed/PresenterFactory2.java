/*
 * Turns six dependency providers into one provider of ActivityPresenter.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** DaggerActivityComponent's factory of ActivityPresenter. */
public final class PresenterFactory2 {
    private PresenterFactory2() {
    }

    public static Provider<ActivityPresenter> providePresenter(Provider<MvpModule.ContractFactory> model, Provider<MvpModule.ContractService> view, Provider<Retrofit2> retrofit,
                                                               Provider<Application> app, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        // Each get() asks every provider again and constructs a new presenter, so this provider
        // caches nothing.
        return () -> new ActivityPresenter(model.get(), view.get(), retrofit.get(), app.get(), imageLoader.get(), appManager.get());
    }
}
