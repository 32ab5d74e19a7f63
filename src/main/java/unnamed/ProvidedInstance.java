package unnamed;

/** The instance ProviderModule provides. */
public class ProvidedInstance {
}
