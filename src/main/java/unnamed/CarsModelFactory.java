/*
 * A Provider of CarsModel for DaggerCarsComponent. Each get() builds a new CarsModel from the
 * current values of its four providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** DaggerCarsComponent's factory of CarsModel. */
public final class CarsModelFactory {
    private CarsModelFactory() {
    }

    public static Provider<CarsModel> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new CarsModel(a.get(), b.get(), gson.get(), app.get());
    }
}
