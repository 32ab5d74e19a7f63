/*
 * Presenter for the channel member screen. Each load method sends one model request through
 * HomePresenter2.request, which also receives the application and view, and routes the result to
 * one view callback. The returned disposable is registered with the base presenter through
 * addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Loads the channel member's data and the province list. */
@ActivityScope
public class TescoMemberPresenter extends BasePresenter2<TescoMemberContract.Model, TescoMemberContract.View2> {
    private final Application application;

    @Inject
    public TescoMemberPresenter(TescoMemberContract.Model model, TescoMemberContract.View2 view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadMemberInfo(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomAuthInfo(body), application, rootView, rootView::showMemberData));
    }

    public void loadProvinceList(JsonObject body) {
        addDispose(HomePresenter2.request(model.getProvinceOptions(body), application, rootView, rootView::showMemberList));
    }
}
