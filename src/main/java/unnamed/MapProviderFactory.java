package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerCollections;

/**
 * Holds one provider per key. Every get() calls each value provider again, so values are shared
 * between calls only if those providers cache.
 */
public final class MapProviderFactory<K, V> implements Factory<Map<K, V>> {

  private static final Provider<Map<Object, Object>> EMPTY_PROVIDER =
      InstanceFactory.of(Collections.<Object, Object>emptyMap());

  /**
   * Returns a new {@link Builder}.
   *
   * @param size the minimum capacity
   */
  public static <K, V> Builder<K, V> builder(int size) {
    return new Builder<>(size);
  }

  /** Returns a {@link Provider} that always returns an empty {@link Map}. */
  public static <K, V> Provider<Map<K, V>> emptyProvider() {
    // The shared empty map has no entries, so this one instance can be cast to serve every K and
    // V.
    return (Provider) EMPTY_PROVIDER;
  }

  /**
   * A builder to simplify construction.
   *
   */
  public static final class Builder<K, V> {
    private final LinkedHashMap<K, Provider<V>> entries;

    private Builder(int size) {
      entries = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    /** Adds entry to the backing map. */
    public Builder<K, V> put(K key, Provider<V> providerOfValue) {
      // Null keys and null providers are rejected. A duplicate key replaces the earlier provider
      // but keeps the key's original insertion position.
      entries.put(
          Preconditions.checkNotNull(key, "key"),
          Preconditions.checkNotNull(providerOfValue, "provider"));
      return this;
    }

    /** Returns a new {@link MapProviderFactory} built from the contents of this builder. */
    public MapProviderFactory<K, V> build() {
      return new MapProviderFactory<>(entries);
    }
  }

  private final Map<K, Provider<V>> providers;

  private MapProviderFactory(Map<K, Provider<V>> providers) {
    this.providers = Collections.unmodifiableMap(providers);
  }

  /** Returns an immutable {@link Map} whose iteration order is that of the backing map. */
  @Override
  public Map<K, V> get() {
    Map<K, V> result = DaggerCollections.newLinkedHashMapWithExpectedSize(providers.size());
    for (Map.Entry<K, Provider<V>> entry : providers.entrySet()) {
      result.put(entry.getKey(), entry.getValue().get());
    }
    // A new unmodifiable map is built on every call.
    return Collections.unmodifiableMap(result);
  }
}
