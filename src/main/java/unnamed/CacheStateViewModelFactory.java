/*
 * Dagger factory that builds a CacheStateViewModel. It wires the same four dependencies as the
 * cache data factory: app component, CacheService, Gson and Application. The constructor only
 * keeps the providers; they are resolved each time get is called.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStateViewModelFactory implements Factory<CacheStateViewModel> {
    private final Provider<AppComponent2> appComponentProvider;
    private final Provider<CacheService> cacheServiceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CacheStateViewModelFactory(
            Provider<AppComponent2> provider,
            Provider<CacheService> provider2,
            Provider<Gson> provider3,
            Provider<Application> provider4) {
        this.appComponentProvider = provider;
        this.cacheServiceProvider = provider2;
        this.gsonProvider = provider3;
        this.applicationProvider = provider4;
    }

    /**
     * Equivalent to calling the constructor. The parameter order must match, since the providers
     * are passed straight through.
     */
    public static Factory<CacheStateViewModel> create(
            Provider<AppComponent2> appComponent2,
            Provider<CacheService> cache,
            Provider<Gson> gson,
            Provider<Application> app) {
        return new CacheStateViewModelFactory(appComponent2, cache, gson, app);
    }

    @Override
    public CacheStateViewModel get() {
        // A new view model is built on every call. Provider scoping decides whether its
        // dependencies are shared.
        return new CacheStateViewModel(this.appComponentProvider.get(),
                this.cacheServiceProvider.get(),
                this.gsonProvider.get(),
                this.applicationProvider.get());
    }
}
