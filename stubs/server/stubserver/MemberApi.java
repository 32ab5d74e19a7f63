/* Part of the stand-in backend (see StubServer). The company and channel-member endpoints, with qualifications. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.str;

/**
 * Tables: MemberCompany (a user's companies: the certification fields as the form sends them, the
 * five picture lists, State 0 saved / 1 under review / 2 approved, SaveType, Owner), ChannelMember
 * (one per user: name, ID number, home and bank place, pictures, State), QualificationType (what a
 * company (CustomType 1) or a user (CustomType 0) must hold) and Qualification (a held one: CustomType,
 * CustomId, QualificationId, ExpirationTime, Picture {Url}, State). Submitting a company or a
 * channel member certifies the user (AuthType 1 or 0) when not yet certified.
 */
final class MemberApi {
    private MemberApi() {
    }

    static void register(StubServer s) {
        seed(s.db);
        s.route("api/Custom/GetCompanyListInfo", r -> {
            if (r.db().user == null) return StubServer.fail("请先登录");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.db().table("MemberCompany").where(c -> owner(r).equals(str(c, "Owner")))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"Id", "Name", "Province", "BusinessLicense", "State"}) o.add(f, c.get(f));
                rows.add(o);
            }
            return StubServer.ok(rows);
        });
        s.route("api/Custom/GetCompanyInfo", r -> {
            JsonObject c = company(r, r.s("KeyValue"));
            if (c == null) return StubServer.fail("企业不存在");
            JsonObject o = c.deepCopy();
            o.add("BindQualifications", StubServer.GSON.toJsonTree(qualifications(r.db(), "1", str(c, "Id"))));
            return StubServer.ok(o);
        });
        s.route("api/Custom/UploadCompanyAuthInfo", MemberApi::saveCompany);
        s.route("api/Custom/GetCustomAuthInfo", r -> {
            if (r.db().user == null) return StubServer.fail("请先登录");
            JsonObject m = r.db().table("ChannelMember").find("Owner", owner(r));
            return m == null ? StubServer.fail("暂无渠道会员信息") : StubServer.ok(m);
        });
        s.route("api/Custom/UploadCustomAuthInfo", MemberApi::saveChannelMember);
        s.route("api/Custom/GetCustomQualifications", r -> {
            if (r.db().user == null) return StubServer.fail("请先登录");
            String type = r.s("CustomType").isEmpty() ? "0" : String.valueOf(r.num("CustomType", 0));
            String custom = customId(r, type);
            if (custom == null) return StubServer.fail("企业不存在");
            return StubServer.ok(qualifications(r.db(), type, custom));
        });
        s.route("api/Custom/SingleUpoladCustomQualification", MemberApi::saveQualification);
        // "true" while no other company has the name / no other user's channel member the ID number
        s.route("api/Authen/VerifyCustomCompanyName", r -> {
            JsonElement d = r.body.get("Data");
            String name = d != null && d.isJsonObject() ? str(d.getAsJsonObject(), "CompanyName") : r.s("Data");
            String id = d != null && d.isJsonObject() ? str(d.getAsJsonObject(), "CompanyId") : "";
            return String.valueOf(r.db().table("MemberCompany").where(c -> name.equals(str(c, "Name")) && !id.equals(str(c, "Id"))).isEmpty());
        });
        s.route("api/Authen/VerifyCustomCardNum", r -> String.valueOf(r.db().table("ChannelMember")
                .where(m -> r.s("Data").equals(str(m, "ContactCardNumber")) && (r.db().user == null || !owner(r).equals(str(m, "Owner")))).isEmpty()));
    }

    private static String owner(StubServer.Req r) {
        return str(r.db().user, "Id");
    }

    /** The user's company with the id, or null. */
    private static JsonObject company(StubServer.Req r, String id) {
        if (r.db().user == null || id.isEmpty()) return null;
        JsonObject c = r.db().table("MemberCompany").find("Id", id);
        return c != null && owner(r).equals(str(c, "Owner")) ? c : null;
    }

    /** The holder of qualifications: the user's company (type 1, by Id or CustomId), or the user (type 0). */
    private static String customId(StubServer.Req r, String type) {
        if (!"1".equals(type)) return owner(r);
        JsonObject c = company(r, r.s("Id").isEmpty() || r.str("QualificationId") != null ? r.s("CustomId") : r.s("Id"));
        return c == null ? null : str(c, "Id");
    }

    /** Every qualification the holder must have: the held record, or a row still to upload (no State). */
    private static List<JsonObject> qualifications(Db db, String type, String custom) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.table("QualificationType").where(t -> type.equals(str(t, "CustomType")))) {
            JsonObject held = null;
            for (JsonObject q : db.table("Qualification").where(q -> type.equals(str(q, "CustomType"))
                    && custom.equals(str(q, "CustomId")) && str(t, "Id").equals(str(q, "QualificationId")))) held = q;
            if (held != null) {
                out.add(held);
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("QualificationId", str(t, "Id"));
            o.addProperty("Name", str(t, "Name"));
            o.addProperty("CeName", str(t, "CeName"));
            o.addProperty("CustomType", type);
            o.addProperty("CustomId", custom);
            o.addProperty("ExpirationTime", "");
            o.addProperty("State", "");
            out.add(o);
        }
        return out;
    }

    /** The stored file name of the first picture of a list [{"Url":...}], or "" when none is stored. */
    private static String picture(StubServer.Req r, String field) {
        JsonElement e = r.body.get(field);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return "";
        JsonElement first = e.getAsJsonArray().get(0);
        String url = first.isJsonObject() ? str(first.getAsJsonObject(), "Url") : "";
        return r.db().files.containsKey(url) ? url : "";
    }

    /** The unified social credit code: 18 characters of digits and capital letters (no I, O, S, V, Z). */
    static boolean creditCode(String code) {
        return code.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}");
    }

    private static Object saveCompany(StubServer.Req r) {
        if (r.db().user == null) return StubServer.fail("请先登录");
        if (r.s("Name").isEmpty()) return StubServer.fail("请填写企业名称");
        if (!creditCode(r.s("BusinessLicense"))) return StubServer.fail("请填写正确的统一社会信用代码");
        if (picture(r, "BusinessLicensePic").isEmpty()) return StubServer.fail("请上传营业执照");
        JsonObject c;
        if (r.s("Id").isEmpty()) {
            c = new JsonObject();
            c.addProperty("Owner", owner(r));
            c.addProperty("Code", "QY" + r.db().nextId());
            r.db().table("MemberCompany").insert(c);
        } else {
            c = company(r, r.s("Id"));
            if (c == null) return StubServer.fail("企业不存在");
        }
        for (String f : new String[]{"Name", "BusinessLicense", "DutyParagraph", "Adress", "JuridicalPerson", "Phone", "Account",
                "Bank", "AccountBank", "Province", "City", "Area", "BankProvince", "BankCity", "DefaultSalesman",
                "BusinessLicenseTime", "DangerWHPDate", "ContactsName", "ContactCardId", "ContactsEmail"}) {
            c.addProperty(f, r.s(f));
        }
        c.addProperty("OnlyBusinessLicense", Boolean.parseBoolean(r.s("OnlyBusinessLicense")));
        for (String f : new String[]{"BusinessLicensePic", "BankPic", "NewBankPic", "ContactsIDPic", "RetailPic"}) {
            JsonArray a = new JsonArray();
            String url = picture(r, f);
            if (!url.isEmpty()) {
                JsonObject p = new JsonObject();
                p.addProperty("Url", url);
                a.add(p);
            }
            c.add(f, a);
        }
        boolean submit = !"0".equals(r.s("SaveType"));
        c.addProperty("SaveType", submit ? "1" : "0");
        c.addProperty("State", submit ? "1" : "0");
        if (submit) certify(r.db().user, 1);
        return StubServer.ok(submit ? "提交成功" : "保存成功", str(c, "Id"));
    }

    private static void certify(JsonObject user, int type) {
        if (!user.has("AuthType") || user.get("AuthType").getAsInt() == -1) user.addProperty("AuthType", type);
    }

    private static Object saveChannelMember(StubServer.Req r) {
        if (r.db().user == null) return StubServer.fail("请先登录");
        if (r.s("ContactsName").isEmpty()) return StubServer.fail("请填写姓名");
        if (!r.s("ContactCardNumber").matches("\\d{17}[0-9Xx]")) return StubServer.fail("请输入正确的身份证号");
        if (picture(r, "ObversePicLst").isEmpty()) return StubServer.fail("请上传身份证正面");
        JsonObject m = r.db().table("ChannelMember").find("Owner", owner(r));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("Owner", owner(r));
            r.db().table("ChannelMember").insert(m);
        }
        for (String f : new String[]{"ContactsName", "ContactCardNumber", "Province", "City", "Area", "DefaultSalesman", "Account",
                "Bank", "AccountHolderName", "BankProvince", "BankCity", "AccountBank"}) {
            m.addProperty(f, r.s(f));
        }
        for (String f : new String[]{"ObversePicLst", "ReversePicLst"}) {
            JsonArray a = new JsonArray();
            if (!picture(r, f).isEmpty()) a.add(r.body.getAsJsonArray(f).get(0));
            m.add(f, a);
        }
        m.addProperty("State", "1");
        certify(r.db().user, 0);
        return StubServer.ok("提交成功", str(m, "Id"));
    }

    private static Object saveQualification(StubServer.Req r) {
        if (r.db().user == null) return StubServer.fail("请先登录");
        String type = String.valueOf(r.num("CustomType", 0));
        String custom = customId(r, type);
        if (custom == null) return StubServer.fail("企业不存在");
        JsonObject t = r.db().table("QualificationType").find("Id", r.s("QualificationId"));
        if (t == null || !type.equals(str(t, "CustomType"))) return StubServer.fail("资质不存在");
        JsonElement pic = r.body.get("Picture");
        String url = pic != null && pic.isJsonObject() ? str(pic.getAsJsonObject(), "Url") : "";
        if (!r.db().files.containsKey(url)) return StubServer.fail("请上传资质图片");
        if (!r.s("ExpirationTime").matches("\\d{4}-\\d{2}-\\d{2}")) return StubServer.fail("请选择有效期");
        JsonObject q = null;
        for (JsonObject h : qualifications(r.db(), type, custom)) if (str(h, "QualificationId").equals(str(t, "Id")) && h.has("Id")) q = h;
        if (q == null) {
            q = new JsonObject();
            q.addProperty("QualificationId", str(t, "Id"));
            q.addProperty("Name", str(t, "Name"));
            q.addProperty("CeName", str(t, "CeName"));
            q.addProperty("CustomType", type);
            q.addProperty("CustomId", custom);
            r.db().table("Qualification").insert(q);
        }
        q.addProperty("BussinessNo", r.s("BussinessNo"));
        q.addProperty("ExpirationTime", r.s("ExpirationTime"));
        JsonObject p = new JsonObject();
        p.addProperty("Url", url);
        q.add("Picture", p);
        q.addProperty("State", "1");
        return StubServer.ok("提交成功", str(q, "Id"));
    }

    private static void type(Db db, String id, String customType, String name, String ceName) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("CustomType", customType);
        t.addProperty("Name", name);
        t.addProperty("CeName", ceName);
        db.table("QualificationType").insert(t);
    }

    private static void seed(Db db) {
        type(db, "Q101", "1", "危险化学品经营许可证", "应急管理局");
        type(db, "Q102", "1", "成品油零售经营批准证书", "商务局");
        type(db, "Q001", "0", "道路运输从业资格证", "交通运输局");
    }
}
