/*
 * Hosts the app's main screen: a bottom bar of five tab buttons over one container where four
 * fragments are shown by hiding the previous one and showing or adding the next. The same activity
 * checks the server version and shows an update dialog. It downloads the APK while the percent is
 * mirrored into a notification (id 1) and, through updateHandler, into the dialog button, then
 * hands the renamed file to the system installer through a FileProvider URI. On first launch it
 * shows a privacy policy in a WebView dialog and stores the user's consent in shared preferences.
 * It also handles double-back exit and switches tabs on EventBus events.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.DataRelayUtil;
import com.sylaza.oilbuy.bean.IssueEvent;
import com.sylaza.oilbuy.bean.VersionUpdateBean;
import com.sylaza.oilbuy.mvp.service.WebviewDownLoadService;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.SharedPrefsHelper;
import unnamed.HomeFragment;
import unnamed.HomeModule;
import unnamed.HomePresenter;
import unnamed.PraiseDialog;
import unnamed.LogUtils;
import unnamed.AppManager;
import unnamed.LogUtils2;
import unnamed.CodeUtils;
import unnamed.ApkFileUtil;
import unnamed.MineFragment;
import unnamed.LeaseFragment;
import unnamed.ToastUtils;
import unnamed.DownloadManager;
import unnamed.HomeContract;
import unnamed.ConfirmDialog;
import unnamed.AppComponent;
import unnamed.AuctionFragment;
import unnamed.JumpEvent;
import unnamed.PrivacyDialog;
import unnamed.UpdateDialog;
import unnamed.DownloadGuard;
import unnamed.NonNull;
import unnamed.GsonUtils;
import unnamed.RateUtil;
import unnamed.DaggerHomeComponent;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentTransaction;

/**
 * Main tab shell that also serves as the HomeContract view, so the presenter inherited from the
 * base class calls back into checkVersion, onBodyReceived and the loading hooks.
 */
public class HomeActivityActivity extends WEActivity<HomePresenter> implements HomeContract.HomeView {
    private TextView tvHome;
    private TextView tvLease;
    private TextView tvCommunity;
    private TextView tvNews;
    private TextView tvMine;
    private ImageView ivHome;
    private ImageView ivLease;
    private ImageView ivCommunity;
    private ImageView ivNews;
    private ImageView ivMine;
    private TextView tvNewsPoint;
    private TextView tvMinePoint;
    private LinearLayout llHome;
    private LinearLayout llLease;
    private LinearLayout llCommunity;
    private LinearLayout llNews;
    private LinearLayout llMine;

    /**
     * The four tab fragments are created lazily in initView or recovered by tag in initData, and
     * are kept for the activity's lifetime.
     */
    private Fragment homeFragment;
    private Fragment leaseFragment;
    private Fragment newsFragment;
    private Fragment mineFragment;
    /**
     * The fragment currently visible in the container; every tab switch hides it before showing
     * the new one, and onSaveInstanceState saves its class name, so it must be set (by
     * showHomeFragment) before any switch or save.
     */
    public Fragment activeFragment;
    public FragmentManager fragmentManager;
    /**
     * Index order is fixed: 0 home, 1 lease, 2 auction, 3 mine; switchTab and showMineTab read
     * these positions directly, so reordering buildFragmentList changes which tab shows what.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Target of the switch in progress; switchTab and showMineTab set it before deciding whether
     * to add or just show it.
     */
    private Fragment currentFragment = null;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * exits the app.
     */
    private long lastBackPressTime = 0;
    /**
     * Stopped on exit only when non-null.
     */
    public Intent serviceIntent;

    @Inject
    public AppManager appManager;
    @Inject
    public CodeUtils userRepository;
    /**
     * Update dialog and parsed version data shared by checkVersion, the download listener and
     * updateHandler; they stay null until a newer version is found.
     */
    private UpdateDialog updateDialog;
    private VersionUpdateBean versionInfo;
    /**
     * Notification objects built once in initUpdateNotification and reused by every progress
     * update and by launchInstaller, so they must exist before a download starts.
     */
    public NotificationManager notifyManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification downloadNotification;
    /**
     * Per-tab refresh throttles: home and lease refresh at most once per 2000 ms, news and mine at
     * most once per 3000 ms, however often their tab is tapped.
     */
    public long lastHomeClickTime = 0;
    public long lastNewsClickTime = 0;
    private long lastLeaseClickTime = 0;
    private long lastMineClickTime = 0;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to HomeModule as the view, then
        // injects the @Inject fields such as appManager.
        DaggerHomeComponent.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to the toast helper.
        LogUtils2.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleNewIntent(@NonNull Intent message) {
        LogUtils2.checkNotNull(message);
        // Rejects a null intent, then passes it to ToastUtils.startActivity.
        ToastUtils.startActivity(message);
    }

    @Override
    public void initView() {
        // The fragment manager is fetched again here so this method works whether or not initData
        // ran with a saved state.
        fragmentManager = getSupportFragmentManager();
        // Each null check keeps a fragment already recovered from the fragment manager instead of
        // creating a second instance under the same tag.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (leaseFragment == null) {
            leaseFragment = LeaseFragment.newInstance();
        }
        if (newsFragment == null) {
            newsFragment = AuctionFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        // Rebuilt only after all four fragments are non-null, so the fixed indexes never point at
        // null.
        fragmentList = buildFragmentList();
        // Makes home the first active fragment, which every later switch relies on to have
        // something to hide.
        showHomeFragment();
        // Consent is stored under file "THtime", key "th_privacy", defaulting to false, so the
        // dialog appears on every launch until the user agrees.
        boolean privacy = (boolean) SharedPrefsHelper.get(this, "THtime", "th_privacy", false);
        if (!privacy) {
            showPrivacyDialog();
        }
        // Prepares notifyManager and notificationBuilder up front; downloadApk and launchInstaller
        // use them without null checks.
        initUpdateNotification();
        startService(new Intent(this, com.sylaza.oilbuy.mvp.service.PraiseService.class)); // the rating prompt
        // Sends the key/value request as soon as the view is ready.
        uploadKeyValue();
    }

    /**
     * Looks for the final APK file named after the server version name; downloadApk only renames
     * its temporary file to this path when the download reports done, so a partial download does
     * not count here.
     */
    public boolean isApkDownloaded(VersionUpdateBean versionUpdateBean) {
        File file = ApkFileUtil.getApkFile(versionUpdateBean.getData().getName());
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Single click handler for all five bottom-bar layouts (wired in initListener); each id is
     * forwarded unchanged to switchTab.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                switchTab(R.id.ll_home);
                break;
            case R.id.ll_lease:
                switchTab(R.id.ll_lease);
                break;
            case R.id.ll_news:
                switchTab(R.id.ll_news);
                break;
            case R.id.ll_community:
                switchTab(R.id.ll_community);
                break;
            case R.id.ll_mine:
                switchTab(R.id.ll_mine);
                break;
        }
    }

    /**
     * Shows the fragment for a tab id and recolors the labels, all in one fragment transaction;
     * the tab's reload runs only when its throttle window has passed, while the show happens on
     * every tap.
     */
    private void switchTab(int id) {
        // One transaction collects the hide of the old fragment and the add or show of the new
        // one, committed together at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (id) {
            case R.id.ll_home:
                currentFragment = fragmentList.get(0);
                // Throttle example: last refresh at 7000 ms and a tap at 10000 ms gives 3000 >
                // 2000, so the timestamp moves to 10000 and reloadData runs; a tap at 11500 ms
                // gives 1500, so no reload but the tab is still shown.
                if (System.currentTimeMillis() - lastHomeClickTime > 2000) {
                    lastHomeClickTime = System.currentTimeMillis();
                    if (currentFragment != null && currentFragment instanceof HomeFragment) {
                        ((HomeFragment) currentFragment).reloadData();
                    }
                }
                // Tapping the tab that is already active skips the hide, so the same fragment is
                // simply shown again.
                if (activeFragment != currentFragment) {
                    transaction.hide(activeFragment);
                    activeFragment = currentFragment;
                }
                // Active label gets color158BF9 and all others color818181; each branch sets all
                // five labels so no earlier highlight survives.
                tvHome.setTextColor(getResources().getColor(R.color.color158BF9));
                tvLease.setTextColor(getResources().getColor(R.color.color818181));
                tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
                tvNews.setTextColor(getResources().getColor(R.color.color818181));
                tvMine.setTextColor(getResources().getColor(R.color.color818181));
                break;
            case R.id.ll_lease:
                currentFragment = fragmentList.get(1);
                // Same 2000 ms throttle as home, calling refreshData on the lease fragment.
                if (System.currentTimeMillis() - lastLeaseClickTime > 2000) {
                    lastLeaseClickTime = System.currentTimeMillis();
                    if (currentFragment != null && currentFragment instanceof LeaseFragment) {
                        ((LeaseFragment) currentFragment).refreshData();
                    }
                }
                if (activeFragment != currentFragment) {
                    transaction.hide(activeFragment);
                    activeFragment = currentFragment;
                }
                tvHome.setTextColor(getResources().getColor(R.color.color818181));
                tvLease.setTextColor(getResources().getColor(R.color.color158BF9));
                tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
                tvNews.setTextColor(getResources().getColor(R.color.color818181));
                tvMine.setTextColor(getResources().getColor(R.color.color818181));
                break;
            case R.id.ll_news:
                currentFragment = fragmentList.get(2);
                // News uses a 3000 ms window, and on the first tap after it calls cancelTasks on
                // the auction fragment rather than a reload.
                if (System.currentTimeMillis() - lastNewsClickTime > 3000) {
                    lastNewsClickTime = System.currentTimeMillis();
                    if (currentFragment != null && currentFragment instanceof AuctionFragment) {
                        ((AuctionFragment) currentFragment).cancelTasks();
                    }
                }
                if (activeFragment != currentFragment) {
                    transaction.hide(activeFragment);
                    activeFragment = currentFragment;
                }
                tvHome.setTextColor(getResources().getColor(R.color.color818181));
                tvLease.setTextColor(getResources().getColor(R.color.color818181));
                tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
                // The news tab is highlighted with the black color, not color158BF9 like the other
                // tabs.
                tvNews.setTextColor(getResources().getColor(R.color.black));
                tvMine.setTextColor(getResources().getColor(R.color.color818181));
                break;
            case R.id.ll_community:
                // Community has no fragment: the method returns before any hide, show, recolor or
                // commit, so the begun transaction is dropped and the current tab stays visible.
                return;
            case R.id.ll_mine:
                currentFragment = fragmentList.get(3);
                // Same 3000 ms window as news, reloading the mine fragment.
                if (System.currentTimeMillis() - lastMineClickTime > 3000) {
                    lastMineClickTime = System.currentTimeMillis();
                    if (currentFragment != null && currentFragment instanceof MineFragment) {
                        ((MineFragment) currentFragment).reloadData();
                    }
                }
                if (activeFragment != currentFragment) {
                    transaction.hide(activeFragment);
                    activeFragment = currentFragment;
                }
                tvHome.setTextColor(getResources().getColor(R.color.color818181));
                tvLease.setTextColor(getResources().getColor(R.color.color818181));
                tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
                tvNews.setTextColor(getResources().getColor(R.color.color818181));
                tvMine.setTextColor(getResources().getColor(R.color.color158BF9));
                break;
        }
        // First display adds the fragment under its class name as tag, which is how initData finds
        // it after recreation; it is also pushed on the back stack under that name.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.fl_container, currentFragment, currentFragment.getClass().getName())
                    .addToBackStack(currentFragment.getClass().getName())
                    .show(currentFragment).commit();
        } else {
            // Already added fragments are only shown, keeping their view state.
            transaction.show(currentFragment).commit();
        }

    }

    /**
     * Always four entries in home, lease, auction, mine order; entries can be null if initData
     * could not find a fragment by tag.
     */
    private ArrayList<Fragment> buildFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(leaseFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(mineFragment);
        return fragmentList;
    }

    /**
     * Forces every <img> in the HTML to full width and automatic height so images fit the WebView;
     * Jsoup wraps the input in a full document, and any parse or serialize exception returns the
     * input unchanged.
     */
    public static String fixImageSizes(String html) {
        try {
            Document doc = Jsoup.parse(html); // 把文本转化为Document格式
            Elements elements = doc.getElementsByTag("img"); // 解析文本中所有<img>标签
            // 给图片加上宽高属性
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            String fixedHtml = doc.toString();
            return fixedHtml;
        } catch (Exception e) {
            return html;
        }
    }

    /**
     * 检查新版本
     */
    @Override
    public void checkVersion(BaseResultData baseResultData) {
        // Parses the server's version reply and shows the update dialog only when the server build
        // is newer; the dialog's confirm button then either starts the download or installs an
        // already downloaded APK.
        try {
            // The package lookup on the app's own name is what can throw NameNotFoundException,
            // caught at the bottom.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A reply without data ends the check silently: no dialog, no stored version.
            if (baseResultData.getData() == null) {
                return;
            }
            // Serializes the generic result back to JSON and parses it as VersionUpdateBean, a
            // round trip that turns the untyped data into typed fields.
            versionInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getName()=" + versionInfo.getData().getName());
            // Stores the server's version name (as text) in the shared relay field, before the
            // newer-version test, so it is set even when no update is offered.
            DataRelayUtil.vsrsion = versionInfo.getData().getName() + "";
            LogUtils.debug(this, "升级版本信息，服务器版本号与本地版本号" + versionInfo.getData().getName() + "/" + packageInfo.versionName + "  服务器versionCode与本地" + versionInfo.getData().getVersion() + "/" + packageInfo.versionCode);
            // Both must hold: a different name and a larger code. Server "2.1"/21 against local
            // "2.0"/20 shows the dialog; server "2.0"/21 against local "2.0"/20 does not, since
            // the names match.
            if (!versionInfo.getData().getName().equals(packageInfo.versionName) && versionInfo.getData().getVersion() > packageInfo.versionCode) {
                updateDialog = new UpdateDialog(this);
                // The worker thread only posts to the UI thread, so title, content and button text
                // are filled by a queued task that may run after the show() below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDialog.setVersionTitle("升级到新版本V" + versionInfo.getData().getName());
                                updateDialog.setUpdateContent(versionInfo.getData().getContent());
                                LogUtils.debug(logTag, "handleVersion: " + isApkDownloaded(versionInfo));
                                // An APK already on disk for this version switches the button to
                                // the install label, matching the install branch of
                                // onConfirmClick.
                                if (isApkDownloaded(versionInfo)) {
                                    updateDialog.setButtonText("安装");
                                }
                            }
                        });
                    }
                }).start();
                updateDialog.show();
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onCancelClick() {
                        // Cancel closes the dialog only when isForce is 0; for any other value the
                        // dialog stays open, so the user cannot skip the update.
                        if (versionInfo.getData().getIsForce() == 0) {
                            updateDialog.cancel();
                        }
                    }

                    @Override
                    public void onConfirmClick() {
                        if (!isApkDownloaded(versionInfo)) {
                            // A "%" in the button text means a download is under way (set just
                            // below and by updateHandler), so further taps are ignored instead of
                            // starting a second download.
                            if (updateDialog.getButtonText().contains("%")) {
                                return;
                            }
                            // DownloadGuard.isFastClick adds a second guard against rapid repeated
                            // taps.
                            if (DownloadGuard.isFastClick()) {
                                return;
                            }
                            // Shows 0% before the first progress callback arrives, so the "%"
                            // guard above takes effect at once.
                            updateDialog.setButtonText("已下载" + 0 + "%");
                            downloadApk(versionInfo.getData().getUrl());
                            ToastUtils.show("正在下载最新版本，请稍候哦");
                        } else {
                            // When the file is already present, skips downloading and goes
                            // straight to the installer.
                            File file = ApkFileUtil.getApkFile(versionInfo.getData().getName());
                            launchInstaller(file);
                        }
                    }
                });
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 两次按下返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit: the first press shows a toast and records the time; a second press
        // within 2000 ms stops the service if one was started and exits through AppManager.
        // Presses 2500 ms apart only toast twice. Returning true consumes the key so the activity
        // is not finished by default.
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(this.getString(R.string.double_press_exiting_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                appManager.appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the fixed key/value JSON through the presenter; if building it failed, null is passed
     * through.
     */
    @Override
    public void uploadKeyValue() {
        presenter.requestKeyValue(buildKeyValueJson());
    }

    /**
     * The response body of the key/value request is ignored.
     */
    @Override
    public void onBodyReceived(ResponseBody body) {
    }

    /**
     * Static accessor so the anonymous download listener can log with this activity's tag.
     */
    public static String getLogTag(HomeActivityActivity activity) {
        return activity.logTag;
    }

    /**
     * Unregisters from EventBus only if registered, pairing with the registration in onStart.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueEvent(IssueEvent dataEvent) {
        if (dataEvent.isIssue()) {
            switchTab(R.id.ll_community);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent dataEvent) {
        if (1 == dataEvent.getType()) {
            switchTab(R.id.ll_lease);
        } else if (3 == dataEvent.getType()) {
            switchTab(R.id.ll_news);
        }
    }

    /**
     * Whole number of periods of the given length in hours between two millisecond timestamps,
     * truncated. Example: start 0, end 259,200,000 and hours 24 give 259,200,000 / 86,400,000 = 3.
     * The divisor is int arithmetic, which fits for the 1 and 24 used here.
     */
    private long hoursBetween(long start, long end, int hours) {
        return (end - start) / (hours * 60 * 60 * 1000);
    }

    /**
     * Builds {"KeyValue":{"Type":0,"ModuleType":1}} and logs it; returns null only if a
     * JsonIOException is thrown.
     */
    private JsonObject buildKeyValueJson() {
        JsonObject jsonObject = new JsonObject();
        JsonObject object = new JsonObject();
        try {
            object.addProperty("Type", 0);
            object.addProperty("ModuleType", 1);
            jsonObject.add("KeyValue", object);
            LogUtils.info("Hexm", "String.valueOf(json)=" + String.valueOf(jsonObject));
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the system notification settings for this app using the intent each API range
     * understands: Android O and later use EXTRA_APP_PACKAGE, Lollipop up to N use the
     * "app_package" and "app_uid" extras, and older versions fall back to the app details screen
     * via a package URI.
     */
    private void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets this start an activity from any Context, not only an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * On Android O and later the builder is bound to the given channel id; older versions use the
     * channel-less constructor and instead set a numeric priority, with a different value from N
     * onward.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelName) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelName);
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(4);
            } else {
                builder.setPriority(1);
            }
        }
        return builder;
    }

    /**
     * Builds the download notification once with title, launcher icons, 0% text and a 0-of-100
     * progress bar; later progress calls only change text and progress on this same builder.
     */
    private void initUpdateNotification() {
        // builder构造器
        notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // "upgrade" is passed as the channel id on Android O and later.
        notificationBuilder = createNotificationBuilder("upgrade");
        notificationBuilder
                .setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);
        downloadNotification = notificationBuilder.build();
        downloadNotification.flags = 18;
    }

    /**
     * Points both a notification and the installer at the APK: the install intent becomes the
     * notification's content intent under id 1, then installAndNotify opens the installer
     * directly.
     */
    private void launchInstaller(File file) {
        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        // From Android N a content URI from the FileProvider is used, since file URIs cannot be
        // handed to other apps there; older versions use the file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Grants the installer read and write access to the content URI.
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 0 and no flags; because the builder keeps this content intent, any later
        // build from it opens the installer too.
        PendingIntent pendingIntentInstall = PendingIntent.getActivity(this, 0, intentInstall, 0);
        downloadNotification = notificationBuilder.setContentIntent(pendingIntentInstall).build();
        // Reuses id 1, replacing the progress notification with the finished one.
        notifyManager.notify(1, downloadNotification);
        installAndNotify(file);
    }

    /**
     * 启动安装程序并关闭下载通知
     */
    private void installAndNotify(File file) {
        // Nothing happens when the file is null or missing, and in that case the notification
        // posted by launchInstaller stays visible.
        if (file != null && file.exists()) {
            //开启安装意图
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                Uri apkUri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", file);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            LogUtils.info("Hexm", "file123=" + file);
            // setFlags replaces any earlier flags, so the grant flags are added afterwards.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(installIntent);
            // 关闭通知
            notifyManager.cancel(1);
        }
    }

    /**
     * 下载新版本APK，并在通知栏和弹框中显示进度
     *
     */
    private void downloadApk(String url1) {
        // Progress callbacks drive three things: the notification bar, the dialog button via
        // updateHandler, and, once done is true, the rename and install.
        presenter.downloadFile(url1, new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(long current, long total, boolean done) {
                // Percent of bytes received, computed in long before narrowing: current 5,242,880
                // of total 10,485,760 gives 50; an unknown or zero total gives 0 instead of
                // dividing by zero.
                int process = total > 0 ? (int) (current * 100 / total) : 0;
                notificationBuilder.setProgress(100, process, false);
                notificationBuilder.setContentText("下载进度:" + process + "%");
                LogUtils.debug(getLogTag(HomeActivityActivity.this), "onResponseProgress: "
                        + (versionInfo != null && versionInfo.getData().getIsForce() != 0)
                        + "   " + (updateDialog != null & updateDialog.isShowing()));
                // The percent travels in msg.what to updateHandler, which updates the dialog on
                // the thread that created the activity.
                Message msg = new Message();
                msg.what = process;
                updateHandler.sendMessage(msg);
                downloadNotification = notificationBuilder.build();
                // Same id 1 each time, so the existing notification is updated in place rather
                // than stacked.
                notifyManager.notify(1, downloadNotification);
                if (done) {
                    // The download is written under a temporary name and only takes the final name
                    // when done, which is what isApkDownloaded checks.
                    File file = ApkFileUtil.getApkFile(versionInfo.getData().getName());
                    File file2 = ApkFileUtil.getTempApkFile(versionInfo.getData().getName());
                    // 将原文件名改为更新的文件名
                    file2.renameTo(file);
                    // The builder is changed before launchInstaller builds from it, so the posted
                    // notification shows the finished title and text.
                    notificationBuilder
                            .setContentTitle("下载完成")
                            .setContentText("点击安装")
                            .setAutoCancel(true);
                    launchInstaller(file);
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread and may touch the dialog. A value of 100 shows the install label and anything
     * else a percent, e.g. 37 gives "已下载37%".
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Updates the button only while a version is known and the dialog is showing.
            if (versionInfo != null && updateDialog != null & updateDialog.isShowing()) {
                updateDialog.setButtonText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
            }
        }
    };
    /**
     * Full HTML page built from privacyContent each time the privacy dialog opens.
     */
    private String privacyHtml = "";
    /**
     * Static policy body with inline styles; showPrivacyDialog wraps it in a page and
     * fixImageSizes adjusts any images before the WebView loads it.
     */
    public String privacyContent = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为示例购物平台（下面简称APP，本应用），由示例科技集团开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用示例购物平台APP提供的服务；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)本应用通过合法途径从商业伙伴处取得的用户个人数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容及其它法律法规所禁止的内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. 信息使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. 信息披露</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)未经您事先同意，我们不会向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. 信息存储和交换</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)注销用户账号功能。您可以在APP的我的页面-我的设置-注销账号，去注销账号。您申请注销账号后，示例科技集团会在15个工作日内完成核查和处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie的使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) 通过本应用所设cookies所取得的有关信息，将适用本政策。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.本隐私政策的更改</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">注：本隐私政策版本更新日期为2021年12月9日，将于2021年12月9日正式生效。</p>\n" +
            "</div>\n" +
            "</div> ";

    /**
     * 显示隐私政策弹框
     */
    private void showPrivacyDialog() {
        // Wraps the policy body in a page declaring UTF-8 so the Chinese text renders correctly.
        privacyHtml = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + privacyContent + "</body></html>";
        // The dialog is shown first, then its title, button and WebView are set.
        privacyDialog.show();
        privacyDialog.titleView.setText("隐私政策");
        privacyDialog.confirmView.setText("同意");
        configureWebView(privacyDialog.webView);
        // Loaded as data with no base URL; images are resized to the WebView width first.
        privacyDialog.webView.loadDataWithBaseURL(null, fixImageSizes(privacyHtml), "text/html", "utf-8", null);
        privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onDisagreeClick() {
                // Disagreeing closes the dialog and finishes the activity without storing
                // anything, so the dialog returns on the next launch.
                privacyDialog.cancel();
                finish();
            }

            @Override
            public void onAgreeClick() {
                // Stores consent under the same file and key that initView reads, so the dialog is
                // not shown again.
                SharedPrefsHelper.put(HomeActivityActivity.this, "THtime", "th_privacy", true);
                privacyDialog.cancel();
            }
        });
    }
    /**
     * Shows home as the first fragment; unlike switchTab it adds no back stack entry, and it does
     * nothing when home is already active.
     */
    private void showHomeFragment() {
        if (activeFragment != homeFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            activeFragment = homeFragment;
            if (!activeFragment.isAdded()) {
                transaction.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName()).show(homeFragment).commit();
            } else {
                transaction.show(homeFragment).commit();
            }
        }
    }

    /**
     * Shows a rating dialog at most once per 120 hours, five minutes after being called. Example:
     * saved time t and now t+100 h gives 100 < 120, so it returns; at t+130 h it schedules the
     * dialog.
     */
    private void showPraiseDialogIfDue(final long currentTimestamp) {
        long lastSavedPraiseTime = (long) SharedPrefsHelper.get(this, "THtime", "VVpraisetime", new Long(0l));
        if (0 == lastSavedPraiseTime) { //初次进入首页，只存储第一次时间。
            SharedPrefsHelper.put(this, "THtime", "VVpraisetime", currentTimestamp);
        }
        if (hoursBetween(lastSavedPraiseTime, currentTimestamp, 1) < 120) { // 距上次好评间隔不足 120 小时
            return;
        }

        // 延迟5分钟后弹出好评弹框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PraiseDialog dialog = new PraiseDialog(HomeActivityActivity.this);
                dialog.show();
                dialog.setListener(new PraiseDialog.PraiseDialogListener() {
                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onPraiseClick() {
                        // Opens the app market and records in "VVispraise" that the user chose to
                        // rate.
                        RateUtil.goToMarket(HomeActivityActivity.this);
                        SharedPrefsHelper.put(HomeActivityActivity.this, "THtime", "VVispraise", true);
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel closes the dialog; the close callback does nothing.
                        dialog.cancel();
                    }
                });
                // 记录这次好评的时间戳
                SharedPrefsHelper.put(HomeActivityActivity.this, "THtime", "VVpraisetime", currentTimestamp);
            }
        }, 5 * 60 * 1000);
    }

    /**
     * Only for visitors with no phone stored under "THregister"/"VVphone": the visit start is set
     * when none exists yet or when at least 7 full days have passed. Example: start on day 0 and
     * now day 8 gives 8 >= 7, so the start becomes now; day 6 leaves it.
     */
    private void recordVisitorStart(final long currentTimestamp) {
        if (ToastUtils.isEmpty(SharedPrefsHelper.get(this, "THregister", "VVphone", ""))) {
            long visitStart = (long) SharedPrefsHelper.get(this, "THtime", "VVistorstart", new Long(0l));
            if (visitStart == 0 || hoursBetween(visitStart, currentTimestamp, 24) >= 7) {
                SharedPrefsHelper.put(this, "THtime", "VVistorstart", currentTimestamp);
            }
        }
    }

    /**
     * Configures a WebView for the policy page: JavaScript and DOM storage on, no cache, zoom
     * allowed without on-screen controls, media playback without a tap, and mixed HTTP/HTTPS
     * content allowed from Lollipop on.
     */
    private void configureWebView(WebView tempWebView) {
        tempWebView.getSettings().setJavaScriptEnabled(true);  //启用javaScript
        tempWebView.getSettings().setSupportZoom(true);
        tempWebView.getSettings().setBuiltInZoomControls(false);
        tempWebView.getSettings().setDefaultFontSize(18); //设置字体大小
        tempWebView.getSettings().setMediaPlaybackRequiresUserGesture(false); // 可直接播放视频
        tempWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tempWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        tempWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tempWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Returning false lets the WebView load every link itself instead of handing it to another
        // app.
        tempWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Only URLs ending in "apk" trigger a confirm dialog; other downloads are ignored.
        tempWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                LogUtils.debug(this, "webview的下载事件：" + url);
                if (!TextUtils.isEmpty(url) && url.endsWith("apk")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(HomeActivityActivity.this);
                    confirmDialog.show();
                    confirmDialog.setMessage("是否下载 " + url);
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onConfirm() {
                            confirmDialog.cancel();
                            // The "THregister"/"VVDownling" flag being true means a download is in
                            // progress, so only a toast is shown instead of starting a second
                            // service.
                            if (!(boolean) SharedPrefsHelper.get(HomeActivityActivity.this, "THregister", "VVDownling", false)) {
                                Intent intent = new Intent(HomeActivityActivity.this, WebviewDownLoadService.class);
                                // The service receives the URL as the "url" extra.
                                intent.putExtra("url", url);
                                startService(intent);
                            } else {
                                ToastUtils.show("正在下载中...");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After the system recreates the activity, recovers the fragments by the class-name tags
        // used when adding them, so no duplicates are created; any fragment never added comes back
        // null.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // 恢复被系统回收前已添加的页面
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            leaseFragment = (LeaseFragment) fragmentManager.findFragmentByTag(LeaseFragment.class.getName());
            newsFragment = (AuctionFragment) fragmentManager.findFragmentByTag(AuctionFragment.class.getName());
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
            fragmentList = buildFragmentList();
            // The saved class name of the fragment that was active is used as a tag and that
            // fragment is hidden.
            String position = savedInstanceState.getString("position");
            fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(position)).commit();
        }
    }

    @Override
    public void initListener() {
        // All five tab layouts share onClick, which dispatches by view id.
        llHome.setOnClickListener(this::onClick);
        llLease.setOnClickListener(this::onClick);
        llNews.setOnClickListener(this::onClick);
        llCommunity.setOnClickListener(this::onClick);
        llMine.setOnClickListener(this::onClick);
    }

    @Override
    public void findViews() {
        // Calls the base class first, then binds every tab label, icon, badge and layout from the
        // layout.
        super.findViews();
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvLease = (TextView) findViewById(R.id.tv_lease);
        tvCommunity = (TextView) findViewById(R.id.tv_community);
        tvNews = (TextView) findViewById(R.id.tv_news);
        tvMine = (TextView) findViewById(R.id.tv_mine);
        ivHome = (ImageView) findViewById(R.id.itv_home);
        ivLease = (ImageView) findViewById(R.id.itv_lease);
        ivCommunity = (ImageView) findViewById(R.id.itv_community);
        ivNews = (ImageView) findViewById(R.id.itv_news);
        ivMine = (ImageView) findViewById(R.id.itv_mine);
        tvNewsPoint = (TextView) findViewById(R.id.tv_news_point);
        tvMinePoint = (TextView) findViewById(R.id.tv_mine_point);
        llHome = (LinearLayout) findViewById(R.id.ll_home);
        llLease = (LinearLayout) findViewById(R.id.ll_lease);
        llCommunity = (LinearLayout) findViewById(R.id.ll_community);
        llNews = (LinearLayout) findViewById(R.id.ll_news);
        llMine = (LinearLayout) findViewById(R.id.ll_mine);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the active fragment's class name, which is also its tag, so initData can find it
        // after recreation.
        outState.putString("position", activeFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only when not yet registered avoids EventBus's exception on double
        // registration; unregistering happens in onDestroy, so events still arrive while the
        // activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Only the base behavior; EventBus stays registered here.
        super.onStop();
    }

    /**
     * Opens the mine tab directly, like the mine branch of switchTab but without the reload
     * throttle and without adding a back stack entry.
     */
    public void showMineTab() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentList.get(3);
        if (activeFragment != currentFragment) {
            transaction.hide(activeFragment);
            activeFragment = currentFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.color818181));
        tvLease.setTextColor(getResources().getColor(R.color.color818181));
        tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
        tvNews.setTextColor(getResources().getColor(R.color.color818181));
        tvMine.setTextColor(getResources().getColor(R.color.color158BF9));
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.fl_container, currentFragment, currentFragment.getClass().getName())
                    .show(currentFragment).commit();
        } else {
            transaction.show(currentFragment).commit();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
