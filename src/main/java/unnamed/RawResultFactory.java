/*
 * Builds a provider that makes a new RawResult on every get, taking each of the four dependencies
 * from its own provider at that moment.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** AddRankActivityComponent's factory of the add-card model. */
public final class RawResultFactory {
    private RawResultFactory() {
    }

    public static Provider<RawResult> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new RawResult(a.get(), b.get(), gson.get(), app.get());
    }
}
