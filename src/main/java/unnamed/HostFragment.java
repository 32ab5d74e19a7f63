package unnamed;

/** A {@link ConfigSource} that knows its {@link FragmentHost}. */
public interface HostFragment extends ConfigSource {
    @NonNull
    FragmentHost getFragmentHost();
}
