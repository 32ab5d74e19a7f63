package unnamed;

/** The host a {@link HostFragment} belongs to, reported through {@link CallbackAdapter#onHostEvent}. */
public interface FragmentHost {
}
