/*
 * Downloads an APK named by the url extra on the IntentService worker thread and reports it in
 * notification id 1. onHandleIntent prepares the notification fields, sets the VVDownling
 * preference flag and hands the url to DownloadPresenter. This class is both the contract's View
 * and its Model, so the presenter gets its Flowable from getDownloadCall here. Each progress
 * callback rewrites the shared builder and reposts the notification. On completion the WebDownload
 * .temp file in the external cache is renamed to .apk, an install notification is posted and the
 * installer is launched; the remaining View methods are empty.
 */
package com.sylaza.oilbuy.mvp.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.sylaza.oilbuy.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import unnamed.DownloadClient;
import unnamed.DownloadContract;
import unnamed.DownloadManager;
import unnamed.DownloadPresenter;
import unnamed.LogUtils;
import unnamed.SharedPrefsHelper;
import io.reactivex.Flowable;

public class WebviewDownLoadService extends IntentService implements DownloadContract.View, DownloadContract.Model {

    /**
     * Shared by initNotification, the progress listener and the install steps; they are assigned
     * only in initNotification, so it must run before any download callback.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    public WebviewDownLoadService() {
        super("WebviewDownLoadService");
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 获取baseURL
     *
     * @param strUrl 待下载的地址
     * @return baseUrl
     */
    public static String extractBaseUrl(String strUrl) {

        // Matches a scheme, a host given as a dotted name or IPv4 address, any ports and an
        // optional path; the path class includes the whole range from '/' to '~', so for an ASCII
        // URL the match continues through the path and query.
        String strPattern = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|" +
                "([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
        int flags = Pattern.CASE_INSENSITIVE;

        Pattern p = Pattern.compile(strPattern, flags);
        Matcher m = p.matcher(strUrl);
        // find returns the first match anywhere in the string; if nothing matches, the input is
        // returned unchanged.
        return m.find() ? m.group() : strUrl;
    }


    /**
     * 根据 Android Build 版本来控制发出通知的方式
     */
    private NotificationCompat.Builder createNotificationBuilder(String id) {
        NotificationCompat.Builder builder;
        // From Android O the builder needs the channel id created in initNotification; below O
        // there are no channels, so priority alone decides how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), id);
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0 及以上以高优先级展示
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }


    /**
     * 获取文件名
     *
     * @param url 下载链接
     * @return 文件名
     */
    public String getFileNameFromUrl(String url) {
        LogUtils.log(this, "下载链接" + url);
        //通过 ‘/’ 判断文件名
        String filename = url;
        // A null url leaves filename null and the contains call below throws, which
        // onHandleIntent's catch reports as a failed download.
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("/") != 1) {
                String[] strings = url.split("/");
                filename = strings[strings.length - 1];
            }
        }
        // Every .apk occurrence is removed; the extension is added back when the finished file is
        // named in the progress callback.
        if (filename.contains(".apk")) {
            filename = filename.replace(".apk", "");
        }
        return filename;
    }


    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0 起通知须有渠道
            notificationManager.createNotificationChannel(new NotificationChannel("upgrade", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        //实例化通知栏构造器
        notificationBuilder = createNotificationBuilder("upgrade");
        notificationBuilder
                .setContentTitle("正在下载...")
                //设置状态栏内的小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:" + 0 + "%")
                //设置可以确定的进度
                .setProgress(100, 0, false);


        // 把 前面设置 设置好的builder 创造出一个 Notification对象
        notification = notificationBuilder.build();

        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }


    @Override
    public void onDownloadResponse(ResponseBody responseBody) {

    }

    @Override
    public void finishView() {

    }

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
    public Flowable<ResponseBody> getDownloadCall(String url, DownloadManager.ProgressListener listener) {
        // The download client gets the extracted base with a trailing slash, while downloadFile
        // receives the full url.
        return DownloadClient.getInstance().createDownloadService(extractBaseUrl(url) + "/", listener)
                .downloadFile(url);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Must come first: the listener and the catch block both use notificationBuilder and
        // notificationManager.
        initNotification();
        String url = intent.getStringExtra("url");
        try {
            final String fileName = getFileNameFromUrl(url);
            // Marks a download in progress; the flag goes back to false when the listener sees
            // done or when the catch block runs.
            SharedPrefsHelper.put(this, "THregister", "VVDownling", true);

            new DownloadPresenter(this, this, getApplication()).download(url, fileName, new DownloadManager.ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {
                    // 执行更新函数
                    int per = total > 0 ? (int) (progress * 100 / total) : 0;
                    notificationBuilder.setProgress(100, per, false);
                    notificationBuilder.setContentText("下载进度:" + per + "%");
                    notification = notificationBuilder.build();
                    // Reusing id 1 replaces the previous progress notification instead of stacking
                    // new ones.
                    notificationManager.notify(1, notification);
                    //下载完成
                    if (done) {
                        SharedPrefsHelper.put(WebviewDownLoadService.this, "THregister", "VVDownling", Boolean.FALSE);
                        final File file = new File(getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".apk");
                        File tempFile = new File(getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".temp");

                        // renameTo's boolean result is ignored; if the .apk is not there
                        // afterwards, installApk returns without launching anything.
                        tempFile.renameTo(file);
                        //执行安装提示
                        notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                        // Title and text are set before showInstallNotification builds, so the
                        // posted notification carries them along with the install intent.
                        showInstallNotification(file);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download is no longer busy, or the main screen refuses every later one.
            SharedPrefsHelper.put(this, "THregister", "VVDownling", false);
            notificationBuilder.setContentTitle("下载失败").setOngoing(false);
            notificationManager.notify(1, notificationBuilder.build());
        }

    }

    private void showInstallNotification(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, install, 0);

        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);
        // installApk cancels notification 1 right after launching the installer, so the
        // notification posted above stays only when the file is missing.
        installApk(file);
    }


    //安装应用的流程
    private void installApk(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {                 // 参数 1 应用上下文，参数 2 在AndroidManifest中的authorities，参数3  共享的文件
            Uri uriForFile = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        LogUtils.debug("Zhangsan", "file123=" + file);
        // setFlags replaces all flags, so it has to come before addFlags; in the reverse order the
        // URI read and write grants would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行意图进行安装
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);
    }

}
