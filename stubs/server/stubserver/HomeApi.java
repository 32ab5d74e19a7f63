/* Part of the stand-in backend (see StubServer). The main screen's endpoints: product types, products, notices, banner, search, version. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.data;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        seed(db);
        s.route("api/Product/GetSelectProductBusinessType", r -> StubServer.ok(db.table("productTypes").all()));
        // products are the rows the orders area keeps in "products" (Id, Name, Price, WarehouseName ...)
        s.route("api/Product/GetPagingProductInfoForWeb2", r -> {
            String kw = data(r).has("Keyword") ? data(r).get("Keyword").getAsString().trim() : "";
            String type = data(r).has("BusinessType") ? data(r).get("BusinessType").getAsString() : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.table("products").all()) {
                JsonObject o = new JsonObject();
                o.addProperty("ProductId", first(p, "ProductId", "Id"));
                o.addProperty("ProductName", first(p, "ProductName", "Name"));
                o.addProperty("ProductNo", first(p, "ProductNo"));
                o.addProperty("Price", p.has("Price") ? p.get("Price").getAsDouble() : 0);
                o.addProperty("WareHouseName", first(p, "WareHouseName", "WarehouseName"));
                o.addProperty("WareHouseId", first(p, "WareHouseId", "WarehouseId"));
                o.addProperty("BusinessType", p.has("BusinessType") ? p.get("BusinessType").getAsInt() : 1);
                o.addProperty("IsQuantity", p.has("StockAll") && p.get("StockAll").getAsDouble() > 0);
                if ((kw.isEmpty() || o.get("ProductName").getAsString().contains(kw))
                        && (type.isEmpty() || type.equals(o.get("BusinessType").getAsString()))) rows.add(o);
            }
            return paged(rows, r);
        });
        s.route("api/Market/GetHomePagePictures", r -> {
            List<String> urls = new ArrayList<>();
            for (JsonObject p : db.table("homePictures").all()) urls.add(p.get("Url").getAsString());
            return StubServer.ok(urls);
        });
        s.route("api/Market/GetListNews", r -> {
            List<JsonObject> all = db.table("news").all();
            return StubServer.ok(all.subList(0, Math.min(all.size(), r.num("Count", 10))));
        });
        s.route("api/Market/GetPagingNews", r -> paged(db.table("news").all(), r));
        s.route("api/Market/GetNews", r -> {
            JsonObject n = db.table("news").find("F_Id", r.s("keyValue"));
            return n == null ? StubServer.fail("公告不存在") : StubServer.ok(n);
        });
        // the latest version row of the asked module type; none until one is published
        s.route("api/Market/GetAppVersionInfo", r -> {
            JsonObject kv = r.body.has("KeyValue") && r.body.get("KeyValue").isJsonObject() ? r.body.getAsJsonObject("KeyValue") : new JsonObject();
            String module = kv.has("ModuleType") ? kv.get("ModuleType").getAsString() : "1";
            JsonObject last = null;
            for (JsonObject v : db.table("versions").where(v -> v.get("ModuleType").getAsString().equals(module))) {
                if (last == null || v.get("Version").getAsInt() > last.get("Version").getAsInt()) last = v;
            }
            return StubServer.ok(last);
        });
        // the mine tab: the logged-in user's auth type, info and menu rights
        s.route("api/Custom/GetCustomAuthType", r -> db.user == null ? StubServer.fail("请先登录")
                : StubServer.ok(db.user.has("AuthType") ? db.user.get("AuthType").getAsInt() : -1));
        s.route("api/Custom/GetCustomInfoForAppMine", r -> {
            JsonObject u = db.user;
            if (u == null) return StubServer.fail("请先登录");
            JsonObject o = new JsonObject();
            String phone = first(u, "PhoneNumber", "Phone", "Account");
            o.addProperty("CustomId", first(u, "CustomId", "Id"));
            o.addProperty("UserName", first(u, "UserName", "Account"));
            o.addProperty("PhoneNumber", phone);
            o.addProperty("PhoneNumberStr", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            o.addProperty("Password", first(u, "Password"));
            o.addProperty("PaymentPassword", first(u, "PaymentPassword"));
            // the asset accounts: the user's goods account (the 易购 row, whose tap opens the deposit
            // coupons) and company accounts (MoneyApi "payments"), as the mine tab's banner shows them
            String custom = first(u, "CustomId", "Id");
            JsonArray companies = new JsonArray();
            for (String kind : new String[]{"goods", "company"}) {
                for (JsonObject a : MoneyApi.own(db, kind)) {
                    companies.add(MoneyApi.row("companyId", a.get("Id"), "companyName", a.get("Name"), "companyCode", first(a, "CompanyCode"),
                            "companyPaymentMoney", a.get("Balance"), "companyCreditMoney", a.get("Credit"), "isYIGou", kind.equals("goods")));
                }
            }
            o.add("companyLst", companies);
            o.addProperty("CompanyNum", String.valueOf(companies.size()));
            o.addProperty("CardNum", String.valueOf(db.table("cards").where(c -> custom.equals(first(c, "CustomId"))).size()));
            o.addProperty("IsAuth", first(u, "AuthType"));
            o.addProperty("RealNameState", u.has("RealNameState") ? u.get("RealNameState").getAsInt() : 0);
            return StubServer.ok(o);
        });
        // the menu as PowerManageBean reads it: authorizeMenu, the text of one node per stored MenuRights
        // entry (MenuCode, Options {OptionCode, HasRight}) with a child node per option the user has
        s.route("api/ClientsDataApp/GetClientsDataJson", r -> {
            if (db.user == null) return StubServer.fail("请先登录");
            JsonArray menu = new JsonArray();
            for (JsonElement m : db.user.has("MenuRights") ? db.user.getAsJsonArray("MenuRights") : new JsonArray()) {
                JsonArray children = new JsonArray();
                for (JsonElement e : m.getAsJsonObject().getAsJsonArray("Options")) {
                    JsonObject op = e.getAsJsonObject();
                    if (op.get("HasRight").getAsBoolean()) children.add(MoneyApi.row("F_EnCode", first(op, "OptionCode")));
                }
                menu.add(MoneyApi.row("F_EnCode", first(m.getAsJsonObject(), "MenuCode"), "ChildNodes", children));
            }
            return MoneyApi.row("authorizeMenu", menu.toString());
        });
    }

    private static String first(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && !o.get(n).isJsonNull()) return o.get(n).getAsString();
        }
        return "";
    }

    /** A page the way the app's paged beans read it: data = {PageIndex, PageSize, PageCount, TotalCount, Data[]}. */
    static JsonObject paged(List<JsonObject> rows, StubServer.Req r) {
        JsonObject flat = StubServer.page(rows, r);
        JsonObject inner = new JsonObject();
        for (String k : new String[]{"PageIndex", "PageSize", "PageCount", "TotalCount"}) inner.add(k, flat.get(k));
        inner.addProperty("State", 1);
        inner.add("Data", flat.get("data"));
        return StubServer.ok(inner);
    }

    private static void seed(Db db) {
        String[][] types = {{"1", "竞价"}, {"2", "折扣"}, {"3", "积分"}};
        for (String[] t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("value", t[0]);
            o.addProperty("label", t[1]);
            db.table("productTypes").insert(o);
        }
        for (int i = 1; i <= 3; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("F_Id", "N" + i);
            n.addProperty("F_Title", "公告" + i);
            n.addProperty("F_Content", "<p>公告内容" + i + "</p>");
            n.addProperty("F_CreateTime", "2026-12-0" + i + " 08:00:00");
            n.addProperty("F_UpdateTime", "");
            n.addProperty("F_AttachUrl", "");
            n.addProperty("F_AttachName", "");
            db.table("news").insert(n);
        }
    }
}
