/*
 * Downloads an APK named by the intent's url extra on the IntentService worker thread, shows its
 * progress in a notification, and then launches the package installer. onHandleIntent fills the
 * three notification fields, derives a file name, sets the VVDownling preference to true, and
 * starts FileDownloader with a progress callback. This service also supplies the downloadFile
 * loader method that builds the request. When the callback reports done, the temp file is renamed
 * to .apk, and notifyApkReady then installApk run. Every notify and cancel uses id 1, so each
 * update replaces the same notification.
 */
package com.sylaza.oilbuy.di.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sylaza.oilbuy.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import unnamed.ApiCall;
import unnamed.DownloadManager;
import unnamed.FileDownloader;
import unnamed.LogUtils;
import unnamed.NotificationHelper;
import unnamed.Nullable;
import unnamed.DownloadClient;
import unnamed.SharedPrefsHelper;
import unnamed.ViewCallbacks;

public class WebviewDownLoadService extends IntentService implements ViewCallbacks.Loader, ViewCallbacks.Result {

    /**
     * Shared by initNotification, the progress callback and notifyApkReady; initNotification must
     * run before the others touch them, which onHandleIntent ensures by calling it first.
     */
    public NotificationHelper.Builder progressBuilder;
    public Notification notification;
    public NotificationManager notificationManager;

    public WebviewDownLoadService() {
        super("WebviewDownLoadService");
    }

    private NotificationHelper.Builder createProgressBuilder(String channelId) {
        NotificationHelper.Builder builder;
        // From Android O the builder is given the channel id; older releases get a priority
        // instead, with a different value on N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationHelper.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationHelper.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(4);
            } else {
                builder.setPriority(1);
            }
        }
        return builder;
    }

    private void initNotification() {
        String channelId = "upgrade";
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        progressBuilder = createProgressBuilder(channelId);
        progressBuilder.setContentTitle("正在下载...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOngoing(true);


        progressBuilder.setContentText("下载进度:0%").setProgress(100, 0,//注意100,0的参数问题
                false);
        notification = progressBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        initNotification();
        String url = intent.getStringExtra("url");
        try {
            final String fileName = getFileNameFromUrl(url);
            // The VVDownling flag stays true for the length of the download and is reset to false
            // both on completion and on a thrown exception.
            SharedPrefsHelper.put(this,"THregister","VVDownling",true);
            new FileDownloader(this, this, getApplication())
                    .download(url,
                            fileName,
                            new DownloadManager.Callback() {
                                @Override
                                public void onProgress(long current, long total, boolean done) {
                                    // Percent is computed in long arithmetic before the cast; for
                                    // example 512 of 2048 bytes gives 51200 / 2048 = 25, and a
                                    // zero or unknown total shows 0 instead of dividing by zero.
                                    int percent = total > 0 ? (int) (current * 100 / total) : 0;
                                    progressBuilder.setProgress(100, percent, false);
                                    progressBuilder.setContentText("下载进度:" + percent + "%");
                                    notification = progressBuilder.build();
                                    notificationManager.notify(1, notification);
                                    if (done) {
                                        SharedPrefsHelper.put(WebviewDownLoadService.this,"THregister","VVDownling",false);
                                        // The finished file is WebDownload/<fileName>.apk under
                                        // the external cache dir, and the .temp file at the same
                                        // path is renamed onto it.
                                        File file = new File(getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".apk");

                                        File tem = new File(getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".temp");
                                        tem.renameTo(file);

                                        progressBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                                        notifyDownloadComplete(WebviewDownLoadService.this, file);
                                    }
                                }
                            });

        } catch (Exception e) {
            // Reached for exceptions thrown while deriving the file name or starting the download;
            // the flag is cleared, and the same notification id shows the failure title with
            // ongoing turned off.
            e.printStackTrace();
            SharedPrefsHelper.put(this,"THregister","VVDownling",false);
            progressBuilder.setContentTitle("下载失败").setOngoing(false);
            notificationManager.notify(1, progressBuilder.build());
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the APK mime type, using a FileProvider content Uri from
     * Android N and a file Uri below it. It wraps that intent in a PendingIntent as the
     * notification's tap action, posts the notification, then calls installApk to launch the
     * installer directly.
     */
    private void notifyApkReady(File file) {
        Intent intent_successful;
        intent_successful = new Intent(Intent.ACTION_VIEW);
        //Android 7.0以上要使用FileProvider
        int android_version = android.os.Build.VERSION.SDK_INT;
        if (android_version >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this,
                    "com.sylaza.oilbuy.fileprovider", file);
            intent_successful.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_successful.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent_successful.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_successful.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent_successful.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent_successful.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pendingIntent = PendingIntent.getActivity(WebviewDownLoadService.this,
                0, intent_successful, 0);
        notification = progressBuilder.setContentIntent(pendingIntent)
                .build();

        notificationManager.notify(1, notification);
        installApk(file);

    }

    public static void notifyDownloadComplete(WebviewDownLoadService service, File file) {
        service.notifyApkReady(file);

    }

    /**
     * Returns without action when the file is null or missing; otherwise it starts the installer
     * with the same Uri choice as notifyApkReady and then cancels notification 1.
     */
    private void installApk(File file) {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //Android 7.0以上要使用FileProvider
        int android_version = android.os.Build.VERSION.SDK_INT;
        if (android_version >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        LogUtils.debug("DevLog", "file123=" + file);
        // setFlags replaces earlier flags with NEW_TASK, which a Service needs to start an
        // activity; the two grant flags are then added on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);
    }

    public String getFileNameFromUrl(String url) {
        LogUtils.print(this, "下载链接" + url);
        boolean contains = url.contains(".apk");
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("/") != 1) url = url.split("/")[url.split("/").length - 1];
        }

        if (contains) {
            url = url.replace(".apk", "");
        }

        return url;
    }

    public static String extractBaseUrl(final String url) {
        // Matches a scheme, then either a dotted host name with a 2 to 6 letter suffix or a dotted
        // IPv4 address, then optional ports of 1 to 4 digits, then a path whose character class
        // includes the range '/' to '~'. The first match is returned, or the input unchanged if
        // nothing matches.
        final Pattern p = Pattern
                .compile(
                        "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",
                        Pattern.CASE_INSENSITIVE);
        final Matcher m = p.matcher(url);
        return m.find() ? m.group() : url;
    }

    @Override
    public ApiCall<ResponseBody> downloadFile(String url, DownloadManager.Callback callback) {
        // The API is created for the matched base plus a trailing '/', then asked to download the
        // full url, with the callback handed to that API.
        return DownloadClient.getInstance().createDownloadApi(extractBaseUrl(url) + "/", callback).download(url);
    }

    /**
     * These view and result callbacks are empty; progress and completion are handled only by the
     * DownloadManager.Callback created in onHandleIntent.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDownloadResult(ResponseBody responseBody) {

    }

    @Override
    public void finishView() {

    }

    @Override
    public void onDownloadFinished(String apkPath) {

    }

}
