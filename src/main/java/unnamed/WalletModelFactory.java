/*
 * Provider that builds a new WalletModel on every get(). At that moment it pulls each of the four
 * constructor arguments from its own provider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Makes a WalletModel for DaggerWalletComponent. */
public final class WalletModelFactory implements Provider<WalletModel> {
    private final Provider<BaseModel2> model2;
    private final Provider<BaseModel> model;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    /**
     * Private, so instances come only from create.
     */
    private WalletModelFactory(Provider<BaseModel2> model2, Provider<BaseModel> model, Provider<Gson> gson, Provider<Application> application) {
        this.model2 = model2;
        this.model = model;
        this.gson = gson;
        this.application = application;
    }

    public static WalletModelFactory create(Provider<BaseModel2> model2, Provider<BaseModel> model, Provider<Gson> gson, Provider<Application> application) {
        return new WalletModelFactory(model2, model, gson, application);
    }

    @Override
    public WalletModel get() {
        // Nothing is cached here: each get() yields a distinct WalletModel and asks each of the
        // four providers once. Whether the dependencies are shared therefore depends on those
        // providers.
        return new WalletModel(model2.get(), model.get(), gson.get(), application.get());
    }
}
