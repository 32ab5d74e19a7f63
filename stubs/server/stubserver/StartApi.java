/*
 * Part of the stand-in backend (see StubServer). Website login by QR code: the website's QR text
 * is exchanged for a scan key (GetScanKey), which the app then approves for its account
 * (ScanCode). Rows live in the table "scanLogins"; a test reads them to see the approval.
 */
package stubserver;

import com.google.gson.JsonObject;

final class StartApi {
    private StartApi() {
    }

    static void register(StubServer s) {
        s.route("api/Notice/GetScanKey", r -> {
            String content = r.s("ScanKey").trim();
            if (content.isEmpty()) return StubServer.fail("二维码无效");
            JsonObject row = new JsonObject();
            row.addProperty("Content", content);
            row.addProperty("ScanKey", "SK" + r.db().nextId());
            row.addProperty("State", "scanned");
            r.db().table("scanLogins").insert(row);
            return StubServer.ok(row.get("ScanKey").getAsString());
        });
        s.route("api/Notice/ScanCode", r -> {
            JsonObject row = r.db().table("scanLogins").find("ScanKey", r.s("ScanKey"));
            if (row == null || !"scanned".equals(row.get("State").getAsString())) {
                return StubServer.fail("二维码已失效,请刷新网页");
            }
            if (r.s("UserCode").isEmpty() || r.db().user == null) return StubServer.fail("请先登录");
            row.addProperty("UserCode", r.s("UserCode"));
            row.addProperty("State", "approved");
            return StubServer.ok("授权成功", null);
        });
    }
}
