package unnamed;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.Preconditions;

/**
 * A {@link Provider} that keeps the first value obtained from its delegate, without locking.
 */
public final class MemoizingProvider<T> implements Provider<T>, Lazy<T> {

  /**
   * A private sentinel, so a null result from the delegate is still memoized and not fetched
   * again.
   */
  private static final Object UNINITIALIZED = new Object();

  /** Wraps the provider unless it already memoizes its value. */
  public static <T> Provider<T> lazy(Provider<T> factory) {
    if (factory instanceof MemoizingProvider || factory instanceof ScopedProvider) {
      return factory;
    }
    return new MemoizingProvider<T>(Preconditions.checkNotNull(factory));
  }

  private volatile Provider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private MemoizingProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
  @Override
  public T get() {
    // Delegate is read before instance. A thread that sees it already cleared therefore also sees
    // the stored instance.
    Provider<T> provider = delegate;
    if (instance == UNINITIALIZED) {
      // There is no lock, so concurrent first calls may each invoke the delegate.
      instance = provider.get();
      /* The delegate is never needed again. */
      delegate = null;
    }
    return (T) instance;
  }
}
