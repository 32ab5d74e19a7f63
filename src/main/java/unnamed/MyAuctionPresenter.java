/*
 * Sends the list request built by the caller through the shared auction model.
 * HomePresenter2.request delivers the response to the view's handleListResult.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Pages the user's auctions. */
@ActivityScope
public class MyAuctionPresenter extends BasePresenter2<AuctionContract.Model, MyAuctionContract.View> {
    private final Application application;

    @Inject
    public MyAuctionPresenter(AuctionContract.Model model, MyAuctionContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadList(JsonObject body) {
        // Registering the returned disposable with addDispose ties the request's lifetime to the
        // presenter's disposal.
        addDispose(HomePresenter2.request(model.getMyAuctionList(body), application, rootView, rootView::handleListResult));
    }
}
