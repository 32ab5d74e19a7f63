package unnamed;

/** Another name of the view interface IView. */
public interface LifecycleProvider extends IView {
}
