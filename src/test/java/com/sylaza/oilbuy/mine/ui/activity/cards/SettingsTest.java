/*
 * Drives the settings screen and its pay-password, login-password and phone screens under
 * Robolectric against the fake server, then checks the toasts shown and what the server stored.
 * Each test logs in its own user and opens SetUpActivity through settings, passing that user's
 * fields as extras. It then clicks, types and polls with waitFor, because server answers arrive
 * asynchronously. A sub-screen is built from the intent that started() returns, so the click that
 * launches it must come first. version seeds the server's version rows and the APK bytes that the
 * update dialog downloads.
 */
package com.sylaza.oilbuy.mine.ui.activity.cards;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.ModifyPhoneActivity;
import com.sylaza.oilbuy.mine.ui.activity.ModifyPwdActivity;
import com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity;
import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.CodeUtils;
import unnamed.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J12-J15: settings (support phone, version check, cancel, switch account), pay password, login password, phone. */
public class SettingsTest extends CardsBase {

    /**
     * Builds the settings screen from the login row's phone, user name and password, with an empty
     * pay password. setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private static SetUpActivity settings(JsonObject u) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SetUpActivity.class)
                .putExtra("phone", u.get("PhoneNumber").getAsString()).putExtra("userName", u.get("UserName").getAsString())
                .putExtra("password", u.get("Password").getAsString()).putExtra("paymentpwd", "");
        return Robolectric.buildActivity(SetUpActivity.class, i).setup().get();
    }

    /**
     * Adds a version row and stores a 20000-byte file at the path its Url points to. The test
     * expects a row with code 1 to give the already-latest toast and a row with code 2 to open
     * UpdateDialog.
     */
    private static void version(String name, int code) {
        JsonObject v = new JsonObject();
        v.addProperty("Name", name);
        v.addProperty("Version", code);
        v.addProperty("ModuleType", "1");
        v.addProperty("Content", "修复问题");
        // The Url and the file key share the path files/app-<name>.apk, so a download of the Url
        // finds the stored bytes. For "2.0" that path is files/app-2.0.apk.
        v.addProperty("Url", server.url() + "files/app-" + name + ".apk");
        v.addProperty("IsForce", 0);
        server.db.table("versions").insert(v);
        server.db.files.put("files/app-" + name + ".apk", new byte[20000]);
    }

    /**
     * The cast throws ClassCastException if the id is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void supportPhoneAndVersionCheck() {
        SetUpActivity a = settings(login("set1", "13811130001"));
        // The support number comes from the server, so the test waits for it to appear instead of
        // reading it at once.
        waitFor(() -> "400-820-0110".equals(text(a, R.id.tv_custom)));
        version("1.0", 1);
        click(a, R.id.rl_getversion);
        waitFor(() -> "已经是最新版本哦".equals(toast()));
        // Only after this second row with the higher code does the same click open the update
        // dialog instead of a toast.
        version("2.0", 2);
        click(a, R.id.rl_getversion);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.fw_update_ok).performClick();
        // The download is finished when the local file has exactly the 20000 bytes seeded for
        // "2.0".
        waitFor(() -> ApkFileUtil.getApkFile("2.0").length() == 20000);
        // After the download the screen must start an intent of the APK MIME type, which is the
        // install request.
        waitFor(() -> {
            Intent i = started();
            return i != null && "application/vnd.android.package-archive".equals(i.getType());
        });
    }

    @Test
    public void cancelAccountAndSwitchAccount() {
        SetUpActivity a = settings(login("set2", "13811130002"));
        click(a, R.id.rl_cancel_account);
        confirm();
        assertEquals("操作成功", toast());
        click(a, R.id.tv_exit);
        confirm();
        // An empty string, not the null default, proves the token was overwritten rather than left
        // unset.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("THregister", 0).getString("token", null));
        assertEquals("", ApiEndpoints.token);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void setPayPassword() {
        JsonObject u = login("set3", "13811130003");
        SetUpActivity s = settings(u);
        click(s, R.id.rl_setup_pwd);
        SetPwdActivity a = Robolectric.buildActivity(SetPwdActivity.class, started()).setup().get();
        // With nothing typed, the missing SMS code is the first check to fail.
        click(a, R.id.tv_sure);
        assertEquals("请填写验证码", toast());
        click(a, R.id.tv_code);
        waitFor(() -> "获取验证码成功".equals(toast()));
        // Types the code the fake server recorded when it sent the SMS to this phone.
        type(a, R.id.et_code, server.db.smsCodes.get("13811130003"));
        type(a, R.id.et_password, "12345a");
        type(a, R.id.et_passwordagen, "12345a");
        click(a, R.id.tv_sure);
        // "12345a" fails the rule of 6-14 digits before the two entries are compared.
        assertEquals("新密码由6-14位纯数字组成", toast());
        type(a, R.id.et_password, "123456");
        click(a, R.id.tv_sure);
        // The first entry is now all digits, but the second is still "12345a", so the match check
        // fails.
        assertEquals("密码不一致,请确认！", toast());
        type(a, R.id.et_passwordagen, "123456");
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals("设置成功", toast());
        // The server must store the encrypted form, and the test reads it from the user row that
        // login returned.
        assertEquals(CodeUtils.encrypt("123456"), u.get("PaymentPassword").getAsString());
    }

    @Test
    public void changeLoginPassword() {
        JsonObject u = login("set4", "13811130004");
        // The settings screen is built only to launch the password screen.
        click(settings(u), R.id.rl_change_pwd);
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class, started()).setup().get();
        click(a, R.id.tv_sure);
        assertEquals("验证码不能为空！", toast());
        click(a, R.id.tv_code);
        waitFor(() -> "获取验证码成功".equals(toast()));
        type(a, R.id.et_code, server.db.smsCodes.get("13811130004"));
        click(a, R.id.tv_sure);
        // A correct SMS code reveals the password section, so changing the password takes two
        // submits.
        waitFor(() -> a.findViewById(R.id.rl_pwd).getVisibility() == View.VISIBLE);
        type(a, R.id.et_password, "abcdef");
        click(a, R.id.tv_sure);
        // Lower-case letters alone fail the rule that asks for upper- and lower-case letters and
        // digits.
        assertEquals("密码必须包含大小字母和数字", toast());
        type(a, R.id.et_password, "Newpass123");
        type(a, R.id.et_passwordagen, "Newpass123");
        click(a, R.id.tv_sure);
        waitFor(() -> "修改成功".equals(toast()));
        // A changed login password ends the session: the login screen starts, the server's user is
        // cleared and the token is blanked.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(CodeUtils.encrypt("Newpass123"), u.get("Password").getAsString());
        assertNull(server.db.user);
        assertEquals("", ApiEndpoints.token);
    }

    @Test
    public void changePhone() {
        JsonObject u = login("set5", "13811130005");
        click(settings(u), R.id.rl_change_phone);
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class, started()).setup().get();
        click(a, R.id.tv_sure);
        assertEquals("验证码不能为空！", toast());
        click(a, R.id.tv_code);
        waitFor(() -> "获取验证码成功".equals(toast()));
        type(a, R.id.et_code, server.db.smsCodes.get("13811130005"));
        click(a, R.id.tv_sure);
        // The first submit verifies the current phone's code and then shows the new-phone fields.
        waitFor(() -> a.findViewById(R.id.et_phone).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_code2);
        // Asking for a code with no new number gives the empty-phone prompt before any request is
        // made.
        assertEquals(a.getString(R.string.prompt_null_phone), toast());
        click(a, R.id.tv_ver_code);
        waitFor(() -> a.findViewById(R.id.iv_ver_code).getVisibility() == View.VISIBLE);
        // The image captcha must be loaded and typed before a code can go to the new number.
        type(a, R.id.et_ver_code, server.db.captcha);
        // Ten digits are refused as a phone number.
        type(a, R.id.et_phone, "1381113000");
        click(a, R.id.tv_code2);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_phone, "13922220005");
        click(a, R.id.tv_code2);
        waitFor(() -> "获取验证码成功".equals(toast()));
        // The second code is the one recorded for the new number, not for the old one.
        type(a, R.id.et_code2, server.db.smsCodes.get("13922220005"));
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("13922220005", u.get("PhoneNumber").getAsString());
    }
}
