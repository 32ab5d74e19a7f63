/*
 * Runs a login screen with two modes, account and password or phone and SMS code, and both modes
 * are guarded by an image captcha. initViews binds the widgets, initData and initView restore
 * checkbox states and the last account from shared preferences, and initListeners sends every tap
 * to onClick, which validates input and calls the injected presenter. The presenter answers
 * through onLoginResult, onPhoneLoginResult, onVerCodeResult and onBodyReceived. A failed request
 * fetches a fresh captcha image. A successful login stores the session and opens the home screen
 * unless the "isClose" extra asked only to close. The flag phoneLoginMode is the shared state that
 * picks which fields show, which request is built and whether the account is remembered locally.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.AccountRecordBean;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mvp.presenter.LoginPresenter;

import common.WEActivity;
import common.WEApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AccountRecordAdapter;
import unnamed.AppComponent;
import unnamed.AppManager;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.CodeUtils;
import unnamed.CountDownHelper;
import unnamed.DaggerLoginComponent;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import unnamed.DownloadManager;
import unnamed.KeystoreCipher;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.LoginContract;
import unnamed.LoginModule;
import unnamed.PrivacyDialog;
import unnamed.RateUtil;
import unnamed.SharedPrefsHelper;
import unnamed.SingleClick;
import unnamed.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends WEActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    /**
     * View references stay null until initViews looks them up, so no handler may touch them before
     * that runs.
     */
    private TextView accountLoginTab, phoneLoginTab, loginButton, verCodeText, codeButton, forgetPwdText, registerText, switchLoginText, agreementText;
    private EditText phoneEdit, passwordEdit, verCodeEdit, msgCodeEdit;
    private CheckBox savePwdCheck, agreeCheck;
    private ImageView pullImage, closeEyeImage, verCodeImage, switchImage;
    private RelativeLayout passwordLayout, verCodeLayout, msgCodeLayout;
    private LinearLayout switchLoginLayout;
    private View firstDivider, secondDivider, thirdDivider;//第一条分割线，第二条分割线，第三条分割线
    public ArrayAdapter<String> recordAdapter;
    @Inject
    public AppManager exitPresenter;//退出登录
    @Inject
    public CountDownHelper countdownHelper;//倒计时辅助类
    /**
     * Toggled by the iv_close_eye branch of onClick, which swaps the icon and the input type
     * together, so the flag must stay in step with passwordEdit's current input type.
     */
    private boolean passwordHidden = true;//默认密码不可见隐藏
    /**
     * Read from the "isClose" intent extra in initData; when true, a successful login only
     * finishes this screen and skips starting HomeActivityActivity.
     */
    private boolean closeAfterLogin = false;//登录之后只关闭此界面，不打开首页
    /**
     * Written into each saved AccountRecordBean and used as the filter when iv_pull lists records,
     * so saved and listed rows only match while both use the same value.
     */
    public int companyId = -1;
    /**
     * True while the account-and-password form is shown, false while the phone-and-SMS form is
     * shown. The tab and switch branches of onClick set it, tv_login uses it to pick the request,
     * and saveSession writes th_pwd and the account row only when it is true.
     */
    public boolean phoneLoginMode = true;

    /**
     * Appended to the agreement sentence in initViews, where indexOf finds its position so only
     * this part is coloured.
     */
    private String agreementTitle = "《隐私政策》";
    /**
     * Rebuilt on every showPolicyDialog call by wrapping policyContent in a full HTML page with a
     * UTF-8 meta tag.
     */
    private String policyHtml = "";
    /**
     * HTML body fragment shown in the privacy dialog's web view; it holds no html or body tags of
     * its own, and showPolicyDialog adds them.
     */
    public String policyContent = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为蓝湾优选（下面简称APP，本应用），由示例科技集团开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用蓝湾优选APP提供的服务；</p>\n" +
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
     * Clickable is switched along with enabled, and alpha 0.5 dims the button so the user can see
     * it is locked while the countdown runs.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Removes the file if it exists and then makes sure its parent folder exists, so a later write
     * to the same path can create the file again.
     */
    private static void deleteFile(File file) {
        if (file == null) return;
        if (file.exists()) {
            file.delete();
        }
        String currentFileFolder = file.getParent();
        ensureDirectory(currentFileFolder);
    }

    /**
     * mkdirs also creates any missing parent folders; its boolean result is not checked, so a
     * failed creation goes unnoticed here.
     */
    private static void ensureDirectory(String folder) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();//如果文件夹不存在，则创建
        }
    }

    /**
     * Makes the account text fit a query string; for example "user a" becomes "user+a". UTF-8 is a
     * charset every Java runtime must support, so the fallback that returns the raw value is not
     * expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 2dp at density 2.75
     * gives 5.5 + 0.5 = 6.0, which becomes 6, and at density 1.5 gives 3.0 + 0.5 = 3.5, which
     * becomes 3.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Jsoup parses the markup and fills in missing html, head and body tags. Every img is set to
     * full width with automatic height so images fit the dialog, and the whole document is
     * serialised back. On any exception the input comes back unchanged.
     */
    public static String formatImages(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements imgElement = doc.getElementsByTag("img");
            //获取所有img标签，宽度铺满、高度自适应
            for (Element element : imgElement) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return html;
        }
    }
    /**
     * Called on each countdown tick. While not finished, the label shows 60 minus the value passed
     * in, so a value of 15 reads "倒计时45", and the button stays locked. When finished, the
     * query_again text comes back and the button unlocks.
     */
    private void updateCountdown(Integer remainingSeconds, Boolean finished) {
        if (!finished) {
            codeButton.setText("倒计时" + (60 - remainingSeconds));
            setCodeButtonEnabled(false);
        } else {
            codeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Request body for password login: the password goes through CodeUtils.encrypt before sending,
     * LoginTerminal is fixed at 1, and Captcha carries the image code the user typed. The null
     * return in the catch would reach presenter.accountLogin as is.
     */
    private JsonObject buildPwdLoginJson(String ph, String pwd, String v) {
        JsonObject jsonObject = new JsonObject();//创建jsonobject实例，引用gson
        try {
            jsonObject.addProperty("UserName", ph);
            jsonObject.addProperty("Password", CodeUtils.encrypt(pwd));
            jsonObject.addProperty("LoginTerminal", 1);
            jsonObject.addProperty("Captcha", v);

            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Request body for SMS login: Phone is sent untrimmed as typed, along with the image captcha,
     * the SMS code as VCode, and LoginTerminal 1.
     */
    private JsonObject buildPhoneLoginJson(String ph, String captcha, String smsCode) {
        JsonObject jsonObject = new JsonObject();//创建jsonobject实例，引用gson
        try {
            jsonObject.addProperty("Phone", ph);
            jsonObject.addProperty("Captcha", captcha);
            jsonObject.addProperty("VCode", smsCode);
            jsonObject.addProperty("LoginTerminal", 1);

            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Request body asking the server to send an SMS code; it carries the image captcha, which may
     * still be empty because onClick does not check it, and the JSON is written to the debug log.
     */
    private JsonObject buildSmsCodeJson(String ph, String v) {
        JsonObject jsonObject = new JsonObject();//创建jsonobject实例，引用gson
        try {
            jsonObject.addProperty("Phone", ph);
            jsonObject.addProperty("Captcha", v);
            jsonObject.addProperty("LoginTerminal", 1);

            LogUtils.debug("devuser", "String.valueOf(json)=" + String.valueOf(jsonObject));

            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Each call rebuilds policyHtml, shows the dialog, sets its title and loads the page with a
     * null base URL. The listener is replaced on each call, so only the latest one is active.
     */
    private void showPolicyDialog() {
        policyHtml = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>" + policyContent + "</body></html>";
        privacyDialog.show();
        privacyDialog.titleText.setText("隐私政策");
        privacyDialog.contentWebView.loadDataWithBaseURL(null, formatImages(policyHtml), "text/html", "utf-8", null);
        privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                // Agreeing only closes the dialog; it does not tick agreeCheck or write
                // th_privacy, so the box must still be checked by hand before tv_login proceeds.
                privacyDialog.cancel();
            }

            @Override
            public void onRefuse() {
                privacyDialog.cancel();
                // Refusing closes both the dialog and this screen, as on the register screen.
                LoginActivity.this.finish();
            }
        });
    }
    /**
     * Runs the countdown for 60 seconds and sends every tick to updateCountdown, which locks
     * codeButton until the helper reports it has finished.
     */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        countdownHelper.start(60, (seconds, finished) -> updateCountdown(seconds, finished));
    }
    /**
     * Static accessors used by the anonymous listeners below to reach this activity's views
     * through LoginActivity.this.
     */
    public static TextView getVerCodeText(LoginActivity activity){
        return activity.verCodeText;
    }

    public static ImageView getVerCodeImage(LoginActivity activity){
        return activity.verCodeImage;
    }
    public static EditText getPhoneEdit(LoginActivity activity){
        return activity.phoneEdit;
    }
    public static EditText getPasswordEdit(LoginActivity activity){
        return activity.passwordEdit;
    }
    public static ImageView getPullImage(LoginActivity activity){
        return activity.pullImage;
    }

    /**
     * body.bytes() reads the whole stream, which is blocking I/O, so it runs on a new worker
     * thread; Android forbids network reads on the main thread. Only the view changes are posted
     * back with runOnUiThread.
     */
    private void showCaptchaImage(ResponseBody body) {
        //body 图片流
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] imgByte = body.bytes();
                    // decodeByteArray returns null when the bytes are not an image, and the image
                    // view would then be cleared.
                    final Bitmap bm = BitmapFactory.decodeByteArray(imgByte,0,imgByte.length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The "tap to get" text is hidden and the image shown in its place;
                            // tapping the image later goes to the iv_ver_code refresh branch
                            // instead of tv_ver_code.
                            getVerCodeText(LoginActivity.this).setVisibility(View.GONE);
                            getVerCodeImage(LoginActivity.this).setVisibility(View.VISIBLE);
                            getVerCodeImage(LoginActivity.this).setImageBitmap(bm);
                        }
                    });
                } catch (IOException e) {
                    // On a read failure nothing on screen changes, so the previous captcha or the
                    // placeholder text stays visible.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Password login result. On success the session is saved before finish, and the home screen
     * opens unless closeAfterLogin is set. On failure the server message is shown, a new captcha
     * is fetched and the captcha field is cleared so the user types the code from the new image.
     */
    @Override
    public void onLoginResult(BaseResultData loginData) {
        if (loginData.isState()) {
            ToastUtils.show("登录成功");
            saveSession(loginData);
            if (!closeAfterLogin) {
                startActivity(new Intent(this, HomeActivityActivity.class));
            }
            finish();
        } else {
            ToastUtils.show(loginData.getMessage());
            // The t parameter is the current time in milliseconds, so every refresh has a distinct
            // URL and a cached image is not reused; for example, "user a" gives
            // "?username=user+a&t=" followed by the time.
            String url = ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp" + "?username=" + encodeParam(phoneEdit.getText().toString().trim()) + "&t=" + new Date().getTime();
            // The progress callback is left empty; the image itself comes back through
            // onBodyReceived.
            presenter.getCaptchaImage(url, new DownloadManager.ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            });
            verCodeEdit.setText("");
        }
    }

    /**
     * The session the launcher and the other screens read: token, account, user id, the
     * remembered password (sealed by KeystoreCipher), and the account row that iv_pull lists (password login only).
     */
    private void saveSession(BaseResultData loginData) {
        // Trimmed text is what gets stored as th_account and as the record key, so " abc " is
        // saved as "abc".
        String account = phoneEdit.getText().toString().trim();
        // The password is sealed with KeystoreCipher only when the remember box is checked;
        // otherwise an empty string is stored, which initView and the popup then treat as no saved
        // password.
        String pwd = savePwdCheck.isChecked() ? KeystoreCipher.encrypt(passwordEdit.getText().toString()) : "";
        // A null token is stored as an empty string so readers of "token" always get a String.
        SharedPrefsHelper.put(this, "THregister", "token", loginData.getToken() == null ? "" : loginData.getToken());
        SharedPrefsHelper.put(this, "THregister", "th_account", account);
        Object user = loginData.getData();
        // Gson maps JSON numbers inside a Map to Double, so an Id of 42 arrives as 42.0; longValue
        // turns that into "42". A non-numeric Id is turned to text as it is, and a missing Id
        // becomes "null".
        Object rawId = user instanceof java.util.Map ? ((java.util.Map<?, ?>) user).get("Id") : null;
        String id = rawId instanceof Number ? String.valueOf(((Number) rawId).longValue()) : String.valueOf(rawId);
        // Only text that is digits with an optional ".0" is parsed, and anything else stores 0.
        // For example, "42" gives 42, while "null" and "-5" both give 0. A value larger than the
        // int range is clamped by the cast to Integer.MAX_VALUE.
        SharedPrefsHelper.put(this, "THregister", "VVuserid", id.matches("\\d+(\\.0)?") ? (int) Double.parseDouble(id) : 0);
        // SMS login stops here, so it leaves th_pwd and the account history as they were.
        if (!phoneLoginMode) return;
        SharedPrefsHelper.put(this, "THregister", "th_pwd", pwd);
        try {
            // Any earlier row for the same account is deleted first, whatever its company, so the
            // history keeps one row per account name with the latest password and company.
            WEApplication.getDbManager().delete(AccountRecordBean.class, WhereBuilder.b("account", "=", account));
            AccountRecordBean record = new AccountRecordBean();
            record.setAccount(account);
            record.setPwd(pwd);
            record.setCompany(companyId);
            WEApplication.getDbManager().save(record);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.log(intent);
        ToastUtils.startIntent(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onPhoneLoginResult(BaseResultData loginData) {
        if (loginData.isState()) {
            ToastUtils.show("登录成功");

            // The entered number becomes th_account. initView and the tab switches later prefill
            // the account field from it.
            SharedPrefsHelper.put(this, "THregister", "th_account", phoneEdit.getText().toString());
            // saveSession writes th_account again from the trimmed text, so the trimmed number is
            // the value that remains in preferences.
            saveSession(loginData);
            if (!closeAfterLogin) {
                startActivity(new Intent(this, HomeActivityActivity.class));
            }
            finish();
        } else {
            ToastUtils.show(loginData.getMessage());
            String url = ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp" + "?username=" + encodeParam(phoneEdit.getText().toString().trim()) + "&t=" + new Date().getTime();
            presenter.getCaptchaImage(url, new DownloadManager.ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            });
            verCodeEdit.setText("");
        }
    }

    /**
     * 将bitmap图片保存至本地
     */
    public void saveCaptchaBitmap(Bitmap bitmap, String path) throws IOException {
        File dirfile = new File(path);
        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }
        File myCaptureFile = new File(dirfile + "/vercode.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    @Override
    public void initView() {
        if(!TextUtils.isEmpty(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", ""))))
        {
            phoneEdit.setText(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", "")));
        }
        if((boolean) SharedPrefsHelper.get(this,"THtime","th_save_pwd",false))
        {
            if(!TextUtils.isEmpty(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_pwd", ""))))
            {
                passwordEdit.setText(KeystoreCipher.decrypt(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_pwd", ""))));
            }
        }
    }
    /**
     * 弹出查看以前输入的账号信息
     */
    public void showAccountPopup(View anchorView, List<AccountRecordBean> beanList) {
        if (beanList == null || beanList.size() == 0) {
            ToastUtils.show("暂无账号");
        } else {
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            // Past 7 records the list height is capped at half the screen, so a 2400px-tall
            // display gives a 1200px list that scrolls; shorter lists wrap their content.
            if (beanList != null && beanList.size() > 7) {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(((getResources().getDisplayMetrics().heightPixels) * 1 / 2));
            } else {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            }

            final AccountRecordAdapter adapter = new AccountRecordAdapter(this, R.layout.item_accout_record, beanList);
            popupWindow.setAdapter(adapter);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   ClickAspect.onItemClick(this, parent, view, position, id);
                   // Picking a row fills the account and the decrypted password; for rows saved
                   // with an empty password that depends on how KeystoreCipher.decrypt handles "".
                   getPhoneEdit(LoginActivity.this).setText(adapter.getItem(position).getAccount());
                   getPasswordEdit(LoginActivity.this).setText(KeystoreCipher.decrypt(adapter.getItem(position).getPwd()));
                    popupWindow.dismiss();
                }
            });
            // Deleting removes the row from the database and closes the popup without changing the
            // adapter's list, so the next iv_pull tap queries again and no longer shows it.
            adapter.setOnItemDeleteListener(new AccountRecordAdapter.OnItemDeleteListener() {
                @Override
                public void onItemDelete(int position, AccountRecordBean bean) {
                    try {
                        WEApplication.getDbManager().delete(bean);
                        popupWindow.dismiss();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The arrow is turned back to pull_down on every dismissal, whether from a pick, a
            // delete or a tap outside.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getPullImage(LoginActivity.this).setImageResource(R.mipmap.pull_down);
                }
            });
            popupWindow.setAnchorView(anchorView);
            // Shifts the dropdown 2dp below the anchor line, converted to pixels for the current
            // density.
            popupWindow.setVerticalOffset(dpToPx(this, 2));
            // A modal popup takes focus, so taps outside close it instead of reaching the form
            // behind it.
            popupWindow.setModal(true);
            popupWindow.show();
            // The arrow turns to pull_up only after show, and the dismiss listener above turns it
            // back.
            pullImage.setImageResource(R.mipmap.pull_up);
        }
    }
    @Override
    public void onBackPressed() {
        exitPresenter.exit();
    }

    @Override
    public void onClick(View v) {
        List<AccountRecordBean> beanList = null;
        Boolean isSavePaw = false;
        Boolean isAgree = false;
        switch (v.getId()) {
            case R.id.tv_register:// 注册
                ToastUtils.startActivity(RegisterActivity.class);
                break;
            // The remember-password choice is saved at once under THtime, where initData reads it
            // to set the box and initView reads it before restoring the password.
            case R.id.ck_pwd:// 记住密码
                isSavePaw = savePwdCheck.isChecked();
                if(isSavePaw)
                {
                    SharedPrefsHelper.put(this,"THtime","th_save_pwd",true);
                }
                else
                {
                    SharedPrefsHelper.put(this,"THtime","th_save_pwd",false);
                }
                break;
            // The privacy choice is saved at once so initData restores the box next time; tv_login
            // only checks the box's current state.
            case R.id.ck_agree:// 隐私政策
                isAgree = agreeCheck.isChecked();
                if(isAgree)
                {
                    SharedPrefsHelper.put(this,"THtime","th_privacy",true);
                }
                else
                {
                    SharedPrefsHelper.put(this,"THtime","th_privacy",false);
                }
                break;
            case R.id.tv_agreement:// 隐私政策
                showPolicyDialog();
                break;
            // Lists saved accounts for the current companyId, highest autoid first. On a database
            // error beanList stays null and the popup shows the empty-list toast.
            case R.id.iv_pull: // 显示以前的账号密码
                try {
                    beanList = WEApplication.getDbManager().selector(AccountRecordBean.class)
                            .where("company", "=", companyId)
                            .orderBy("autoid", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The popup hangs under firstDivider, not under the arrow that was tapped.
                showAccountPopup(firstDivider, beanList);
                break;
            // The password is switched between plain and masked text by changing the input type,
            // and passwordHidden records which state is current.
            case R.id.iv_close_eye: // 密码可见/不可见
                if (passwordHidden) { //当前密码不可见
                    closeEyeImage.setImageResource(R.mipmap.icon_open_eyes);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordHidden = false;
                } else { //当前密码可见
                    closeEyeImage.setImageResource(R.mipmap.icon_close_eyes);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordHidden = true;
                }
                break;
            // Moves to password mode: the tab styles swap, the password row and forget link show,
            // the SMS row hides, and the account comes back from th_account; all code and password
            // fields are cleared.
            case R.id.tv_account_login: // 账号登录
                accountLoginTab.setBackgroundResource(R.mipmap.login_sure);
                accountLoginTab.setTextColor(getResources().getColor(R.color.color_account_text));
                phoneLoginTab.setTextColor(getResources().getColor(R.color.white));
                phoneLoginTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                phoneLoginMode = true;
                phoneEdit.setHint("登录账号");
                passwordLayout.setVisibility(View.VISIBLE);
                msgCodeLayout.setVisibility(View.GONE);
                forgetPwdText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", "")))) {
                    phoneEdit.setText(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", "")));
                } else {
                    phoneEdit.setText("");
                }

                passwordEdit.setText("");
                verCodeEdit.setText("");
                msgCodeEdit.setText("");
                break;
            // Moves to SMS mode: the password row and forget link hide, the SMS row shows, and
            // every field including the account is cleared.
            case R.id.tv_phone_login: // 手机号登录
                accountLoginTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                accountLoginTab.setTextColor(getResources().getColor(R.color.white));
                phoneLoginTab.setTextColor(getResources().getColor(R.color.color_account_text));
                phoneLoginTab.setBackgroundResource(R.mipmap.login_sure);
                phoneLoginMode = false;
                phoneEdit.setHint("请输入手机号");
                passwordLayout.setVisibility(View.GONE);
                msgCodeLayout.setVisibility(View.VISIBLE);
                forgetPwdText.setVisibility(View.GONE);
                phoneEdit.setText("");
                passwordEdit.setText("");
                verCodeEdit.setText("");
                msgCodeEdit.setText("");
                break;
            // Flips the same state the two tabs set, but also updates the switch label and icon,
            // which the tab branches leave unchanged.
            case R.id.ll_switch_login: // 切换登录
                if (phoneLoginMode) {
                    phoneLoginMode = false;
                    switchLoginText.setText("切换密码登录");
                    switchImage.setImageResource(R.mipmap.login_pwd_img);
                    phoneEdit.setText("");
                    phoneEdit.setHint("请输入手机号");
                    passwordLayout.setVisibility(View.GONE);
                    msgCodeLayout.setVisibility(View.VISIBLE);
                    forgetPwdText.setVisibility(View.GONE);
                } else {
                    phoneLoginMode = true;
                    switchLoginText.setText("切换手机号登录");
                    switchImage.setImageResource(R.mipmap.login_phone_img);
                    if(!TextUtils.isEmpty(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", ""))))
                    {
                        phoneEdit.setText(String.valueOf(SharedPrefsHelper.get(this, "THregister", "th_account", "")));
                    }
                    else
                    {
                        phoneEdit.setText("");
                        // The hint is reset only when no saved account exists, because a filled
                        // field hides the hint anyway.
                        phoneEdit.setHint("登录账号");
                    }
                    passwordLayout.setVisibility(View.VISIBLE);
                    msgCodeLayout.setVisibility(View.GONE);
                    msgCodeEdit.setText("");
                    forgetPwdText.setVisibility(View.VISIBLE);
                }
                // Whichever way the mode flips, the password, captcha and SMS fields are cleared
                // so no value carries over into the other form.
                passwordEdit.setText("");
                verCodeEdit.setText("");
                msgCodeEdit.setText("");

                break;
            case R.id.tv_fg_pwd: // 忘记密码
                ToastUtils.startActivity(ForgetPwdActivity.class);
                break;
            // Only a non-empty phone field is required. The countdown starts before the request is
            // sent and does not wait for its result, and the captcha field is sent even if it is
            // empty.
            case R.id.tv_code: //获取短信验证码
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    ToastUtils.show(getString(R.string.prompt_null_phone));
                    return;
                }
                startCountdown();//开始倒计时。
                showLoading();
                presenter.getSmsCode(buildSmsCodeJson(phoneEdit.getText().toString().trim(), verCodeEdit.getText().toString()));
                break;
            // First captcha load from the placeholder text; this URL has no t parameter, unlike
            // the refresh branch below.
            case R.id.tv_ver_code://获取图形验证码
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.show("账号不能为空");
                    return;
                }
                presenter.getCaptchaImage(ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp" + "?username=" + encodeParam(phoneEdit.getText().toString().trim()), new DownloadManager.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {

                    }
                });
                break;
            // Refreshes the captcha by tapping the image, with a timestamped URL. The empty-field
            // message names the phone or the account depending on phoneLoginMode.
            case R.id.iv_ver_code://刷新图形验证码
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    if(!phoneLoginMode)
                    {
                        ToastUtils.show("手机号不能为空");
                    }
                    else
                    {
                        ToastUtils.show("账号不能为空");

                    }
                    break;
                } else {
                    String url = ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp" + "?username=" + encodeParam(phoneEdit.getText().toString().trim()) + "&t=" + new Date().getTime();
                    presenter.getCaptchaImage(url, new DownloadManager.ProgressListener() {
                        @Override
                        public void onProgress(long progress, long total, boolean done) {

                        }
                    });
                    verCodeEdit.setText("");
                }
                break;
            // Both modes are blocked until the privacy box is ticked; showMessage also closes any
            // loading dialog that is still open.
            case R.id.tv_login://登录
                if(!agreeCheck.isChecked())
                {
                    showMessage("请先同意隐私权限");
                    return;
                }
               String userName = phoneEdit.getText().toString();
                if(!phoneLoginMode)
                {
                    // All spaces are removed for the phone check, but the length check only trims
                    // the ends, so text with an inner space is longer than 11 characters and is
                    // rejected as an invalid number.
                    if (RateUtil.isPhoneNumber(userName.replace(" ", "")) && userName.trim().length() == 11) {
                        if(TextUtils.isEmpty(verCodeEdit.getText().toString())) {
                            showMessage("图片验证码不能为空");
                        }
                        else
                        {
                          if(TextUtils.isEmpty(msgCodeEdit.getText().toString())) {
                            showMessage("短信验证码不能为空");
                            }
                        else
                          {
                                showLoading();
                                presenter.phoneLogin(buildPhoneLoginJson(phoneEdit.getText().toString(), verCodeEdit.getText().toString(),msgCodeEdit.getText().toString()));
                                break;
                              }
                        }
                    } else {
                        showMessage(getString(R.string.prompt_legal_phone));
                    }
                }
                else
                {
                    // An account of spaces only counts as empty. The checks run in order, account
                    // then password then captcha, and only the first missing field is reported.
                    if (TextUtils.isEmpty(userName.replace(" ", ""))) {
                        showMessage("账号不能为空");
                    } else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        showMessage("密码不能为空");
                    } else if (TextUtils.isEmpty(verCodeEdit.getText().toString())) {
                        showMessage("验证码不能为空");
                    } else {
                        showLoading();
                        // The raw, untrimmed account text is sent, while saveSession later stores
                        // the trimmed version.
                        presenter.accountLogin(buildPwdLoginJson(phoneEdit.getText().toString(), passwordEdit.getText().toString(), verCodeEdit.getText().toString()));
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.log(message);
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void onVerCodeResult(BaseResultData loginData) {
        if (loginData.isState()) {
            ToastUtils.show("获取验证码成功");
        } else {
            ToastUtils.show(loginData.getMessage());
            String url = ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp" + "?username=" + encodeParam(phoneEdit.getText().toString().trim()) + "&t=" + new Date().getTime();
            presenter.getCaptchaImage(url, new DownloadManager.ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            });
            verCodeEdit.setText("");
        }
    }

    @Override
    public void initData() {

        if((boolean) SharedPrefsHelper.get(this,"THtime","th_save_pwd",false))
        {
            savePwdCheck.setChecked(true);
        }
        else
        {
            savePwdCheck.setChecked(false);
        }
        if((boolean) SharedPrefsHelper.get(this,"THtime","th_privacy",false))
        {
            agreeCheck.setChecked(true);
        }
        else
        {
            agreeCheck.setChecked(false);
        }
        closeAfterLogin = getIntent().getBooleanExtra("isClose", false);
    }

    @Override
    public void initListeners() {

        accountLoginTab.setOnClickListener(this);
        phoneLoginTab.setOnClickListener(this);
        pullImage.setOnClickListener(this);
        closeEyeImage.setOnClickListener(this);
        switchLoginLayout.setOnClickListener(this);

        verCodeText.setOnClickListener(this);
        verCodeImage.setOnClickListener(this);
        codeButton.setOnClickListener(this);

        forgetPwdText.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        savePwdCheck.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
    }

    @Override
    public void onBodyReceived(ResponseBody body) {
        showCaptchaImage(body);//显示验证码图片
    }

    @Override
    public void initViews() {
        super.initViews();
        accountLoginTab = (TextView) findViewById(R.id.tv_account_login);
        phoneLoginTab = (TextView) findViewById(R.id.tv_phone_login);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        pullImage = (ImageView) findViewById(R.id.iv_pull);
        firstDivider = findViewById(R.id.view_line);
        passwordLayout = (RelativeLayout) findViewById(R.id.rl_password);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        closeEyeImage = (ImageView) findViewById(R.id.iv_close_eye);
        secondDivider = findViewById(R.id.view_line1);
        verCodeLayout = (RelativeLayout) findViewById(R.id.rl_ver_code);
        verCodeEdit = (EditText) findViewById(R.id.et_ver_code);
        verCodeText = (TextView) findViewById(R.id.tv_ver_code);
        verCodeImage = (ImageView) findViewById(R.id.iv_ver_code);
        thirdDivider = findViewById(R.id.view_line2);
        msgCodeLayout = (RelativeLayout) findViewById(R.id.rl_msg_code);
        msgCodeEdit = (EditText) findViewById(R.id.et_msg_code);
        codeButton = (TextView) findViewById(R.id.tv_code);
        savePwdCheck = (CheckBox) findViewById(R.id.ck_pwd);
        loginButton = (TextView) findViewById(R.id.tv_login);
        forgetPwdText = (TextView) findViewById(R.id.tv_fg_pwd);
        registerText = (TextView) findViewById(R.id.tv_register);
        switchLoginLayout = (LinearLayout) findViewById(R.id.ll_switch_login);
        switchLoginText = (TextView) findViewById(R.id.tv_switch_login);
        switchImage = (ImageView) findViewById(R.id.iv_switch_img);
        agreeCheck = (CheckBox) findViewById(R.id.ck_agree);
        agreementText = (TextView) findViewById(R.id.tv_agreement);

        // The prefix is 11 characters and the title 6, so st is 11 and ed is 17; only the title
        // takes the colour, and SPAN_EXCLUSIVE_INCLUSIVE would also colour text later appended at
        // the end.
        int st = ("登录代表你已阅读并接受" + agreementTitle).indexOf(agreementTitle);
        int ed = st + agreementTitle.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录代表你已阅读并接受" + agreementTitle);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5B9DFF)), st, ed, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementText.setText(spannableStringBuilder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }
}
