/*
 * Wraps CarPresenter construction in a javax.inject Provider. Each get() reads the four providers
 * again and builds a new CarPresenter, so nothing is cached.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** SetUpActivityComponent's factory of the settings model CarPresenter. */
public final class CarPresenterFactory {
    private CarPresenterFactory() {
    }

    public static Provider<CarPresenter> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new CarPresenter(a.get(), b.get(), gson.get(), app.get());
    }
}
