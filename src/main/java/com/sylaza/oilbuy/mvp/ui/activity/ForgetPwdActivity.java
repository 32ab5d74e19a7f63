/*
 * Takes the user through a three-stage password reset driven by the step field: 0 checks the
 * account and image captcha, 1 checks the SMS code, 2 submits the new password. Each tap on
 * tv_sure validates the current stage's inputs, shows the loading dialog and calls the matching
 * presenter method with a JSON body from one of the build helpers. The presenter answers through
 * onAccountVerified, onSmsCodeVerified and onPasswordReset, which swap the visible rows and
 * advance step only on success. The image captcha arrives in showCaptcha as Base64 text, and the
 * SMS send button is throttled by the injected CountDownHelper.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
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

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.CodeUtils;
import unnamed.CountDownHelper;
import unnamed.DaggerForgetPwdComponent;
import unnamed.DownloadManager;
import unnamed.ForgetPwdContract;
import unnamed.ForgetPwdModule;
import unnamed.ForgetPwdPresenter;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.RateUtil;
import unnamed.ToastUtils;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends WEActivity<ForgetPwdPresenter> implements ForgetPwdContract.View, View.OnClickListener {

    /**
     * true means the password field is masked; each eye-icon tap flips the flag, the icon and the
     * input type together.
     */
    private boolean isOpen1 = true, isOpen2 = true;
    private RelativeLayout rlAccount, rlCode, rlCode2, rlPwd, rlPwdAgen;
    private View viewCodeLine, viewLine1, viewPwdLine;
    /**
     * Holds 0, 1 or 2; raised only by the success branches of onAccountVerified and
     * onSmsCodeVerified, never lowered.
     */
    private int step = 0;
    private TextView tvCode, tvCode2, tvSure, tvTip;
    private EditText etAcount, etCode, etCode2, etPwd, etRepwd;
    private ImageView ivCode, IVclose, IVcloseage;

    /**
     * Filled by Dagger during setupActivityComponent; used only by startCountdown.
     */
    @Inject
    public CountDownHelper countdown;
    /**
     * Stays empty until account verification succeeds, which blocks sending an SMS code;
     * afterwards it is sent with the SMS send and verify requests.
     */
    public String phoneNUm = "";

    @Override
    public String getTitleText() {
        return "重置密码";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects this activity's
        // @Inject fields, including countdown.
        DaggerForgetPwdComponent.builder().appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fg_pwd;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        rlAccount = (RelativeLayout) findViewById(R.id.rl_account);
        etAcount = (EditText) findViewById(R.id.et_account);


        viewCodeLine = (View) findViewById(R.id.view_code_line);
        rlCode = (RelativeLayout) findViewById(R.id.rl_ver_code);
        etCode = (EditText) findViewById(R.id.et_ver_code);
        tvCode = (TextView) findViewById(R.id.tv_ver_code);
        ivCode = (ImageView) findViewById(R.id.iv_ver_code);


        rlCode2 = (RelativeLayout) findViewById(R.id.rl_code2);
        etCode2 = (EditText) findViewById(R.id.et_code2);
        tvCode2 = (TextView) findViewById(R.id.tv_code2);

        viewLine1 = (View) findViewById(R.id.view_line1);
        viewPwdLine = (View) findViewById(R.id.view_pwd_line);
        rlPwd = (RelativeLayout) findViewById(R.id.rl_pwd);


        etPwd = (EditText) findViewById(R.id.et_password);
        IVclose = (ImageView) findViewById(R.id.IV_close);
        rlPwdAgen = (RelativeLayout) findViewById(R.id.rl_two_pwd);
        etRepwd = (EditText) findViewById(R.id.et_passwordagen);
        IVcloseage = (ImageView) findViewById(R.id.IV_close_age);


        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initListeners() {
        tvSure.setOnClickListener(this::onClick);
        tvCode.setOnClickListener(this::onClick);
        tvCode2.setOnClickListener(this::onClick);
        ivCode.setOnClickListener(this::onClick);
        IVclose.setOnClickListener(this::onClick);
        IVcloseage.setOnClickListener(this::onClick);
    }



    @Override
    public void finishView() {
        finish();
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
    public void onAccountVerified(BaseResultData baseData) {
        if (baseData.isState()) {
            // String.valueOf turns a null data field into the text null, which then passes the
            // empty-phone check in onClick.
            phoneNUm = String.valueOf(baseData.getData());
            // Hides the account and captcha rows and shows the SMS row, moving the screen to stage
            // 1.
            rlAccount.setVisibility(View.GONE);
            viewCodeLine.setVisibility(View.GONE);
            rlCode.setVisibility(View.GONE);
            rlCode2.setVisibility(View.VISIBLE);
            step = 1;
        } else {
            // On failure the current stage is kept and the server's message is shown.
            ToastUtils.show(baseData.getMessage());
        }
    }

    @Override
    public void onSmsCodeVerified(BaseResultData baseData) {
        if (baseData.isState()) {
            rlCode2.setVisibility(View.GONE);
            rlPwd.setVisibility(View.VISIBLE);
            viewPwdLine.setVisibility(View.VISIBLE);
            rlPwdAgen.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            // The button label switches to 确定 because the next tap submits the reset.
            tvSure.setText("确定");
            step = 2;
        } else {
            ToastUtils.show(baseData.getMessage());
        }
    }

    @Override
    public void onPasswordReset(BaseResultData baseData) {
        if (baseData.isState()) {
            ToastUtils.show("重置成功");
            finish();
        } else {
            ToastUtils.show(baseData.getMessage());
        }
    }

    @Override
    public void onSmsCodeSent(BaseResultData baseData) {
        // Shows the same layout as stage 1 but leaves step unchanged, so sending a code does not
        // move the flow forward by itself.
        if (baseData.isState()) {
            ToastUtils.show("获取验证码成功");
            rlAccount.setVisibility(View.GONE);
            viewCodeLine.setVisibility(View.GONE);
            rlCode.setVisibility(View.GONE);
            rlCode2.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(baseData.getMessage());
        }
    }


    @Override
    public void showCaptcha(ResponseBody resultString) {
        try {
            tvCode.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
            ivCode.setVisibility(View.VISIBLE);
            // The body is read as Base64 text. Bad Base64 makes decode throw, and bytes that are
            // not an image make decodeByteArray return null, which is turned into an IOException;
            // either way the catch restores the text button.
            String imageString = resultString.string();
            byte[] bytes = android.util.Base64.decode(imageString, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("captcha image decode failed");
            }
            ivCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            ivCode.setVisibility(View.GONE);
            tvCode.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            ToastUtils.show("获取验证码失败");
        }
    }

    @Override
    public void hideLoading() {
        // loadingDialog is inherited from WEActivity; it is cancelled only while it is showing.
        Dialog dialog = loadingDialog;
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                switch (step) {
                    case 0:
                        // Emptiness is checked on the raw text but the trimmed account is sent, so
                        // an all-space account passes here and reaches the server as an empty
                        // string.
                        if (TextUtils.isEmpty(etAcount.getText().toString())) {
                            ToastUtils.show("账号不能为空！");
                            return;
                        }
                        if (TextUtils.isEmpty(etCode.getText())) {
                            ToastUtils.show("验证码不能为空！");
                            return;
                        }
                        showLoading();
                        presenter.verifyAccount(buildVerifyAccountJson(etAcount.getText().toString().trim(), etCode.getText().toString()));
                        break;
                    case 1:
                        if (TextUtils.isEmpty(etCode2.getText())) {
                            ToastUtils.show("验证码不能为空！");
                            return;
                        }
                        showLoading();
                        // The account is sent untrimmed here, while stages 0 and 2 send it
                        // trimmed.
                        presenter.verifySmsCode(buildVerifyCodeJson(etAcount.getText().toString(), phoneNUm, etCode2.getText().toString()));

                        break;
                    case 2:
                        String sec1 = etPwd.getText().toString().trim();
                        String sec2 = etRepwd.getText().toString().trim();
                        // Length is counted after trimming: six characters pass this check and
                        // five fail.
                        if (sec1.length() < 6) {
                            ToastUtils.show("新密码必须大于6位");
                            return;
                        }
                        if (!RateUtil.isValidPassword(sec1)) {
                            ToastUtils.show("密码必须包含大小字母和数字");
                            return;
                        }
                        // Both entries are compared after trimming, so surrounding spaces do not
                        // cause a mismatch.
                        if (!sec1.equals(sec2)) {
                            ToastUtils.show("密码不一致,请确认！");
                            return;
                        }
                        showLoading();
                        // The captcha typed in stage 0 is still in etCode and is sent again
                        // together with the SMS code.
                        presenter.resetPassword(buildResetPasswordJson(etAcount.getText().toString().trim(), sec1, sec2, etCode.getText().toString(), etCode2.getText().toString()));
                        break;
                }
                break;
            case R.id.tv_code2:
                // Spaces are stripped only for this check; phoneNUm is sent as stored.
                if (TextUtils.isEmpty(phoneNUm.replace(" ", ""))) {
                    ToastUtils.show(getString(R.string.prompt_null_phone));
                } else {
                    // The countdown starts before the request is made and runs whether or not
                    // sending succeeds.
                    startCountdown();
                    showLoading();
                    presenter.sendSmsCode(buildSendSmsJson(etAcount.getText().toString().trim(), phoneNUm));

                }
                break;
            case R.id.iv_ver_code:
                // Tapping the captcha image fetches a new one and clears the typed captcha, since
                // the old answer no longer applies; the progress listener does nothing.
                presenter.getAuthCode(ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCode", new DownloadManager.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {

                    }
                });
                etCode.setText("");
                break;
            case R.id.tv_ver_code:
                // The first captcha is requested from this text button; showCaptcha then hides the
                // button and shows the image in its place.
                presenter.getAuthCode(ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCode", new DownloadManager.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {

                    }
                });
                break;
            case R.id.IV_close:
                if (isOpen1) {
                    IVclose.setImageResource(R.mipmap.icon_open_eyes);
                    // VISIBLE_PASSWORD shows the characters; switching back to PASSWORD masks them
                    // again.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isOpen1 = false;
                } else {
                    IVclose.setImageResource(R.mipmap.icon_close_eyes);
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isOpen1 = true;
                }
                break;
            case R.id.IV_close_age:
                if (isOpen2) {
                    isOpen2 = false;
                    IVcloseage.setImageResource(R.mipmap.icon_open_eyes);
                    etRepwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    IVcloseage.setImageResource(R.mipmap.icon_close_eyes);
                    etRepwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isOpen2 = true;
                }
                break;
        }
    }

    /**
     * Each builder returns the filled object; null comes back only from its catch block.
     */
    private JsonObject buildVerifyAccountJson(String account,String vcode) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Account", account);
            json.addProperty("Captcha", vcode);
            LogUtils.debug("Zhangsan", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JsonObject buildVerifyCodeJson(String account,String phone,String vcode) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Account", account);
            json.addProperty("Phone", phone);
            json.addProperty("VCode", vcode);
            LogUtils.debug("Zhangsan", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JsonObject buildResetPasswordJson(String account,String sec1,String sec2,String code,String phoneCode) {
        JsonObject jsonObjectB = new JsonObject();
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Account", account);
            // The account fills both Account and UserNameNew, and the contact fields are sent as
            // empty strings.
            json.addProperty("UserNameNew", account);
            json.addProperty("ContactCardNumber", "");
            json.addProperty("ContactsName", "");
            // Both passwords pass through CodeUtils.encode before sending; this body uses the
            // lower-case keys captcha and vcode, unlike the other builders.
            json.addProperty("Password", CodeUtils.encode(sec1));
            json.addProperty("RePassword", CodeUtils.encode(sec2));
            json.addProperty("captcha", code);
            json.addProperty("vcode", phoneCode);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JsonObject buildSendSmsJson(String account,String phone) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Account", account);
            json.addProperty("Phone", phone);
            json.addProperty("SmsTemplateType", 8);
            LogUtils.debug("Zhangsan", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 短信验证码按钮 60 秒倒计时
     */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {

        // The label shows 60 minus the callback's time value, e.g. 15 gives 倒计时45; the button
        // stays disabled until complete, then shows the retry text and is re-enabled.
        countdown.start(60, (time, complete) -> {
            if (!complete) {
                tvCode2.setText("倒计时" + (60 - time));
                setSendCodeEnabled(false);
            } else {
                tvCode2.setText(R.string.query_again);
                setSendCodeEnabled(true);
            }
        });
    }

    private void setSendCodeEnabled(boolean enabled) {
        tvCode2.setEnabled(enabled);
        tvCode2.setClickable(enabled);
        // Half alpha greys the button out while it cannot be tapped.
        tvCode2.setAlpha(enabled ? 1f : 0.5f);
    }


    /**
     * Reads the raw body bytes on a new thread, since blocking network reads are not allowed on
     * the main thread, then uses runOnUiThread to touch the views. A null bitmap clears the image,
     * and an IOException is only logged, leaving the text button shown.
     */
    private void loadCaptchaBitmap(final ResponseBody res) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = res.bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCode.setVisibility(View.GONE);
                            viewLine1.setVisibility(View.GONE);
                            ivCode.setVisibility(View.VISIBLE);
                            ivCode.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
