/*
 * Downloads a file through the model and saves it to local storage, and runs two JSON requests
 * whose results are shown on the view. The download goes from model.downloadFile, subscribed on an
 * io thread, to onNext on the Android main thread, then to writeBodyToFile. writeBodyToFile copies
 * the body to disk on a new thread and posts the outcome back to the main thread. clearFile,
 * deleteFile and createDirectory prepare the target path before writing. The injected fields are
 * held until onDestroy sets them to null after calling super.onDestroy.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.DataRelayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 下载的实现类
 */
@ActivityScope
public class FileDownloadPresenter extends BaseViewModel<DataContract.Presenter, DataContract.View2> {
    private CacheManager errorHandler;
    /**
     * Needed to build every RrsBaseDisposeSubscriber and to read the no-network string inside
     * doNoNet; it is null after onDestroy.
     */
    private Application application;
    private Scheduler3 dataManager;
    private SettingsStore scheduler;

    @Inject
    public FileDownloadPresenter(DataContract.Presenter model, DataContract.View2 rootView
            , Scheduler3 dataManager, Application application, SettingsStore scheduler, CacheManager errorHandler) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first while the fields are still set; clearing them afterwards
        // drops this presenter's references to the injected objects.
        super.onDestroy();
        this.dataManager = null;
        this.errorHandler = null;
        this.scheduler = null;
        this.application = null;
    }

    /**
     * 下载逻辑
     */
    private DisposableSubscriber<ResponseBody> downloadFile(String urlPath, DownloadManager.ProgressListener callback) {
        // The body arrives on the main thread. onNext starts the disk write on its own thread, and
        // showFile is called on the main thread once the file is fully written.
        return model.downloadFile(urlPath, callback)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码

                .subscribeWith(new DisposableSubscriber<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        writeBodyToFile(body);

                    }

                    // Only errors from the request itself arrive here; disk errors are reported
                    // separately inside writeBodyToFile.
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.log("DemoUser", "下载失败=" + t.getMessage());
                        ActivityHelper.showMessage("下载失败");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.log("DemoUser", "下载完成");
                    }
                });
    }

    /**
     * 将文件从服务器上读下来，然后写到磁盘上
     */
    private void writeBodyToFile(final ResponseBody body) {
        // A plain Thread rather than an Rx scheduler, so disposing the download subscriber does
        // not stop a write that has already started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This outer try only catches an IOException thrown while closing the streams in
                // the finally block.
                try {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    File futureStudioIconFile = null;
                    try {
                        // Target path comes from DownloadFileUtil for DataRelayUtil.vsrsion.
                        // clearFile then removes any earlier copy and creates the parent folder,
                        // so FileOutputStream starts with an empty file in an existing directory.
                        futureStudioIconFile = DownloadFileUtil.getDownloadFile(DataRelayUtil.vsrsion);

                        clearFile(futureStudioIconFile);
                        // Copies in 4096-byte chunks. read returns -1 at end of stream and may
                        // fill only part of the buffer, which is why write uses read as the
                        // length; a 10000-byte body is written as 4096, 4096 and 1808.
                        byte[] fileReader = new byte[4096];
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(futureStudioIconFile);
                        long start = System.currentTimeMillis();
                        while (true) {
                            int read = inputStream.read(fileReader);

                            if (read == -1) {
                                break;
                            }
                            outputStream.write(fileReader, 0, read);

                        }
                        long end = System.currentTimeMillis();
                        // The flush happens before the main-thread callback is posted; the streams
                        // are closed only later, in finally.
                        outputStream.flush();
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // rootView is checked when the posted task runs on the main
                                // thread, so showFile is skipped if it is null by then.
                                if (rootView != null) {
                                    rootView.showFile(body);
                                }
                            }
                        });
                    } catch (final IOException e) {
                        // A failed write removes the partial file so no truncated download is left
                        // on disk. The message is posted to the main thread because this code runs
                        // on a worker thread.
                        if (futureStudioIconFile != null) {
                            futureStudioIconFile.delete();
                        }
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.log("DemoUser", "下载失败=" + e.getMessage());
                                ActivityHelper.showMessage("下载失败");
                            }
                        });
                    } finally {
                        // Streams are closed on success and on failure; a close error falls to the
                        // outer catch and is dropped.
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    // errors while closing the streams are ignored
                }
            }
        }).start();


    }

    /**
     * 把保存的数据清空了，重新去保存
     */
    public static void clearFile(File file) {
        // A null file does nothing; otherwise any existing file is deleted and its folder is made.
        deleteFile(file);

    }

    /**
     * 删除文件（如果存在），并确保其所在的文件夹存在
     *
     * @param file 文件
     */
    private static void deleteFile(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
            // Runs whether or not the file existed, so the first download into a new folder still
            // has a directory to write into.
            createDirectory(file.getParent());
        }
    }

    /**
     * 创建文件夹
     *
     * @param dirPath 文件夹的路径
     */
    private static void createDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // only shows up later as an IOException from FileOutputStream.
            file.mkdirs();
        }
    }

    public void startDownload(String downloadurl, DownloadManager.ProgressListener callback) {
        // subscribeWith has already subscribed, so the download is running by the time
        // addDisposable receives the subscriber.
        addDisposable(downloadFile(downloadurl, callback));
    }


    /**
     * Success passes data to showInfo without hiding loading, failure and error hide it, and with
     * no network only a message is shown. RrsBaseDisposeSubscriber decides which of these
     * overrides runs.
     */
    private DisposableSubscriber<BaseResultData> loadInfo(JsonObject jsonObject) {
        return model.requestInfo(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {

                        rootView.showInfo(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        // Reads the application field when the callback runs, not when the
                        // subscriber was built.
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }


    /**
     * Same routing as loadInfo except that doFinally also calls hideLoading, the only place in
     * this chain where success can clear the loading indicator.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> loadDetails(JsonObject jsonObject) {
        return model.postData(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.showData(data);

                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...
                    }

                    @Override
                    public void doFinally() {

                        rootView.hideLoading();

                    }
                });
    }

    /**
     * Both fetch methods pass the JsonObject unchanged to the model as the request body.
     */
    public void fetchInfo(JsonObject jsonObject) {
        addDisposable(loadInfo(jsonObject));
    }

    public void fetchDetails(JsonObject jsonObject) {
        addDisposable(loadDetails(jsonObject));
    }

}
