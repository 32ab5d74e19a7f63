/*
 * Dagger factory that creates a new ApiPresenter on every get from four providers. Arguments go in
 * the order BaseModel2, BaseModel, Gson, Application, matching create and the constructor.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ApiPresenter> {
    private final Provider<BaseModel> baseModelProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<BaseModel2> baseModel2Provider;

    /**
     * Parameter order differs from the field declarations; the assignments below are what pair
     * each provider with its field.
     */
    public ServiceFactory(
            Provider<BaseModel2> baseModel2Provider,
            Provider<BaseModel> baseModelProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.baseModel2Provider = baseModel2Provider;
        this.baseModelProvider = baseModelProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApiPresenter get() {
        // Each call reads all four providers again and returns a fresh presenter; any reuse
        // depends on the providers passed in.
        return new ApiPresenter(
                baseModel2Provider.get(),
                baseModelProvider.get(),
                gsonProvider.get(),
                applicationProvider.get());
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static Factory<ApiPresenter> create(
            Provider<BaseModel2> baseModel2Provider,
            Provider<BaseModel> baseModelProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ServiceFactory(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider);
    }
}
