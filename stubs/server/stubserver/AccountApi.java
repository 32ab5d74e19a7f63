/* Part of the stand-in backend (see StubServer). The account endpoints: captcha, SMS codes, register, login, password reset, QR web login. */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Accounts are rows of the table "Account": Id, CustomId, CustomNo, UserName, EmpName,
 * PhoneNumber, Password (as the app sends it: CodeUtils-encoded), Type, Role, IsManager,
 * DepartmentName, Token. Login sets Db.user to the row. SMS codes go to Db.smsCodes (phone to
 * code), the captcha text to Db.captcha.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        // a seed account a test can log in with: test01 / Test1234, phone 13800000000
        addAccount(s.db, "test01", "张三", "13800000000", unnamed.CodeUtils.encrypt("Test1234"));
        s.route("api/Login/GetAuthCodeByApp", r -> captchaPng(r.db()));
        s.route("api/Login/GetAuthCode", r -> Base64.getEncoder().encodeToString(captchaPng(r.db())));
        s.route("api/Login/SendVerifyCodeForLogin", r -> {
            if (!captchaOk(r.db(), r.s("Captcha"))) return StubServer.fail("图片验证码错误");
            if (r.db().table("Account").find("PhoneNumber", r.s("Phone")) == null) return StubServer.fail("该手机号未注册");
            issueCode(r.db(), r.s("Phone"));
            return StubServer.ok("发送成功", null);
        });
        s.route("api/Login/SendVerifyCodeForRegister", r -> {
            String phone = r.s("Phone");
            if (phone.length() != 11) return StubServer.fail("请输入正确的手机号");
            if (r.db().table("Account").find("PhoneNumber", phone) != null) return StubServer.fail("该手机号已注册");
            issueCode(r.db(), phone);
            String key = UUID.randomUUID().toString();
            r.db().smsKeys.put(key, phone);
            return StubServer.ok("发送成功", key);
        });
        s.route("api/Login/RegisterAccount", AccountApi::registerAccount);
        s.route("api/Login/Login", r -> {
            if (!captchaOk(r.db(), r.s("Captcha"))) return StubServer.fail("验证码错误");
            JsonObject a = account(r.db(), r.s("UserName"));
            if (a == null || r.s("Password").isEmpty() || !r.s("Password").equals(a.get("Password").getAsString())) {
                return StubServer.fail("账号或密码错误");
            }
            return loggedIn(r.db(), a);
        });
        s.route("api/Login/LoginForPhone", r -> {
            if (!captchaOk(r.db(), r.s("Captcha"))) return StubServer.fail("图片验证码错误");
            String phone = r.s("Phone");
            if (!codeOk(r.db(), phone, r.s("VCode"))) return StubServer.fail("短信验证码错误");
            JsonObject a = r.db().table("Account").find("PhoneNumber", phone);
            if (a == null) return StubServer.fail("该手机号未注册");
            r.db().smsCodes.remove(phone);
            return loggedIn(r.db(), a);
        });
        s.route("api/Custom/CheckCustomAccount", r -> {
            if (!captchaOk(r.db(), r.s("Captcha"))) return StubServer.fail("验证码错误");
            JsonObject a = account(r.db(), r.s("Account"));
            return a == null ? StubServer.fail("账号不存在") : StubServer.ok(a.get("PhoneNumber").getAsString());
        });
        s.route("api/Custom/SendVerifyCodeForWeb", r -> {
            String phone = phoneOf(r);
            if (phone.isEmpty()) return StubServer.fail("手机号不能为空");
            issueCode(r.db(), phone);
            return StubServer.ok("发送成功", null);
        });
        s.route("api/Custom/CheckVerifyCodeForForgetPassword", r ->
                codeOk(r.db(), phoneOf(r), r.s("VCode")) ? StubServer.ok("验证成功", null) : StubServer.fail("短信验证码错误"));
        s.route("api/Custom/UpdatePwdForForgetPassword", r -> {
            JsonObject a = account(r.db(), r.s("Account"));
            if (a == null) return StubServer.fail("账号不存在");
            if (!captchaOk(r.db(), r.s("Captcha"))) return StubServer.fail("验证码错误");
            String phone = a.get("PhoneNumber").getAsString();
            if (!codeOk(r.db(), phone, r.s("VCode"))) return StubServer.fail("短信验证码错误");
            if (r.s("Password").isEmpty() || !r.s("Password").equals(r.s("RePassword"))) return StubServer.fail("密码不一致");
            a.addProperty("Password", r.s("Password"));
            r.db().smsCodes.remove(phone);
            return StubServer.ok("重置成功", null);
        });
        // QR login on the website: a row of "WebLogin" {Content: the QR text the site shows}; the
        // app trades the content for the row's key, then authorizes that key for its account.
        s.route("api/Notice/GetScanKey", r -> {
            if (r.db().user == null) return new StubServer.Status(401, "未登录");
            JsonObject w = r.db().table("WebLogin").find("Content", r.s("ScanKey"));
            return w == null ? StubServer.fail("二维码已失效，请刷新网页") : StubServer.ok(w.get("Id").getAsString());
        });
        s.route("api/Notice/ScanCode", r -> {
            if (r.db().user == null) return new StubServer.Status(401, "未登录");
            JsonObject w = r.db().table("WebLogin").find("Id", r.s("ScanKey"));
            if (w == null) return StubServer.fail("二维码已失效，请刷新网页");
            w.addProperty("UserCode", r.s("UserCode"));
            w.addProperty("State", 1);
            return StubServer.ok("授权成功", null);
        });
    }

    private static Object registerAccount(StubServer.Req r) {
        Db db = r.db();
        String phone = r.s("PhoneNumber");
        String name = r.s("UserName");
        if (name.isEmpty()) return StubServer.fail("账号不能为空");
        if (account(db, name) != null) return StubServer.fail("账号已存在");
        if (db.table("Account").find("PhoneNumber", phone) != null) return StubServer.fail("该手机号已注册");
        if (!codeOk(db, phone, r.s("Vcode")) || !phone.equals(db.smsKeys.get(r.s("SMSKey")))) return StubServer.fail("验证码错误");
        if (r.s("Password").isEmpty() || !r.s("Password").equals(r.s("RePassword"))) return StubServer.fail("密码不一致");
        addAccount(db, name, r.s("Name").isEmpty() ? name : r.s("Name"), phone, r.s("Password"));
        db.smsCodes.remove(phone);
        db.smsKeys.remove(r.s("SMSKey"));
        return StubServer.ok("注册成功", null);
    }

    /** Stores a new account row with its own customer (CustomId); the password as the app encodes it. */
    static JsonObject addAccount(Db db, String userName, String empName, String phone, String encodedPassword) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", db.nextId());
        String custom = db.nextId();
        a.addProperty("CustomId", custom);
        a.addProperty("CustomNo", "KH" + custom);
        a.addProperty("UserName", userName);
        a.addProperty("EmpName", empName);
        a.addProperty("PhoneNumber", phone);
        a.addProperty("Password", encodedPassword);
        a.addProperty("Type", "1");
        a.addProperty("Role", "Custom");
        a.addProperty("IsManager", true);
        a.addProperty("DepartmentName", "");
        return db.table("Account").insert(a);
    }

    /** The account whose UserName, or else PhoneNumber, is the given text. */
    static JsonObject account(Db db, String nameOrPhone) {
        if (nameOrPhone.isEmpty()) return null;
        JsonObject a = db.table("Account").find("UserName", nameOrPhone);
        return a != null ? a : db.table("Account").find("PhoneNumber", nameOrPhone);
    }

    /** The answer LoginCallBackBean and BaseResultData read: a token and the user's data. */
    private static JsonObject loggedIn(Db db, JsonObject a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        a.addProperty("Token", token);
        db.user = a;
        JsonObject data = a.deepCopy();
        data.remove("Password");
        data.remove("Token");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.addProperty("LastTime", f.format(new Date()));
        data.addProperty("Expires", f.format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        data.addProperty("Ip", "127.0.0.1");
        JsonObject o = StubServer.ok("登录成功", data);
        o.addProperty("token", token);
        o.addProperty("Token", token);
        o.addProperty("Message", "登录成功");
        o.add("Data", data);
        return o;
    }

    /** The phone a code is meant for: the request's Phone, else that of its Account, else the logged-in user's. */
    private static String phoneOf(StubServer.Req r) {
        if (!r.s("Phone").isEmpty()) return r.s("Phone");
        JsonObject a = r.str("Account") != null ? account(r.db(), r.s("Account")) : r.db().user;
        return a == null ? "" : a.get("PhoneNumber").getAsString();
    }

    /** Issues a fresh 6-digit SMS code for the phone ("sends" it: a test reads Db.smsCodes). */
    static String issueCode(Db db, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        db.smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last issued for the phone. */
    static boolean codeOk(Db db, String phone, String code) {
        return !code.isEmpty() && code.equals(db.smsCodes.get(phone));
    }

    private static boolean captchaOk(Db db, String text) {
        return !text.isEmpty() && text.equalsIgnoreCase(db.captcha);
    }

    /** 3x5 pixel digits, one row of three bits per line. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** A new 4-digit captcha, kept in Db.captcha, drawn as a PNG. */
    private static byte[] captchaPng(Db db) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        db.captcha = code;
        int scale = 6;
        BufferedImage img = new BufferedImage(4 * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < 4; i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 0) continue;
                    for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) {
                        img.setRGB((1 + i * 4 + col) * scale + dx - scale / 2, (1 + row) * scale + dy, 0x1E50A0);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
