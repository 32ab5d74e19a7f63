/*
 * Gives a provider that creates a new ResultPresenter on each get, taking the model, view,
 * Retrofit2, Application, image loader and app manager from their providers each time.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** DaggerCarsComponent's factory of the vehicles list presenter. */
public final class ResultPresenterFactory {
    private ResultPresenterFactory() {
    }

    public static Provider<ResultPresenter> create(Provider<CarsContract.Model> model, Provider<CarsContract.View2> view, Provider<Retrofit2> retrofit,
                                                   Provider<Application> app, Provider<ImageLoader> loader, Provider<AppManager> manager) {
        return () -> new ResultPresenter(model.get(), view.get(), retrofit.get(), app.get(), loader.get(), manager.get());
    }
}
