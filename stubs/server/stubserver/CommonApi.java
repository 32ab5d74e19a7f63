/* Part of the stand-in backend (see StubServer). Endpoints many screens share: system settings, select lists, file upload and download, server time. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.now;

/**
 * Select lists are tables of rows {Id, Name, ParentId}: Province, City (ParentId: province),
 * Area (ParentId: city), Bank, BankBranch (BankId, CityId), Company (the selling companies a
 * customer buys from), Salesman (Name, Phone). Settings are Db.config; files are Db.files, named
 * "folder/id.ext" and served under CloudSaveFile/ and at their own path.
 */
final class CommonApi {
    private CommonApi() {
    }

    static void register(StubServer s) {
        seed(s.db);
        s.route("api/Market/GetSystemConfigure", r -> {
            String key = r.s("KeyValue");
            String value = r.db().config.get(key);
            return value == null ? StubServer.fail("未找到配置：" + key) : StubServer.ok(value);
        });
        s.route("api/Market/GetSelectProvince", r -> select(r, "Province", "ParentId"));
        s.route("api/Market/GetSelectCity", r -> select(r, "City", "ParentId"));
        s.route("api/Market/GetSelectArea", r -> select(r, "Area", "ParentId"));
        s.route("api/Market/GetSelectBaseBank", r -> select(r, "Bank", "ParentId"));
        s.route("api/Market/GetSelectBankInfo", r -> select(r, "BankBranch", "BankId", "CityId"));
        s.route("api/Custom/GetSelectCompanyForCustom", r -> select(r, "Company", "ParentId"));
        s.route("api/Custom/GetSalesUserPhone", r -> select(r, "Salesman", "ParentId"));
        s.route("api/Test/GetTime", r -> {
            JsonObject o = StubServer.ok(now());
            o.addProperty("Now", now());
            o.addProperty("IsLogin", r.db().user != null);
            return o;
        });
        // PostFile/ answers the list UpImageBean reads when sent as a form (upLoadType, ImageType),
        // else, for a lone file part, the {Id, Url} that UpLoadImageBean reads.
        s.route("api/File/PostFile", r -> r.str("ImageType") != null || r.str("upLoadType") != null
                ? uploaded(r, store(r, r.s("ImageType")), false)
                : idUrl(store(r, "upload")));
        s.route("api/File/PostFileByWHP", r -> uploaded(r, store(r, r.s("ImageType").isEmpty() ? "WHPimg" : r.s("ImageType")), true));
        s.route("api/File/PostImage/*", r -> idUrl(store(r, r.path.substring(r.path.indexOf("PostImage/") + 10))));
        s.route("api/File/DeleteImage", r -> {
            // the file named by its Url or Id (KeyValue may carry either)
            String key = r.str("Url") != null ? r.s("Url") : r.str("Id") != null ? r.s("Id") : r.s("KeyValue");
            boolean gone = !key.isEmpty() && r.db().files.keySet().removeIf(n -> n.equals(key) || n.matches("(.*/)?" + java.util.regex.Pattern.quote(key) + "\\.[^/]*"));
            return gone ? StubServer.ok("删除成功", null) : StubServer.fail("图片不存在");
        });
        s.route("CloudSaveFile/*", r -> {
            byte[] f = r.db().files.get(r.path.substring(r.path.indexOf("CloudSaveFile/") + 14));
            return f != null ? f : new StubServer.Status(404, "no file " + r.path);
        });
    }

    /**
     * The rows of the table as the select items SelectCompanyBean reads (id, label, value), filtered
     * by the parent ids in KeyValue (a value, or an object with the named fields) when sent.
     */
    private static JsonObject select(StubServer.Req r, String table, String... parentFields) {
        JsonElement kv = null;
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (e.getKey().equalsIgnoreCase("KeyValue")) kv = e.getValue();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : r.db().table(table).all()) {
            boolean match = true;
            for (String f : parentFields) {
                String want = kv == null || kv.isJsonNull() ? null
                        : kv.isJsonObject() ? (kv.getAsJsonObject().has(f) ? kv.getAsJsonObject().get(f).getAsString() : null)
                        : kv.getAsString();
                if (want != null && !want.isEmpty() && !(row.has(f) && want.equals(row.get(f).getAsString()))) match = false;
            }
            if (!match) continue;
            JsonObject item = row.deepCopy();
            String label = row.get("Name").getAsString() + (row.has("Phone") ? " " + row.get("Phone").getAsString() : "");
            String value = row.has("Phone") ? row.get("Phone").getAsString() : row.get("Id").getAsString();
            item.addProperty("id", row.get("Id").getAsString());
            item.addProperty("label", label);
            item.addProperty("value", value);
            items.add(item);
        }
        return StubServer.ok(items);
    }

    /** Keeps the request's (first) file as "folder/id.ext" in Db.files; returns the name. */
    private static String store(StubServer.Req r, String folder) {
        if (r.files.isEmpty()) return null;
        String part = r.files.keySet().iterator().next();
        String original = r.fileNames.getOrDefault(part, part);
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String name = (folder.isEmpty() ? "upload" : folder) + "/" + r.db().nextId() + ext;
        r.db().files.put(name, r.files.get(part));
        return name;
    }

    private static JsonObject idUrl(String name) {
        if (name == null) return StubServer.fail("没有上传文件");
        JsonObject d = new JsonObject();
        d.addProperty("Id", name.substring(name.lastIndexOf('/') + 1, name.lastIndexOf('.')));
        d.addProperty("Url", name);
        return StubServer.ok("上传成功", d);
    }

    /** The list UpImageBean / UploadImgWHPBean read: success, File (full url), FileName, message, Base64Img. */
    private static JsonArray uploaded(StubServer.Req r, String name, boolean base64) {
        JsonObject o = new JsonObject();
        o.addProperty("success", name != null);
        o.addProperty("message", name != null ? "上传成功" : "没有上传文件");
        if (name != null) {
            o.addProperty("File", r.server.url() + "CloudSaveFile/" + name);
            o.addProperty("FileName", name);
            if (base64) o.addProperty("Base64Img", Base64.getEncoder().encodeToString(r.db().files.get(name)));
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static void row(Db db, String table, String id, String name, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Name", name);
        for (int i = 0; i + 1 < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        db.table(table).insert(o);
    }

    /** Settings the app reads and small real place and bank lists. */
    private static void seed(Db db) {
        db.config.put("AppSupportTel", "400-820-0110");
        db.config.put("AuthCompanyPrice", "False");
        db.config.put("PriceText", "认证后可见价格");
        db.config.put("CustomAuthDisplay", "True");
        String[][] places = {
                {"110000", "北京市", "110100", "北京市", "110101", "东城区", "110105", "朝阳区", "110108", "海淀区"},
                {"370000", "山东省", "370100", "济南市", "370102", "历下区", "370112", "历城区"},
                {"370000", "山东省", "370200", "青岛市", "370202", "市南区", "370211", "黄岛区"},
                {"320000", "江苏省", "320100", "南京市", "320102", "玄武区", "320106", "鼓楼区"},
                {"320000", "江苏省", "320500", "苏州市", "320505", "虎丘区", "320506", "吴中区"},
                {"440000", "广东省", "440100", "广州市", "440103", "荔湾区", "440106", "天河区"},
                {"440000", "广东省", "440300", "深圳市", "440303", "罗湖区", "440305", "南山区"}};
        for (String[] p : places) {
            if (db.table("Province").find("Id", p[0]) == null) row(db, "Province", p[0], p[1]);
            row(db, "City", p[2], p[3], "ParentId", p[0]);
            for (int i = 4; i + 1 < p.length; i += 2) row(db, "Area", p[i], p[i + 1], "ParentId", p[2]);
        }
        String[][] banks = {{"102", "中国工商银行"}, {"103", "中国农业银行"}, {"104", "中国银行"}, {"105", "中国建设银行"}};
        String[][] cities = {{"110100", "北京"}, {"370100", "济南"}, {"370200", "青岛"}, {"320100", "南京"}};
        for (String[] b : banks) {
            row(db, "Bank", b[0], b[1]);
            for (String[] c : cities) {
                row(db, "BankBranch", b[0] + c[0] + "001", b[1] + c[1] + "分行营业部", "BankId", b[0], "CityId", c[0]);
            }
        }
        row(db, "Company", "C001", "华东油品销售有限公司");
        row(db, "Company", "C002", "鲁中石化储运有限公司");
        row(db, "Salesman", "S001", "王磊", "Phone", "13905310001");
        row(db, "Salesman", "S002", "李娜", "Phone", "13905310002");
    }
}
