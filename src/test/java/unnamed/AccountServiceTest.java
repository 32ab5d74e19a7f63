package unnamed;

import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.LoginCallBackBean;

import org.junit.Test;

import testsupport.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's own Retrofit service, pointed at the stand-in server through ApiEndpoints. */
public class AccountServiceTest extends ServerTest {
    /**
     * A new service object is made on each call, from the Retrofit that RetrofitClient gives for
     * the common API base URL.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments come as key, value, key, value, and Gson turns each value into a JSON element,
        // so 1 becomes a number and "liming" a string. An odd count throws
        // ArrayIndexOutOfBoundsException when it reaches the last key.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }

    private static String captcha(String account) throws Exception {
        // Blocks until the whole captcha image for the account has been downloaded as bytes.
        byte[] png = api().downloadFile(ApiEndpoints.getCommonApiUrl() + "api/Login/GetAuthCodeByApp?username=" + account).map(body -> body.bytes()).blockingFirst();
        // Decoding to a Bitmap only proves the bytes form an image. The text to type comes from
        // the server's record, not from reading the picture.
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        return server.db.captcha;
    }

    @Test
    public void registeredAccountLogsInAndAWrongPasswordIsRejected() throws Exception {
        String phone = "13911112222";
        // The data of this answer goes back as the SMSKey of the registration. The code itself is
        // taken from what the server recorded for this phone.
        BaseResultData sent = api().sendRegisterVerifyCode(json("Phone", phone)).blockingFirst();
        String password = CodeUtils.encrypt("Abc12345");
        BaseResultData registered = api().registerAccount(json("PhoneNumber", phone, "Vcode", server.db.smsCodes.get(phone),
                "UserName", "liming", "Name", "liming", "Password", password, "RePassword", password,
                "SMSKey", String.valueOf(sent.getData()))).blockingFirst();
        assertTrue(registered.getMessage(), registered.isState());

        BaseResultData login = api().login(json("UserName", "liming", "Password", password, "LoginTerminal", 1, "Captcha", captcha("liming"))).blockingFirst();
        assertTrue(login.isState());
        // getData() arrives as an untyped Gson value, so it is written to JSON and read back to
        // get the typed user.
        LoginCallBackBean.DataBean user = new Gson().fromJson(new Gson().toJson(login.getData()), LoginCallBackBean.DataBean.class);
        assertEquals(phone, user.getPhoneNumber());
        assertEquals("liming", server.db.user.get("UserName").getAsString());

        // A fresh captcha is fetched for this login, so only the password differs from the
        // accepted one above.
        BaseResultData wrong = api().login(json("UserName", "liming", "Password", CodeUtils.encrypt("Abc99999"), "LoginTerminal", 1, "Captcha", captcha("liming"))).blockingFirst();
        assertFalse(wrong.isState());
        assertEquals("账号或密码错误", wrong.getMessage());
    }

    @Test
    public void anSmsCodeLogsInOnceAndOnlyWhenItMatches() throws Exception {
        String phone = "13800000000"; // the seed account's
        assertTrue(api().sendLoginVerifyCode(json("Phone", phone, "Captcha", captcha(phone), "LoginTerminal", 1)).blockingFirst().isState());
        String code = server.db.smsCodes.get(phone);
        // Picks a code that surely differs from the real one: when the real code is 000000 the
        // guess is 111111, otherwise it is 000000.
        String other = code.equals("000000") ? "111111" : "000000";
        // The wrong code fails first and must not use up the real one. The real code then logs in
        // once, and sending it again fails.
        assertFalse(api().loginForPhone(json("Phone", phone, "Captcha", server.db.captcha, "VCode", other, "LoginTerminal", 1)).blockingFirst().isState());
        assertTrue(api().loginForPhone(json("Phone", phone, "Captcha", server.db.captcha, "VCode", code, "LoginTerminal", 1)).blockingFirst().isState());
        assertFalse(api().loginForPhone(json("Phone", phone, "Captcha", server.db.captcha, "VCode", code, "LoginTerminal", 1)).blockingFirst().isState());
    }
}
