/*
 * Serves the auction tab and its list pages. The notice, user info and list requests go through
 * HomePresenter2.request to the matching Viewer callback, and download streams a file through the
 * injected DataContract.Presenter. Every subscription is registered with addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;

/** The auction tab: the latest tender notice and its attachment, the user's name, and a list's pages. */
@ActivityScope
public class AuctionPresenter extends BasePresenter2<AuctionContract.Model, AuctionContract.Viewer> {
    private final Application application;
    private final DataContract.Presenter downloader;

    @Inject
    public AuctionPresenter(AuctionContract.Model model, AuctionContract.Viewer view, Application application, DataContract.Presenter downloader) {
        super(model, view);
        this.application = application;
        this.downloader = downloader;
    }

    public void loadNotice(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomNews(body), application, rootView, rootView::showNotice));
    }

    public void loadCustomInfo(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomInfo(body), application, rootView, rootView::showUserInfo));
    }

    /** A page of auctions of one status (AuctionListFragment). */
    public void loadList(JsonObject body) {
        // The results go to showResult, which AuctionListFragment uses to page its rows.
        addDispose(HomePresenter2.request(model.getAuctionList(body), application, rootView, rootView::showResult));
    }

    public void download(String url, DownloadManager.ProgressListener listener) {
        // The download runs on the io scheduler and delivers the body on the main thread.
        addDispose(downloader.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // The raw ResponseBody is handed to the view without any processing here.
                        rootView.downloadFile(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the view is refreshed and a download-failed toast is shown;
                        // for a list fragment, refresh reloads page 1.
                        rootView.refresh();
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
