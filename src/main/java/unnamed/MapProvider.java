package unnamed;

import javax.inject.Provider;

/** A provider that the hand-written factories (map, set, module factories) implement. */
public interface MapProvider<T> extends Provider<T> {
}
