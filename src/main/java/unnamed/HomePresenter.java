/*
 * Drives the main screen's update check. requestKeyValue posts the body through the
 * DataContract.Presenter and hands the answer to the view's checkVersion. downloadFile streams the
 * APK to disk on the io scheduler, writing the file before the body reaches the view, and reports
 * progress through a main-thread Handler. Both subscriptions are handed to addDispose.
 */
package unnamed;

import android.app.Application;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.DataRelayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.ResponseBody;

/** The main screen's update check: the version info, and the APK download into its temp file. */
@ActivityScope
public class HomePresenter extends BasePresenter2<DataContract.Presenter, HomeContract.HomeView> {
    private final Application application;

    @Inject
    public HomePresenter(DataContract.Presenter model, HomeContract.HomeView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void requestKeyValue(JsonObject body) {
        // Reuses HomePresenter2's request helper, so error toasts and hideLoading behave as on the
        // home tab.
        addDispose(HomePresenter2.request(model.postData(body), application, rootView, rootView::checkVersion));
    }

    /**
     * Streams the APK into ApkFileUtil.getTempApkFile(version name); the listener hears the
     * progress and the end on the main thread (it updates the dialog and starts the installer).
     */
    public void downloadFile(String url, DownloadManager.DownloadListener listener) {
        // The target file is fixed before the download begins, from the version name DataRelayUtil
        // holds at this moment.
        File temp = ApkFileUtil.getTempApkFile(DataRelayUtil.vsrsion);
        // Progress callbacks arrive on whatever thread the download uses, so each one is posted to
        // the main looper before it reaches the listener.
        Handler main = new Handler(Looper.getMainLooper());
        // doOnNext runs on the io thread, ahead of observeOn, so the whole body is written to temp
        // before onBodyReceived runs on the main thread. An IOException from save turns into an
        // error and reaches onError.
        addDispose(model.downloadFile(url, (read, total, done) -> main.post(() -> listener.onProgress(read, total, done)))
                .subscribeOn(Schedulers.io())
                .doOnNext(body -> save(body, temp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // By now save has read the body's stream to its end; the APK lies in the
                        // temp file.
                        rootView.onBodyReceived(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every failure, from the network or from writing the file, shows this
                        // same toast, and onBodyReceived is not called.
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Creates missing parent folders, then copies the stream in 4096-byte chunks.
     * try-with-resources closes both streams even when a write throws, and the exception goes on
     * to the caller.
     */
    private static void save(ResponseBody body, File file) throws java.io.IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
    }
}
