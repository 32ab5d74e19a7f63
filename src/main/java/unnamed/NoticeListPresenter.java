/*
 * Sends the caller's paging request through getPagingNews. HomePresenter2.request delivers each
 * response to the view's showNotices.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Pages of notices for the notice list. */
@ActivityScope
public class NoticeListPresenter extends BasePresenter2<HomeContract.Model, NoticeListContract.View> {
    private final Application application;

    @Inject
    public NoticeListPresenter(HomeContract.Model model, NoticeListContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void getNoticeList(JsonObject body) {
        // Paging values come from the caller's body. The presenter keeps no page state.
        addDispose(HomePresenter2.request(model.getPagingNews(body), application, rootView, rootView::showNotices));
    }
}
