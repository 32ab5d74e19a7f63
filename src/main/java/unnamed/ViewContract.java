package unnamed;

/** Another name of the view interface zq0. */
public interface ViewContract extends zq0 {
}
