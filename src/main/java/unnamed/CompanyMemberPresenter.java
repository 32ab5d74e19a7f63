/*
 * Requests the company list through model.submit and shows it. Only a list answer whose state is
 * true triggers model.queryList with an empty body, and that answer goes to showProvinces. Both
 * requests are tracked with addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Loads the company list, then the provinces that name each company's province. */
@ActivityScope
public class CompanyMemberPresenter extends BasePresenter2<UserContract.Presenter, CompanyMemberContract.View> {
    private final Application application;

    @Inject
    public CompanyMemberPresenter(UserContract.Presenter model, CompanyMemberContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadMemberList(JsonObject body) {
        addDispose(HomePresenter2.request(model.submit(body), application, rootView, list -> {
            rootView.showMemberList(list);
            // A failed list answer skips the province request, so showProvinces is not called in
            // that case.
            if (list.isState()) {
                addDispose(HomePresenter2.request(model.queryList(new JsonObject()), application, rootView, rootView::showProvinces));
            }
        }));
    }
}
