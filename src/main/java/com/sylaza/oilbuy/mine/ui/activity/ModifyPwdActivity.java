/*
 * Runs a two-stage password change screen. Stage one sends an SMS code to the phone from the
 * launching Intent, together with the old password also passed in the Intent, and submits the
 * typed code. A true state in onVerifyCodeResult sets verified and swaps the layout to two
 * new-password fields with eye toggles. Stage two checks the length, RateUtil.isValidPassword and
 * that both entries match, then sends both encrypted by CodeUtils through
 * presenter.modifyPassword. On success the stored token is emptied in the preferences and in
 * ApiEndpoints, and the login screen is opened.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import common.WEActivity;

import javax.inject.Inject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CodeUtils;
import unnamed.CountDownHelper;
import unnamed.LogUtils2;
import unnamed.ModifyPwdComponent;
import unnamed.ModifyPwdContract;
import unnamed.PresenterModule;
import unnamed.ProfilePresenter3;
import unnamed.RateUtil;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils;

/**
 * 修改密码页
 */
public class ModifyPwdActivity extends WEActivity<ProfilePresenter3> implements ModifyPwdContract.View,View.OnClickListener{
    /**
     * First-stage views (phone and code) and second-stage views (two password rows with eye
     * toggles, plus the tip). onVerifyCodeResult swaps which group is visible.
     */
    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private RelativeLayout codeLayout;
    private View codeLine;
    private View pwdLine;
    private RelativeLayout pwdLayout;
    private EditText pwdInput;
    private ImageView pwdToggle;
    private RelativeLayout pwdConfirmLayout;
    private EditText pwdConfirmInput;
    private ImageView pwdConfirmToggle;

    private EditText codeInput;
    private TextView codeButton;
    private TextView tipText;
    private TextView sureText;

    /**
     * Eye toggle states, where true means the matching field uses the masked password input type.
     * Both fields start masked.
     */
    private boolean pwdHidden = true;
    private boolean pwdConfirmHidden = true;
    /**
     * Chooses the branch the sure button runs. Only a successful onVerifyCodeResult sets it to
     * true.
     */
    private boolean verified = false;

    /**
     * Injected in setupActivityComponent. It drives the code button lock and must be filled before
     * the code button is tapped.
     */
    @Inject
    public CountDownHelper countdown;

    /**
     * Both values come from Intent extras. password is sent as given in the OldPassword field of
     * every JSON request on this screen.
     */
    public String phone;
    public String password;

    @Override
    public String getPageTitle() {
        return "修改密码";
    }

    private void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
        codeButton.setClickable(enabled);
        codeButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Countdown tick handler. While not finished, the label shows 60 minus the tick value (a value
     * of 20 gives "倒计时40") and the button stays locked. On finish it shows the retry text and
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
     * 修改密码
     */
    private JsonObject buildChangePwdJson(String password, String confirmPassword, String customId, String phone, String oldPassword){
        // The new password and its confirmation go through CodeUtils.encrypt. The old password,
        // company id and phone are sent as given, with template type 3. A JsonIOException yields
        // null, which reaches modifyPassword unchanged.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("Password", CodeUtils.encrypt(password));
            json.addProperty("ConfirmPassword",CodeUtils.encrypt(confirmPassword));
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("OldPassword",oldPassword);
            json.addProperty("SmsTemplateType", 3);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 构建短信验证json
     */
    private JsonObject buildSmsVerifyJson(String customId, String oldPassword, String phone, String vCode){
        // Code-check body for stage one. It carries the old password with the SMS code, under
        // template type 3.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("CustomId",customId);
            json.addProperty("OldPassword",oldPassword);
            json.addProperty("Phone",phone);
            json.addProperty("SmsTemplateType", 3);
            json.addProperty("VCode",vCode);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 构建发送短信json
     */
    private JsonObject buildSmsJsonWithOldPassword( String customId, String phone,String oldPassword){
        // Requests a new SMS code. Captcha is fixed to an empty string because this screen has no
        // image captcha input.
        JsonObject json=new JsonObject();
        try {
            json.addProperty("Captcha","");
            json.addProperty("CustomId",customId);
            json.addProperty("Phone",phone);
            json.addProperty("OldPassword",oldPassword);
            json.addProperty("SmsTemplateType", 3);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @SuppressLint("StringFormatInvalid")
    private void startCodeCountdown() {
        // The sixty-second lock starts before the request goes out, so it runs whatever the send
        // result.
        countdown.start(60, (remainingSec, finished) ->
                updateCodeButton(remainingSec, finished));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component passes this Activity into PresenterModule and fills the presenter
        // and countdown.
        ModifyPwdComponent.builder().appComponent(appComponent).presenterModule(new PresenterModule(this)).build().inject(this);
    }

    @Override
    public void findViews(){
        super.findViews();
        phoneLayout=findViewById(R.id.rl_phone);
        phoneText=findViewById(R.id.tv_phone);
        codeLayout=findViewById(R.id.rl_code);
        codeLine=findViewById(R.id.view_code_line);
        pwdLine=findViewById(R.id.view_pwd_line);
        pwdLayout=findViewById(R.id.rl_pwd);
        pwdInput=findViewById(R.id.et_password);
        pwdToggle=findViewById(R.id.IV_close);
        pwdConfirmLayout=findViewById(R.id.rl_two_pwd);
        pwdConfirmInput=findViewById(R.id.et_passwordagen);
        pwdConfirmToggle=findViewById(R.id.IV_close_age);

        codeInput=findViewById(R.id.et_code);
        codeButton=findViewById(R.id.tv_code);
        tipText=findViewById(R.id.tv_tip);
        sureText=findViewById(R.id.tv_sure);
    }
    @Override
    public void initView(){
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_set_pwd;
    }

    @Override
    public void initData() {
        phone=getIntent().getStringExtra("phone");
        password=getIntent().getStringExtra("password");
        phoneText.setText(phone);
    }

    @Override
    public void initListener(){
        sureText.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        pwdToggle.setOnClickListener(this);
        pwdConfirmToggle.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                if(verified){
                    // Checks run in order: a trimmed length under 6 (5 fails, 6 goes on), then the
                    // RateUtil character rule, then equality with the confirmation. The first
                    // failing check shows its toast and stops before any request.
                    String pwd = pwdInput.getText().toString().trim();
                    String pwdConfirm = pwdConfirmInput.getText().toString().trim();
                    if(pwd.length()<6){
                        ToastUtils.showToast("新密码必须大于6位");
                        return;
                    }
                    boolean valid = RateUtil.isValidPassword(pwd);
                    if(!valid){
                        ToastUtils.showToast("密码必须包含大小字母和数字");
                        return;
                    }
                    if(!pwd.equals(pwdConfirm)){
                        ToastUtils.showToast("密码不一致,请确认！");
                        return;
                    }
                    showLoading();
                    presenter.modifyPassword(buildChangePwdJson(pwdInput.getText().toString().trim(), pwdConfirmInput.getText().toString().trim(),
                            String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVcompanyid", "")), phone, password));
                }else {
                    // Stage one requires only a non-empty code, which is sent untrimmed along with
                    // the old password and phone.
                    if(TextUtils.isEmpty(codeInput.getText())){
                        ToastUtils.showToast("验证码不能为空！");
                        return;
                    }
                    showLoading();
                    presenter.verifyCode(buildSmsVerifyJson( String.valueOf(SharedPrefsHelper.get(this, "THregister",
                            "VVcompanyid", "")),password,phone,codeInput.getText().toString()));
                }
                break;
            case R.id.tv_code:
                // No input is checked here. The countdown starts, the code request goes out, and
                // the keyboard opens on the code field.
                startCodeCountdown();
                presenter.sendSmsCode(buildSmsJsonWithOldPassword(String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVcompanyid", "")), phone,password));
                RateUtil.showSoftInput(codeInput,this);
                break;
            case R.id.IV_close:
                // Switches between the visible-password and masked text input types and the
                // matching eye icon. The flag records the new state, so each tap alternates.
                if (pwdHidden) {
                    pwdToggle.setImageResource(R.mipmap.icon_open_eyes);
                    pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHidden = false;
                }else {
                    pwdToggle.setImageResource(R.mipmap.icon_close_eyes);
                    pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHidden = true;
                }
                break;
            case R.id.IV_close_age:
                // Applies the same alternating toggle to the confirmation field.
                if (pwdConfirmHidden) {
                    pwdConfirmHidden = false;
                    pwdConfirmToggle.setImageResource(R.mipmap.icon_open_eyes);
                    pwdConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    pwdConfirmToggle.setImageResource(R.mipmap.icon_close_eyes);
                    pwdConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdConfirmHidden = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Showing is skipped when the base class left loadingDialog null.
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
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
    public void onSendCodeResult(BaseResultData baseResultData) {
        // A failure shows a fixed message, and the running countdown is left as is.
        if(baseResultData.isState()){
            ToastUtils.showToast("获取验证码成功");
        }else {
            ToastUtils.showToast("获取验证码失败");
        }
    }

    @Override
    public void onVerifyCodeResult(BaseResultData baseResultData) {
        // Success switches to stage two: the phone and code rows are hidden, the password rows and
        // tip are shown, and the button is relabelled. Later taps take the verified branch.
        if(baseResultData.isState()){
            verified=true;
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            codeLine.setVisibility(View.GONE);
            pwdLine.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.VISIBLE);
            pwdConfirmLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            sureText.setText("确定");
        }else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onModifyPwdResult(BaseResultData baseResultData) {
        if(baseResultData.isState()){
            ToastUtils.showToast("修改成功");
            // The token is emptied in the "THregister" preferences and in the static
            // ApiEndpoints.token before the login screen opens. This Activity itself is not
            // finished here.
            SharedPrefsHelper.put(this,"THregister","token","");
            ApiEndpoints.token = "";
            Intent intent=new Intent(ToastUtils.getContext(), LoginActivity.class);
            ToastUtils.startActivity(intent);
        }else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
