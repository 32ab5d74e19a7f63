package unnamed;

/** Chooses the stores a {@link DataProvider} offers. */
public final class SessionConfig {
}
