/*
 * Runs the settings screen. It shows the app version and a support phone number, and opens the
 * password and phone screens with the extras this screen received. It can also log the user out,
 * or check for, download and install an app update. The presenter sends results back through
 * showInfo (support phone) and showData (version info). Update state is shared across callbacks
 * through versionUpdateBean, updateDialog and the notification fields. initData must run
 * initNotification before any download can report progress. Download progress goes to notification
 * id 1 and, through progressHandler, to the update dialog's confirm button.
 */
package com.sylaza.oilbuy.mine.ui.activity;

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
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.DataRelayUtil;
import com.sylaza.oilbuy.bean.VersionUpdateBean;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import common.WEActivity;

import java.io.File;

import okhttp3.ResponseBody;

import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.AppComponent;
import unnamed.ConfirmDialog;
import unnamed.DataContract;
import unnamed.DownloadGuard;
import unnamed.DownloadManager;
import unnamed.FileDownloadPresenter;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import androidx.core.app.NotificationCompat;
import unnamed.SetUpActivityComponent;
import unnamed.SetUpModule;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;
import unnamed.PhoneUtils;

public class SetUpActivity extends WEActivity<FileDownloadPresenter> implements DataContract.View2, View.OnClickListener {


    public RelativeLayout setPwdRow;
    public RelativeLayout changePwdRow;
    public RelativeLayout changePhoneRow;
    public RelativeLayout versionRow;
    public RelativeLayout cancelAccountRow;
    public TextView customServiceText;
    public TextView versionText;
    public TextView exitButton;

    public String phone, userName, password, paymentPassword;
    private VersionUpdateBean versionUpdateBean;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;
    private UpdateDialog updateDialog;

    /**
     * On Android O and later, a builder needs a channel id, so the channel is created here with
     * low importance. Older versions set a high priority instead, but initNotification later calls
     * setPriority(PRIORITY_LOW), which replaces it.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            getSystemService(NotificationManager.class).createNotificationChannel(new android.app.NotificationChannel(channelId, "下载", NotificationManager.IMPORTANCE_LOW));
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    /**
     * Builds the request body {"keyValue":"AppSupportTel"}. The presenter answers it through
     * showInfo. Returns null only if JsonIOException is thrown.
     */
    private JsonObject buildSupportTelRequest() {
        JsonObject json = new JsonObject();

        try {
            json.addProperty("keyValue", "AppSupportTel");
            return json;

        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds {"KeyValue":{"Type":0,"ModuleType":1}} for the version query. The outer key is
     * capitalized, unlike in buildSupportTelRequest.
     */
    private JsonObject buildVersionRequest() {
        JsonObject json = new JsonObject();
        JsonObject request = new JsonObject();
        try {
            request.addProperty("Type", 0);
            request.addProperty("ModuleType", 1);
            json.add("KeyValue", request);
            return json;

        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Must run before downloadApk, because onProgress, promptInstall and launchInstaller all use
     * notificationManager and notificationBuilder without null checks.
     */
    private void initNotification() {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        (notificationBuilder = createNotificationBuilder("upgrade")).setContentTitle("正在更新...").setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);

        // The flags are set only on this built object. Each later notification is rebuilt from the
        // builder and relies on its setOngoing and setAutoCancel settings.
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * Posts notification id 1 with a content intent that opens the installer, then calls
     * launchInstaller. That starts the installer right away and cancels the same notification id.
     */
    private void promptInstall(File apkFileName) {
        Intent name = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", apkFileName);
            name.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            name.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            name.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            name.setDataAndType(Uri.fromFile(apkFileName), "application/vnd.android.package-archive");
        }
        name.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        name.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, name, 0);
        notification = notificationBuilder.setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(1, notification);//显示安装通知
        launchInstaller(apkFileName);
    }

    /**
     * Does nothing when the file is null or missing, so the download notification stays posted in
     * that case.
     */
    private void launchInstaller(File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }

        Intent mIntent = new Intent("android.intent.action.VIEW");//跳转界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.sylaza.oilbuy.fileprovider", apkFile);
            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            mIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        LogUtils.info("Wuhx", "file123=" + apkFile);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(mIntent);
        //关闭通知
        notificationManager.cancel(1);
    }

    /**
     * Created with the looper of the thread that constructs the activity. It receives the integer
     * percent from downloadApk in msg.what.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);

            if (versionUpdateBean == null)
                return;

            // Progress is dropped while the dialog is closed. The notification still tracks it.
            if (updateDialog == null || !updateDialog.isShowing()) {

                return;
            }
            // At 100 the button text becomes the install label. Otherwise it shows the downloaded
            // percentage, for example 42 becomes "已下载42%". onConfirm checks for that "%" to detect
            // a download that is running.
            updateDialog.setConfirmText(
                    msg.what == 100 ? "安装" : "已下载" +
                            msg.what + "%"
            );//更新进度
        }
    };

    /**
     * Progress is reported through the listener. The presenter's result path showFile does
     * nothing.
     */
    private void downloadApk(String url) {
        presenter.startDownload(url, new DownloadManager.ProgressListener() {
            @Override
            public void onProgress(long read, long total, boolean done) {
                // Integer percent of bytes read. For example, read 512 of total 2048 gives 51200 /
                // 2048 = 25. When total is unknown (0 or less) the result is 0, which avoids a
                // division by zero.
                int progress = total > 0 ? (int) (read * 100 / total) : 0;
                //在这里更新进度条
                notificationBuilder.setProgress(100, progress, false);

                notificationBuilder.setContentText("下载进度:" + progress + "%");
                LogUtils.debug(logTag, "onResponseProgress: " + (versionUpdateBean != null && versionUpdateBean.getData().getIsForce() != 0) + "   "
                        + (updateDialog != null && updateDialog.isShowing()));

                Message msg = new Message();
                msg.what = progress;
                progressHandler.sendMessage(msg);
                notification = notificationBuilder.build();
                notificationManager.notify(1, notification);
                // The download writes to a temp file that is renamed to the final name only when
                // it is done. As a result, isVersionDownloaded treats only complete downloads as
                // present.
                if (done) {
                    File newName = ApkFileUtil.getApkFile(versionUpdateBean.getData().getName());
                    ApkFileUtil.getTempApkFile(versionUpdateBean.getData().getName()).renameTo(newName);

                    notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    promptInstall(newName);
                }
            }
        });
    }

    @Override
    public void showInfo(BaseResultData result) {
        // The label is left unchanged when the request failed or the data is null or prints as
        // empty.
        if (result.isState()) {
            if (result.getData() != null && !TextUtils.isEmpty(String.valueOf(result.getData()))) {
                customServiceText.setText(String.valueOf(result.getData()));
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SetUpActivityComponent.builder()
                .appComponent(appComponent)
                .setUpModule(new SetUpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();

    }

    @Override
    public void launchIntent(Intent intent) {
        LogUtils2.log(intent);
        // Starts the activity through ToastUtils rather than this activity's own startActivity.
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.log(message);
    }

    @Override
    public void showFile(ResponseBody result) {
    }

    /**
     * Checks only whether the final APK file for that version name exists. The temp file of a
     * partial download does not count.
     */
    public boolean isVersionDownloaded(VersionUpdateBean details) {
        File dest = ApkFileUtil.getApkFile(details.getData().getName());
        return dest.exists();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each account row forwards the phone number and the matching credential taken from
            // this screen's launch intent.
            case R.id.rl_setup_pwd: {
                Intent intent = new Intent(SetUpActivity.this, SetPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("paymentpwd", paymentPassword);
                startActivity(intent);
                break;
            }
            case R.id.rl_change_pwd: {
                Intent intent = new Intent(SetUpActivity.this, ModifyPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("password", password);
                startActivity(intent);
                break;
            }
            case R.id.rl_change_phone: {
                Intent intent = new Intent(SetUpActivity.this, ModifyPhoneActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            }
            // The loading dialog shown here is not hidden in showData itself.
            case R.id.rl_getversion:
                showLoading();
                presenter.fetchDetails(buildVersionRequest());
                break;
            case R.id.rl_cancel_account: {
                ConfirmDialog dialog = new ConfirmDialog(SetUpActivity.this);
                dialog.show();
                dialog.setMessage("请确认您的账号没有正在进行的业务，您确认注销后我们会后台审核您的账户，15个工作日内将会在系统中删除您账户的所有信息",
                        getResources().getColor(R.color.color151A1F), 16);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        ToastUtils.showToast("操作成功");
                    }
                });
                break;
            }
            case R.id.tv_exit: {
                ConfirmDialog dialog = new ConfirmDialog(SetUpActivity.this);
                dialog.show();
                dialog.setMessage("确认切换账号吗？",
                        getResources().getColor(R.color.color151A1F), 16);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        // Logging out clears the stored token in the "THregister" preferences and
                        // the in-memory ApiEndpoints.token, then opens the login screen.
                        SharedPrefsHelper.putString(SetUpActivity.this, "THregister", "token", "");
                        ApiEndpoints.token = "";
                        ToastUtils.startActivity(new Intent(ToastUtils.getContext(), LoginActivity.class));
                    }
                });
                break;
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
    public void showData(BaseResultData data) {
        // The local package info is compared against the server's version. NameNotFoundException
        // can only come from getPackageInfo.
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (data.getData() == null) {
                return;
            }
            // Converts the generic result to a VersionUpdateBean through a Gson round trip:
            // serialize, then parse into the typed bean.
            versionUpdateBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getName()=" + versionUpdateBean.getData().getName());
            DataRelayUtil.vsrsion = versionUpdateBean.getData().getName() + "";
            LogUtils.debug(this, "升级版本信息，服务器版本号与本地版本号" + versionUpdateBean.getData().getName() +
                    "/" + packageInfo.versionName + "  服务器versionCode与本地" + versionUpdateBean.getData().getVersion() + "/" + packageInfo.versionCode);
            // Offers an update only when the names differ and the server code is higher. For
            // example, local 1.2/12 and server 1.3/13 shows the dialog. Server 1.3/12 leads to the
            // "latest version" toast.
            if (!versionUpdateBean.getData().getName().equals(packageInfo.versionName) && versionUpdateBean.getData().getVersion() > packageInfo.versionCode) {
                updateDialog = new UpdateDialog(SetUpActivity.this);
                // The title, content and install label are set inside runOnUiThread, posted from a
                // new thread. That work is queued separately from the show() call below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDialog.setTitleText("升级到新版本V" + versionUpdateBean.getData().getName());
                                updateDialog.setContentText(versionUpdateBean.getData().getContent());
                                LogUtils.debug(logTag, "handleVersion: " +
                                        isVersionDownloaded(versionUpdateBean)
                                );
                                if (isVersionDownloaded(versionUpdateBean)) {
                                    updateDialog.setConfirmText("安装");
                                }
                            }
                        });
                    }
                }).start();
                //显示更新提示框
                updateDialog.show();
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onCancel() {
                        // A forced update (isForce not 0) ignores cancel, so the dialog stays
                        // open.
                        if (versionUpdateBean.getData().getIsForce() == 0) {
                            updateDialog.cancel();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // If the APK is not yet downloaded, the tap is ignored while a download is
                        // running (button text holds "%") or when DownloadGuard.isFastClick() is
                        // true. Otherwise the button is reset to 0% and the download starts.
                        if (!isVersionDownloaded(versionUpdateBean)) {
                            if (updateDialog.getConfirmText().contains("%")) {
                                return;
                            }
                            if (DownloadGuard.isFastClick()) {
                                return;
                            }
                            updateDialog.setConfirmText("已下载0%");
                            downloadApk(versionUpdateBean.getData().getUrl());
                            ToastUtils.showToast("正在下载最新版本，请稍候哦");
                            return;
                        }

                        // The file already exists, so install is offered directly without
                        // downloading again.
                        File newName = ApkFileUtil.getApkFile(versionUpdateBean.getData().getName());

                        promptInstall(newName);

                    }
                });
            } else {
                ToastUtils.showToast("已经是最新版本哦");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        initNotification();
        // The account extras are kept in fields so that onClick can pass them on to the
        // sub-screens.
        phone = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");
        password = getIntent().getStringExtra("password");
        paymentPassword = getIntent().getStringExtra("paymentpwd");
        String versionNo = PhoneUtils.getVersionName(this);
        versionText.setText(versionNo);
        presenter.fetchInfo(buildSupportTelRequest());
    }

    @Override
    public void initListener() {
        // The customer service text has no click listener.
        setPwdRow.setOnClickListener(this);
        changePwdRow.setOnClickListener(this);
        changePhoneRow.setOnClickListener(this);
        versionRow.setOnClickListener(this);
        cancelAccountRow.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        setPwdRow = (RelativeLayout) findViewById(R.id.rl_setup_pwd);
        changePwdRow = (RelativeLayout) findViewById(R.id.rl_change_pwd);
        changePhoneRow = (RelativeLayout) findViewById(R.id.rl_change_phone);
        versionRow = (RelativeLayout) findViewById(R.id.rl_getversion);
        cancelAccountRow = (RelativeLayout) findViewById(R.id.rl_cancel_account);
        customServiceText = (TextView) findViewById(R.id.tv_custom);
        versionText = (TextView) findViewById(R.id.tv_version);
        exitButton = (TextView) findViewById(R.id.tv_exit);
    }

    @Override
    public String getActivityTitle() {
        return "设置";
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setup;
    }
}
