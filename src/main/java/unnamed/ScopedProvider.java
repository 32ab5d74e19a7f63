/*
 * Caches the first value from a wrapped Provider and returns it on every later get, using
 * double-checked locking on a volatile field. The UNINITIALIZED sentinel marks the empty state, so
 * even a null value is cached. lazyOf avoids wrapping twice, and singletonOf returns any Lazy
 * unchanged.
 */
package unnamed;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.Preconditions;

/**
 * 加锁的单例对象
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;

    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> Lazy<T> singletonOf(Provider<T> provider) {
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        } else {
            return new ScopedProvider(Preconditions.checkNotNull(provider));
        }
    }

    public static <T> Provider<T> lazyOf(Provider<T> provider) {
        Preconditions.checkNotNull(provider);
        return (Provider<T>) (provider instanceof ScopedProvider ? provider : new ScopedProvider(provider));
    }

    @Override
    public T get() {
        Object object = this.instance;
        if (object == UNINITIALIZED) {
            synchronized (this) {
                object = this.instance;
                if (object == UNINITIALIZED) {
                    object = this.provider.get();
                    // A recursive get from inside provider.get can store a value first; a
                    // different result then means a circular dependency.
                    Object object2 = this.instance;
                    if (object2 != UNINITIALIZED && object2 != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object2 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.instance = object;
                    // The delegate is dropped once the value is stored, as it is never called
                    // again.
                    this.provider = null;
                }
            }
        }
        return (T) object;
    }
}
