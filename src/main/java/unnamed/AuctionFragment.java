/*
 * Auction screen: a search box, the user's name, a rules dialog and three auction lists paged
 * under a tab bar. initViews fills the view fields, and bindListeners and initData then use them.
 * initData asks the presenter for the notice and the user info, and the presenter answers through
 * showNotice and showUserInfo. If the notice is current it appears in a dialog whose download
 * button either opens a cached attachment or starts a download. The download writes to a temp file
 * on a worker thread, shows progress in notification 1, then renames the file and opens it with a
 * chooser.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.ui.activity.MyAuctionActivity;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.NoticeDetailBean;
import com.sylaza.oilbuy.mine.bean.CustomInfoBean;
import com.sylaza.oilbuy.mvp.ui.view.JDTabLayout;
import com.sylaza.oilbuy.utils.ImageViewRoundOval;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AuctionFragment extends BaseMvpFragment<AuctionPresenter> implements AuctionContract.Viewer {


    /**
     * The public view fields are null until initViews runs, and every listener and initData call
     * reads them.
     */
    public EditText searchEdit;
    public TextView searchView;
    public TextView nameView;
    public ImageViewRoundOval headImage;
    public TextView ruleView;
    public TextView myAuctionView;
    public JDTabLayout tabLayout;
    public ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private AuctionPagerAdapter pagerAdapter;

    public AuctionListFragment waitingFragment;//未开始
    public AuctionListFragment executingFragment;//进行中
    public AuctionListFragment downFragment;//已结束
    /**
     * Titles by index must match the order of the fragments list: waiting, executing, down.
     */
    private String[] tabTitles = {"未开始", "进行中", "已结束"};

    public static AuctionFragment newInstance() {
        AuctionFragment auctionFragment = new AuctionFragment();
        return auctionFragment;
    }

    @Override
    public void loadList(AppComponent appComponent) {
        // Builds the Dagger component from the app component and an AuctionModule that holds this
        // fragment as the view, then injects into this fragment.
        DaggerAuctionComponent.builder().
                appComponent(appComponent)
                .module(new AuctionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auction;
    }


    @Override
    public void showUserInfo(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            // The generic result is serialized back to JSON and parsed as CustomInfoBean, which
            // gives typed access to its data. The name is only set when state is true and data is
            // non-null.
            CustomInfoBean customInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CustomInfoBean.class);
            if (customInfoBean.getData() != null) {
                nameView.setText(customInfoBean.getData().getUserName());
            }
        }
    }

    @Override
    public void showResult(BaseResultData baseResultData) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void hideResult() {

    }

    @Override
    public void showSaveResult(BaseResultData baseResultData) {

    }


    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.show(intent);
        ToastUtils.startIntent(intent);

    }

    @Override
    public void showMessage(String message) {
        LogUtils2.show(message);
    }


    @Override
    public void showLoading() {
        // Maps the contract's loading call onto the base fragment's progress display. refresh is
        // the call that hides it again.
        showProgress();
    }

    @Override
    public void hideLoading() {

    }


    /**
     * Notification state shared by initNotification, showDownloadNotification, the download
     * progress listener and openFileChooser, all of which post or cancel id 1.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;


    /**
     * Must run before any download starts, because the progress listener calls notificationBuilder
     * and notificationManager without null checks.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder("download");
        notificationBuilder.setContentTitle("正在下载...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);

        notification = notificationBuilder.build();
        // The flags go only on this first built instance. Later notifications are rebuilt from the
        // builder and rely on its setOngoing and setAutoCancel values.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder = null;
        // From Android O onward the builder is tied to a channel id. Older versions use the
        // constructor without a channel and set a high priority instead, through either
        // NotificationCompat or Notification depending on whether the version is N or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    @Override
    public void downloadFile(ResponseBody responseBody) {
        // The body is handed to saveResponseBody, which copies it on its own thread, so this
        // returns at once.
        saveResponseBody(responseBody);

    }

    @Override
    public void refresh() {
        hideProgress();
    }


    @Override
    public void initData() {
        // Sends an empty JSON object for the notice and {"keyValue":""} for the user info.
        // initNotification runs before the pager is built.
        headImage.setType(0);
        JsonObject jsonObject = new JsonObject();
        presenter.loadNotice(jsonObject);
        presenter.loadCustomInfo(buildKeyValueJson(""));
        initNotification();
        fragments = new ArrayList();

        waitingFragment = AuctionListFragment.create();
        waitingFragment.setStatus("WaitStart");

        executingFragment = AuctionListFragment.create();
        executingFragment.setStatus("Executing");

        downFragment = AuctionListFragment.create();
        downFragment.setStatus("Down");

        fragments.add(waitingFragment);
        fragments.add(executingFragment);
        fragments.add(downFragment);

        pagerAdapter = new AuctionPagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so all three list fragments stay alive together,
        // which the search handler depends on when it updates each one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tab 1 and page 1 are selected together, so the screen opens on the executing list.
        tabLayout.setTabTitles(tabTitles).setCurrentTab(1).build();
        viewPager.setCurrentItem(1);

    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        searchEdit = rootView.findViewById(R.id.et_search);
        searchView = rootView.findViewById(R.id.tv_search);
        headImage = rootView.findViewById(R.id.iv_head);
        nameView = rootView.findViewById(R.id.tv_name);
        ruleView = rootView.findViewById(R.id.tv_auction_rule);
        myAuctionView = rootView.findViewById(R.id.tv_my_auction);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public void bindListeners() {
        // Applies the same search text to each of the three lists that exists and refreshes it, so
        // all tabs show filtered results, not just the visible one.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                if (waitingFragment != null) {
                    waitingFragment.search(searchEdit.getText().toString());
                    waitingFragment.refresh();
                }
                if (executingFragment != null) {
                    executingFragment.search(searchEdit.getText().toString());
                    executingFragment.refresh();
                }
                if (downFragment != null) {
                    downFragment.search(searchEdit.getText().toString());
                    downFragment.refresh();
                }

            }
        });
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String log = "1、您如果想参与此次招标请在招标开始前线下缴纳保证金（详见招标公告）并第一时间通知销售经理您参与此次招标。\n" +
                        "2、招标开始后点击参与招标，在招标时间范围内：\n" +
                        " a.您可以不进行出价，视同您放弃此次招标。\n" +
                        " b.您可以只出价一次，此出价为有效出价，并以您此次出价为最终出价。\n" +
                        " c.您可多次进行出价，系统以您最后一次出价为最终出价（最后一次出价之前的价格系统视同为无效出价）。\n" +
                        " d.您可以在参与过程中弃标，弃标需填写您的弃标原因，您一旦确定弃标后您所有出价将作废，且不能再参与此次招标。\n" +
                        "3、招标结束后系统会依据您最终出价确定是否中标（出价最高者中标，相同价格时出价早者中标），中标后销售经理会与您联系。";
                RuleDialog commonDialog = new RuleDialog(getContext());
                commonDialog.show();
                commonDialog.setTitle("招标规则", getResources().getColor(R.color.color33), Gravity.CENTER);
                commonDialog.setContent(log, getResources().getColor(R.color.color33), 14);
                commonDialog.setButtonText("关闭");
                // The bottom bar is hidden after show() and setContent. Both confirm and cancel
                // only close the dialog.
                commonDialog.bottomBar.setVisibility(View.GONE);
                commonDialog.setListener(new RuleDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        commonDialog.cancel();
                    }

                    @Override
                    public void onCancel() {
                        commonDialog.cancel();
                    }
                });
            }
        });

        myAuctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                ToastUtils.startActivity(MyAuctionActivity.class);
            }
        });
        // Tab selection moves the pager, and the page listener below feeds scroll and selection
        // back to the tab layout, keeping the two in step both ways.
        tabLayout.setTabTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        }).build();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Creates the directory and any missing parents. An existing path is left untouched.
     */
    private static void ensureDirectory(String target) {
        File downloadFile = new File(target);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
    }

    /**
     * Removes any earlier file at this path, then makes sure the parent directory exists, so a
     * FileOutputStream can create the file afresh.
     */
    private static void deleteFile(File file) {
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
            ensureDirectory(file.getParent());
        }
    }

    public static void prepareDownloadFile(File file) {
        deleteFile(file);
    }

    /**
     * Posts the notification with its tap intent, then launches a chooser for the same file and
     * cancels notification 1. The MIME type is msword when the extension contains "doc", otherwise
     * pdf.
     */
    private void openFileChooser(File file) {
        showDownloadNotification(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.sylaza.oilbuy.fileprovider", file);
            if (getFileExtension(file.getName()).contains("doc")) {
                intent.setDataAndType(contentUri, "application/msword");

            } else {
                intent.setDataAndType(contentUri, "application/pdf");
            }


        } else {
            if (getFileExtension(file.getName()).contains("doc")) {
                intent.setDataAndType(Uri.fromFile(file), "application/msword");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            }
        }

        startActivity(Intent.createChooser(intent, "选择打开方式"));
        notificationManager.cancel(1);
    }

    /**
     * Returns the text after the last dot, for example "notice.docx" gives "docx". With no dot, or
     * a dot as the last character, the whole name comes back, so "readme." stays "readme.", and
     * "mydoc" would still match "doc".
     */
    public String getFileExtension(String fileUrl) {
        if (fileUrl != null && fileUrl.length() > 0) {
            int i = fileUrl.lastIndexOf('.');
            if (i > -1 && (i < (fileUrl.length() - 1))) {
                return fileUrl.substring(i + 1);
            }
        }
        return fileUrl;
    }

    private void showDownloadNotification(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.sylaza.oilbuy.fileprovider", file);
            if (getFileExtension(file.getName()).contains("doc")) {
                intent.setDataAndType(contentUri, "application/msword");

            } else {
                intent.setDataAndType(contentUri, "application/pdf");
            }


        } else {
            if (getFileExtension(file.getName()).contains("doc")) {
                intent.setDataAndType(Uri.fromFile(file), "application/msword");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            }
        }
        // The read and write grants are added after the data is set, so the activity opened from
        // the notification can reach the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
        notification = notificationBuilder.setContentIntent(contentIntent).build();
        notificationManager.notify(1, notification);

    }

    private void saveResponseBody(ResponseBody responseBody) {
        // Copying runs on a plain background thread. Only the failure path switches back to the
        // main looper, because the toast and refresh touch UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                File downloadFile = null;

                try {
                    downloadFile = ApkFileUtil.getTempFile();
                    // Deletes any previous temp file and recreates its directory before writing.
                    prepareDownloadFile(downloadFile);

                    byte[] fileReader = new byte[4096];

                    inputStream = responseBody.byteStream();
                    outputStream = new FileOutputStream(downloadFile);
                    System.currentTimeMillis();

                    // Copies in 4096-byte chunks until read returns -1, then flushes. An
                    // IOException deletes the partial file and reports failure on the main thread.
                    // Both streams are closed in finally, and errors from close are ignored.
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            System.currentTimeMillis();
                            outputStream.flush();
                            break;

                        }
                        outputStream.write(fileReader, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (downloadFile != null) {
                        downloadFile.delete();
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("下载失败");
                            refresh();
                        }
                    });
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }).start();

    }


    /**
     * Every img gets width 100% and height auto so images scale to the dialog width.
     * doc.toString() returns a whole document, adding html, head and body if missing. Any
     * exception returns the input unchanged.
     */
    public static String fitImagesInHtml(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            html = doc.toString();
        } catch (Exception e) {
        }
        return html;
    }

    /**
     * Set by showNotice and read later by the download listener, to find or name the local copy of
     * the attachment.
     */
    public String attachmentName = "";

    @Override
    public void showNotice(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            NoticeDetailBean noticeDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), NoticeDetailBean.class);
            if (noticeDetailBean.getData() != null) {

                // The dialog is shown only while the current time lies within the notice's start
                // and end times.
                if (isWithinPeriod(noticeDetailBean.getData().getF_StartTime(), noticeDetailBean.getData().getF_EndTime())) {
                    String s = noticeDetailBean.getData().getF_AttachUrl();
                    if (!TextUtils.isEmpty(s)) {
                        // Splits the stored path on single backslashes and keeps the last segment
                        // that contains a dot. For "files\\notice.pdf" that is "notice.pdf". If no
                        // segment has a dot, the field keeps its previous value.
                        String[] str = s.split("\\\\");
                        for (String string : str) {
                            if (string.contains(".")) {
                                attachmentName = string;
                            }
                        }
                    }
                    String result = "";
                    if (!TextUtils.isEmpty(noticeDetailBean.getData().getF_Content())) {
                        result = "<html>\n" +
                                "\t<head>\n" +
                                "\t\t<meta charset=\"UTF-8\">\n" +
                                "\t</head>\n" +
                                "\t\n" +
                                "\t<body>" + decodeUnicodeEscapes(noticeDetailBean.getData().getF_Content()) + "</html>";
                    }

                    NoticeDialog noticeDialog = new NoticeDialog(getContext());
                    noticeDialog.show();
                    noticeDialog.setTitle("最新招标信息", getResources().getColor(R.color.color33), Gravity.CENTER);
                    noticeDialog.setContent(fitImagesInHtml(result), noticeDetailBean.getData().getF_AttachName(), s);
                    noticeDialog.setListener(new NoticeDialog.Listener() {
                        @Override
                        public void onDownload() {
                            try {
                                // An attachment already saved under attachmentName is opened
                                // directly. Otherwise the file is fetched from the cloud file URL
                                // plus the stored path s.
                                if (ApkFileUtil.getFile(attachmentName).isFile() && ApkFileUtil.getFile(attachmentName).exists()) {
                                    openDocument(AuctionFragment.this, ApkFileUtil.getFile(attachmentName));
                                } else {
                                    showLoading();
                                    getPresenter(AuctionFragment.this).download(ApiEndpoints.getCloudSaveFileUrl() + s,
                                            new DownloadManager.ProgressListener() {
                                                @Override
                                                public void onProgress(long bytesRead, long contentLength, boolean done) {
                                                    // Percent is computed in long arithmetic before the
                                                    // cast, so large files do not overflow. For example
                                                    // 512 of 2048 bytes gives 25. An unknown length (0
                                                    // or less) shows 0, or 100 once done.
                                                    int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : (done ? 100 : 0);
                                                    notificationBuilder.setProgress(100, (int) progress, false);
                                                    notificationBuilder.setContentText("下载进度:" + progress + "%");
                                                    LogUtils.debug("Zhangsan", "onResponseProgress: " + progress);
                                                    notification = notificationBuilder.build();
                                                    notificationManager.notify(1, notification);
                                                    if (done) {
                                                        File file = ApkFileUtil.getFile(attachmentName);
                                                        // When done, the temp file is renamed to the
                                                        // attachment name so the next tap finds it cached.
                                                        // The builder is then marked complete and the file
                                                        // is opened.
                                                        ApkFileUtil.getTempFile().renameTo(file);
                                                        notificationBuilder.setContentTitle("下载完成").setContentText("点击查看").setAutoCancel(true);

                                                        refresh();
                                                        openDocument(AuctionFragment.this, file);

                                                    }
                                                }
                                            });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancel() {
                            noticeDialog.cancel();
                        }

                        @Override
                        public void onClose() {
                            noticeDialog.cancel();
                        }
                    });
                }

            }
        }
    }

    /**
     * Static accessors let the anonymous download listener reach the presenter field and the
     * private openFileChooser through the fragment instance.
     */
    public static AuctionPresenter getPresenter(AuctionFragment auctionFragment) {
        return auctionFragment.presenter;
    }

    public static void openDocument(AuctionFragment auctionFragment, File file) {
        auctionFragment.openFileChooser(file);
    }


    /**
     * Refreshes whichever of the three lists exist and reloads the user info when a presenter is
     * present.
     */
    public void cancelTasks() {
        if (waitingFragment != null) {
            waitingFragment.refresh();
        }
        if (executingFragment != null) {
            executingFragment.refresh();
        }
        if (downFragment != null) {
            downFragment.refresh();
        }
        if (presenter != null) {
            presenter.loadCustomInfo(buildKeyValueJson(""));
        }
    }

    /**
     * Builds {"Data":{},"PageIndex":p,"PageSize":s}. For example (1, 20) gives PageIndex 1 and
     * PageSize 20. Returns null if Gson throws JsonIOException.
     */
    private JsonObject buildPageParams(int pageIndex, int pageSize) {
        JsonObject parameter = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            parameter.add("Data", Data);
            parameter.addProperty("PageIndex", pageIndex);
            parameter.addProperty("PageSize", pageSize);
            return parameter;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String decodeUnicodeEscapes(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            String group = matcher.group(2);
            ch = (char) Integer.parseInt(group, 16);
            String group1 = matcher.group(1);
            str = str.replace(group1, ch + "");
        }
        return str;
    }

    private boolean isWithinPeriod(String startTime, String endTime) {
        // Times are parsed in the device's default time zone in the form yyyy-MM-dd'T'HH:mm:ss.
        // Both ends are inclusive, and a parse failure returns false.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date startMinute = dateFormat.parse(startTime);
            Date endMinute = dateFormat.parse(endTime);
            long currentTime = System.currentTimeMillis();
            if (currentTime >= startMinute.getTime() && currentTime <= endMinute.getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Wraps the argument as {"keyValue": value}. initData and cancelTasks pass "". Returns null if
     * Gson throws JsonIOException.
     */
    private JsonObject buildKeyValueJson(String attachmentName) {
        JsonObject parameter = new JsonObject();
        try {
            parameter.addProperty("keyValue", attachmentName);
            return parameter;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
