/*
 * Fetches one notice through HomeContract.Model and downloads its attachment through the injected
 * DataContract.Presenter. HomePresenter2.request sends the detail to showNoticeDetail. The
 * download streams ResponseBody items to the view's saveFile, and the view does the writing. Both
 * subscriptions are kept with addDispose, so disposing the presenter stops them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;

/** A notice's detail, and the download of its attachment (the view saves the body). */
@ActivityScope
public class NoticeDetailPresenter extends BasePresenter2<HomeContract.Model, NoticeDetailContract.View> {
    private final Application application;
    private final DataContract.Presenter downloader;

    @Inject
    public NoticeDetailPresenter(HomeContract.Model model, NoticeDetailContract.View view, Application application, DataContract.Presenter downloader) {
        super(model, view);
        this.application = application;
        this.downloader = downloader;
    }

    public void getNoticeDetail(JsonObject body) {
        // getNews takes the caller's request object as it stands. No fields are added here.
        addDispose(HomePresenter2.request(model.getNews(body), application, rootView, rootView::showNoticeDetail));
    }

    public void downloadFile(String url, DownloadManager.ProgressListener listener) {
        // Subscribing on io keeps the network read off the main thread. Observing on the main
        // thread means saveFile, hideLoading and the toast run on the UI thread.
        addDispose(downloader.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // Called once per emitted body. The view is responsible for writing and
                        // closing it.
                        rootView.saveFile(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the loading indicator is hidden and a download-failed
                        // toast is shown. The error itself never reaches the view.
                        rootView.hideLoading();
                        ToastUtils.show("下载失败");
                    }

                    // Completion needs no work because each body was already handed over in
                    // onNext.
                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
