/*
 * Exercises the register and reset-password screens. It checks their validation toasts in the
 * order the screens raise them, then the stored account row, and finally logs in through
 * LoginTest.passwordLogin to prove the stored password works. The SMS codes the screens request
 * are read back from server.db.smsCodes, keyed by phone number.
 */
package start;

import android.view.View;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.ForgetPwdActivity;
import com.sylaza.oilbuy.mvp.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.CodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Register, reset password; then a login with the new password works. */
public class AccountScreensTest extends StartBase {
    /**
     * Builds and sets up the register screen and fills the name, phone and both password fields.
     * It neither ticks the agreement nor requests a code, so each test does those steps itself.
     */
    static RegisterActivity fillRegister(String name, String phone, String pwd, String pwd2) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_uesrname, name);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_passwordOne, pwd);
        type(a, R.id.et_passwordTwo, pwd2);
        return a;
    }

    @Test
    public void registerStoresTheAccountAndItCanLogIn() {
        RegisterActivity a = fillRegister("newuser", "13900000001", PWD, PWD);
        assertEquals("新用户注册", a.titleView.getText().toString());
        // Registration offers no picture captcha, unlike reset and login, which call captcha
        // first.
        assertFalse(a.findViewById(R.id.tv_ver_code).isShown()); // the picture captcha isn't asked for
        click(a, R.id.tv_code);
        waitFor(() -> "发送成功".equals(toast()));
        // The server keeps the code it sent under the phone number, so the test types back exactly
        // what was sent.
        type(a, R.id.et_code, server.db.smsCodes.get("13900000001"));
        click(a, R.id.ck_agree);
        click(a, R.id.tv_register);
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
        JsonObject row = server.db.table("Account").find("UserName", "newuser");
        assertEquals("13900000001", row.get("PhoneNumber").getAsString());
        // The new account is expected to log in and open the main screen.
        waitFor(LoginTest.passwordLogin("newuser", PWD)::isFinishing);
        assertEquals(HOME, started());
    }

    @Test
    public void aPhoneTypedWithSpacesGetsItsCode() {
        // The code is stored under the number without its spaces, so the phone is trimmed before
        // it is sent.
        RegisterActivity a = fillRegister("spaced", " 13900000009 ", PWD, PWD);
        click(a, R.id.tv_code);
        waitFor(() -> "发送成功".equals(toast()));
        assertNotNull(server.db.smsCodes.get("13900000009"));
    }

    @Test
    public void registerChecks() {
        // The phone "139" fails on the code request. The register clicks that follow show the
        // order of checks: agreement, password length, password content, match, then code.
        RegisterActivity a = fillRegister("x", "139", PWD, PWD);
        click(a, R.id.tv_code);
        assertEquals("请输入正确的手机号", toast());
        click(a, R.id.tv_register);
        assertEquals("请先同意隐私权限", toast());
        click(a, R.id.ck_agree);
        // Three characters is under the 6-character minimum.
        type(a, R.id.et_passwordOne, "Ab1");
        click(a, R.id.tv_register);
        assertEquals("密码不能少于6位", toast());
        // Seven lowercase letters pass the length check but lack capitals and digits.
        type(a, R.id.et_passwordOne, "abcdefg");
        type(a, R.id.et_passwordTwo, "abcdefg");
        click(a, R.id.tv_register);
        assertEquals("密码必须6-20位且必须包含大小字母和数字", toast());
        // The second field gets PWD plus "9", so only the match check can fail.
        type(a, R.id.et_passwordTwo, PWD + "9");
        type(a, R.id.et_passwordOne, PWD);
        click(a, R.id.tv_register);
        assertEquals("密码不一致", toast());
        type(a, R.id.et_passwordTwo, PWD);
        click(a, R.id.tv_register);
        assertEquals("请输入验证码", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        // The row is kept so that the stored password can be read from it after the reset.
        JsonObject row = account("sun", "13900000002");
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("重置密码", a.titleView.getText().toString());
        click(a, R.id.tv_sure);
        assertEquals("账号不能为空！", toast());
        type(a, R.id.et_account, "sun");
        captcha(a);
        click(a, R.id.tv_sure);
        // Each step shows the next part of the form: the account shows the SMS code row, and the
        // code shows the password rows.
        waitFor(() -> a.findViewById(R.id.rl_code2).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_code2);
        waitFor(() -> "获取验证码成功".equals(toast()));
        type(a, R.id.et_code2, server.db.smsCodes.get("13900000002"));
        click(a, R.id.tv_sure);
        waitFor(() -> a.findViewById(R.id.rl_pwd).getVisibility() == View.VISIBLE);
        type(a, R.id.et_password, "abc");
        click(a, R.id.tv_sure);
        assertEquals("新密码必须大于6位", toast());
        type(a, R.id.et_password, "abcdefg");
        click(a, R.id.tv_sure);
        assertEquals("密码必须包含大小字母和数字", toast());
        type(a, R.id.et_password, "New12345");
        type(a, R.id.et_passwordagen, "New12346");
        click(a, R.id.tv_sure);
        assertEquals("密码不一致,请确认！", toast());
        type(a, R.id.et_passwordagen, "New12345");
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals("重置成功", toast());
        // The new password is stored in the same encoded form that account uses for PWD.
        assertEquals(CodeUtils.encrypt("New12345"), row.get("Password").getAsString());
        // The old password is now refused with the wrong-password toast.
        LoginTest.passwordLogin("sun", PWD);
        waitFor(() -> "账号或密码错误".equals(toast()));
        waitFor(LoginTest.passwordLogin("sun", "New12345")::isFinishing);
        assertNotNull(started());
    }
}
