package unnamed;

/** A {@link DataProvider} could not open a store. */
public class StoreOpenException extends Exception {
}
