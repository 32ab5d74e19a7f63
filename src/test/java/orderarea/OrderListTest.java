/*
 * Exercises the order list tabs of OrderActivity: finding rows by order number, tapping their
 * buttons, confirming dialogs, then checking both the stored order and which tab the reloaded row
 * lands in. Orders are created straight on the stub server and their JsonObject rows are read back
 * to see the server's changes.
 */
package orderarea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.CreateBillActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderDetailActivity;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ServerTest;
import unnamed.OrderListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static orderarea.OrderTests.started;

/** My orders: tabs by status, and the row buttons that change an order on the server. */
public class OrderListTest extends ServerTest {
    /**
     * Scans only the bound children, skipping any without an order number view; it returns null
     * while the row is not loaded or after it has left the tab.
     */
    private static View row(OrderListFragment tab, String orderId) {
        RecyclerView list = tab.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v.findViewById(R.id.tv_orderno) != null && orderId.equals(OrderTests.text(v, R.id.tv_orderno))) return v;
        }
        return null;
    }

    /**
     * Looks the row up again after the wait, because waitFor returns nothing.
     */
    private static View waitRow(OrderListFragment tab, String orderId) {
        waitFor(() -> row(tab, orderId) != null);
        return row(tab, orderId);
    }

    @Test
    public void cancelDeleteAndCompleteChangeTheServerAndReload() {
        OrderTests.otherCustomer(server);
        String othersId = OrderTests.order(server, "P1", "1", 0).get("OrderId").getAsString();
        HomeActivityActivity home = OrderTests.login(server);
        JsonObject unpaid = OrderTests.order(server, "P1", "1", 0);
        JsonObject paid = OrderTests.order(server, "P2", "1", 1);
        String unpaidId = unpaid.get("OrderId").getAsString();
        home.findViewById(R.id.ll_mine).performClick();
        waitFor(() -> home.findViewById(R.id.ll_loading_pay) != null);
        home.findViewById(R.id.ll_loading_pay).performClick();
        // leave closes the home screen before OrderActivity starts, so the home tabs stop
        // listening on EventBus.
        OrderActivity a = OrderTests.start(OrderActivity.class, OrderTests.leave(home));
        View r = waitRow(a.waitPayFragment, unpaidId);
        assertNull("another customer's order isn't listed", row(a.waitPayFragment, othersId));
        assertEquals("待支付", OrderTests.text(r, R.id.tv_state));
        // The unpaid row's second button cancels it; once confirmed, the row leaves the to-pay tab
        // and the status becomes -1.
        r.findViewById(R.id.tv_text2).performClick();
        OrderTests.clickInDialog(R.id.fw_confirm_ok);
        waitFor(() -> row(a.waitPayFragment, unpaidId) == null);
        assertEquals(-1, unpaid.get("OrderStatus").getAsInt());

        // The cancelled order appears in the closed tab, where the seventh button deletes it from
        // the server table.
        View closed = waitRow(a.closeFragment, unpaidId);
        closed.findViewById(R.id.tv_text7).performClick();
        OrderTests.clickInDialog(R.id.fw_confirm_ok);
        waitFor(() -> server.db.table("orders").find("OrderId", unpaidId) == null);

        View lading = waitRow(a.ladingFragment, paid.get("OrderId").getAsString());
        // Confirming the first button on a paid row completes it: the status becomes 8 and the row
        // moves to the finished tab.
        lading.findViewById(R.id.tv_text1).performClick();
        OrderTests.clickInDialog(R.id.fw_confirm_ok);
        waitFor(() -> paid.get("OrderStatus").getAsInt() == 8);
        waitRow(a.finishFragment, paid.get("OrderId").getAsString());
    }

    @Test
    public void paidOrderOffersPickupBills() {
        JsonObject paid = OrderTests.order(server, "P2", "3", 1);
        OrderActivity a = OrderTests.start(OrderActivity.class, new Intent().putExtra("stutas", 2));
        View r = waitRow(a.ladingFragment, paid.get("OrderId").getAsString());
        // A paid order's second button creates pickup bills and passes the order id on.
        assertEquals("创建提货单", OrderTests.text(r, R.id.tv_text2));
        r.findViewById(R.id.tv_text2).performClick();
        Intent next = started(a);
        assertEquals(CreateBillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paid.get("OrderId").getAsString(), next.getStringExtra("orderId"));
    }

    @Test
    public void entrustCancelEntrustAppealAndDetailButtons() {
        // The order belongs to another customer, so entrusting it to test01 sets ClientId to
        // test01's CustomId.
        OrderTests.otherCustomer(server);
        JsonObject paid = OrderTests.order(server, "P2", "2", 1);
        String id = paid.get("OrderId").getAsString();
        OrderActivity a = OrderTests.start(OrderActivity.class, new Intent().putExtra("stutas", 2));
        View r = waitRow(a.ladingFragment, id);
        assertEquals("委托", OrderTests.text(r, R.id.tv_text4));
        r.findViewById(R.id.tv_text4).performClick();
        // Clicking the radio group only waits for the dialog; check(0) then picks the option with
        // id 0.
        OrderTests.clickInDialog(R.id.radioGroupId);
        ((android.widget.RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupId)).check(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).setText("13900000000");
        OrderTests.clickInDialog(R.id.tv_confirm);
        waitFor(() -> paid.get("ClientState").getAsInt() == 1);
        assertEquals(server.db.table("Account").find("UserName", "test01").get("CustomId"), paid.get("ClientId"));
        // After the reload the same button reads 取消委托 and undoes the entrustment, setting
        // ClientState back to 0.
        waitFor(() -> row(a.ladingFragment, id) != null && "取消委托".equals(OrderTests.text(row(a.ladingFragment, id), R.id.tv_text4)));
        row(a.ladingFragment, id).findViewById(R.id.tv_text4).performClick();
        OrderTests.clickInDialog(R.id.fw_confirm_ok);
        waitFor(() -> paid.get("ClientState").getAsInt() == 0);
        OrderTests.waitToast("取消成功");

        // The fifth button files an appeal whose reason is stored on the server.
        waitRow(a.ladingFragment, id).findViewById(R.id.tv_text5).performClick();
        OrderTests.clickInDialog(R.id.et_appeal_reason);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_appeal_reason)).setText("数量不足");
        OrderTests.clickInDialog(R.id.tv_confirm);
        waitFor(() -> !server.db.table("appeals").all().isEmpty());
        assertEquals("数量不足", server.db.table("appeals").all().get(0).get("Reason").getAsString());
        OrderTests.waitToast("修改成功");

        waitRow(a.ladingFragment, id).findViewById(R.id.tv_text6).performClick();
        Intent detail = started(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Detail opened from the list carries no page extra, so it is not in appeal mode.
        assertFalse(detail.hasExtra("page"));
    }
}
