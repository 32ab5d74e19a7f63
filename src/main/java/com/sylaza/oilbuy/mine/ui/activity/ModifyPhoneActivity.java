/*
 * Runs a two-stage phone number change screen. The first stage shows the current number from the
 * launching Intent, requests an SMS code for it and submits that code. When onVerifyOldPhoneResult
 * sees a true state, the verified flag flips and the layout swaps to rows for the new number, an
 * image captcha and a second SMS code. The second stage loads a captcha image, requests an SMS
 * code for the new number using the typed captcha, and submits everything through
 * presenter.modifyPhone. Each JSON request body is a Gson JsonObject built by a helper here, with
 * the company id read from the "THregister" preferences, and results come back through the View
 * callbacks.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;

import common.WEActivity;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CountDownHelper;
import unnamed.DownloadManager;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.ModifyPhoneComponent;
import unnamed.ModifyPhoneContract;
import unnamed.ModifyPhoneModule;
import unnamed.ModifyPhonePresenter;
import unnamed.RateUtil;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils;

/**
 * 修改手机号页
 */
public class ModifyPhoneActivity extends WEActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View,View.OnClickListener{
    /**
     * Rows of the first stage: the current number and its SMS code. onVerifyOldPhoneResult hides
     * them once the old number is verified.
     */
    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private RelativeLayout codeLayout;
    private View codeLine;
    private EditText codeInput;
    private TextView codeButton;

    /**
     * Second-stage views: the new number, the image captcha (text prompt, image and divider line1)
     * and the second SMS code row. onVerifyOldPhoneResult makes the rows visible, and
     * onCaptchaLoaded swaps the prompt and line1 for the image.
     */
    private EditText phoneInput;
    private View line2;
    private RelativeLayout verCodeLayout;
    private EditText verCodeInput;
    private TextView verCodeText;
    private ImageView verCodeImage;
    private View line3;
    private RelativeLayout code2Layout;
    private EditText code2Input;
    private TextView code2Button;
    private View line1;

    private TextView sureText;

    /**
     * Injected in setupActivityComponent. Both countdown starters share this one instance, so it
     * must be filled before any code button is tapped.
     */
    @Inject
    public CountDownHelper countdown;

    /**
     * Current number from the "phone" Intent extra. It is shown in phoneText and sent with the
     * first-stage SMS and verification requests.
     */
    public String phone;
    public String userName;

    /**
     * Chooses the branch the sure button runs. Only a successful onVerifyOldPhoneResult sets it to
     * true, and nothing here sets it back.
     */
    private boolean verified = false;

    @Override
    public String getPageTitle() {
        return "修改手机号";
    }

    /**
     * The disabled state also dims the label to half opacity, so a locked button looks inactive as
     * well as ignoring taps.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1f : 0.5f);
    }

    private void setCode2ButtonEnabled(boolean enabled) {
        code2Button.setEnabled(enabled);
        code2Button.setClickable(enabled);
        code2Button.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Countdown tick handler. While not finished, the label shows 60 minus the tick value (a value
     * of 15 gives "倒计时45") and the button stays locked. On finish it shows the retry text and
     * unlocks.
     */
    private void updateCodeButton(Integer remainingSec, Boolean finished) {
        if (!finished) {
            codeButton.setText("倒计时" + (60 - remainingSec));
            setCodeButtonEnabled(false);
        } else {
            codeButton.setText(R.string.query_again);
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Uses the same scheme as updateCodeButton, but drives the new-number SMS button instead.
     */
    private void updateCode2Button(Integer remainingSec, Boolean finished) {
        if (!finished) {
            code2Button.setText("倒计时" + (60 - remainingSec));
            setCode2ButtonEnabled(false);
        } else {
            code2Button.setText(R.string.query_again);
            setCode2ButtonEnabled(true);
        }
    }

    /**
     * 构建短信验证json
     */
    private JsonObject buildSmsVerifyJson(String captcha, String customId, String phone, String vCode){
        // Payload for the final change request: image captcha, company id, new number, template
        // type 5 and the SMS code. On JsonIOException the builder returns null, and the caller
        // passes that null to the presenter unchanged.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("Captcha",captcha);
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("SmsTemplateType", 5);
            json.addProperty("VCode",vCode);
            LogUtils.debug("Devlog","String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 构建短信验证json
     */
    private JsonObject buildCaptchaJson(String captcha,String customId, String phone){
        // Has the same fields as buildSmsVerifyJson without VCode. It asks for an SMS code to the
        // new number, so the typed image captcha goes with it.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("Captcha",captcha);
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("SmsTemplateType", 5);
            LogUtils.debug("Devlog","String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 构建发送短信json
     */
    private JsonObject buildSmsJson( String customId, String phone){
        // Captcha is fixed to an empty string because the first stage has no image captcha input
        // to supply one.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("Captcha","");
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("SmsTemplateType", 5);
            LogUtils.debug("Devlog","String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @SuppressLint("StringFormatInvalid")
    private void startCodeCountdown() {
        // Counts 60 seconds on the first-stage button. It starts before the SMS request goes out,
        // so the button locks even if that request fails.
        countdown.start(60, (remainingSec, finished) ->
                updateCodeButton(remainingSec, finished));
    }

    @SuppressLint("StringFormatInvalid")
    private void startCode2Countdown() {
        // Starts only after the new-number checks in onClick pass, and then locks the second SMS
        // button.
        countdown.start(60, (remainingSec, finished) ->
                updateCode2Button(remainingSec, finished));
    }

    private void showCaptchaImage(ResponseBody body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //将得到的数据转化成byte[]
                    byte[] bs = body.bytes();
                    //将byte[]转化成bitmap
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                    //子线程加载的图片在ui中显示，需要用handler或runOnUiThread
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            getVerCodeText(ModifyPhoneActivity.this).setVisibility(View.GONE);
                            getLine1(ModifyPhoneActivity.this).setVisibility(View.GONE);
                            getVerCodeImage(ModifyPhoneActivity.this).setVisibility(View.VISIBLE);
                            getVerCodeImage(ModifyPhoneActivity.this).setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 手机号变更json数据
     */
    private JsonObject buildPhoneChangeJson(String customId, String phone, String vCode){
        // Verification body for the current number. It holds only the company id, the number and
        // the SMS code, with no captcha and no template type.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("VCode",vCode);
            LogUtils.debug("Devlog","String.valueOf(json)="+json);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component passes this Activity as the View into ModifyPhoneModule and fills
        // the @Inject fields, including countdown.
        ModifyPhoneComponent.builder().appComponent(appComponent).modifyPhoneModule(new ModifyPhoneModule(this)).build().inject(this);
    }

    @Override
    public void findViews(){
        super.findViews();
        phoneLayout=findViewById(R.id.rl_phone);
        phoneText=findViewById(R.id.tv_phone);
        codeLayout=findViewById(R.id.rl_code);
        codeLine=findViewById(R.id.view_code_line);
        codeInput=findViewById(R.id.et_code);
        codeButton=findViewById(R.id.tv_code);

        phoneInput=findViewById(R.id.et_phone);
        line2=findViewById(R.id.view_line2);
        verCodeLayout=findViewById(R.id.rl_ver_code);
        verCodeInput=findViewById(R.id.et_ver_code);
        verCodeText=findViewById(R.id.tv_ver_code);
        verCodeImage=findViewById(R.id.iv_ver_code);
        line3=findViewById(R.id.view_line3);
        code2Layout=findViewById(R.id.rl_code2);
        code2Input=findViewById(R.id.et_code2);
        code2Button=findViewById(R.id.tv_code2);
        line1=findViewById(R.id.view_line1);

        sureText=findViewById(R.id.tv_sure);
    }
    @Override
    public void initView(){
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_set_phone;
    }

    @Override
    public void initData() {
        // A missing extra leaves phone null, and phoneText then shows an empty line.
        phone=getIntent().getStringExtra("phone");
        userName=getIntent().getStringExtra("userName");
        phoneText.setText(phone);
    }

    @Override
    public void initListener(){
        // verCodeText and verCodeImage both fetch a captcha, so tapping the image gets a fresh
        // one.
        sureText.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        verCodeText.setOnClickListener(this);
        code2Button.setOnClickListener(this);
        verCodeImage.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                // Stage two requires the new number, the image captcha and the SMS code each to be
                // non-empty. The first empty one shows its toast and stops, and trimmed values are
                // sent.
                if(verified){
                    if(TextUtils.isEmpty(phoneInput.getText().toString())){
                        ToastUtils.showToast("新手机号不能为空！");
                        return;
                    }else if(TextUtils.isEmpty(verCodeInput.getText().toString())){
                        ToastUtils.showToast("验证码不能为空！");
                        return;
                    }else if(TextUtils.isEmpty(code2Input.getText().toString())){
                        ToastUtils.showToast("短信验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.modifyPhone(buildSmsVerifyJson(verCodeInput.getText().toString().trim(),
                            String.valueOf(SharedPrefsHelper.get(this, "THregister",
                                    "VVcompanyid", "")),phoneInput.getText().toString().trim(),code2Input.getText().toString().trim()));
                }else {
                    // Stage one checks only that the SMS code is non-empty. The code is sent
                    // untrimmed, together with the number from the Intent.
                    if(TextUtils.isEmpty(codeInput.getText())){
                        ToastUtils.showToast("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.verifyOldPhone(buildPhoneChangeJson(String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVcompanyid", "")), phone,codeInput.getText().toString()));
                }
                break;
            case R.id.tv_code:
                // No input is checked here. The countdown starts, the request goes out, and the
                // keyboard opens on the code field.
                startCodeCountdown();
                presenter.sendSmsCode(buildSmsJson(String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVcompanyid", "")),phone));
                RateUtil.showSoftInput(codeInput,this);
                break;
            case R.id.tv_ver_code:
                // The captcha is fetched from the common API base URL. Progress callbacks are
                // ignored, and the image is shown from onCaptchaLoaded.
                String url = ApiEndpoints.getCommonApiUrl()+"api/Login/GetAuthCode";
                presenter.loadCaptcha(url,new DownloadManager.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                });
                break;
            case R.id.tv_code2:
                String codePhone = phoneInput.getText().toString();
                // Checks run in order: a blank number (spaces removed), an empty captcha, then a
                // trimmed length of exactly 11. trim keeps inner spaces, so eleven digits typed in
                // three groups count as 13 characters and are rejected.
                if (TextUtils.isEmpty(codePhone.replace(" ", ""))) {
                    ToastUtils.showToast(getString(R.string.prompt_null_phone));
                    return;
                }
                if(TextUtils.isEmpty(verCodeInput.getText().toString())){
                    ToastUtils.showToast("验证码不能为空！");
                    return;
                }
                if(codePhone.trim().length()!=11){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                startCode2Countdown();
                showLoading();
                presenter.sendNewPhoneSmsCode(buildCaptchaJson(verCodeInput.getText().toString().trim(),
                        String.valueOf(SharedPrefsHelper.get(this, "THregister",
                                "VVcompanyid", "")),phoneInput.getText().toString().trim()));
                break;
            case R.id.iv_ver_code:
                String iVurl = ApiEndpoints.getCommonApiUrl()+"api/Login/GetAuthCode";
                presenter.loadCaptcha(iVurl,new DownloadManager.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                });
                // A refreshed image also clears the typed captcha, since that text matched the
                // previous image.
                verCodeInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from WEActivity, and showing is skipped when it was never created.
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so repeated calls do nothing.
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.log(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.log(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void onModifyPhoneResult(BaseResultData baseResultData) {
        // Success closes the screen. On failure the server message is shown and the user stays on
        // stage two with the inputs kept.
        if(baseResultData.isState()){
            ToastUtils.showToast("修改成功");
            finish();
        }else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onSendCodeResult(BaseResultData baseResultData) {
        // On failure the server message is shown. The countdown started in onClick keeps running
        // either way.
        if(baseResultData.isState()){
            ToastUtils.showToast("获取验证码成功");
        }else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onSendCode2Result(BaseResultData baseResultData) {
        // Unlike onSendCodeResult, a failure here shows a fixed text instead of the server
        // message.
        if(baseResultData.isState()){
            ToastUtils.showToast("获取验证码成功");
        }else {
            ToastUtils.showToast("获取验证码失败");
        }
    }

    @Override
    public void onVerifyOldPhoneResult(BaseResultData baseResultData) {
        // Success switches to stage two: the first-stage rows are hidden, the second-stage rows
        // are shown and the button label changes. From then on, onClick takes the verified branch.
        if(baseResultData.isState()){
            verified=true;
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            codeLine.setVisibility(View.GONE);
            phoneInput.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            verCodeLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            code2Layout.setVisibility(View.VISIBLE);
            sureText.setText("确定");
        }else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    public static TextView getVerCodeText(ModifyPhoneActivity modifyPhoneActivity) {
        return modifyPhoneActivity.verCodeText;
    }

    public static View getLine1(ModifyPhoneActivity modifyPhoneActivity) {
        return modifyPhoneActivity.line1;
    }

    public static ImageView getVerCodeImage(ModifyPhoneActivity modifyPhoneActivity) {
        return modifyPhoneActivity.verCodeImage;
    }

    @Override
    public void onCaptchaLoaded(ResponseBody body) {
        // The views switch to the image before decoding. If reading or decoding fails, the text
        // prompt is shown again and an error toast appears.
        try {
            verCodeText.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            verCodeImage.setVisibility(View.VISIBLE);
            // The body is read as Base64 text and decoded into image bytes. Bad Base64 throws
            // IllegalArgumentException and undecodable bytes make decodeByteArray return null, so
            // both cases end in the catch block.
            byte[] bytes = Base64.decode(body.string(), Base64.DEFAULT);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("captcha image decode failed");
            }
            verCodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            verCodeImage.setVisibility(View.GONE);
            verCodeText.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            ToastUtils.showToast("获取验证码失败");
        }

    }

}
