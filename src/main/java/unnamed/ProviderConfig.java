package unnamed;

/** The configuration a {@link DataProvider.Factory} creates a provider with. */
public final class ProviderConfig {
}
