/*
 * Part of the stand-in backend (see StubServer). The money endpoints: asset accounts, recharge,
 * withdraw, transfer, wallets, pay orders. State: table "payments" (the accounts, shared with
 * OrderApi, whose order payments lower the goods-money row PAY1): Kind coupon / goods / company,
 * CustomId (the owner: the seed rows are the seed account test01's), Balance, Freez (frozen by
 * withdrawal applications), Credit, DefaultPayment; "moneyHistory"
 * (every movement of an account), "withdrawals" (applications, State 0 pending), "payOrders"
 * (recharges waiting for the bank: Paid stays false until a test calls pay(...), as the bank's
 * notice would), "transferAccounts" (the company's receiving accounts) and "payCards" (banks).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.data;
import static stubserver.StubServer.str;
import static stubserver.StubServer.now;

public final class MoneyApi {
    private MoneyApi() {
    }

    static JsonObject account(Db db, String id, String kind, String name, double balance) {
        JsonObject a = db.table("payments").find("Id", id);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("Id", id);
            a.addProperty("Name", name);
            a.addProperty("Balance", balance);
            a.addProperty("Credit", 0);
            a.addProperty("Freez", 0);
            db.table("payments").insert(a);
        }
        a.addProperty("Kind", kind);
        if (!a.has("DefaultPayment")) a.addProperty("DefaultPayment", 0);
        return a;
    }

    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static void register(StubServer s) {
        Db db = s.db;
        account(db, "PAY1", "goods", "易购货款", 100000);
        account(db, "DEP1", "coupon", "定金券", 5000).addProperty("DefaultPayment", 100);
        JsonObject company = account(db, "C1", "company", "示例石化", 20000);
        company.addProperty("CompanyCode", "C001");
        company.addProperty("Credit", 50000);
        db.table("transferAccounts").insert(row("Id", "T1", "AccountName", "示例石化有限公司", "Account", "6222000011112222", "AccountBank", "工商银行北京分行", "Bank", "工商银行"));
        db.table("transferAccounts").insert(row("Id", "T2", "AccountName", "示例石化有限公司", "Account", "6228000033334444", "AccountBank", "农业银行北京分行", "Bank", "农业银行"));
        for (JsonObject a : db.table("payments").all()) a.addProperty("CustomId", str(db.table("Account").find("UserName", "test01"), "CustomId"));
        history(db, "DEP1", "充值", 5000);
        history(db, "PAY1", "充值", 100000);

        s.route("api/OnlinePay/GetEnterprisePaymentInfo", r -> ok(db.table("transferAccounts").all()));
        s.route("api/OnlinePay/GetCustomPaymentCanUseMonyeForApp", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : own(db, "company")) {
                out.add(row("Balance", a.get("Balance"), "WarehouseCode", str(a, "CompanyCode"), "WarehouseName", str(a, "Name")));
            }
            return ok(out);
        });
        // withdrawal applications: deposit coupons (Type 0) and goods money (2) or a company account (3, CustomId)
        s.route("api/Custom/SaveCustomGetMoneyApplyForWeb", r -> withdraw(db, data(r), ownId(db, "coupon")));
        s.route("api/Custom/SaveCustomPaymentWithDrawalApply", r -> {
            JsonObject d = data(r);
            return withdraw(db, d, "3".equals(str(d, "Type")) ? str(d, "CustomId") : ownId(db, "goods"));
        });

        // ---- an asset account: money, history and withdrawal applications ----
        s.route("api/Custom/GetCustomMoneyInfo", r -> info(db, ownId(db, "coupon")));
        s.route("api/OnlinePay/GetCustomPaymentInfo", r -> info(db, ownId(db, "goods")));
        s.route("api/OnlinePay/GetCompanyPaymentInfo", r -> info(db, r.s("Data")));
        s.route("api/Custom/GetCustomPropertyDetailedPagingForWeb", r -> StubServer.page(newest(db, "moneyHistory", ownId(db, "coupon")), r));
        s.route("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb", r -> StubServer.page(newest(db, "moneyHistory", ownId(db, "goods")), r));
        s.route("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb", r -> StubServer.page(newest(db, "moneyHistory", str(data(r), "CustomId")), r));
        s.route("api/Custom/GetPagingGetMoneyApply", r -> StubServer.page(newest(db, "withdrawals", ownId(db, "coupon")), r));
        s.route("api/Custom/GetPagingGetPaymentApplyForWeb", r -> {
            JsonObject d = data(r);
            return StubServer.page(newest(db, "withdrawals", "3".equals(str(d, "type")) ? str(d, "Keyword") : ownId(db, "goods")), r);
        });
        s.route("api/Custom/GetCustomSAPBlance", r -> {
            JsonObject a = db.table("payments").find("CompanyCode", r.s("Data"));
            if (a == null) return fail("未找到企业账户");
            return ok(row("Blance", a.get("Credit"), "Credit", a.get("Credit"), "Freez", a.get("Freez"), "CompanyName", str(a, "Name"), "Code", str(a, "CompanyCode")));
        });

        // ---- recharge: the banks, pay orders, the bank's pay page and the answer the bank reports ----
        db.table("payCards").insert(row("Id", "B1", "Name", "中国工商银行", "payType", "102", "Payment", "8", "Active", true, "Support", 1));
        db.table("payCards").insert(row("Id", "B2", "Name", "中国农业银行", "payType", "103", "Payment", "8", "Active", true, "Support", 1));
        db.table("payCards").insert(row("Id", "B3", "Name", "中国建设银行", "payType", "105", "Payment", "9", "Active", true, "Support", 2));
        s.route("api/OnlinePay/GetEnterprisePayCardInfo", r -> ok(db.table("payCards").all()));
        s.route("api/OnlinePay/TipsForSupportTransfer", r -> {
            JsonObject card = db.table("payCards").find("payType", str(data(r), "BankType"));
            return ok(row("IsOrNotSupport", card == null ? 0 : card.get("Support").getAsInt()));
        });
        s.route("api/OnlinePay/PayByICBCByApp", r -> {
            JsonObject o = payOrder(db, data(r), "app");
            if (o.has("message")) return o;
            return ok(row("appid", "stand-in-app", "msgid", o.get("Id"), "format", "json", "charset", "UTF-8", "signType", "RSA",
                    "merSignMsg", "unsigned", "timestampBack", now(), "tranData", o.get("Id")));
        });
        StubServer.Handler web = r -> {
            JsonObject o = payOrder(db, data(r), "web");
            return o.has("message") ? o : ok(s.url() + "api/OnlinePay/PayPage?id=" + str(o, "Id"));
        };
        s.route("api/OnlinePay/Pay", web);
        s.route("api/UnionPay/Pay", web);
        s.route("api/OnlinePay/PayPage", r -> {
            JsonObject o = db.table("payOrders").find("Id", r.s("id"));
            if (o == null) return new StubServer.Status(404, "no such pay order");
            return "<html><body><h3>网银支付</h3><p>订单 " + str(o, "Id") + "  金额 ¥" + str(o, "Amount") + "</p><p>"
                    + (o.get("Paid").getAsBoolean() ? "已支付" : "待支付") + "</p></body></html>";
        });
        s.route("api/OnlinePay/QueryOrderState", r -> {
            JsonObject o = db.table("payOrders").find("Id", r.s("Data"));
            if (o == null) return fail("支付订单不存在");
            return o.get("Paid").getAsBoolean() ? ok("充值成功", null) : fail("订单未支付");
        });
    }

    /** The logged-in user's accounts of a kind (none when no one is logged in). */
    static List<JsonObject> own(Db db, String kind) {
        JsonObject u = db.user;
        return db.table("payments").where(a -> u != null && str(u, "CustomId").equals(str(a, "CustomId")) && kind.equals(str(a, "Kind")));
    }

    /** The Id of the logged-in user's account of a kind, or "". */
    static String ownId(Db db, String kind) {
        List<JsonObject> a = own(db, kind);
        return a.isEmpty() ? "" : str(a.get(0), "Id");
    }

    /** The body's "Data" object, or an empty one. */
    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Adds a movement to an account's history (newest first when listed). */
    static void history(Db db, String accountId, String what, double amount) {
        JsonObject a = db.table("payments").find("Id", accountId);
        db.table("moneyHistory").insert(row("AccountId", accountId, "OperationTypeName", what, "Money", amount,
                "Balance", a.get("Balance").getAsBigDecimal(), "CreateTime", now()));
    }

    /** A withdrawal application: the amount leaves the balance and stays frozen until it is approved. */
    static synchronized JsonObject withdraw(Db db, JsonObject d, String accountId) {
        JsonObject a = db.table("payments").find("Id", accountId);
        if (a == null) return fail("账户不存在");
        BigDecimal amount = money(str(d, "Amount"));
        if (amount == null || amount.signum() <= 0) return fail("请输入提现金额");
        BigDecimal balance = a.get("Balance").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) return fail("提现金额不能大于余额");
        a.addProperty("Balance", balance.subtract(amount));
        a.addProperty("Freez", a.get("Freez").getAsBigDecimal().add(amount));
        db.table("withdrawals").insert(row("AccountId", accountId, "Type", str(d, "Type"), "Amount", amount, "State", 0,
                "ApplyCompleteTime", now(), "Reason", str(d, "Reason")));
        history(db, accountId, "提现冻结", -amount.doubleValue());
        return ok("提现申请已提交", null);
    }

    /**
     * A recharge waiting for the bank: deposit coupons (PaymentType 1 or 6 with no MoneyType), a
     * company account (CustomId of one), or else goods money. A failure answer on a bad amount.
     */
    static synchronized JsonObject payOrder(Db db, JsonObject d, String channel) {
        BigDecimal amount = money(str(d, "PayAmout"));
        if (amount == null || amount.signum() <= 0) return fail("请输入充值金额");
        String custom = str(d, "CustomId");
        String account = str(d, "MoneyType").isEmpty() ? ownId(db, "coupon")
                : !custom.isEmpty() && db.table("payments").find("Id", custom) != null ? custom : ownId(db, "goods");
        if (account.isEmpty()) return fail("账户不存在");
        return db.table("payOrders").insert(row("Id", "PO" + db.nextId(), "AccountId", account, "Amount", amount,
                "PaymentType", str(d, "PaymentType"), "Channel", channel, "Paid", false, "CreateTime", now()));
    }

    /** The bank's notice that a pay order was paid (only a test calls it): the account is credited once. */
    public static synchronized void pay(Db db, String payOrderId) {
        JsonObject o = db.table("payOrders").find("Id", payOrderId);
        if (o == null || o.get("Paid").getAsBoolean()) return;
        o.addProperty("Paid", true);
        JsonObject a = db.table("payments").find("Id", str(o, "AccountId"));
        a.addProperty("Balance", a.get("Balance").getAsBigDecimal().add(o.get("Amount").getAsBigDecimal()));
        history(db, str(o, "AccountId"), "充值", o.get("Amount").getAsDouble());
    }

    /** An account's money as the asset screen shows it (text with two decimals). */
    static JsonObject info(Db db, String accountId) {
        JsonObject a = db.table("payments").find("Id", accountId);
        if (a == null) return fail("账户不存在");
        java.util.function.Function<String, String> f = k -> a.get(k).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString();
        return ok(row("Balance", f.apply("Balance"), "FreezingMoney", f.apply("Freez"), "DefaultPayment", f.apply("DefaultPayment")));
    }

    /** Rows of a table for one account, newest first. */
    static List<JsonObject> newest(Db db, String table, String accountId) {
        List<JsonObject> rows = db.table(table).where(x -> accountId.equals(str(x, "AccountId")));
        Collections.reverse(rows);
        return rows;
    }
}
