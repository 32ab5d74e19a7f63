/*
 * Lets the user set a payment password for the phone and customer read in initData. Dagger injects
 * the presenter and a CountDownHelper in setupActivityComponent. The send-code view starts a
 * 60-second countdown that disables it, then asks the presenter for an SMS code; the reply comes
 * back through showVerifyResult. The confirm view checks the code and both password entries,
 * encrypts both entries and submits them. showSetPasswordResult then closes the screen on success.
 * The two eye icons switch each password field between masked and plain input.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;

import common.WEActivity;

import javax.inject.Inject;

import unnamed.SharedPrefsHelper;
import unnamed.DaggerSetPwdComponent;
import unnamed.PasswordContract;
import unnamed.CountDownHelper;
import unnamed.SetPwdModule;
import unnamed.SetPwdPresenter;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.ToastUtils;
import unnamed.CodeUtils;
import unnamed.AppComponent;
import unnamed.RateUtil;

public class SetPwdActivity extends WEActivity<SetPwdPresenter> implements PasswordContract.View2, View.OnClickListener {
    /**
     * 手机号码
     */
    private TextView tvPhone;
    /**
     * 新密码输入框
     */
    private EditText etPassword;
    /**
     * 确认密码
     */
    private EditText etPasswordAgain;
    /**
     * 验证码
     */
    private EditText etCode;
    /**
     * 发送验证码---倒计时
     */
    private TextView tvSendCode;
    /**
     * 确定按钮
     */
    private TextView tvSure;

    /**
     * 新密码输入框---密码是否显示按钮
     */
    private ImageView ivTogglePassword;
    /**
     * 确认密码输入框---密码是否显示按钮
     */
    private ImageView ivToggleAgain;
    /**
     * 新密码当前是否为隐藏状态
     */
    private boolean passwordVisible = true;
    /**
     * 确认密码当前是否为隐藏状态
     */
    private boolean againVisible = true;
    @Inject
    public CountDownHelper countdownHelper;
    /**
     * 手机号码
     */
    public String phone = "";

    /**
     * 支付密码
     */
    public String paymentPwd = "";

    /**
     * 公司ID---CustomId
     */
    public String customerId = "";

    /**
     * 控制按钮状态
     **/
    private void setSendCodeEnabled(boolean enabled) {
        // Clearing both enabled and clickable blocks repeat taps while the countdown runs, and the
        // half alpha shows that state.
        tvSendCode.setEnabled(enabled);
        tvSendCode.setClickable(enabled);
        tvSendCode.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * 更新倒计时文本
     */
    private void updateCountdown(Integer secondsLeft, Boolean finished) {
        if (!finished) {
            // The label shows 60 minus the value from the helper; a secondsLeft of 15 shows
            // "倒计时45".
            tvSendCode.setText("倒计时" + (60 - secondsLeft));
            setSendCodeEnabled(false);
        } else {
            tvSendCode.setText(R.string.query_again);
            setSendCodeEnabled(true);
        }
    }

    /**
     * 获取验证码 JSON
     */
    private JsonObject buildVerifyJson() {
        JsonObject json = new JsonObject();
        try {
            // paymentPwd is sent as OldPassword and Captcha is always empty. The debug log records
            // only the customer id and template type, not the phone or password.
            json.addProperty("CustomId", customerId);
            json.addProperty("Captcha", "");
            json.addProperty("OldPassword", paymentPwd);
            json.addProperty("Phone", phone);
            json.addProperty("SmsTemplateType", 6);

            LogUtils.debug("DevTag", "String.valueOf(json)=" + "{CustomId=" + customerId + ", SmsTemplateType=6}");

            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置支付密码 JSON
     */
    private JsonObject buildPasswordJson(String password, String rePassword, String vcode) {
        JsonObject json = new JsonObject();
        try {
            // Both entries are encrypted before sending, and the code is sent as typed without
            // trimming.
            json.addProperty("Password", CodeUtils.encrypt(password));
            json.addProperty("RePassword", CodeUtils.encrypt(rePassword));
            json.addProperty("VCode", vcode);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 开始倒计时
     */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // The countdown starts before the code request is made and runs whatever the reply, so the
        // view stays disabled for the full period even if sending fails.
        countdownHelper.start(60, (secondsLeft, finished) -> {
            updateCountdown(secondsLeft, finished);
        });
    }

    @Override
    public void showSetPasswordResult(BaseResultData data) {
        // Only success closes the screen; a failure keeps the typed fields so the user can retry.
        if (data.isState()) {
            ToastUtils.show("设置成功");
            finish();
        } else {
            ToastUtils.show("设置失败:" + data.getMessage());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter and countdownHelper are null until this injection has run, so the click
        // handling that uses them depends on it.
        DaggerSetPwdComponent.builder()
                .appComponent(appComponent)
                .module(new SetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.log(intent);
        // The intent is logged first and then started through ToastUtils.startActivity, not
        // through the activity's own startActivity.
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        // cancel is called only when the dialog is showing, so a second hide does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showVerifyResult(BaseResultData data) {
        if (data.isState()) {
            ToastUtils.show("获取验证码成功");
        } else {
            ToastUtils.show("获取验证码失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.IV_close:
                // passwordVisible being true means the field is masked, so a tap shows plain
                // digits and clears the flag. The same pattern holds for againVisible below.
                if (passwordVisible) {
                    ivTogglePassword.setImageResource(R.mipmap.icon_open_eyes);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = false;
                } else {
                    ivTogglePassword.setImageResource(R.mipmap.icon_close_eyes);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = true;
                }
                break;
            case R.id.IV_close_age:
                if (againVisible) {
                    againVisible = false;
                    ivToggleAgain.setImageResource(R.mipmap.icon_open_eyes);
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivToggleAgain.setImageResource(R.mipmap.icon_close_eyes);
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    againVisible = true;
                }
                break;
            case R.id.tv_code:
                startCountdown();
                // The soft keyboard is hidden from the code field after the request is made.
                presenter.getVerifyCode(buildVerifyJson());
                RateUtil.hideSoftInput(etCode, this);
                break;
            case R.id.tv_sure:
                // Checks run in this order: code not empty, then new password of 6 to 14 digits after
                // trim, then the two entries equal.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                String newpwd = etPassword.getText().toString().trim();
                String agenpwd = etPasswordAgain.getText().toString().trim();
                // For example, "12345" fails on length, "1234567a" fails on digits, and "123456"
                // passes if the second entry matches after trimming.
                if (newpwd.length() < 6 || newpwd.length() > 14 || !TextUtils.isDigitsOnly(newpwd)) {
                    ToastUtils.show("新密码由6-14位纯数字组成");
                    return;
                }
                if (!newpwd.equals(agenpwd)) {
                    ToastUtils.show("密码不一致,请确认！");
                    return;
                }
                // showLoading shows loadingDialog, when there is one, before the request is made.
                showLoading();
                presenter.setPayPassword(buildPasswordJson(etPassword.getText().toString().trim(), etPasswordAgain.getText().toString().trim(), etCode.getText().toString()));

                break;
        }
    }

    @Override
    public void showMessage(String error) {
        // Presenter messages are only logged and never shown to the user.
        LogUtils2.log(error);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is absent, so phone or paymentPwd can become
        // null here and be sent that way.
        phone = getIntent().getStringExtra("phone");
        paymentPwd = getIntent().getStringExtra("paymentpwd");

        // The stored value is read with an "" default and turned into a string, so customerId is
        // never null.
        customerId = String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVcompanyid", ""));
        tvPhone.setText(phone);
    }

    @Override
    public void initListener() {
        // All four views share one handler, which tells them apart by view id, so these ids must
        // match the cases in onClick.
        tvSure.setOnClickListener(this::onClick);
        tvSendCode.setOnClickListener(this::onClick);
        ivTogglePassword.setOnClickListener(this::onClick);
        ivToggleAgain.setOnClickListener(this::onClick);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvPhone = findViewById(R.id.tv_phone);
        etPassword = findViewById(R.id.et_password);
        ivTogglePassword = findViewById(R.id.IV_close);
        etPasswordAgain = findViewById(R.id.et_passwordagen);
        ivToggleAgain = findViewById(R.id.IV_close_age);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_code);
        tvSure = findViewById(R.id.tv_sure);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_set_pay_pwd;
    }

    @Override
    public String getTitleText() {
        return "设置支付密码";
    }
}
