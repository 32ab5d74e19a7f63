/* Part of the stand-in backend (see StubServer). The hazardous-goods transport registration (WHP*) endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.data;

/**
 * Five kinds of rows, one table each, named after their controller: WHPTransCompany, WHPTruck,
 * WHPTruckCan, WHPDriver and WHPSuperCargo. Rows keep the F_ fields the app sends, with F_Id as
 * their key; a form answer adds each stored image's Base64 next to its url. Phone numbers linked
 * to a row live in table "WHPLinkTel" (F_Id, F_ObjectId, F_TelNo, F_Type, F_CreateTime). Each row
 * keeps the CustomId of the customer who saved it: rows and their phones are listed, shown, changed
 * and deleted only for that customer, as the vehicles are.
 */
final class RiskRegApi {
    static final String LINK_TEL = "WHPLinkTel";

    /** Per kind: the field that must not be empty (with its message), then url -> Base64 field pairs. */
    private static final Map<String, String[]> KINDS = Map.of(
            "WHPTransCompany", new String[]{"F_Name", "请填写公司名称", "F_ImgUrl", "F_ImgBase64"},
            "WHPTruck", new String[]{"F_No", "请填写车号",
                    "F_RoadTransImgUrl", "F_RoadTransImgBase64On", "F_RoadTransImgUrl2", "F_RoadTransImgBase64Off",
                    "F_DriveringImgUrl1", "F_DriveringImgBase64On", "F_DriveringImgUrl2", "F_DriveringImgBase64Off"},
            "WHPTruckCan", new String[]{"F_CanNo", "请填写挂车号",
                    "F_RoadTransImgUrl", "F_RoadTransImgBase64On", "F_RoadTransImgUrl2", "F_RoadTransImgBase64Off",
                    "F_DriveringImgUrl1", "F_DriveringImgBase64On", "F_DriveringImgUrl2", "F_DriveringImgBase64Off",
                    "F_SurveyReportImgUrl", "F_SurveyReportImgBase64On", "F_SurveyReportImgUrl2", "F_SurveyReportImgBase64Off",
                    "F_SpecialEquipmentImgUrl", "F_SpecialEquipmentImgBase64"},
            "WHPDriver", new String[]{"F_IDNo", "请填写身份证号",
                    "F_DriverImgUrl", "F_DriverImgBase64", "F_IDImgUrl", "F_IDImgBase64", "F_ImgUrl", "F_ImgBase64"},
            "WHPSuperCargo", new String[]{"F_IDNo", "请填写身份证号",
                    "F_IDImgUrl", "F_IDImgBase64", "F_ImgUrl", "F_ImgBase64"});

    private RiskRegApi() {
    }

    static void register(StubServer s) {
        for (String kind : KINDS.keySet()) {
            String base = "api/" + kind + "/";
            s.route(base + "GetGridJson", r -> grid(r, kind));
            s.route(base + "GetFormJson", r -> form(r, kind));
            s.route(base + "SumbitForm", r -> submit(r, kind));
            s.route(base + "DeleteForm", r -> {
                if (own(r, kind, r.s("keyValue")) == null) return StubServer.fail("记录不存在");
                r.db().table(kind).remove("F_Id", r.s("keyValue"));
                r.db().table(LINK_TEL).remove("F_ObjectId", r.s("keyValue"));
                return StubServer.ok("删除成功", null);
            });
        }
        s.route("api/WHPTransCompany/GetAllJson", r -> options(r, "WHPTransCompany", "F_Name"));
        s.route("api/WHPTruckCan/GetList", r -> options(r, "WHPTruckCan", "F_CanNo"));
        s.route("api/WHPTruckCan/GetOILSort", r -> {
            JsonArray out = new JsonArray();
            String[][] sorts = {{"汽油", "1", "0"}, {"柴油", "2", "0"}, {"液化石油气", "3", "1"}};
            for (String[] o : sorts) {
                JsonObject j = new JsonObject();
                j.addProperty("label", o[0]);
                j.addProperty("value", o[1]);
                j.addProperty("attributes", Integer.parseInt(o[2]));
                out.add(j);
            }
            return StubServer.ok(out);
        });
        s.route("api/WHPDriver/GetGridJsonLinkUser", r -> {
            String owner = data(r).has("keyValue") ? data(r).get("keyValue").getAsString() : "";
            return HomeApi.paged(r.db().table(LINK_TEL).where(x -> x.get("F_ObjectId").getAsString().equals(owner)
                    && findRow(r, owner) != null), r);
        });
        s.route("api/WHPDriver/InsertLinkTelUser", r -> {
            String owner = r.s("F_ObjectId");
            String tel = r.s("F_TelNo").trim();
            if (owner.isEmpty() || findRow(r, owner) == null) return StubServer.fail("记录不存在");
            if (!tel.matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
            if (!r.db().table(LINK_TEL).where(x -> x.get("F_ObjectId").getAsString().equals(owner)
                    && x.get("F_TelNo").getAsString().equals(tel)).isEmpty()) return StubServer.fail("该手机号已关联");
            JsonObject row = new JsonObject();
            row.addProperty("F_Id", r.db().nextId());
            row.addProperty("F_ObjectId", owner);
            row.addProperty("F_TelNo", tel);
            row.addProperty("F_Type", r.num("F_Type", 0));
            row.addProperty("F_CreateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            r.db().table(LINK_TEL).insert(row);
            return StubServer.ok("新增成功", null);
        });
        s.route("api/WHPDriver/DeleteLinkTelUser", r -> {
            JsonObject tel = r.db().table(LINK_TEL).find("F_Id", r.s("keyValue"));
            if (tel == null || findRow(r, tel.get("F_ObjectId").getAsString()) == null) return StubServer.fail("记录不存在");
            r.db().table(LINK_TEL).remove("F_Id", r.s("keyValue"));
            return StubServer.ok("删除成功", null);
        });
    }

    /** The logged-in customer's row of any kind with the F_Id, or null. */
    private static JsonObject findRow(StubServer.Req r, String id) {
        for (String kind : KINDS.keySet()) {
            JsonObject row = own(r, kind, id);
            if (row != null) return row;
        }
        return null;
    }

    /** The customer's row of the kind with the F_Id, or null. */
    private static JsonObject own(StubServer.Req r, String kind, String id) {
        for (JsonObject x : CardCarSettingApi.mine(r, kind)) if (id.equals(StubServer.str(x, "F_Id"))) return x;
        return null;
    }

    /** Rows whose text fields contain the keyword, a page of them inside data (as the list beans read). */
    private static JsonObject grid(StubServer.Req r, String kind) {
        String kw = data(r).has("keyword") ? data(r).get("keyword").getAsString().trim() : "";
        List<JsonObject> rows = CardCarSettingApi.mine(r, kind);
        rows.removeIf(x -> !kw.isEmpty() && x.entrySet().stream().noneMatch(e -> e.getKey().startsWith("F_")
                && e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(kw)));
        for (int i = 0; i < rows.size(); i++) rows.set(i, withCompany(r, rows.get(i)));
        return HomeApi.paged(rows, r);
    }

    /** A tractor row also shows its transport company's name. */
    private static JsonObject withCompany(StubServer.Req r, JsonObject row) {
        if (!row.has("F_TransCompanyNo")) return row;
        JsonObject out = row.deepCopy();
        JsonObject c = r.db().table("WHPTransCompany").find("F_Id", row.get("F_TransCompanyNo").getAsString());
        out.addProperty("F_CompanyName", c == null ? "" : c.get("F_Name").getAsString());
        return out;
    }

    private static JsonObject form(StubServer.Req r, String kind) {
        JsonObject row = own(r, kind, r.s("keyValue"));
        if (row == null) return StubServer.fail("记录不存在");
        JsonObject out = withCompany(r, row).deepCopy();
        String[] k = KINDS.get(kind);
        for (int i = 2; i < k.length; i += 2) {
            byte[] file = out.has(k[i]) ? r.db().files.get(out.get(k[i]).getAsString()) : null; // the upload's FileName
            if (file != null) out.addProperty(k[i + 1], Base64.getEncoder().encodeToString(file));
        }
        return StubServer.ok(out);
    }


    /** Adds a row (empty F_Id) or changes the stored one. */
    private static JsonObject submit(StubServer.Req r, String kind) {
        String[] k = KINDS.get(kind);
        if (r.s(k[0]).trim().isEmpty()) return StubServer.fail(k[1]);
        Db.Table t = r.db().table(kind);
        String id = r.s("F_Id");
        JsonObject row = r.body.deepCopy();
        for (int i = 3; i < k.length; i += 2) row.remove(k[i]);
        row.remove("F_ImgBase64");
        row.addProperty("CustomId", OrderApi.customId(r.db()));
        if (id.isEmpty()) {
            row.addProperty("F_Id", r.db().nextId());
            row.addProperty("F_AuditStatus", 0);
            t.insert(row);
        } else {
            JsonObject old = own(r, kind, id);
            if (old == null) return StubServer.fail("记录不存在");
            synchronized (t) {
                for (Map.Entry<String, JsonElement> e : row.entrySet()) old.add(e.getKey(), e.getValue());
            }
        }
        return StubServer.ok("提交成功", null);
    }

    /** label/value pairs of a kind's rows, for the pickers. */
    private static JsonObject options(StubServer.Req r, String kind, String labelField) {
        JsonArray out = new JsonArray();
        for (JsonObject row : CardCarSettingApi.mine(r, kind)) {
            JsonObject o = new JsonObject();
            o.addProperty("label", row.get(labelField).getAsString());
            o.addProperty("value", row.get("F_Id").getAsString());
            out.add(o);
        }
        return StubServer.ok(out);
    }
}
