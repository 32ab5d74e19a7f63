package unnamed;

/** A {@link DataProvider} could not be created. */
public class ProviderCreationException extends Exception {
}
