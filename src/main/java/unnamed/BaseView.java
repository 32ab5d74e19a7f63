package unnamed;

/** Another name of the view interface zq0. */
public interface BaseView extends zq0 {
}
