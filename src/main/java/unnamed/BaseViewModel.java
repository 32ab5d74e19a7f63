/*
 * Passes the model and view straight to BasePresenter2 and adds nothing.
 */
package unnamed;

/** Another name of BasePresenter2. */
public class BaseViewModel<M extends ModelContract, V extends IView> extends BasePresenter2<M, V> {
    public BaseViewModel(M model, V rootView) {
        super(model, rootView);
    }
}
