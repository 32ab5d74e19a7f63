package unnamed;

/** Another name of the view interface zq0. */
public interface LifecycleProvider extends zq0 {
}
