/*
 * Wraps LoginPresenter's constructor as a Provider.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** RanksActivityComponent's factory of the bank card list presenter (LoginPresenter). */
public final class LoginPresenterFactory {
    private LoginPresenterFactory() {
    }

    public static Provider<LoginPresenter> create(Provider<ResultContract.Model> model, Provider<ResultContract.View2> view, Provider<Retrofit2> retrofit,
                                                  Provider<Application> app, Provider<ImageLoader> loader, Provider<AppManager> manager) {
        // Each get() builds a new LoginPresenter, calling get() on all six providers in argument
        // order; nothing is cached, so any scoping must come from the caller.
        return () -> new LoginPresenter(model.get(), view.get(), retrofit.get(), app.get(), loader.get(), manager.get());
    }
}
