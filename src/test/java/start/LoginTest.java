/*
 * Covers the login screen in its two modes, password with captcha and phone with SMS code, against
 * the test server. A successful login is checked by the finished activity, the started main screen
 * and the session values in the THregister preferences. The saved password is checked in prefs and
 * in the app's local account-record database. Validation is checked by the toast each click
 * leaves.
 */
package start;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.AccountRecordBean;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import common.WEApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, SMS login, saved accounts and the remembered password. */
public class LoginTest extends StartBase {
    /**
     * Each call builds a fresh screen, which fills its fields from the saved accounts during
     * setup.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheMainScreen() throws Exception {
        JsonObject row = account("zhang", "13800000001");
        LoginActivity a = passwordLogin("zhang", PWD);
        waitFor(a::isFinishing);
        assertEquals(HOME, started());
        assertEquals("登录成功", toast());
        // The session keeps the server's token, the account name and the numeric user id.
        assertEquals(row.get("Token").getAsString(), prefs("THregister").getString("token", ""));
        assertEquals("zhang", prefs("THregister").getString("th_account", ""));
        assertEquals(row.get("Id").getAsInt(), prefs("THregister").getInt("VVuserid", 0));
        String kept = prefs("THregister").getString("th_pwd", "");
        // The kept password is neither empty nor the plain text, and the local account record
        // holds the same encoded value.
        assertFalse(kept.isEmpty() || kept.contains(PWD));
        assertEquals(kept, WEApplication.getDbManager().selector(AccountRecordBean.class).where("account", "=", "zhang").findFirst().getPwd());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndANewCaptcha() {
        account("li", "13800000002");
        LoginActivity a = passwordLogin("li", "Wrong123");
        // The wait also needs the last server request to be a captcha fetch, showing that a failed
        // login loads a new captcha.
        waitFor(() -> "账号或密码错误".equals(toast()) && server.log.get(server.log.size() - 1).endsWith("GetAuthCodeByApp"));
        // The captcha field is emptied and no token is saved.
        assertEquals("", ((EditText) a.findViewById(R.id.et_ver_code)).getText().toString());
        assertEquals("", prefs("THregister").getString("token", ""));
    }

    @Test
    public void smsLoginWithCountdown() {
        account("wang", "13800000003");
        LoginActivity a = open();
        // Switches to phone login, where the SMS code replaces the password and captcha.
        click(a, R.id.tv_phone_login);
        type(a, R.id.et_phone, "13800000003");
        captcha(a);
        click(a, R.id.tv_code);
        // Waits for both the countdown text on the button and the code stored on the server. The
        // button stays disabled while the countdown runs.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_code)).getText().toString().startsWith("倒计时")
                && server.db.smsCodes.containsKey("13800000003"));
        assertFalse(a.findViewById(R.id.tv_code).isEnabled());
        type(a, R.id.et_msg_code, server.db.smsCodes.get("13800000003"));
        click(a, R.id.ck_agree);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals(HOME, started());
        // After an SMS login the phone number is kept as the account name.
        assertEquals("13800000003", prefs("THregister").getString("th_account", ""));
    }

    @Test
    public void savedAccountsFillTheFieldsAndCanBeDeleted() throws Exception {
        account("zhao", "13800000004");
        waitFor(passwordLogin("zhao", PWD)::isFinishing);
        LoginActivity a = open();
        assertEquals("zhao", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        // The field shows the plain password although prefs keep an encoded one, so the kept value
        // is turned back into plain text when the fields are filled.
        assertEquals(PWD, ((EditText) a.findViewById(R.id.et_password)).getText().toString());
        type(a, R.id.et_phone, "");
        type(a, R.id.et_password, "");
        click(a, R.id.iv_pull);
        ListView list = shadowOf(app()).getLatestListPopupWindow().getListView();
        // Clicks row 0 of the saved-accounts popup with the row's own view, as a tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("zhao", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(PWD, ((EditText) a.findViewById(R.id.et_password)).getText().toString());
        click(a, R.id.iv_pull);
        list = shadowOf(app()).getLatestListPopupWindow().getListView();
        // The delete view inside a row removes that account's local record.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        assertNull(WEApplication.getDbManager().selector(AccountRecordBean.class).where("account", "=", "zhao").findFirst());
    }

    @Test
    public void inputChecks() {
        // The clicks show the order of checks in password mode: agreement, account, password, then
        // captcha.
        LoginActivity a = open();
        click(a, R.id.tv_login);
        assertEquals("请先同意隐私权限", toast());
        click(a, R.id.ck_agree);
        type(a, R.id.et_phone, "");
        click(a, R.id.tv_login);
        assertEquals("账号不能为空", toast());
        type(a, R.id.et_phone, "someone");
        click(a, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        type(a, R.id.et_password, PWD);
        click(a, R.id.tv_login);
        assertEquals("验证码不能为空", toast());
        click(a, R.id.tv_phone_login);
        // In phone mode a 7-digit number fails the phone format check, an empty one fails the code
        // request, and the password row is gone.
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.tv_login);
        assertEquals(a.getString(R.string.prompt_legal_phone), toast());
        type(a, R.id.et_phone, "");
        click(a, R.id.tv_code);
        assertEquals(a.getString(R.string.prompt_null_phone), toast());
        assertEquals(View.GONE, a.findViewById(R.id.rl_password).getVisibility());
    }
}
