/*
 * Returns a provider that builds a new CarsPresenter on every get, taking the two models, Gson and
 * the Application from their providers at that moment.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** DaggerActivityComponent's factory of CarsPresenter, the long-contract model. */
public final class RepositoryFactory2 {
    private RepositoryFactory2() {
    }

    public static Provider<CarsPresenter> provideRepository(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new CarsPresenter(a.get(), b.get(), gson.get(), app.get());
    }
}
