/*
 * Keeps a presenter's model and view under three field names each; the constructor sets them
 * together and onDestroy clears them together. It also collects request subscriptions so that
 * closing the screen cancels them.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Presenter base: holds the model and the view, and the requests to cancel when the screen closes. */
public class BasePresenter2<M extends ModelContract, V extends IView> implements IPresenter {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected M model;
    protected M mModel;
    protected V rootView;
    protected V view;
    protected V mRootView;

    public BasePresenter2(M model, V rootView) {
        this.model = this.mModel = model;
        this.rootView = this.view = this.mRootView = rootView;
    }

    public BasePresenter2() {
    }

    /**
     * All three add methods put the subscription into the one composite.
     */
    public void addDispose(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void addDisposable(Disposable disposable) {
        addDispose(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addDispose(disposable);
    }

    @Override
    public void onDestroy() {
        // Clearing first disposes pending requests, so none reports to a view about to be nulled;
        // clear keeps the composite usable.
        compositeDisposable.clear();
        if (model != null) {
            model.onDestroy();
        }
        model = mModel = null;
        rootView = view = mRootView = null;
    }
}
