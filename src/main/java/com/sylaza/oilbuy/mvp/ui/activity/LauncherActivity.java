/*
 * Runs the launch screen: on first start it shows a privacy-policy dialog, and once the policy is
 * accepted it asks for external-storage write access and then routes onward. A first install goes
 * straight to LoginActivity. Later launches read the saved token, wait one second, optionally show
 * a splash countdown, and then open LoginActivity for an empty token or HomeActivityActivity
 * otherwise. State lives in the SharedPreferences files "THtime", "THregister" and "THother", and
 * initView needs bindViews to have run first because it reads the views and preferences set up
 * there. The countdown shares one Handler, a Runnable and two counters with cancelSplash, which
 * clears the queued work and finishes the activity.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.GetSplashImgBean;

import common.WEActivity;

import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ActivityComponentBuilder2;
import unnamed.AppComponent;
import unnamed.LauncherContract;
import unnamed.LauncherModule;
import unnamed.LauncherPresenter;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.PermissionConsumer;
import unnamed.PrivacyDialog;
import unnamed.RxPermissions;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils;

/**
 * Serves as the launcher view driven by LauncherPresenter and as its own click listener for the
 * splash skip button and image.
 */
public class LauncherActivity extends WEActivity<LauncherPresenter> implements LauncherContract.LauncherView, View.OnClickListener {

    /**
     * Created in initView and used for each storage permission request; the grant result arrives
     * later through a PermissionConsumer callback, not as a return value.
     */
    public RxPermissions rxPermissions;
    private RelativeLayout splashLayout; //欢迎页展示界面
    private ImageView splashImage;       //欢迎页背景图片
    private TextView skipView;           //欢迎页跳过按钮
    private int skipSeconds;             //欢迎页总计时
    private int countdown;               //欢迎页当前计时
    private Runnable skipTask;           //欢迎页计时任务
    private static final String TAG = "LauncherActivity";
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA
    };
    /**
     * Handle on the "THother" preferences, assigned in bindViews; initView reads the skin keys
     * from it, so it is null until bindViews has run.
     */
    private SharedPreferences prefs;
    /**
     * Editor for the same "THother" file; only the skin-state key is written through it, and that
     * write uses a synchronous commit.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Splash settings; while this is null, startSplashTimer skips the countdown and opens the next
     * page directly.
     */
    private GetSplashImgBean splashImg = null; //闪屏页信息
    /**
     * Saved login token read from "THregister" with "" as default; an empty value routes to
     * LoginActivity and any other value routes to HomeActivityActivity.
     */
    private String token;
    private int initialDelay = 0;
    private boolean isSplashDone = false;
    /**
     * Main-thread handler that carries the countdown task; cancelSplash clears everything queued
     * on it.
     */
    private Handler handler = new Handler();

    /**
     * 隐私政策正文（HTML）
     */
    public String privacyHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为样例购物（下面简称APP，本应用），由样例集团开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用样例购物APP提供的服务；</p>\n" +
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
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)注销用户账号功能。您可以在APP的我的页面-我的设置-注销账号，去注销账号。您申请注销账号后，样例集团会在15个工作日内完成核查和处理。</p>\n" +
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

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injection component from the app-wide component plus a LauncherModule bound
        // to this view, then injects this activity's fields.
        ActivityComponentBuilder2.builder()
                .appComponent(appComponent)
                .module(new LauncherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void handleNewIntent(@NonNull Intent intent) {
        // Logs the new intent and hands it to ToastUtils.handleIntent; the launch routing is not
        // run again for it.
        LogUtils2.log(intent);
        ToastUtils.handleIntent(intent);
    }

    public Map<String, String> buildTimeParams() {
        // Returns a one-entry map whose "currentTime" value is the current epoch time in
        // milliseconds, written as decimal text.
        Map<String, String> map = new ArrayMap<>();
        map.put("currentTime", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    public int daysBetween(long smdate, long bdate)
    {
        // Gives the whole days between two millisecond timestamps in either order. The difference
        // is divided by 86,400,000 with long division, which truncates toward zero, and the result
        // is then made positive. For example, a gap of 129,600,000 ms (1.5 days) gives 1, and
        // swapping the arguments also gives 1. The quotient passes through String and
        // Integer.parseInt, which throw NumberFormatException if it falls outside the int range.
        return Math.abs(Integer.parseInt(String.valueOf((bdate-smdate)/(1000*60*60*24))));
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // When the launcher intent only brings an existing task to the front, this instance
        // finishes at once, so the screens already running are shown instead of a second launch
        // flow.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The splash area stays hidden until startSplashTimer decides to show the countdown.
        splashLayout.setVisibility(View.GONE);

        // A missing "th_privacy" flag reads as false, so the policy dialog appears on every launch
        // until onAgree stores true.
        boolean isFrist = (Boolean)
                SharedPrefsHelper.get(this, "THtime",  "th_privacy", false);

        if (!isFrist){
            showPrivacyDialog();
        } else {

            // "isFristDownLoad" defaults to true, so a fresh install takes this branch once; both
            // permission outcomes then store false.
            boolean isFirst = (Boolean)SharedPrefsHelper.get(this, "THregister",  "isFristDownLoad", true);

            LogUtils.d("Dev", "isFirst=" + isFirst);
            if (isFirst) {
                // Both outcomes go to LoginActivity; a denial only adds a toast. The flag is
                // written after finish(), which still happens because finish only schedules the
                // teardown and returns.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            SharedPrefsHelper.put(LauncherActivity.this, "THregister", "isFristDownLoad", false);
                        } else {
                            ToastUtils.show("未授权部分权限，部分功能不能使用");
                            Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            SharedPrefsHelper.put(LauncherActivity.this, "THregister", "isFristDownLoad", false);
                        }

                    }
                });
            } else {
                // The token is read before the permission request so it is already set when the
                // splash timer later calls openLoginOrHome.
                token = SharedPrefsHelper.get(this, "THregister", "token", "").toString();
                // The permission result does not change the route: granted or denied, the splash
                // timer starts, and a denial only adds a toast.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startSplashTimer();
                        } else {
                            ToastUtils.show("未授权部分权限，部分功能不能使用");
                            startSplashTimer();
                        }
                    }
                });
            }
        }

        //判断换肤功能是否出现变动
        if (1 == prefs.getInt("VVskinState2", 0)) {
            // A stored skin state of 1 is advanced to 2 and written synchronously with commit();
            // any other value is left alone. This runs whichever privacy branch was taken above.
            prefsEditor.putInt("VVskinState2",2);
            prefsEditor.commit();
        }
        //尝试开始换肤

        //尚未记录过换肤间隔和版本
        if(-1 == prefs.getInt("VVgetTabskinTime2", -1)
                && prefs.getInt("VVtabskinVersion2", 0) == 0) {
            // When neither an interval nor a skin version has been stored yet, a download starts
            // and the interval check below is skipped.
            startSkinDownload();
            return;
        }

        //距上次换肤的天数达到设定间隔时重新下载皮肤
        if (daysBetween(prefs.getLong("VVgetTabskinNowTime2", 0L),
                System.currentTimeMillis()) >= prefs.getInt("VVgetTabskinTime2", 1)) {
            // A missing last-download time reads as 0, so the day count spans everything since the
            // epoch and meets the interval; a missing interval counts as 1 day. For example, with
            // a stored interval of 3 and the last download 4 days ago, daysBetween returns 4, and
            // 4 >= 3 starts a download.
            startSkinDownload();
        }

    }


    private void setFullscreenFlags() {
        // Before API 16 the whole window goes fullscreen; from API 16 on, the translucent-status
        // flag is cleared and the window draws the system bar backgrounds itself.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 开始欢迎页倒计时
     */
    private void startSplashTimer() {

        // The one-second delay runs on a new Handler rather than the shared field, so cancelSplash
        // does not remove this pending Runnable.
        new Handler()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                // Without splash settings, or when start_refresh is "0", the
                                // countdown is skipped. Otherwise the skip button shows "跳过 3" and
                                // startCountdown(2) takes over: one second later it shows 2, a
                                // second after that it shows 1, and then the next page opens.
                                if(splashImg == null
                                        || "0".equals(splashImg.getData().getStart_refresh())){
                                    //进入登录页或首页
                                    openLoginOrHome(token);
                                } else {
                                    splashLayout.setVisibility(View.VISIBLE);
                                    skipView.setVisibility(View.VISIBLE);
                                    skipView.setText("跳过 "+3);
                                    startCountdown(2);
                                }
                            }
                        },
                        1000L);
    }

    /**
     * 关闭欢迎页
     */
    public void cancelSplash() {
        // Removes the pending countdown step and then everything else queued on the shared
        // handler; removeMessages(0) only targets what removeCallbacksAndMessages(null) has
        // already cleared.
        handler.removeCallbacks(skipTask);
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
        finish();
    }

    /**
     * 打开登陆页或者首页
     */
    private void openLoginOrHome(String token) {
        // An empty token means no saved login, so LoginActivity opens; any other value opens
        // HomeActivityActivity.
        if(token.length()== 0){
            //进入登录页面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            //进入首页
            Intent intent = new Intent(this, HomeActivityActivity.class);
            startActivity(intent);
        }
        // Both routes end in cancelSplash, which drops the queued countdown steps and finishes
        // this activity so it does not stay on the back stack.
        cancelSplash();
    }

    /**
     * 开始欢迎页计时
     * @param totalSeconds 倒计时总秒数
     */
    public void startCountdown(int totalSeconds) {
        // Each call replaces skipTask with a fresh Runnable and queues it one second out; the task
        // calls this method again until countdown reaches skipSeconds. countdown is only ever
        // incremented, so it carries over between calls and counts the ticks already shown.
        skipSeconds = totalSeconds;

        skipTask = new Runnable() {
            public void run() {
                // Shows the seconds left before the increment: with skipSeconds at 2 and countdown
                // starting at 0, the first tick shows 2 and the second shows 1.
                skipView.setText("跳过 "+(skipSeconds-countdown));
                countdown++;
                // The loop ends only when countdown equals skipSeconds exactly, and the page is
                // then opened from inside the task.
                if (countdown == skipSeconds) {
                    openLoginOrHome(token);
                } else {
                    startCountdown(skipSeconds);
                }
            }
        };
        LogUtils.i(this,"秒"+countdown);
        // Queued on the shared handler field, so cancelSplash and a skip tap can remove it.
        handler.postDelayed(skipTask, 1000L);
    }

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyDialog(){
        // Declares UTF-8 in the page itself as well as in the load call, so the Chinese policy
        // text is decoded the same way in both places.
        String showPrivacy = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" +
                privacyHtml+"</body></html>";
        privacyDialog.show();
        privacyDialog.titleView.setText("隐私政策");
        privacyDialog.agreeButton.setText("同意");
        privacyDialog.disagreeButton.setVisibility(View.VISIBLE);
        privacyDialog.disagreeButton.setText("暂不使用");
        // The policy text contains no img tags, so fitImagesInHtml only re-serialises it through
        // Jsoup here.
        privacyDialog.webView.loadDataWithBaseURL(null, fitImagesInHtml(showPrivacy), "text/html", "utf-8",null);
        privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onDisagree() {
                // Declining closes the dialog and the activity without saving anything, so the
                // dialog shows again on the next launch.
                privacyDialog.cancel();
                finish();
            }

            @Override
            public void onAgree() {
                privacyDialog.cancel();
                // Stored before routing so that the next launch in initView goes straight to the
                // permission step; the rest of onAgree repeats initView's flow for an accepted
                // policy.
                SharedPrefsHelper.put(LauncherActivity.this, "THtime", "th_privacy", true);

                boolean isFirst = (Boolean)SharedPrefsHelper.get(LauncherActivity.this, "THregister", "isFristDownLoad", true);

                LogUtils.d("Dev", "isFirst=" + isFirst);
                if (isFirst) {
                    // As in initView, both permission outcomes lead to LoginActivity and clear the
                    // first-download flag.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                SharedPrefsHelper.put(LauncherActivity.this, "THregister", "isFristDownLoad", false);
                            } else {
                                ToastUtils.show("未授权部分权限，部分功能不能使用");
                                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                SharedPrefsHelper.put(LauncherActivity.this, "THregister", "isFristDownLoad", false);
                            }

                        }
                    });
                } else {
                    // The token is read before the permission result arrives so the splash timer
                    // can route with it.
                    token = SharedPrefsHelper.get(LauncherActivity.this, "THregister", "token", "").toString();
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                startSplashTimer();
                            } else {
                                ToastUtils.show("未授权部分权限，部分功能不能使用");
                                startSplashTimer();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * webview自适应网页大小
     */
    public static String fitImagesInHtml(String html) {

        try {
            // Parses with Jsoup and sets width="100%" and height="auto" on every img element so
            // images scale to the WebView's width, then returns the re-serialised document.
            Document doc = Jsoup.parse(html);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            //避免异常，防止异常崩溃未捕获导致的退出程序
        }
        // Reached only when parsing or serialising throws; the input is returned unchanged, so
        // callers get the original text instead of an exception.
        return html;
    }

    /**
     * 皮肤下载入口，目前只记录日志
     */
    public void startSkinDownload() {
        LogUtils.i(TAG, "startDownLoad: download skin");
    }

    @Override
    public void uploadKeyValue() {

    }

    @Override
    public int getLayoutId() {
        // The fullscreen window flags are applied as a side effect of supplying the layout id.
        setFullscreenFlags();
        return R.layout.launcheractivity;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages only go to the log; nothing is shown to the user.
        LogUtils2.log(message);
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Views and the "THother" preferences are assigned here; initView reads all of them, so
        // this has to run before it.
        splashLayout = (RelativeLayout) findViewById(R.id.ll_splash_layout);
        skipView = (TextView) findViewById(R.id.tv_splash_jump);
        splashImage = (ImageView) findViewById(R.id.iv_splash);
        prefs = getSharedPreferences("THother", Context.MODE_PRIVATE);
        prefsEditor = getSharedPreferences("THother", Context.MODE_PRIVATE).edit();
    }

    @Override
    public void bindListeners() {
        // Both views get this listener, but onClick acts only on the skip button, so a tap on the
        // splash image does nothing.
        skipView.setOnClickListener(this);
        splashImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_splash_jump:
                // A skip tap leaves at once through openLoginOrHome, which also clears the
                // countdown queued on the shared handler.
                openLoginOrHome(token);
                break;
        }
    }

    @Override
    public void onNothing() {

    }

}
