/*
 * Drives the recharge screens and checks the pay orders they create and the balances that result.
 * A deposit coupon recharge opens a payment web page for an order whose amount includes the fee.
 * The bank-app recharges create an order and report it unfinished. They credit the account only
 * after the server marks the order paid and a success answer arrives through onNewIntent.
 * lastPayOrder reads the order the step before it just created.
 */
package money;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.PayWebviewActivity;
import com.sylaza.oilbuy.mine.ui.activity.PaymentRechargeActivity;
import com.sylaza.oilbuy.mine.ui.activity.PaymentRechargesActivity;
import com.sylaza.oilbuy.mine.ui.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import com.google.gson.JsonObject;

import stubserver.MoneyApi;
import unnamed.ApiEndpoints;
import unnamed.PayManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends MoneyTestBase {
    private static JsonObject lastPayOrder() {
        // The newest order is the last row; with no orders, get(-1) throws.
        List<JsonObject> all = server.db.table("payOrders").all();
        return all.get(all.size() - 1);
    }

    @Test
    public void depositCouponsOpenTheUnionPayPageWithTheFeeIncluded() {
        ApiEndpoints.companyState = "1";
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("status", 0)).setup().get();
        // Pressing ok with nothing typed only toasts.
        keys(a, "ok");
        assertEquals("请输入充值金额", toast());
        ((RadioGroup) a.findViewById(R.id.radioGroupId)).check(R.id.rb_2);
        // A second decimal point is refused; after 100.12, a third decimal digit is refused as
        // well, leaving 100.12.
        keys(a, "1", "0", "0", ".", ".");
        assertEquals("最多只能输入一个小数点", toast());
        keys(a, "1", "2", "3");
        assertEquals("最多保留小数点后二位", toast());
        // With rb_2 a 0.3% fee is added: 100.12 x 1.003 = 100.42036, shown as 100.42, and the
        // order is created for that total.
        assertEquals("充值总金额：¥100.42", ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString());
        keys(a, "ok");
        waitFor(a::isFinishing);
        Intent page = nextStarted(a);
        assertEquals(PayWebviewActivity.class.getName(), page.getComponent().getClassName());
        JsonObject order = lastPayOrder();
        assertEquals("DEP1", order.get("AccountId").getAsString());
        assertEquals(100.42, order.get("Amount").getAsDouble(), 0.001);
        assertTrue(page.getStringExtra("ID").endsWith("PayPage?id=" + order.get("Id").getAsString()));

        // The web screen loads exactly the URL it was given and sets result code 102.
        PayWebviewActivity web = Robolectric.buildActivity(PayWebviewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("ID"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(102, shadowOf(web).getResultCode());
        assertFalse("the stand-in page leaves it unpaid", order.get("Paid").getAsBoolean());
    }

    @Test
    public void aFeeOfHalfACentRoundsUp() {
        ApiEndpoints.companyState = "1";
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("status", 0)).setup().get();
        ((RadioGroup) a.findViewById(R.id.radioGroupId)).check(R.id.rb_2);
        keys(a, "5"); // 5 x 1.003 = 5.015
        assertEquals("充值总金额：¥5.02", ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString());
    }

    @Test
    public void goodsMoneyByBankAppIsCreditedOnlyWhenPaid() {
        double before = balance("PAY1");
        // Rate 1.0 adds no fee, so the credit expected later is exactly the 200 typed.
        PaymentRechargeActivity a = Robolectric.buildActivity(PaymentRechargeActivity.class, new Intent().putExtra("status", 1)
                .putExtra("bankId", "102").putExtra("id", "PAY1").putExtra("PaymentType", "8").putExtra("rate", 1.0)).setup().get();
        keys(a, "2", "0", "0", "ok");
        // Before the server order is paid, the screen reports the payment as unfinished and the
        // balance stays the same.
        waitFor(() -> "支付未完成".equals(toast()));
        JsonObject order = lastPayOrder();
        assertEquals(before, balance("PAY1"), 0.001);

        // Only after MoneyApi.pay marks the order paid does the success answer finish the screen
        // with 101 and add 200.
        MoneyApi.pay(server.db, order.get("Id").getAsString());
        a.onNewIntent(PayManager.answerForTest(true));
        waitFor(a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals(before + 200, balance("PAY1"), 0.001);
    }

    @Test
    public void companyAccountTakesTheChosenBank() {
        PaymentRechargeActivity a = Robolectric.buildActivity(PaymentRechargeActivity.class,
                new Intent().putExtra("status", 2).putExtra("id", "C1")).setup().get();
        RadioGroup group = a.findViewById(R.id.radioGroupId);
        // Five bank buttons appear once the cards load. The second is refused with a toast, and
        // the first creates an order for C1 from the 50 still typed.
        waitFor(() -> group.getChildCount() == 5);
        group.check(1);
        keys(a, "5", "0", "ok");
        assertEquals("暂不支持", toast());
        group.check(0);
        keys(a, "ok");
        waitFor(() -> "支付未完成".equals(toast()));
        assertEquals("C1", lastPayOrder().get("AccountId").getAsString());
    }

    @Test
    public void walletRechargeGoesThroughTheBankApp() {
        double before = balance("PAY1");
        // a start intent that reads like the bank app's "paid" is not the bank's answer
        PaymentRechargesActivity a = Robolectric.buildActivity(PaymentRechargesActivity.class,
                new Intent().putExtra("pay.sdk.result", "支付成功")).setup().get();
        // The start intent produces only the unfinished toast and credits nothing.
        assertEquals("支付未完成", toast());
        RadioGroup group = a.findViewById(R.id.radioGroupId);
        waitFor(() -> group.getChildCount() == 5);
        keys(a, "ok");
        assertEquals("请输入充值金额", toast());
        keys(a, "3", "0", "ok");
        waitFor(() -> "支付未完成".equals(toast()));
        // A success answer alone is not enough: while the server order is unpaid, the screen says
        // so and stays open.
        a.onNewIntent(PayManager.answerForTest(true));
        waitFor(() -> "订单未支付".equals(toast()));
        MoneyApi.pay(server.db, lastPayOrder().get("Id").getAsString());
        a.onNewIntent(PayManager.answerForTest(true));
        waitFor(a::isFinishing);
        // Only the server payment followed by a second answer credits the 30.
        assertEquals(before + 30, balance("PAY1"), 0.001);
    }
}
