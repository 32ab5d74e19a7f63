package unnamed;

import javax.inject.Provider;

/** DaggerSetPwdComponent's scoping: one instance per component (ScopedProvider). */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static <T> Provider<T> of(Provider<T> provider) {
        return ScopedProvider.lazyOf(provider);
    }
}
