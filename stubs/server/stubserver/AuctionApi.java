/* Part of the stand-in backend (see StubServer). The auction (tender) endpoints. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.data;
import static stubserver.StubServer.str;

/**
 * Auctions are rows of "auctions" (F_Id, product, prices and quantities, Start/End in ms, Publicity
 * for an ended one under public notice); their status follows from the time: 1 not started, 2
 * running, 3 ended, 4 public notice. Bids ("auctionBids": AuctionId, CustomId, F_Price, F_Quantity,
 * Void) and abandons ("auctionAbandons": AuctionId, CustomId, Reason) belong to the logged-in user.
 * The tender notices the auction tab pops up are rows of "tenderNotices" (F_StartTime..F_EndTime).
 */
final class AuctionApi {
    private static final long HOUR = 3600_000L;

    private AuctionApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        seed(db);
        s.route("api/Custom/GetCurrentDateTime", r -> StubServer.ok(fmt("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis())));
        // the latest tender notice
        s.route("api/Market/GetCustomNews", r -> {
            List<JsonObject> all = db.table("tenderNotices").all();
            return all.isEmpty() ? StubServer.fail("暂无公告") : StubServer.ok(all.get(all.size() - 1));
        });
        s.route("api/Auction/GetPagingActionByCustom", r -> {
            JsonObject d = data(r);
            String status = str(d, "AuctionStatus"), kw = str(d, "Keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("auctions").all()) {
                JsonObject v = view(db, a);
                int st = v.get("F_Status").getAsInt();
                boolean match = status.isEmpty() || ("WaitStart".equals(status) && st <= 1)
                        || ("Executing".equals(status) && st == 2) || ("Down".equals(status) && st >= 3);
                if (match && v.get("F_ProductName").getAsString().contains(kw)) rows.add(v);
            }
            return HomeApi.paged(rows, r);
        });
        // the auctions the user bid in or abandoned
        s.route("api/Auction/GetPagingMyAuction", r -> {
            JsonObject d = data(r);
            String kw = str(d, "keyword").trim(), status = str(d, "AuctionStatus"), win = str(d, "WinTypeStatus");
            String me = me(db);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("auctions").all()) {
                String id = a.get("F_Id").getAsString();
                boolean mine = !db.table("auctionBids").where(b -> id.equals(str(b, "AuctionId")) && me.equals(str(b, "CustomId"))).isEmpty()
                        || !db.table("auctionAbandons").where(b -> id.equals(str(b, "AuctionId")) && me.equals(str(b, "CustomId"))).isEmpty();
                JsonObject v = view(db, a);
                if (mine && v.get("F_ProductName").getAsString().contains(kw)
                        && (status.isEmpty() || status.equals(v.get("F_Status").getAsString()))
                        && (win.isEmpty() || win.equals(v.get("F_AuctionResult").getAsString()))) rows.add(v);
            }
            return HomeApi.paged(rows, r);
        });
        s.route("api/Auction/GetAuctionInfo", r -> {
            JsonObject a = db.table("auctions").find("F_Id", r.s("KeyValue"));
            return a == null ? StubServer.fail("招标不存在") : StubServer.ok(view(db, a));
        });
        s.route("api/Auction/GetPagingActionProcessByCustom", r -> {
            String id = str(data(r), "AuctionId");
            List<JsonObject> bids = db.table("auctionBids").where(b -> id.equals(str(b, "AuctionId")) && !b.get("Void").getAsBoolean());
            bids.sort(Comparator.comparingLong((JsonObject b) -> b.get("Time").getAsLong()).reversed());
            return HomeApi.paged(bids, r);
        });
        s.route("api/Auction/SumbitPrice", r -> {
            JsonObject a = db.table("auctions").find("F_Id", r.s("AuctionId"));
            if (a == null) return StubServer.fail("招标不存在");
            int st = status(a);
            if (st <= 1) return StubServer.fail("招标未开始，请等待");
            if (st >= 3) return StubServer.fail("招标已结束");
            if (abandoned(db, a)) return StubServer.fail("您已弃标，不能再出价");
            BigDecimal price, quantity;
            try {
                price = new BigDecimal(r.s("Price"));
                quantity = new BigDecimal(r.s("Quantity"));
            } catch (NumberFormatException e) {
                return StubServer.fail("请输入正确的出价和数量");
            }
            if (price.doubleValue() < a.get("F_StartPrice").getAsDouble()) return StubServer.fail("出价不能低于起拍价");
            if (quantity.doubleValue() < a.get("F_StartWeight").getAsDouble() || quantity.doubleValue() > a.get("F_AutionNum").getAsDouble()) {
                return StubServer.fail("申购数量超出范围");
            }
            JsonObject b = new JsonObject();
            b.addProperty("AuctionId", a.get("F_Id").getAsString());
            b.addProperty("CustomId", me(db));
            b.addProperty("F_CustomName", db.user == null ? "客户" : str(db.user, "UserName"));
            b.addProperty("F_Price", price);
            b.addProperty("F_Quantity", quantity);
            b.addProperty("Time", System.currentTimeMillis());
            b.addProperty("F_CreatorTime", fmt("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis()));
            b.addProperty("Void", false);
            db.table("auctionBids").insert(b);
            return StubServer.ok("出价成功", null);
        });
        // abandoning voids the user's bids in the auction; no bids after it
        s.route("api/Auction/AuctionAbandon", r -> {
            JsonElement kv = r.body.get("keyValue");
            JsonObject k = kv != null && kv.isJsonObject() ? kv.getAsJsonObject() : new JsonObject();
            JsonObject a = db.table("auctions").find("F_Id", str(k, "AuctionId"));
            if (a == null) return StubServer.fail("招标不存在");
            if (str(k, "Reason").trim().isEmpty()) return StubServer.fail("请输入弃标原因");
            if (status(a) != 2) return StubServer.fail("招标不在进行中");
            if (abandoned(db, a)) return StubServer.fail("您已弃标");
            String me = me(db);
            for (JsonObject b : db.table("auctionBids").where(b -> a.get("F_Id").getAsString().equals(str(b, "AuctionId")) && me.equals(str(b, "CustomId")))) {
                b.addProperty("Void", true);
            }
            JsonObject o = new JsonObject();
            o.addProperty("AuctionId", a.get("F_Id").getAsString());
            o.addProperty("CustomId", me);
            o.addProperty("Reason", str(k, "Reason"));
            db.table("auctionAbandons").insert(o);
            return StubServer.ok("弃标成功", null);
        });
    }

    /** Adds an auction from now+startHours to now+endHours; returns its row. */
    static JsonObject auction(Db db, String id, String product, double startHours, double endHours) {
        long now = System.currentTimeMillis();
        JsonObject a = new JsonObject();
        a.addProperty("F_Id", id);
        a.addProperty("F_ProductName", product);
        a.addProperty("F_WarehouseName", "一号库");
        a.addProperty("F_ProductImgUrl", "");
        a.addProperty("F_StartPrice", 5000);
        a.addProperty("F_AutionNum", 100);
        a.addProperty("F_StartWeight", 10);
        a.addProperty("F_AddQuantity", 5);
        a.addProperty("F_AutionType", 2);
        a.addProperty("F_AddPrice", 10);
        a.addProperty("F_ProductNewShow", "<p>" + product + "</p>");
        a.addProperty("Start", now + (long) (startHours * HOUR));
        a.addProperty("End", now + (long) (endHours * HOUR));
        return db.table("auctions").insert(a);
    }

    private static void seed(Db db) {
        auction(db, "A1001", "0#柴油招标", 24, 26);
        auction(db, "A1002", "92#汽油招标", -1, 2);
        auction(db, "A1003", "95#汽油招标", -48, -24);
    }

    private static int status(JsonObject a) {
        long now = System.currentTimeMillis();
        if (now < a.get("Start").getAsLong()) return 1;
        if (now < a.get("End").getAsLong()) return 2;
        return a.has("Publicity") && a.get("Publicity").getAsBoolean() ? 4 : 3;
    }

    private static String me(Db db) {
        return db.user == null ? "guest" : str(db.user, "Id");
    }

    private static boolean abandoned(Db db, JsonObject a) {
        String me = me(db), id = a.get("F_Id").getAsString();
        return !db.table("auctionAbandons").where(b -> id.equals(str(b, "AuctionId")) && me.equals(str(b, "CustomId"))).isEmpty();
    }

    /** The auction as the beans read it, with its status, times and the user's abandon and result. */
    private static JsonObject view(Db db, JsonObject a) {
        JsonObject v = a.deepCopy();
        int st = status(a);
        long start = a.get("Start").getAsLong(), end = a.get("End").getAsLong();
        v.addProperty("F_Status", st);
        v.addProperty("F_AutionStartTimeStr", fmt("yyyy/MM/dd HH:mm:ss", start));
        v.addProperty("F_AutionEndTimeStr", fmt("yyyy/MM/dd HH:mm:ss", end));
        v.addProperty("F_AutionStartTime", fmt("yyyy-MM-dd'T'HH:mm:ss", start));
        v.addProperty("F_AutionEndTime", fmt("yyyy-MM-dd'T'HH:mm:ss", end));
        v.addProperty("F_IsAbandon", abandoned(db, a) ? "1" : "0");
        // the winner: the highest last bid of each bidder; at the same price the earlier one
        String id = a.get("F_Id").getAsString();
        JsonObject win = null;
        for (JsonObject b : db.table("auctionBids").where(b -> id.equals(str(b, "AuctionId")) && !b.get("Void").getAsBoolean())) {
            boolean last = db.table("auctionBids").where(o -> id.equals(str(o, "AuctionId")) && str(o, "CustomId").equals(str(b, "CustomId"))
                    && o.get("Time").getAsLong() > b.get("Time").getAsLong()).isEmpty();
            if (last && (win == null || b.get("F_Price").getAsDouble() > win.get("F_Price").getAsDouble())) win = b;
        }
        boolean won = st >= 3 && win != null && me(db).equals(str(win, "CustomId"));
        v.addProperty("F_AuctionResult", won ? 1 : 0);
        v.addProperty("F_WinPrice", won ? win.get("F_Price").getAsDouble() : 0);
        v.addProperty("F_WinQuantity", won ? win.get("F_Quantity").getAsDouble() : 0);
        v.addProperty("F_AuctionResultStr", st < 3 ? "" : won ? "已中标" : "未中标");
        return v;
    }

    private static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

}
