/* Part of the stand-in backend (see StubServer). The bank-card, vehicle and settings endpoints. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.str;
import static stubserver.StubServer.now;

/**
 * Bank cards are rows of "cards" (RanksListBean's fields, CustomId of the owner, IsDefault: one
 * default per customer). Vehicles are rows of "cars" (CarNumber, DriverName, DriverIDCard,
 * DriverPhone, CustomId). The pay password, login password and phone live on the logged-in user's
 * "Account" row (PaymentPassword, Password, PhoneNumber), as the app sends them.
 */
final class CardCarSettingApi {
    /** Account Id to what its last passed SMS check allows ("pwd": a new password, "phone": a new phone). */
    private static final Map<String, String> VERIFIED = new ConcurrentHashMap<>();

    private CardCarSettingApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        // ---- bank cards ----
        s.route("api/Custom/GetCustomBankCardList", r -> user(r) == null ? login() : StubServer.ok(mine(r, "cards")));
        s.route("api/Custom/SaveCustomBankCard", r -> {
            JsonObject u = user(r);
            if (u == null) return login();
            JsonObject kv = keyValue(r);
            if (!AccountApi.codeOk(db, phone(u), str(kv, "VCode"))) return StubServer.fail("短信验证码错误");
            for (String f : new String[]{"AccountHolderName", "PhoneNumer", "ContactCardNumber", "BankCardNum", "BankCode", "CityId", "AccountBankCode"}) {
                if (str(kv, f).isEmpty()) return StubServer.fail("请填写完整的银行卡信息：" + f);
            }
            JsonObject bank = db.table("Bank").find("Id", str(kv, "BankCode"));
            JsonObject card = kv.deepCopy();
            card.remove("VCode");
            card.addProperty("BankName", bank == null ? "" : bank.get("Name").getAsString());
            card.addProperty("CustomId", custom(u));
            card.addProperty("CustomName", str(u, "EmpName"));
            card.addProperty("CreateBy", str(u, "UserName"));
            card.addProperty("CreateTime", now());
            boolean isDefault = kv.has("IsDefault") && kv.get("IsDefault").getAsBoolean() || mine(r, "cards").isEmpty();
            card.addProperty("IsDefault", false);
            db.table("cards").insert(card);
            if (isDefault) setDefault(r, card.get("Id").getAsString());
            db.smsCodes.remove(phone(u));
            return StubServer.ok("提交成功", null);
        });
        s.route("api/Custom/DeleteCustomBankCard", r -> {
            if (user(r) == null) return login();
            JsonObject c = own(r, "cards");
            if (c == null) return StubServer.fail("银行卡不存在");
            db.table("cards").remove("Id", c.get("Id").getAsString());
            return StubServer.ok("删除成功", null);
        });
        s.route("api/Custom/SetCustomDefaultCard", r -> {
            if (user(r) == null) return login();
            JsonObject c = own(r, "cards");
            if (c == null) return StubServer.fail("银行卡不存在");
            setDefault(r, c.get("Id").getAsString());
            return StubServer.ok("设置成功", null);
        });
        // ---- vehicles ----
        s.route("api/Custom/GetPagingCars", r -> {
            if (user(r) == null) return login();
            JsonObject p = StubServer.page(mine(r, "cars"), r);
            JsonObject data = new JsonObject();
            data.addProperty("State", 1);
            for (String f : new String[]{"TotalCount", "PageCount", "PageIndex", "PageSize"}) data.add(f, p.get(f));
            data.addProperty("Message", "");
            data.add("Data", p.get("data"));
            return StubServer.ok(data);
        });
        s.route("api/Custom/GetCar", r -> {
            if (user(r) == null) return login();
            JsonObject c = own(r, "cars");
            return c == null ? StubServer.fail("车辆不存在") : StubServer.ok(c);
        });
        s.route("api/Custom/SaveCar", r -> {
            JsonObject u = user(r);
            if (u == null) return login();
            String plate = r.s("CarNumber");
            if (plate.isEmpty() || r.s("DriverName").isEmpty()) return StubServer.fail("请填写车牌号和司机");
            boolean edit = Boolean.parseBoolean(r.s("IsEdit"));
            JsonObject car = edit ? own(r, "cars", r.s("Id")) : new JsonObject();
            if (car == null) return StubServer.fail("车辆不存在");
            for (JsonObject o : mine(r, "cars")) {
                if (o != car && plate.equals(str(o, "CarNumber"))) return StubServer.fail("该车牌号已存在");
            }
            for (String f : new String[]{"CarNumber", "DriverName", "DriverIDCard", "DriverPhone"}) car.addProperty(f, r.s(f));
            if (!edit) {
                car.addProperty("CustomId", custom(u));
                car.addProperty("CreateTime", now());
                db.table("cars").insert(car);
            }
            return StubServer.ok("保存成功", null);
        });
        s.route("api/Custom/DeleteCar", r -> {
            if (user(r) == null) return login();
            JsonObject c = own(r, "cars");
            if (c == null) return StubServer.fail("车辆不存在");
            db.table("cars").remove("Id", c.get("Id").getAsString());
            return StubServer.ok("删除成功", null);
        });
        // ---- passwords and phone ----
        s.route("api/Custom/SetCustomPaymentPassword", r -> {
            JsonObject u = user(r);
            if (u == null) return login();
            if (!AccountApi.codeOk(db, phone(u), r.s("VCode"))) return StubServer.fail("短信验证码错误");
            if (r.s("Password").isEmpty() || !r.s("Password").equals(r.s("RePassword"))) return StubServer.fail("密码不一致");
            u.addProperty("PaymentPassword", r.s("Password"));
            db.smsCodes.remove(phone(u));
            return StubServer.ok("设置成功", null);
        });
        s.route("api/Custom/CheckVerifyCodeForPassword", r -> verify(r, "pwd"));
        s.route("api/Custom/CheckVerifyCodeForPhone", r -> verify(r, "phone"));
        s.route("api/Custom/UpdateCustomPassword", r -> {
            JsonObject u = user(r);
            if (u == null) return login();
            if (!"pwd".equals(VERIFIED.get(str(u, "Id")))) return StubServer.fail("请先验证短信验证码");
            if (r.s("Password").isEmpty() || !r.s("Password").equals(r.s("ConfirmPassword"))) return StubServer.fail("密码不一致");
            u.addProperty("Password", r.s("Password"));
            VERIFIED.remove(str(u, "Id"));
            // the session ends: the old token is void and the user must log in again
            u.remove("Token");
            db.user = null;
            return StubServer.ok("修改成功", null);
        });
        s.route("api/Custom/UpdateCustomPhone", r -> {
            JsonObject u = user(r);
            if (u == null) return login();
            if (!"phone".equals(VERIFIED.get(str(u, "Id")))) return StubServer.fail("请先验证原手机号");
            if (r.s("Captcha").isEmpty() || !r.s("Captcha").equalsIgnoreCase(db.captcha)) return StubServer.fail("图片验证码错误");
            String phone = r.s("Phone");
            if (phone.length() != 11) return StubServer.fail("请输入正确的手机号");
            if (db.table("Account").find("PhoneNumber", phone) != null) return StubServer.fail("该手机号已注册");
            if (!AccountApi.codeOk(db, phone, r.s("VCode"))) return StubServer.fail("短信验证码错误");
            u.addProperty("PhoneNumber", phone);
            VERIFIED.remove(str(u, "Id"));
            db.smsCodes.remove(phone);
            return StubServer.ok("修改成功", null);
        });
    }

    /** Checks the SMS code of the user's own phone; on success the next change of that kind is allowed. */
    private static Object verify(StubServer.Req r, String what) {
        JsonObject u = user(r);
        if (u == null) return login();
        if (!AccountApi.codeOk(r.db(), phone(u), r.s("VCode"))) return StubServer.fail("短信验证码错误");
        r.db().smsCodes.remove(phone(u));
        VERIFIED.put(str(u, "Id"), what);
        return StubServer.ok("验证成功", null);
    }

    private static JsonObject user(StubServer.Req r) {
        return r.db().user;
    }

    private static StubServer.Status login() {
        return new StubServer.Status(401, "未登录");
    }

    private static String custom(JsonObject u) {
        return str(u, "CustomId");
    }

    private static String phone(JsonObject u) {
        return str(u, "PhoneNumber");
    }

    /** The logged-in customer's rows of a table (none of a customer's when nobody is logged in). */
    static List<JsonObject> mine(StubServer.Req r, String table) {
        String c = OrderApi.customId(r.db());
        return r.db().table(table).where(o -> c.equals(str(o, "CustomId")));
    }

    /** The customer's row whose Id is the request's KeyValue, or null. */
    private static JsonObject own(StubServer.Req r, String table) {
        return own(r, table, r.s("KeyValue"));
    }

    private static JsonObject own(StubServer.Req r, String table, String id) {
        for (JsonObject o : mine(r, table)) if (id.equals(str(o, "Id"))) return o;
        return null;
    }

    private static void setDefault(StubServer.Req r, String id) {
        for (JsonObject o : mine(r, "cards")) o.addProperty("IsDefault", id.equals(str(o, "Id")));
    }

    private static JsonObject keyValue(StubServer.Req r) {
        JsonElement kv = r.body.get("KeyValue");
        return kv != null && kv.isJsonObject() ? kv.getAsJsonObject() : r.body;
    }

}
