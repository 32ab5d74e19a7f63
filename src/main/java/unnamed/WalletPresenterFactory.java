/*
 * Factory that cannot be instantiated. Its create returns a provider that builds a new
 * WalletPresenter from the model and view providers.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Makes WalletActivity's presenter for DaggerWalletComponent. */
public final class WalletPresenterFactory {
    private WalletPresenterFactory() {
    }

    public static Provider<WalletPresenter> create(Provider<WalletContract.Model> model, Provider<WalletContract.View> view,
                                                   Provider<Retrofit2> retrofit, Provider<Application> application,
                                                   Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        // Each get() reads the model and view providers afresh and builds a new presenter, so
        // nothing is reused between calls.
        return () -> new WalletPresenter(model.get(), view.get());
    }
}
