/*
 * create() returns a Provider that builds a new model on every get(), reading all four providers
 * then; the Gson and Application are dropped by the model's constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Builds AddTescoMemberModel for DaggerAddTescoMemberComponent. */
public final class AddTescoMemberModelFactory {
    private AddTescoMemberModelFactory() {
    }

    public static Provider<AddTescoMemberModel> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        return () -> new AddTescoMemberModel(a.get(), b.get(), gson.get(), app.get());
    }
}
