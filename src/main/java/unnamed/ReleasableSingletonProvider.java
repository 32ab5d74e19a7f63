/*
 * Lazily caching provider whose value can be moved to a weak reference and later back to a strong
 * one. get returns the strong value, or else the weak one if it is still alive, or else asks the
 * delegate once under a lock. Each instance is registered with a ReleaseRegistry when it is
 * created, so the registry can release and restore it.
 */
package unnamed;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@ScopeMarker
public final class ReleasableSingletonProvider<T> implements Provider<T> {
  // Stands for a delegate that returned null, so null is cached too
  private static final Object UNINITIALIZED = new Object();

  private final Provider<T> delegate;

  /**
   * Strong copy of the value; it is null before the first get and after releaseToWeak.
   */
  private volatile Object instance;
  private volatile WeakReference<T> weakInstance;

  private ReleasableSingletonProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> ReleasableSingletonProvider<T> create(
          Provider<T> delegate, ReleaseRegistry references) {
    ReleasableSingletonProvider<T> releasableProvider =
            new ReleasableSingletonProvider<>(Preconditions.checkNotNull(delegate));
    references.register(releasableProvider);
    return releasableProvider;
  }

  @SuppressWarnings("unchecked")
  private Object currentValue() {
    Object strongReferenceValue = this.instance;
    if (strongReferenceValue != null) {
      return strongReferenceValue;
    }
    WeakReference<T> weakReference = this.weakInstance;
    if (weakReference != null) {
      return weakReference.get();
    }
    return null;
  }

  // Keeps only a weak reference so the cached value can be collected
  public void releaseToWeak() {
    Object currentValue = this.instance;
    if(null!=currentValue) {
      // A cached null stays strong, because the sentinel holds nothing that could be freed.
      if(currentValue!=UNINITIALIZED) {
        synchronized(this) {
          // The weak reference is set before the strong one is cleared. An unlocked reader in
          // currentValue therefore always sees the value through one field or the other.
          this.weakInstance = new WeakReference<T>((T)currentValue);
          this.instance = null;
        }
      }
    }
  }

  // Holds the weakly kept value strongly again if it is still alive
  public void restoreFromWeak(){
    if(weakInstance!=null) {
      Object currentValue = this.instance;
      if(currentValue==null) {
        synchronized(this) {
          currentValue = this.instance;
          if(weakInstance!=null) {
            if(currentValue==null) {
              // If the value has already been collected, nothing is restored, and the next get
              // rebuilds it from the delegate.
              T oldValue = weakInstance.get();
              if(oldValue!=null) {
                instance = oldValue;
                weakInstance = null;
              }
            }
          }
        }
      }
    }
  }

  @Override
  public T get() {
    Object currentValue = currentValue();
    if (currentValue == null) {
      synchronized (this) {
        currentValue = currentValue();
        // Checked again under the lock, so that concurrent first calls invoke the delegate only
        // once.
        if (currentValue == null) {
          T provided = delegate.get();
          if (provided == null) {
            provided = uninitializedSentinel();
          }
          // A stale, cleared weakInstance may remain, but it is ignored because currentValue
          // checks the strong field first.
          this.instance = provided;
          currentValue = provided;
        }
      }
    }
    // The sentinel is turned back into null before returning, so callers never see that object.
    return currentValue == UNINITIALIZED ? null : (T) currentValue;
  }

  @SuppressWarnings("unchecked")
  private T uninitializedSentinel() {
    return (T) UNINITIALIZED;
  }

}
