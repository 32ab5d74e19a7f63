/*
 * Builds a Provider for OrderPresenter3 as a lambda. Each get pulls a value from all six providers
 * and constructs a new presenter, and nothing is cached between calls.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Builds OrderPresenter3 for DaggerAddTescoMemberComponent. */
public final class OrderPresenter3Factory {
    private OrderPresenter3Factory() {
    }

    public static Provider<OrderPresenter3> create(Provider<OilBuyContract.Model> model, Provider<OilBuyContract.View2> view,
                                                   Provider<Retrofit2> retrofit, Provider<Application> app,
                                                   Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        // The arguments are passed in the order OrderPresenter3's constructor takes them.
        return () -> new OrderPresenter3(model.get(), view.get(), retrofit.get(), app.get(), imageLoader.get(), appManager.get());
    }
}
