/*
 * Part of the stand-in backend (see StubServer). The product, order, long-contract and pickup-bill
 * endpoints. State: table "products" (price, stock, buy qualification, coupons), "orders" (each keeps
 * its buyer's CustomId and is listed and changed only while that customer is logged in; moving through
 * 0 unpaid -> 1 paid -> 2 lading -> 8 finished, or -1 cancelled), "payments" (the buyer's pay
 * account: Balance, Credit, Freez; paying lowers Balance), "bills" (pickup bills per order),
 * "contracts" (long contracts) and "appeals". The pay password is the user row's
 * "PaymentPassword" in the app's CodeUtils encoding, as the app sends it (Vcode). A bill keeps its track
 * (OrderLadingChange): one step for each change (created, voided, modified).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.data;
import static stubserver.StubServer.str;

public final class OrderApi {
    private OrderApi() {
    }

    static JsonObject product(Db db, String id, String name, double price, double stock, int qualification) {
        JsonObject p = new JsonObject();
        p.addProperty("Id", id);
        p.addProperty("Name", name);
        p.addProperty("ProductNo", "NO-" + id);
        p.addProperty("Price", price);
        p.addProperty("T_Price", String.valueOf(price));
        p.addProperty("CXPreferentialPrice", "0");
        p.addProperty("StockAll", stock);
        p.addProperty("Metering", "吨");
        p.addProperty("BuyQualification", qualification);
        p.addProperty("QualificationName", qualification > 1 ? "危化品经营许可证" : "");
        p.addProperty("NewsShow", "<p>" + name + "，国六标准</p>");
        p.addProperty("EnterpriseName", "示例石化");
        p.addProperty("WarehouseId", "W1");
        p.addProperty("WarehouseName", "一号油库");
        JsonArray images = new JsonArray();
        images.add("img/" + name + ".png");
        p.add("Images", images);
        return db.table("products").insert(p);
    }

    static void register(StubServer s) {
        Db db = s.db;
        product(db, "P1", "92#汽油", 7000, 100, 0);
        product(db, "P2", "0#柴油", 6500, 50, 0);
        product(db, "P3", "航空煤油", 9000, 10, 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("Id", "PAY1");
        pay.addProperty("Name", "易购货款");
        pay.addProperty("Balance", 100000);
        pay.addProperty("Credit", 0);
        pay.addProperty("Freez", 0);
        db.table("payments").insert(pay);

        // ---- products ----
        s.route("api/Product/GetProductInfoForApp", r -> {
            JsonObject p = db.table("products").find("Id", r.s("ProductId"));
            return p == null ? fail("产品不存在") : ok(p);
        });
        s.route("api/Order/GetCanBuyProduct", r -> {
            JsonObject p = db.table("products").find("Id", r.s("ProductId"));
            if (p == null) return fail("产品不存在");
            if (p.get("StockAll").getAsDouble() <= 0) return fail("产品已售罄");
            if (!db.table("orders").where(o -> o.get("ProductId").getAsString().equals(r.s("ProductId"))
                    && o.get("OrderStatus").getAsInt() == 0 && customId(db).equals(str(o, "CustomId"))).isEmpty()) {
                return fail("您有未支付的该产品订单，不可重复下单");
            }
            JsonObject d = new JsonObject();
            d.add("BuyQualification", p.get("BuyQualification"));
            d.add("QualificationName", p.get("QualificationName"));
            return ok(d);
        });
        s.route("api/Order/GetProductForCreateOrder", r -> {
            JsonObject p = db.table("products").find("Id", r.s("ProductId"));
            if (p == null) return fail("产品不存在");
            JsonObject d = new JsonObject();
            d.add("ProductInfo", p);
            d.add("WarehouseId", p.get("WarehouseId"));
            d.add("WarehouseName", p.get("WarehouseName"));
            d.addProperty("CompanyNo", r.s("CompanyId"));
            JsonObject company = db.table("Company").find("Id", r.s("CompanyId"));
            d.addProperty("CompanyName", company == null ? "" : company.get("Name").getAsString());
            d.add("Balance", account(db).get("Balance"));
            // the salesmen the user may pick (UsersBean: id, label, value); the first is preselected
            JsonArray users = new JsonArray();
            for (JsonObject m : db.table("Salesman").all()) {
                JsonObject u = new JsonObject();
                u.add("id", m.get("Id"));
                u.add("label", m.get("Name"));
                u.add("value", m.get("Id"));
                users.add(u);
            }
            d.add("SalesUserName", users.size() == 0 ? null : users.get(0).getAsJsonObject().get("label"));
            d.add("Users", users);
            return ok(d);
        });

        // ---- orders ----
        s.route("api/Order/CreateOrder", r -> {
            JsonObject o = createOrder(db, r.s("ProductId"), r.s("Num"), false, "");
            if (o.has("message")) return o;
            o.addProperty("User", r.s("User")); // the salesman picked on the form
            o.addProperty("PaymentType", r.s("PaymentType")); // 0 online, 1 terminal
            JsonObject p = db.table("products").find("Id", r.s("ProductId"));
            for (JsonElement c : p.has("PreferenceTypes") ? p.getAsJsonArray("PreferenceTypes") : new JsonArray()) { // the coupon comes off the list price
                if (str(c.getAsJsonObject(), "Id").equals(r.s("PreferenceId"))) charge(o, o.get("TransactionPrice").getAsBigDecimal().subtract(c.getAsJsonObject().get("Price").getAsBigDecimal()));
            }
            return ok(o.get("OrderId").getAsString());
        });
        s.route("api/Order/GetSAPBalanceForCreateOrder", r -> {
            String id = r.str("KeyValue");
            if (id == null) {
                JsonElement ids = data(r).get("ids");
                id = ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0 ? ids.getAsJsonArray().get(0).getAsString() : "";
            }
            JsonObject o = mine(db, id);
            if (o == null) return fail("订单不存在");
            JsonObject d = new JsonObject();
            d.add("Amount", o.get("Amount"));
            JsonArray orders = new JsonArray();
            JsonObject line = new JsonObject();
            line.add("OrderId", o.get("OrderId"));
            line.add("Amount", o.get("Amount"));
            line.add("PayEndTime", o.get("PayEndTime"));
            orders.add(line);
            d.add("Orders", orders);
            JsonArray payments = new JsonArray();
            payments.add(account(db));
            d.add("Payment", payments);
            return ok(d);
        });
        s.route("api/Custom/VerfiyExitPayPwd", r -> payPassword(db).isEmpty() ? fail("未设置支付密码") : ok(true));
        StubServer.Handler toPay = r -> {
            JsonObject d = data(r);
            String id = r.str("OrderNo");
            if (id == null && d.has("OrderNos")) id = d.getAsJsonArray("OrderNos").get(0).getAsString();
            if (id == null) id = r.s("Data");
            String vcode = r.str("Vcode") != null ? r.s("Vcode") : d.has("Vcode") ? d.get("Vcode").getAsString() : "";
            return payOrder(db, id, vcode);
        };
        s.route("api/Order/OrderToPay", toPay);
        s.route("api/Order/OffProOrderToPay", toPay);
        s.route("api/Order/GetOrder", r -> {
            String id = r.str("KeyValue") != null ? r.s("KeyValue") : r.s("Data");
            JsonObject o = mine(db, id);
            if (o == null) return fail("订单不存在");
            JsonObject d = o.deepCopy();
            d.add("OrderEntity1", o);
            return ok(d);
        });
        s.route("api/Order/GetPagingWebOrders", r -> {
            String status = data(r).has("OrderStatus") ? data(r).get("OrderStatus").getAsString() : "All";
            List<JsonObject> rows = db.table("orders").where(o -> inTab(status, o.get("OrderStatus").getAsInt())
                    && customId(db).equals(str(o, "CustomId")));
            java.util.Collections.reverse(rows);
            JsonObject page = StubServer.page(rows, r);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"PageIndex", "PageSize", "TotalCount", "PageCount"}) d.add(k, page.get(k));
            d.add("Data", page.get("data"));
            d.addProperty("State", 1);
            page.add("data", d);
            return page;
        });
        s.route("api/Order/CancelOrder", r -> move(db, r.s("KeyValue"), 0, -1, "只有待支付订单可以取消"));
        s.route("api/Order/FinshOrder", r -> move(db, r.s("KeyValue"), -99, 8, "当前订单不能完成"));
        s.route("api/Order/DeleteOrder", r -> {
            JsonObject o = mine(db, r.s("KeyValue"));
            if (o == null || o.get("OrderStatus").getAsInt() != -1) return fail("只有已取消订单可以删除");
            db.table("orders").remove("OrderId", r.s("KeyValue"));
            return ok(null);
        });
        // ---- entrusting a paid order to another customer, and an appeal with a reason ----
        s.route("api/Order/GetSelectCustoms", r -> {
            String me = customId(db);
            JsonArray out = new JsonArray();
            for (JsonObject a : db.table("Account").where(a -> !me.equals(a.get("CustomId").getAsString()))) {
                JsonObject c = new JsonObject();
                c.add("id", a.get("CustomId"));
                c.add("label", a.get("UserName"));
                c.add("value", a.get("CustomId"));
                out.add(c);
            }
            return ok(out);
        });
        s.route("api/Order/SaveOrderClient", r -> {
            JsonObject d = data(r);
            JsonObject o = mine(db, d.has("OrderId") ? d.get("OrderId").getAsString() : "");
            if (o == null || o.get("OrderStatus").getAsInt() != 1 || o.get("ClientState").getAsInt() == 1) return fail("当前订单不能委托");
            if (db.table("Account").find("CustomId", d.has("ClientId") ? d.get("ClientId").getAsString() : "") == null) return fail("委托企业不存在");
            o.addProperty("ClientState", 1);
            o.add("ClientId", d.get("ClientId"));
            o.add("ClientPhone", d.get("PhoneNum"));
            return ok("委托成功", null);
        });
        s.route("api/Order/CancleOrderClient", r -> {
            JsonObject o = mine(db, r.s("KeyValue"));
            if (o == null || o.get("ClientState").getAsInt() != 1) return fail("订单未委托");
            o.addProperty("ClientState", 0);
            o.remove("ClientId");
            return ok(null);
        });
        s.route("api/Order/ModifyOrderPaymentType", r -> {
            JsonObject d = data(r);
            if (mine(db, d.has("OrderId") ? d.get("OrderId").getAsString() : "") == null) return fail("订单不存在");
            db.table("appeals").insert(d.deepCopy());
            return ok(null);
        });
        s.route("api/Custom/SaveCustomAppealInfo", r -> {
            JsonObject d = data(r);
            if (mine(db, d.has("OrderId") ? d.get("OrderId").getAsString() : "") == null) {
                return fail("订单不存在");
            }
            db.table("appeals").insert(d.deepCopy());
            return ok("提交成功", null);
        });

        // ---- long contracts ----
        JsonObject c = new JsonObject();
        c.addProperty("Id", "LC1");
        c.addProperty("ContractCode", "HT-2026-001");
        c.addProperty("WarhouseKQId", "W1");
        c.addProperty("CompanyId", "");
        c.addProperty("ProductIds", "P1,P2");
        db.table("contracts").insert(c);
        s.route("api/Order/GetPagingWebSalesContracts", r -> StubServer.page(db.table("contracts").all(), r));
        s.route("api/Order/GetSelectByLongAgreement", r -> {
            JsonObject ct = db.table("contracts").find("Id", r.s("Data"));
            if (ct == null) return fail("合同不存在");
            List<JsonObject> out = new ArrayList<>();
            for (String pid : ct.get("ProductIds").getAsString().split(",")) {
                JsonObject p = db.table("products").find("Id", pid);
                if (p == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", pid);
                row.add("label", p.get("Name"));
                row.addProperty("value", pid);
                out.add(row);
            }
            return ok(out);
        });
        s.route("api/Product/GetProductForCreateCXOrder", r -> {
            JsonObject p = db.table("products").find("Id", data(r).has("ProductId") ? data(r).get("ProductId").getAsString() : "");
            if (p == null) return fail("产品不存在");
            JsonObject d = new JsonObject();
            d.add("ProductInfo", p);
            d.add("WarehouseName", p.get("WarehouseName"));
            d.add("Balance", account(db).get("Balance"));
            d.add("CXPreferentialPrice", p.get("CXPreferentialPrice"));
            return ok(d);
        });
        s.route("api/Order/CreateOrderForLongAgreement", r -> {
            JsonObject d = data(r);
            boolean offline = d.has("IsOffline") && d.get("IsOffline").getAsBoolean();
            JsonObject o = createOrder(db, d.has("ProductId") ? d.get("ProductId").getAsString() : "",
                    d.has("Num") ? d.get("Num").getAsString() : "", true, d.has("LongAgreementId") ? d.get("LongAgreementId").getAsString() : "");
            if (o.has("message")) return o;
            o.addProperty("IsOffline", offline);
            if (!offline) { // online: T_Price less the discount, the price CreLongConOrderActivity shows
                JsonObject p = db.table("products").find("Id", o.get("ProductId").getAsString());
                charge(o, p.get("T_Price").getAsBigDecimal().subtract(p.get("CXPreferentialPrice").getAsBigDecimal()));
            }
            return ok(o);
        });

        // ---- pickup bills ----
        s.route("api/Order/GetCustomOrderInfoForCeateBill", r -> {
            JsonObject o = mine(db, r.s("KeyValue"));
            return o == null ? fail("订单不存在") : ok(o);
        });
        s.route("api/Order/GetCarInfoForCreateOrder", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject car : CardCarSettingApi.mine(r, "cars")) {
                JsonObject row = new JsonObject();
                row.add("CarNo", car.get("CarNumber"));
                row.add("Name", car.get("DriverName"));
                row.add("ContractsCardNumber", car.get("DriverIDCard"));
                row.add("PhoneNumber", car.get("DriverPhone"));
                out.add(row);
            }
            return ok(out);
        });
        s.route("api/Order/BatchCreateBill", r -> {
            JsonObject o = mine(db, r.s("id"));
            if (o == null) return fail("订单不存在");
            int st = o.get("OrderStatus").getAsInt();
            if (st != 1 && st != 2) return fail("订单当前状态不能创建提货单");
            JsonArray cars = r.body.has("cars") ? r.body.getAsJsonArray("cars") : new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : cars) sum = sum.add(new BigDecimal(e.getAsJsonObject().get("LadingAmount").getAsString()));
            BigDecimal left = o.get("Quantity").getAsBigDecimal().subtract(o.get("EstimateQuantity").getAsBigDecimal());
            if (cars.size() == 0) return fail("没有提货单信息");
            if (sum.compareTo(left) > 0) return fail("提货量超过订单剩余量" + left.toPlainString());
            for (JsonElement e : cars) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("OrderNo", o.get("OrderId").getAsString());
                b.addProperty("Status", 0);
                b.addProperty("CreateTime", now(0));
                b.addProperty("DeliverAmount", "0");
                track(db.table("bills").insert(b), "提货单已创建");
            }
            o.addProperty("EstimateQuantity", o.get("EstimateQuantity").getAsBigDecimal().add(sum));
            o.addProperty("OrderStatus", 2);
            o.addProperty("OrderStatusStr", "提货中");
            trucks(db, o);
            return ok("创建成功", null);
        });
        s.route("api/Order/GetPagingBillForWeb", r -> {
            String orderId = data(r).has("OrderId") ? data(r).get("OrderId").getAsString() : "";
            JsonObject page = StubServer.page(mine(db, orderId) == null ? new ArrayList<>()
                    : db.table("bills").where(b -> b.get("OrderNo").getAsString().equals(orderId)), r);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"PageIndex", "PageSize", "TotalCount", "PageCount"}) d.add(k, page.get(k));
            d.add("Data", page.get("data"));
            page.add("data", d);
            return page;
        });
        s.route("api/Order/GetBill", r -> {
            JsonObject b = db.table("bills").find("Id", r.str("KeyValue") != null ? r.s("KeyValue") : r.s("Data"));
            if (b == null || mine(db, b.get("OrderNo").getAsString()) == null) return fail("提货单不存在");
            JsonObject d = b.deepCopy();
            d.addProperty("StatusStr", b.get("Status").getAsInt() == -1 ? "已作废" : "已创建");
            return ok(d);
        });
        s.route("api/Order/TovoidBill", r -> {
            JsonObject b = db.table("bills").find("Id", r.s("KeyValue"));
            JsonObject o = b == null ? null : mine(db, b.get("OrderNo").getAsString());
            if (o == null || b.get("Status").getAsInt() != 0) return fail("该提货单不能作废");
            b.addProperty("Status", -1);
            o.addProperty("EstimateQuantity", o.get("EstimateQuantity").getAsBigDecimal()
                    .subtract(new BigDecimal(b.get("LadingAmount").getAsString())));
            trucks(db, o);
            track(b, "提货单已作废");
            return ok("作废成功", null);
        });
        s.route("api/Order/ModifyBillInfo", r -> {
            JsonObject b = db.table("bills").find("Id", r.s("billId"));
            JsonObject o = b == null ? null : mine(db, b.get("OrderNo").getAsString());
            if (o == null || b.get("Status").getAsInt() != 0) return fail("该提货单不能修改");
            BigDecimal oldAmount = new BigDecimal(b.get("LadingAmount").getAsString());
            BigDecimal newAmount = new BigDecimal(r.s("LadingAmount"));
            BigDecimal left = o.get("Quantity").getAsBigDecimal().subtract(o.get("EstimateQuantity").getAsBigDecimal()).add(oldAmount);
            if (newAmount.compareTo(left) > 0) return fail("提货量超过订单剩余量" + left.toPlainString());
            o.addProperty("EstimateQuantity", o.get("EstimateQuantity").getAsBigDecimal().subtract(oldAmount).add(newAmount));
            for (String k : new String[]{"LadingAmount", "CarNumber", "DriverName", "DriverIDCard", "DriverPhone"}) {
                b.addProperty(k, r.s(k));
            }
            trucks(db, o);
            track(b, "提货单已修改");
            return ok("修改成功", null);
        });
    }

    /** The logged-in user's goods-money account, which orders are paid from (none: a row with nothing on it). */
    static JsonObject account(Db db) {
        List<JsonObject> own = MoneyApi.own(db, "goods");
        return own.isEmpty() ? MoneyApi.row("Balance", 0) : own.get(0);
    }

    static String payPassword(Db db) {
        JsonObject u = db.user;
        return u != null && u.has("PaymentPassword") && !u.get("PaymentPassword").isJsonNull() ? u.get("PaymentPassword").getAsString() : "";
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    /** Creates an unpaid order and takes its quantity off the stock; a failure answer on a bad quantity. */
    public static synchronized JsonObject createOrder(Db db, String productId, String num, boolean longAgreement, String contractId) {
        JsonObject p = db.table("products").find("Id", productId);
        if (p == null) return fail("产品不存在");
        BigDecimal qty;
        try {
            qty = new BigDecimal(num);
        } catch (NumberFormatException e) {
            return fail("请输入购买数量");
        }
        if (qty.signum() <= 0) return fail("请输入购买数量");
        BigDecimal stock = p.get("StockAll").getAsBigDecimal();
        if (qty.compareTo(stock) > 0) return fail("库存不足，剩余" + stock.toPlainString() + p.get("Metering").getAsString());
        p.addProperty("StockAll", stock.subtract(qty));
        JsonObject o = new JsonObject();
        String id = "DD" + db.nextId();
        o.addProperty("Id", id);
        o.addProperty("OrderId", id);
        o.add("ProductId", p.get("Id"));
        o.add("ProductName", p.get("Name"));
        o.add("WarehouseName", p.get("WarehouseName"));
        o.add("EnterpriseName", p.get("EnterpriseName"));
        o.addProperty("ProductImgPath", p.getAsJsonArray("Images").get(0).getAsString());
        o.addProperty("Quantity", qty);
        o.addProperty("EstimateQuantity", 0);
        o.addProperty("ActualQuantity", 0);
        o.addProperty("DeliverAmount", "0");
        charge(o, p.get("Price").getAsBigDecimal());
        o.addProperty("OrderStatus", 0);
        o.addProperty("OrderStatusStr", "待支付");
        o.addProperty("OrderType", 0);
        o.addProperty("PayType", 1);
        o.addProperty("IsLongAreement", longAgreement);
        o.addProperty("LongAgreementId", contractId);
        o.addProperty("TruckNos", "");
        o.addProperty("ClientState", 0);
        o.addProperty("CreateTime", now(0));
        o.addProperty("PayEndTime", now(30 * 60_000L));
        o.addProperty("DeadlineTime", now(7 * 24 * 3600_000L));
        JsonObject u = db.user;
        o.addProperty("CustomName", u != null && u.has("UserName") ? u.get("UserName").getAsString() : "");
        o.addProperty("CustomId", customId(db));
        return db.table("orders").insert(o);
    }

    /** Sets the order's unit price and its amount, the price times the quantity. */
    static void charge(JsonObject o, BigDecimal price) {
        o.addProperty("TransactionPrice", price);
        o.addProperty("TransactionPriceStr", price.toPlainString());
        BigDecimal amount = price.multiply(o.get("Quantity").getAsBigDecimal());
        o.addProperty("Amount", amount);
        o.addProperty("AmountStr", amount.toPlainString());
    }

    /** The logged-in user's customer id ("" when none). */
    static String customId(Db db) {
        return db.user == null ? "" : str(db.user, "CustomId");
    }

    /** The order with the id when it is the logged-in customer's, else null: another's order is refused as missing. */
    static JsonObject mine(Db db, String orderId) {
        JsonObject o = db.table("orders").find("OrderId", orderId);
        return o != null && customId(db).equals(str(o, "CustomId")) ? o : null;
    }

    /** Rebuilds the order's TruckNos from the plates of its bills that aren't voided. */
    static void trucks(Db db, JsonObject o) {
        List<String> plates = new ArrayList<>();
        for (JsonObject b : db.table("bills").where(b -> str(b, "OrderNo").equals(str(o, "OrderId")) && b.get("Status").getAsInt() != -1)) {
            plates.add(str(b, "CarNumber"));
        }
        o.addProperty("TruckNos", String.join(",", plates));
    }

    /** Records a change of the bill (its new Status and what happened) in its track, OrderLadingChange. */
    static void track(JsonObject b, String description) {
        if (!b.has("OrderLadingChange")) b.add("OrderLadingChange", new JsonArray());
        JsonObject step = new JsonObject();
        step.addProperty("LadingId", str(b, "Id"));
        step.add("Status", b.get("Status"));
        step.addProperty("Description", description);
        step.addProperty("CreateTime", now(0));
        b.getAsJsonArray("OrderLadingChange").add(step);
    }

    /** Pays an unpaid order from the account balance after checking the pay password. */
    static synchronized JsonObject payOrder(Db db, String orderId, String vcode) {
        JsonObject o = mine(db, orderId);
        if (o == null) return fail("订单不存在");
        if (o.get("OrderStatus").getAsInt() != 0) return fail("订单不是待支付状态");
        String pwd = payPassword(db);
        if (pwd.isEmpty()) return fail("未设置支付密码");
        if (!pwd.equals(vcode)) return fail("支付密码错误");
        JsonObject acc = account(db);
        BigDecimal balance = acc.get("Balance").getAsBigDecimal();
        BigDecimal amount = o.get("Amount").getAsBigDecimal();
        if (balance.compareTo(amount) < 0) return fail("余额不足，请充值！");
        acc.addProperty("Balance", balance.subtract(amount));
        o.addProperty("OrderStatus", 1);
        o.addProperty("OrderStatusStr", "已支付");
        o.addProperty("PaymentTime", now(0).replace('T', ' '));
        return ok("支付成功", null);
    }

    /** Moves an order from one status (-99: any paid one) to another. */
    static synchronized JsonObject move(Db db, String orderId, int from, int to, String refusal) {
        JsonObject o = mine(db, orderId);
        int st = o == null ? -100 : o.get("OrderStatus").getAsInt();
        boolean allowed = from == -99 ? (st == 1 || st == 2 || st == 5) : st == from;
        if (!allowed) return fail(refusal);
        o.addProperty("OrderStatus", to);
        o.addProperty("OrderStatusStr", to == -1 ? "已取消" : "已完成");
        if (to == -1) {
            JsonObject p = db.table("products").find("Id", o.get("ProductId").getAsString());
            if (p != null) p.addProperty("StockAll", p.get("StockAll").getAsBigDecimal().add(o.get("Quantity").getAsBigDecimal()));
        }
        return ok(null);
    }

    /** The order-list tabs: All, WaitPay, Lading, Finish, Close. */
    static boolean inTab(String tab, int st) {
        switch (tab) {
            case "WaitPay":
                return st == 0;
            case "Lading":
                return st == 1 || st == 2 || st == 5;
            case "Finish":
                return st == 8 || st == 9;
            case "Close":
                return st < 0;
            default:
                return true;
        }
    }
}
