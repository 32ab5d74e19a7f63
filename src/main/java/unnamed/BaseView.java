package unnamed;

/** Another name of the view interface IView. */
public interface BaseView extends IView {
}
