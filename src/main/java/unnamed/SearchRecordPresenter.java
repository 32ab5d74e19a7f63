/*
 * Runs the home model's getProducts with the given body through HomePresenter2.request and
 * delivers the BaseResultData to showSearchResult. The disposable is tracked with addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Pages of products whose name holds the keyword. */
@ActivityScope
public class SearchRecordPresenter extends BasePresenter2<HomeContract.Model, SearchRecordContract.SearchRecordView> {
    private final Application application;

    @Inject
    public SearchRecordPresenter(HomeContract.Model model, SearchRecordContract.SearchRecordView view, Application application) {
        super(model, view);
        this.application = application;
    }

    /**
     * The body carries whatever keyword and paging fields the caller builds; this method adds
     * none.
     */
    public void searchProducts(JsonObject body) {
        addDispose(HomePresenter2.request(model.getProducts(body), application, rootView, rootView::showSearchResult));
    }
}
