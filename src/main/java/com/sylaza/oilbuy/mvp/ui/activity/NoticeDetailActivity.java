/*
 * Displays one notice fetched by id and lets the user download and open its attachment. initData
 * prepares a progress notification and asks the presenter for the notice. showNoticeDetail fills
 * in the time and the attachment name, and renders an HTML body in the WebView after decoding
 * backslash-u escapes and widening images. Tapping the download row either opens a file already
 * saved under the attachment name or asks the presenter to download it. saveFile copies the
 * response to a temp file on a worker thread, and the progress listener updates notification id 1,
 * renames the temp file and opens it. notificationManager, downloadBuilder, attachUrl and
 * attachName are shared across these steps, so initDownloadNotification must run before any
 * download or open.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.NoticeDetailBean;

import common.WEActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.AppComponent;
import unnamed.CheckUtils;
import unnamed.ClickAspect;
import unnamed.DaggerNoticeDetailComponent;
import unnamed.DownloadManager;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.NoticeDetailContract;
import unnamed.NoticeDetailModule;
import unnamed.NoticeDetailPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import androidx.core.app.NotificationCompat;

public class NoticeDetailActivity extends WEActivity<NoticeDetailPresenter> implements NoticeDetailContract.View {

    public TextView timeView;
    public WebView contentView;

    public TextView nameView;
    public LinearLayout downloadLayout;
    public NotificationManager notificationManager;//下载通知管理器
    public Notification downloadNotification;//下载通知
    public NotificationCompat.Builder downloadBuilder;
    /**
     * Relative attachment path from the notice. It is appended to the cloud-save base URL to form
     * the download address and stays empty when the notice has no attachment.
     */
    public String attachUrl = "";
    /**
     * Name used for the saved copy, taken from the last segment of attachUrl that contains a dot.
     */
    public String attachName = "";

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerNoticeDetailComponent.builder()
                .appComponent(appComponent)
                .noticeDetailModule(new NoticeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_notice_detail;
    }

    @Override
    public String getTitleText() {
        return "详情";
    }

    /**
     * The notification setup comes first because the click handler and its progress listener use
     * notificationManager and downloadBuilder without checking them. The id arrives as the "ID"
     * string extra.
     */
    @Override
    public void initData() {
        initDownloadNotification();
        String id = getIntent().getStringExtra("ID");
        showLoading();
        presenter.getNoticeDetail(buildJsonBody(id));
    }

    @Override
    public void initListeners() {
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                try {
                    // A file saved by an earlier download under the same attachName is opened
                    // directly instead of being fetched again.
                    if (ApkFileUtil.getDownloadFile(attachName).isFile() && ApkFileUtil.getDownloadFile(attachName).exists()) {
                        openFileWithChooser(ApkFileUtil.getDownloadFile(attachName));
                    } else {
                        showLoading();
                        presenter.downloadFile(ApiEndpoints.getCloudSaveFileUrl()+attachUrl, new DownloadManager.ProgressListener() {

                            @Override
                            public void onProgress(long bytesRead, long contentLength, boolean done) {
                                // Percent of bytes read: 512 of 2048 gives 25. When the length is
                                // unknown (zero or less), the value stays 0 until done and then
                                // becomes 100. Multiplying in long arithmetic before dividing
                                // keeps integer precision without overflowing on large files.
                                int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : (done ? 100 : 0);
                                downloadBuilder.setProgress(100, progress, false);
                                downloadBuilder.setContentText("下载进度:" + progress + "%");
                                LogUtils.debug("DownloadLog", "onResponseProgress: " + progress);
                                downloadNotification = downloadBuilder.build();
                                // Posting again under id 1 replaces the previous progress
                                // notification instead of adding another one.
                                notificationManager.notify(1, downloadNotification);
                                if (done) {
                                    // On completion the temp file is renamed to the attachment
                                    // name. That is the path the click handler checks, so the next
                                    // tap opens the file directly.
                                    File newFile = ApkFileUtil.getDownloadFile(attachName);
                                    ApkFileUtil.getTempDownloadFile().renameTo(newFile);
                                    downloadBuilder.setContentTitle("下载完成").setContentText("点击查看").setAutoCancel(true);
                                    hideLoading();
                                    openFileWithChooser(newFile);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        timeView = findViewById(R.id.tv_time);
        contentView = findViewById(R.id.tv_content);
        downloadLayout = findViewById(R.id.ll_download);
        nameView = findViewById(R.id.tv_name);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        CheckUtils.checkNotNull(message);
    }

    @Override
    public void showNoticeDetail(BaseResultData baseResultData) {
        // Unsuccessful results are ignored. The generic result is serialized back to JSON and
        // parsed as NoticeDetailBean to read typed fields.
        if (baseResultData.isState()) {
            String json = GsonUtils.getGson().toJson(baseResultData);
            NoticeDetailBean detailBean = GsonUtils.getGson().fromJson(json, NoticeDetailBean.class);
            if (detailBean.getData() != null) {
                // Falls back to the creation time when the update time is empty.
                if (TextUtils.isEmpty(detailBean.getData().getF_UpdateTime())) {
                    timeView.setText("最后更新时间：" + detailBean.getData().getF_CreateTime());
                } else {
                    timeView.setText("最后更新时间：" + detailBean.getData().getF_UpdateTime());
                }

                attachUrl = detailBean.getData().getF_AttachUrl();
                if (TextUtils.isEmpty(attachUrl)) {
                    downloadLayout.setVisibility(View.GONE);
                } else {
                    // The pattern matches one literal backslash. A path such as files\2\report.pdf
                    // splits into segments, and the last segment containing a dot, report.pdf,
                    // becomes attachName. If no segment has a dot, attachName keeps its previous
                    // value.
                    String[] split = attachUrl.split("\\\\");
                    for (String fileName : split) {
                        if (fileName.contains(".")) {
                            attachName = fileName;
                        }
                    }
                    nameView.setText(detailBean.getData().getF_AttachName());
                }
                if (!TextUtils.isEmpty(detailBean.getData().getF_Content())) {
                    // Wraps the body in a minimal UTF-8 HTML page before the images are resized.
                    // The null base URL leaves relative links with nothing to resolve against.
                    String content = "<html>\n" +
                            "\t<head>\n" +
                            "\t\t<meta charset=\"UTF-8\">\n" +
                            "\t</head>\n" +
                            "\t\n" +
                            "\t<body>" + decodeUnicodeEscapes(detailBean.getData().getF_Content()) + "</html>";
                    contentView.loadDataWithBaseURL(null, resizeImages(content), "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    /**
     * Destroying the WebView on teardown releases the resources it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        contentView.destroy();
    }

    /**
     * Passing pause and resume on lets the WebView suspend and restart its page processing
     * together with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        contentView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        contentView.onResume();
    }

    @Override
    public void launchIntent(Intent intent) {
        CheckUtils.checkNotNull(intent);
        ToastUtils.startActivity(intent);
    }


    /**
     * 解码Unicode编码的字符
     *
     * @param original 原始字符串
     * @return 解码后的字符串
     */
    public static String decodeUnicodeEscapes(String original) {
        String regex = "(\\\\u(\\p{XDigit}{4}))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(original);
        while (matcher.find()) {
            char unicodeChar = (char) Integer.parseInt(matcher.group(2), 16);
            original = original.replace(matcher.group(1), unicodeChar + "");
        }
        return original;
    }


    //图片宽度自适应
    public static String resizeImages(String data) {
        // Sets width 100% and height auto on every img, so images scale to the WebView width.
        // Jsoup serializes the whole document back to a string, and any exception returns the
        // input unchanged.
        String data2 = data;
        try {
            Element element = Jsoup.parse(data);
            Elements elements = element.getElementsByTag("img");
            for (Element element1 : elements) {
                element1.attr("width", "100%").attr("height", "auto");
            }
            String str = element.toString();
            return str;
        } catch (Exception e) {

        }
        return data2;
    }


    /**
     * 获取文件后缀名
     *
     * @param fileName 文件名
     * @return 后缀名
     */
    public String getFileExtension(String fileName) {
        // Returns the text after the last dot, so report.docx gives docx. A name with no dot or
        // with a trailing dot comes back whole, and null or empty input is returned as is.
        String str = fileName;
        if (str != null && str.length() > 0) {
            int i = str.lastIndexOf('.');
            if (i > -1 && i < str.length() - 1) {
                return str.substring(i + 1);
            }
        }
        return str;
    }


    /**
     * Turns on JavaScript and DOM storage and allows zoom without on-screen controls. It also sets
     * a default font size of 18, skips the cache and, from API 21, lets secure pages load insecure
     * content.
     */
    private void setupWebSettings() {
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.getSettings().setSupportZoom(true);
        contentView.getSettings().setBuiltInZoomControls(false);
        contentView.getSettings().setDefaultFontSize(18);
        contentView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        contentView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        contentView.getSettings().setPluginState(WebSettings.PluginState.ON);
        contentView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    /**
     * Posts the open notification, then builds a view intent. The type is application/msword when
     * the extension contains "doc", which covers both doc and docx, and application/pdf for every
     * other extension. From API 24 the file goes through the app's FileProvider as a content URI,
     * because file URIs may not be handed to other apps there; earlier versions pass the file URI
     * directly.
     */
    private void openFileWithChooser(File file) {

        showOpenNotification(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces every flag set before it, so on this branch the intent carries
            // only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);

            if (getFileExtension(file.getName()).contains("doc")){
                intent.setDataAndType(uri,"application/msword");
            }else {
                intent.setDataAndType(uri, "application/pdf");
            }
        } else {
            if (getFileExtension(file.getName()).contains("doc")){
                intent.setDataAndType(Uri.fromFile(file),"application/msword");
            }else {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            }
        }
        // The chooser lets the user pick the app that opens the file. The open notification shares
        // id 1 with the progress notification and is then cancelled.
        startActivity(Intent.createChooser(intent, "选择打开方式"));
        //打开之后销毁通知
        notificationManager.cancel(1);
    }

    /**
     * 初始化下载的通知
     */
    private void initDownloadNotification() {
        // Creates the shared builder on channel "download", starting at 0% on a 0 to 100 bar. The
        // flags written afterwards apply only to that built instance, because later builds return
        // new Notification objects.
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        downloadBuilder = createDownloadBuilder("download");
        downloadBuilder.setContentTitle("正在下载...").setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true).setOngoing(true).setContentText("下载进度:0%")
                .setProgress(100, 0, false);
        downloadNotification = downloadBuilder.build();
        downloadNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

    }


    /**
     * 创建下载通知
     *
     * @param downloadChanelId 通知渠道id
     * @return 通知构建器
     */
    private NotificationCompat.Builder createDownloadBuilder(String downloadChanelId) {
        NotificationCompat.Builder downloadBuilder;
        // From API 26 a builder must name a channel. Older versions use the constructor without a
        // channel and set a priority that depends on the version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            downloadBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    downloadChanelId);
        } else {
            downloadBuilder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                downloadBuilder.setPriority(4);
            } else {
                downloadBuilder.setPriority(1);
            }
        }
        return downloadBuilder;
    }


    /**
     * 显示打开的通知栏
     *
     * @param file 下载的文件
     */
    private void showOpenNotification(File file) {
        // Builds the same view intent as openFileWithChooser, wraps it in a PendingIntent and
        // posts it under id 1, so tapping the notification opens the file. The read and write URI
        // grants go with the intent to the app that opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);

            if (getFileExtension(file.getName()).contains("doc")){
                intent.setDataAndType(uri,"application/msword");
            }else {
                intent.setDataAndType(uri, "application/pdf");
            }
        } else {
            if (getFileExtension(file.getName()).contains("doc")){
                intent.setDataAndType(Uri.fromFile(file),"application/msword");
            }else {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        downloadNotification = downloadBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, downloadNotification);
    }

    @Override
    public void saveFile(ResponseBody body) {
        // Receives the downloaded body. The copy runs off the UI thread in writeResponseToFile.
        writeResponseToFile(body);

    }

    /***
     * write response to file.
     * @param body 响应体
     */
    private void writeResponseToFile(final ResponseBody body) {
        // Copies the body in 4096-byte chunks into the temp file on a new thread, so the blocking
        // reads stay off the main thread. prepareDownloadFile first removes any old temp file and
        // creates its directory.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = ApkFileUtil.getTempDownloadFile();

                prepareDownloadFile(file);

                InputStream in = null;
                OutputStream out = null;

                try {
                    try {
                        byte[] buffer = new byte[4096];
                        in = body.byteStream();
                        out = new FileOutputStream(file);
                        long beginTime = System.currentTimeMillis();
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        long endTime = System.currentTimeMillis();

                        out.flush();
                    } finally {
                        // Both streams are closed even when copying fails; an IOException then
                        // deletes the partial temp file and reports the failure.
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    // hideLoading and the toast touch the UI, so they are posted back to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            ToastUtils.show("下载失败");
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Produces {"keyValue": id}, and a null id becomes a JSON null value. jo stays null only if
     * adding the property throws.
     */
    private JsonObject buildJsonBody(String id) {

        JsonObject jo = null;
        JsonObject jObject = new JsonObject();
        try {
            jObject.addProperty("keyValue", id);
            jo = jObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return jo;
    }


    /**
     * 准备下载文件
     *
     * @param file 下载的文件
     */
    private static void prepareDownloadFile(File file) {
        // Makes each write start with no old file and with its directory in place.
        deleteFileAndMkParent(file);
    }

    /**
     * 删除文件，并建立它的父目录
     */
    private static void deleteFileAndMkParent(File file) {
        // A null file is ignored. Otherwise any existing file is deleted and its parent directory
        // is created.
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
            ensureDirExists(file.getParent());
        }
    }

    private static void ensureDirExists(String dir) {
        // mkdirs also creates any missing ancestor directories, and an existing directory is left
        // as it is.
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
