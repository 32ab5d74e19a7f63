package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the ReleasableSingletonProviders that were created with it. */
public final class ReleaseRegistry {
  private final List<ReleasableSingletonProvider<?>> providers = new ArrayList<>();

  public void register(ReleasableSingletonProvider<?> provider) {
    providers.add(provider);
  }
}
