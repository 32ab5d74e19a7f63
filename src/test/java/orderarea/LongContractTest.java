/*
 * Covers the long-contract flow with a user whose pay password is set. One test goes from the
 * contract list through the product dialog to an offline order paid from the goods-money balance.
 * The other opens the order screen directly for an online order at a discounted price and checks
 * the amount stored for the pay screen.
 */
package orderarea;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.CreLongConOrderActivity;
import com.sylaza.oilbuy.mine.ui.activity.LongContractActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.CallBackResultActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.StandardProductPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.ServerTest;

import static orderarea.OrderTests.text;
import static orderarea.OrderTests.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Long contract: list, product choice, offline order paid from the balance with the pay password; online order, at the discounted price, to the pay screen. */
public class LongContractTest extends ServerTest {
    @Test
    public void offlineContractOrderIsPaidFromBalance() {
        OrderTests.user(server, "123456");
        LongContractActivity list = OrderTests.start(LongContractActivity.class, new Intent());
        assertEquals("长协合同", text(list, R.id.tv_title));
        assertTrue(list.findViewById(R.id.iv_back).isShown());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 1 && "HT-2026-001".equals(text(rows.getChildAt(0), R.id.tv_name)));
        rows.getChildAt(0).performClick();
        // The dialog's first product option is found by view id 0, so the wait holds until the
        // options are built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(0) != null);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(0)).setChecked(true);
        OrderTests.clickInDialog(R.id.tv_confirm);
        Intent next = OrderTests.started(list);
        assertEquals(CreLongConOrderActivity.class.getName(), next.getComponent().getClassName());

        // The started intent's extras are copied over, with an empty intent when it has none.
        CreLongConOrderActivity a = OrderTests.start(CreLongConOrderActivity.class, next.getExtras() == null ? new Intent() : new Intent().putExtras(next.getExtras()));
        waitFor(() -> "92#汽油".equals(text(a, R.id.tv_name)));
        assertEquals("创建订单", text(a, R.id.tv_title));
        EditText num = a.findViewById(R.id.et_num);
        num.setText("20");
        a.payButton.performClick();
        // 20 units cost more than the balance, and the toast shows the balance of 100000.0; 2
        // units are then affordable.
        waitToast("余额不足，请充值！100000.0");
        num.setText("2");
        a.payButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof unnamed.PayPasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        // Each poll advances the main looper by two seconds, so a delayed start of the result
        // screen runs during the wait.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        assertEquals(CallBackResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The 2 units take 14000 from the 100000 balance, leaving 86000.
        assertEquals(100000 - 14000, OrderTests.balance(server), 0.001);
        // The contract's order has left status 0 once paid.
        assertFalse(server.db.table("orders").find("LongAgreementId", "LC1").get("OrderStatus").getAsInt() == 0);
    }

    @Test
    public void onlineContractOrderOpensThePayScreen() {
        OrderTests.user(server, "123456");
        server.db.table("products").find("Id", "P2").addProperty("CXPreferentialPrice", "200");
        CreLongConOrderActivity a = OrderTests.start(CreLongConOrderActivity.class, new Intent()
                .putExtra("id", "LC1").putExtra("ProductId", "P2").putExtra("WarehouseId", "W1").putExtra("IsOffline", false));
        waitFor(() -> "0#柴油".equals(text(a, R.id.tv_name)));
        a.payButton.performClick();
        // Paying with no quantity is refused before anything is stored.
        assertEquals("请输入购买数量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_num)).setText("3");
        assertEquals("¥ 18900.0", text(a, R.id.tv_money));
        a.payButton.performClick();
        // An online order goes to the pay screen instead of being paid from the balance.
        Intent pay = OrderTests.started(a);
        assertEquals(StandardProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // charged at the discounted price the screen shows: (6500 - 200) x 3
        assertEquals(18900, server.db.table("orders").find("OrderId", pay.getStringExtra("id")).get("Amount").getAsDouble(), 0.001);
    }
}
