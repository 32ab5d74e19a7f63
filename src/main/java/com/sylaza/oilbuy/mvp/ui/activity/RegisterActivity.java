/*
 * Runs the new-user registration screen: the user enters an account name, phone number, SMS code
 * and a password twice, and must tick a privacy checkbox. Tapping the send-code button checks the
 * phone number, asks the presenter to send a code and starts a 60-step countdown that disables the
 * button; the presenter's callback showSendCodeResult stores the returned SMS key. Tapping
 * register validates the fields and hands the presenter a JSON body holding the encrypted
 * passwords and that stored key; showRegisterResult closes the screen on success. The checkbox
 * state is saved to shared preferences and restored in initData. initListeners and initData use
 * the views that initViews looks up, so they depend on running after it.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;

import common.WEActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppComponent;
import unnamed.CheckUtils;
import unnamed.CodeUtils;
import unnamed.CountDownHelper;
import unnamed.DaggerRegisterComponent;
import unnamed.NonNull;
import unnamed.PrivacyDialog;
import unnamed.RateUtil;
import unnamed.RegisterContract;
import unnamed.RegisterModule;
import unnamed.RegisterPresenter;
import unnamed.SharedPrefsHelper;
import unnamed.UiHelper;

/**
 * MVP view for registration. Dagger fills the injected fields in injectDependencies, and the
 * activity is the single click listener for every tappable view wired up in initListeners.
 */
public class RegisterActivity extends WEActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    private EditText usernameInput, phoneInput, captchaInput, verificationCodeInput, passwordInput, confirmPasswordInput;
    private TextView verCodeText, sendCodeButton, registerButton, cancelButton, agreementText;
    private View dividerView;
    /**
     * verCodeImage takes the place of verCodeText and dividerView once loadCaptchaImage has
     * decoded a bitmap.
     */
    private ImageView verCodeImage, passwordEyeToggle, confirmEyeToggle;
    private CheckBox agreeCheckBox;

    /**
     * Starts at -1, which lies outside the index range of companyOptions, whose entry 0 is the
     * prompt text rather than a company.
     */
    public int selectedCompanyIndex = -1;
    private static final String[] companyOptions = { "请选择所属的公司", "测试服务器", "甲公司", "乙公司", "丙公司" };
    public ArrayAdapter<String> companyAdapter;
    /**
     * Filled by the component built in injectDependencies, together with countdownPresenter.
     */
    @Inject
    public CodeUtils cryptoHelper;
    /**
     * Drives the send-code countdown: startCountdown starts it and onDestroy stops it.
     */
    @Inject
    public CountDownHelper countdownPresenter;
    /**
     * Holds only the body markup of the policy; showPrivacyPolicy wraps it in an html/head/body
     * page with a UTF-8 meta tag before loading it into the dialog's WebView.
     */
    public String privacyHtmlContent = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">隐私政策</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本应用名为示例应用（下面简称APP，本应用），由示例企业开发以及拥有所有权。本应用非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。<strong>请您仔细阅读《隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，会收集用户的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）用于注册，登录使用，，若您不同意，请不要使用示例应用APP提供的服务；</p>\n" +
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
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)注销用户账号功能。您可以在APP的我的页面-我的设置-注销账号，去注销账号。您申请注销账号后，示例企业会在15个工作日内完成核查和处理。</p>\n" +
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
     * Must appear exactly inside the agreement sentence built in initViews; otherwise indexOf
     * returns -1 and setSpan receives an out-of-range start.
     */
    private String privacyTitle = "《隐私政策》";
    /**
     * Rebuilt on every showPrivacyPolicy call from privacyHtmlContent.
     */
    private String privacyHtmlPage = "";
    /**
     * Stays empty until a send-code response succeeds, then holds that response's data as text and
     * is sent as SMSKey in the register body.
     */
    private String smsKey = "";
    // true while the password field shows masked text
    private boolean isPasswordHidden = true;
    /**
     * Same role as isPasswordHidden, but for the confirm-password field; onClick flips it together
     * with that field's input type and icon.
     */
    private boolean isConfirmPasswordHidden = true;
    /**
     * Both fields point to the one instance created in initData; getPrivacyDialog hands that same
     * object to callers.
     */
    private PrivacyDialog privacyDialog, policyDialog;

    /**
     * Static accessors that the UI-thread runnable in loadCaptchaImage uses to reach the captcha
     * views through the outer instance.
     */
    public static TextView getVerCodeText(RegisterActivity registerActivity) {
        return registerActivity.verCodeText;
    }

    public static View getDividerView(RegisterActivity registerActivity) {
        return registerActivity.dividerView;
    }

    public static ImageView getVerCodeImage(RegisterActivity registerActivity) {
        return registerActivity.verCodeImage;
    }

    /* 修改发送验证码按钮 */
    private void setCodeButtonEnabled(boolean enabled) {
        // Setting both enabled and clickable stops taps during the countdown, and the alpha of 0.5
        // dims the button so the user sees it is locked.
        sendCodeButton.setEnabled(enabled);
        sendCodeButton.setClickable(enabled);
        sendCodeButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /*图片自适应宽度*/
    public static String fitImagesToWidth(String htmlContent) {
        try {
            Document doc = Jsoup.parse(htmlContent);
            Elements images = doc.getElementsByTag("img");

            for (Element img : images) {
                // 设置 width 为最大值，适应容器宽度
                img.attr("width", "100%");
                img.attr("height", "auto");
            }

            // 返回修改后的 HTML
            return doc.toString();

        } catch (Exception e) {
            // 捕获任何异常，确保不中断应用且返回原始内容
            return htmlContent;
        }
    }

    /* 更新UI的倒计时 */
    private void updateCountdown(Integer secondsLeft, Boolean finished) {
        if (!finished) {
            sendCodeButton.setText("倒计时" + String.valueOf(60 - secondsLeft));
            setCodeButtonEnabled(false);
        } else {
            sendCodeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    /* 获取验证码的参数 */
    private JsonObject createPhoneBody(String phoneNum) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Phone", phoneNum);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * UserName and Name both carry the account name. Both passwords go through CodeUtils.encrypt,
     * so the body never holds them as typed. smsKey is the value stored by showSendCodeResult, or
     * an empty string if no code request has succeeded yet.
     */
    private JsonObject createRegisterBody(String phoneNumber, String vcode, String userName, String password, String rePassword, String smsKey) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("PhoneNumber", phoneNumber);
            json.addProperty("Vcode", vcode);
            json.addProperty("UserName", userName);
            json.addProperty("Name", userName);

            json.addProperty("Password", CodeUtils.encrypt(password));
            json.addProperty("RePassword", CodeUtils.encrypt(rePassword));
            json.addProperty("SMSKey", smsKey);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*隐私政策*/
    private void showPrivacyPolicy() {
        // The meta charset line lets the WebView read the Chinese text as UTF-8.
        privacyHtmlPage = "<html>\n" + "\t<head>\n" + "\t\t<meta charset=\"UTF-8\">\n" + "\t</head>\n" + "\t\n" + "\t<body>" + privacyHtmlContent + "</body></html>";
        policyDialog.show();
        policyDialog.titleView.setText("隐私政策");
        // A null base URL means any relative links in the markup resolve against about:blank.
        policyDialog.webView.loadDataWithBaseURL(null, fitImagesToWidth(privacyHtmlPage), "text/html", "utf-8", null);
        // Disagreeing cancels the dialog and closes the registration screen. Agreeing only
        // dismisses the dialog and leaves the checkbox as it is, so submitRegistration still
        // requires the user to tick it.
        policyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onDisagree() {
                policyDialog.cancel();
                finish();
            }
            @Override
            public void onAgree() {
                policyDialog.cancel();
            }
        });
    }

    /* 开启倒计时 */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // Forwards each tick from the helper, starting from 60, to updateCountdown on this
        // activity.
        countdownPresenter.start(60, (secondsLeft, finished) -> {
            updateCountdown(secondsLeft, finished);
        });
    }

    /* 请求验证码图片 */
    private void loadCaptchaImage(final ResponseBody responseBody) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = responseBody.bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getVerCodeText(RegisterActivity.this).setVisibility(View.GONE);
                            getDividerView(RegisterActivity.this).setVisibility(View.GONE);
                            getVerCodeImage(RegisterActivity.this).setVisibility(View.VISIBLE);
                            getVerCodeImage(RegisterActivity.this).setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /* 解析unicode内容 */
    public static String decodeUnicodeEscapes(String input) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            input = input.replace(matcher.group(1), ch + "");
        }
        return input;
    }

    /* 拼接数据到json参数里 */
    private JsonObject createDataBody(String orderSn) {
        JsonObject body = new JsonObject();
        try {
            body.addProperty("Data", orderSn);
            return body;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*发送验证码回调*/
    @Override
    public void showSendCodeResult(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            UiHelper.showToast("发送成功");
            smsKey = String.valueOf(baseResultData.getData());
        } else {
            UiHelper.showToast(baseResultData.getMessage());
        }
    }

    /*依赖注入*/
    @Override
    public void injectDependencies(AppComponent appComponent) {
        // RegisterModule receives this activity as the contract view; inject then fills this
        // class's @Inject fields.
        DaggerRegisterComponent.builder().appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build().inject(this);
    }

    /* 提交注册信息 */
    @Override
    public void submitRegistration() {
        if (!agreeCheckBox.isChecked()) {
            showMessage("请先同意隐私权限");
            return;
        }

        String password = passwordInput.getText().toString().trim();
        String confirmPasswordText = confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(usernameInput.getText().toString())) {
            UiHelper.showToast("账号不能为空");
        } else if (password.length() < 6 || confirmPasswordText.length() < 6) {
            UiHelper.showToast("密码不能少于6位");
        } else if (!RateUtil.isValidPassword(password)) {
            UiHelper.showToast("密码必须6-20位且必须包含大小字母和数字");
        } else if (!password.equals(confirmPasswordText)) {
            UiHelper.showToast("密码不一致");
        } else if (TextUtils.isEmpty(verificationCodeInput.getText().toString().trim())) {
            UiHelper.showToast("请输入验证码");
        } else {
            showLoading();
            // The username and SMS code are sent as typed, without trimming, while the phone
            // number and both passwords are trimmed.
            presenter.register(createRegisterBody(phoneInput.getText().toString().trim(), verificationCodeInput.getText().toString(), usernameInput.getText().toString(), password, confirmPasswordText, smsKey));
        }
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // Rejects a null intent first, then starts it through UiHelper.
        CheckUtils.checkNotNull(intent);
        UiHelper.startActivity(intent);
    }

    /**
     * 将map集合拼接生成get请求参数
     */
    public String buildQueryString(Map<String, String> params, boolean needQuestionMark) {
        StringBuffer sb = new StringBuffer();
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                sb.append(key + "=");
                if (StringUtils.isEmpty(params.get(key)))
                    sb.append("&");
                else {
                    String value = params.get(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(value + "&");
                }
            }
        }

        String url;
        if (needQuestionMark)
            url = "?" + sb.toString();
        else
            url = sb.toString();
        return url;
    }

    @Override
    public void hideLoading() {
        // Cancels only when the dialog is showing, so calling this more than once does nothing
        // extra.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public PrivacyDialog getPrivacyDialog() {
        return privacyDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_agree:
                // Saves the tick state under file "THtime", key "th_privacy_register"; initData
                // reads the same entry to restore the box on the next visit.
                if(agreeCheckBox.isChecked()){
                    SharedPrefsHelper.put(this,"THtime","th_privacy_register",true);
                }else {
                    SharedPrefsHelper.put(this,"THtime","th_privacy_register",false);
                }
                break;
            case R.id.iv_close_eye:
                // Each tap flips between visible-password and masked input types and swaps the eye
                // icon to match, using isPasswordHidden as the current state.
                if (isPasswordHidden) {
                    passwordEyeToggle.setImageResource(R.mipmap.icon_open_eyes);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isPasswordHidden = false;
                } else {
                    passwordEyeToggle.setImageResource(R.mipmap.icon_close_eyes);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isPasswordHidden = true;
                }
                break;
            case R.id.iv_close_eyeTwo:
                if (isConfirmPasswordHidden) {
                    confirmEyeToggle.setImageResource(R.mipmap.icon_open_eyes);
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isConfirmPasswordHidden = false;
                } else {
                    confirmEyeToggle.setImageResource(R.mipmap.icon_close_eyes);
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isConfirmPasswordHidden = true;
                }
                break;
            case R.id.tv_agreement:
                showPrivacyPolicy();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_code:
                // A number made only of spaces gets the empty-phone prompt. Otherwise the trimmed
                // text must be exactly 11 characters, so "12345678901" passes and "123 4567 8901"
                // (13 characters) is rejected. Only the length is checked. The countdown starts
                // right after the request is issued, without waiting for its result.
                String str = phoneInput.getText().toString();
                if (TextUtils.isEmpty(str.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                } else if (str.trim().length() != 11) {
                    showMessage("请输入正确的手机号");
                } else {
                    showLoading();
                    presenter.sendVerifyCode(createPhoneBody(str.trim()));
                    startCountdown();
                }
                break;
            case R.id.tv_register:
                submitRegistration();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the countdown with an empty callback means no tick reaches updateCountdown
        // during teardown.
        super.onDestroy();
        if (countdownPresenter != null) {
            countdownPresenter.stop((secondsLeft, finished) -> {
            });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        CheckUtils.checkNotNull(message);
        UiHelper.showToast(message);
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        // Shows the base class's loading dialog only if it exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
        // Defaults to false when the entry has never been saved, so the box starts unticked on a
        // first visit.
        boolean user_privacy_dialog = (boolean) SharedPrefsHelper.get(this, "THtime", "th_privacy_register", false);
        if(user_privacy_dialog){
            agreeCheckBox.setChecked(true);
        }else {
            agreeCheckBox.setChecked(false);
        }
        // Both dialog fields get the same instance; showPrivacyPolicy relies on it being created
        // here.
        policyDialog = privacyDialog = new PrivacyDialog(this);
    }

    @Override
    public void initListeners() {
        // Every view is routed to onClick, which tells them apart by id.
        verCodeText.setOnClickListener(this::onClick);
        verCodeImage.setOnClickListener(this::onClick);
        sendCodeButton.setOnClickListener(this::onClick);
        registerButton.setOnClickListener(this::onClick);
        agreementText.setOnClickListener(this::onClick);
        agreeCheckBox.setOnClickListener(this::onClick);
        cancelButton.setOnClickListener(this::onClick);
        passwordEyeToggle.setOnClickListener(this::onClick);
        confirmEyeToggle.setOnClickListener(this::onClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each lookup must succeed before initListeners and initData run, since both dereference
        // these fields.
        usernameInput = findViewById(R.id.et_uesrname);
        phoneInput = findViewById(R.id.et_phone);
        captchaInput = findViewById(R.id.et_ver_code);
        verCodeText = findViewById(R.id.tv_ver_code);
        dividerView = findViewById(R.id.view_line1);
        verCodeImage = findViewById(R.id.iv_ver_code);
        verificationCodeInput = findViewById(R.id.et_code);
        passwordInput = findViewById(R.id.et_passwordOne);
        confirmPasswordInput = findViewById(R.id.et_passwordTwo);
        passwordEyeToggle = findViewById(R.id.iv_close_eye);
        confirmEyeToggle = findViewById(R.id.iv_close_eyeTwo);
        sendCodeButton = findViewById(R.id.tv_code);
        registerButton = findViewById(R.id.tv_register);
        agreeCheckBox = findViewById(R.id.ck_agree);
        cancelButton = findViewById(R.id.tv_cancel);
        agreementText = findViewById(R.id.tv_agreement);
        // 设置特定颜色
        int startIndex = "注册代表你已阅读并接受《隐私政策》".indexOf(privacyTitle);
        int endIndex = startIndex + privacyTitle.length();
        SpannableStringBuilder builder = new SpannableStringBuilder("注册代表你已阅读并接受《隐私政策》");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5B9DFF)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementText.setText(builder);
    }

    @Override
    public void showRegisterResult(BaseResultData baseResultData) {
        // On success, toasts and closes the screen; on failure, shows the server message and keeps
        // the form filled in.
        if (baseResultData.isState()) {
            UiHelper.showToast("注册成功");
            finish();
        } else {
            UiHelper.showToast(baseResultData.getMessage());
        }
    }


    /**
     * Left empty; view lookups and the agreement span are set up in initViews.
     */
    @Override
    public void initView() {
    }

    @Override
    public String getActivityTitle() {
        return "新用户注册";
    }

    @Override
    public int getLayoutId() {
        return R.layout.registeractivity;
    }
}
