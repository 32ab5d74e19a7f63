/*
 * Wraps one fixed instance as both a Factory and a Lazy, so get() always returns that same object.
 * of rejects null, while ofNullable maps null to one shared empty instance.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {
  /**
   * Shared by every ofNullable(null) call; holds null, so its get() returns null.
   */
  private static final InstanceFactory<Object> EMPTY =
      new InstanceFactory<Object>(null);

  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  public static <T> Factory<T> of(T instance) {
    return new InstanceFactory<T>(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  public static <T> Factory<T> ofNullable(T instance) {
    return instance == null ? InstanceFactory.<T>empty() : new InstanceFactory<T>(instance);
  }

  /**
   * The cast is unchecked, but EMPTY holds only null, so get() returns null for any T.
   */
  private static <T> InstanceFactory<T> empty() {
    @SuppressWarnings("unchecked")
    InstanceFactory<T> typedEmpty = (InstanceFactory<T>) EMPTY;
    return typedEmpty;
  }

  @Override
  public T get() {
    return instance;
  }

}
