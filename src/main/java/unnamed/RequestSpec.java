package unnamed;

/** A request that a TlsSocketProvider describes. */
public interface RequestSpec {
}
