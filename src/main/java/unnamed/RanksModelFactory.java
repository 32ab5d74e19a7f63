/*
 * Supplies RanksModel for the bank card screen, building a new instance from its four providers on
 * each get(); nothing is cached here.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** RanksActivityComponent's factory of RanksModel. */
public final class RanksModelFactory {
    private RanksModelFactory() {
    }

    public static Provider<RanksModel> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new RanksModel(a.get(), b.get(), gson.get(), app.get());
    }
}
