/*
 * Builds an insertion-ordered map, pre-sized for the expected count, in which a repeated key
 * overwrites its value. build returns an unmodifiable view of the live map, or the shared empty
 * map when nothing was put.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import dagger.internal.DaggerCollections;

public final class MapBuilder2<K, V> {
  private final Map<K, V> map;

  private MapBuilder2(int size) {
    this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
  }

  public static <K, V> MapBuilder2<K, V> create(int size) {
    return new MapBuilder2<>(size);
  }

  public Map<K, V> build() {
    if (map.size() != 0) {
      return Collections.unmodifiableMap(map);
    }
    return Collections.emptyMap();
  }

  public MapBuilder2<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }
}
