/*
 * Builds a Provider that creates a new SetPwdPresenter on each get. Every one of the six argument
 * providers is read at that moment, not when create is called.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** DaggerSetPwdComponent's factory of the pay password presenter. */
public final class SetPwdPresenterFactory {
    private SetPwdPresenterFactory() {
    }

    public static Provider<SetPwdPresenter> create(Provider<PasswordContract.Presenter> model, Provider<PasswordContract.View2> view, Provider<Retrofit2> retrofit,
                                                   Provider<Application> app, Provider<ImageLoader> loader, Provider<AppManager> manager) {
        return () -> new SetPwdPresenter(model.get(), view.get(), retrofit.get(), app.get(), loader.get(), manager.get());
    }
}
