/*
 * Presenter that fetches the user's usable payment wallets and passes the server's result straight
 * to the view's showAssets.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Loads the wallets for WalletListActivity. */
@ActivityScope
public class WalletListPresenter extends BasePresenter2<WalletContract.Model, WalletListContract.View> {
    private final Application application;

    @Inject
    public WalletListPresenter(WalletContract.Model model, WalletListContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadWalletList(JsonObject body) {
        // The model's call goes through HomePresenter2.request together with the application and
        // the view, and the result lands in rootView.showAssets. The returned handle is kept
        // through addDispose.
        addDispose(HomePresenter2.request(model.getWalletList(body), application, rootView, rootView::showAssets));
    }
}
