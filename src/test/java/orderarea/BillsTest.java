/*
 * Tests pickup bills for orders of the seed customer: creating them row by row on
 * CreateBillActivity, and listing, tracking, editing and voiding them. Trucks and bills are
 * inserted straight into the stub server's tables, and the tests read the same JsonObject rows
 * back to see what the screens changed. Most steps are asynchronous, so each action is followed by
 * a waitFor on the adapter, a toast or the activity finishing.
 */
package orderarea;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.BillsListBean;
import com.sylaza.oilbuy.mine.ui.activity.BillsListActivity;
import com.sylaza.oilbuy.mine.ui.activity.CreateBillActivity;
import com.sylaza.oilbuy.mine.ui.activity.ModifyBillActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.ServerTest;
import unnamed.BillTrackDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static orderarea.OrderTests.started;
import static org.robolectric.Shadows.shadowOf;

/** Pickup bills: create them for a paid order, list, void, track and modify them. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1000dp")
public class BillsTest extends ServerTest {
    /**
     * A well-formed driver ID number; createBillChecks uses "123" as the malformed one.
     */
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Every test runs as a user of the seed customer with no pay password set.
     */
    @Before
    public void buyer() {
        OrderTests.user(server, null);
    }

    /** A truck of the logged-in customer. */
    private static JsonObject car(String plate, String driver, String idCard) {
        JsonObject c = new JsonObject();
        c.addProperty("CarNumber", plate);
        c.addProperty("DriverName", driver);
        c.addProperty("DriverIDCard", idCard);
        c.addProperty("DriverPhone", "13800138000");
        c.add("CustomId", server.db.user.get("CustomId"));
        return server.db.table("cars").insert(c);
    }

    private static CreateBillActivity createBill(String orderId) {
        CreateBillActivity a = OrderTests.start(CreateBillActivity.class, new Intent().putExtra("orderId", orderId));
        // Trucks and the order's total quantity load separately, so the wait needs both before
        // rows can be added.
        waitFor(() -> !a.barListAdapter.getData().isEmpty() && a.totalQuantity > 0);
        return a;
    }

    private static void addRow(CreateBillActivity a, String plate, String quantity) {
        RecyclerView bars = a.barRecyclerView;
        // Waits until every truck in the adapter is bound as a child, so the scan below can find
        // the plate; clicking that truck adds a bill row.
        waitFor(() -> bars.getChildCount() == a.barListAdapter.getItemCount());
        for (int i = 0; i < bars.getChildCount(); i++) {
            if (plate.equals(OrderTests.text(bars.getChildAt(i), R.id.tv_bar_no))) bars.getChildAt(i).performClick();
        }
        RecyclerView rows = a.billRecyclerView;
        // The new bill row must be bound before its quantity field, the last child, can be filled.
        waitFor(() -> rows.getChildCount() == a.billAdapter.getItemCount());
        ((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_quantity)).setText(quantity);
    }

    @Test
    public void createBillsForAPaidOrder() {
        car("京A12345", "张师傅", ID_CARD);
        car("沪C99999", "赵师傅", ID_CARD).addProperty("CustomId", "C-other");
        JsonObject order = OrderTests.order(server, "P1", "10", 1);
        CreateBillActivity a = createBill(order.get("OrderId").getAsString());
        assertTrue(a.barListAdapter.getData().stream().noneMatch(c -> "沪C99999".equals(c.getCarNo()))); // another customer's truck
        addRow(a, "京A12345", "4");
        // The order is for 10 tons and the row takes 4, so 10 - 4 = 6.0 tons remain.
        assertEquals("6.0吨", OrderTests.text(a, R.id.tv_current_quantity));
        a.addButton.performClick();
        waitFor(a::isFinishing);
        // 103 is the result code the screen finishes with after saving bills.
        assertEquals(103, shadowOf(a).getResultCode());
        List<JsonObject> bills = server.db.table("bills").where(b -> b.get("OrderNo").getAsString().equals(order.get("OrderId").getAsString()));
        assertEquals(1, bills.size());
        assertEquals("京A12345", bills.get(0).get("CarNumber").getAsString());
        // Creating the bill also updates the order on the server: the 4 tons go into
        // EstimateQuantity, the status moves to 2 with its text, and the plate is listed in
        // TruckNos.
        assertEquals(4, order.get("EstimateQuantity").getAsDouble(), 0);
        assertEquals(2, order.get("OrderStatus").getAsInt());
        assertEquals("提货中", order.get("OrderStatusStr").getAsString());
        assertEquals("京A12345", order.get("TruckNos").getAsString());
    }

    @Test
    public void aLonePointInAQuantityCountsAsNothingYet() {
        car("京A67890", "刘师傅", ID_CARD);
        CreateBillActivity a = createBill(OrderTests.order(server, "P1", "10", 1).get("OrderId").getAsString());
        // A lone "." counts as 0, so nothing is taken from the 10 tons.
        addRow(a, "京A67890", "."); // the first key of ".5"
        assertEquals("10.0吨", OrderTests.text(a, R.id.tv_current_quantity));
    }

    @Test
    public void createBillChecks() {
        car("京A54321", "王师傅", ID_CARD);
        car("京A1", "李师傅", "123");
        String orderId = OrderTests.order(server, "P1", "10", 1).get("OrderId").getAsString();
        CreateBillActivity a = createBill(orderId);
        // Each refusal is checked in order: an empty search, no rows, a row with an empty
        // quantity.
        a.searchButton.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        a.addButton.performClick();
        assertEquals("至少添加一个提货单信息", ShadowToast.getTextOfLatestToast());
        addRow(a, "京A54321", "");
        a.addButton.performClick();
        assertEquals("有未填写的提货单信息，请填写完整在提交", ShadowToast.getTextOfLatestToast());
        // A fresh screen for the same order, because a still holds the incomplete row.
        CreateBillActivity b = createBill(orderId);
        addRow(b, "京A1", "1");
        b.addButton.performClick();
        assertEquals("第1条提货单信息的车牌号填写错误，请修改后提交", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts stored a bill for the order.
        assertEquals(0, server.db.table("bills").where(x -> x.get("OrderNo").getAsString().equals(orderId)).size());
    }

    /**
     * Inserts a bill with Status 0 and updates the order the way creation would, adding the amount
     * to EstimateQuantity (for example 0 + 3 = 3) and setting TruckNos, so the order and bill
     * agree before any screen opens.
     */
    private static JsonObject bill(JsonObject order, String amount) {
        JsonObject b = new JsonObject();
        b.addProperty("OrderNo", order.get("OrderId").getAsString());
        b.addProperty("LadingAmount", amount);
        b.addProperty("CarNumber", "京A12345");
        b.addProperty("DriverName", "张师傅");
        b.addProperty("DriverIDCard", ID_CARD);
        b.addProperty("DriverPhone", "13800138000");
        b.addProperty("Status", 0);
        b.addProperty("CreateTime", "2026-12-15T10:00:00");
        order.addProperty("EstimateQuantity", order.get("EstimateQuantity").getAsDouble() + Double.parseDouble(amount));
        order.addProperty("TruckNos", "京A12345");
        return server.db.table("bills").insert(b);
    }

    @Test
    public void billsListVoidTrackAndEdit() {
        JsonObject order = OrderTests.order(server, "P1", "10", 2);
        JsonObject b = bill(order, "3");
        BillsListActivity a = OrderTests.start(BillsListActivity.class,
                new Intent().putExtra("orderId", order.get("OrderId").getAsString()).putExtra("ButtonType2", 6));
        waitFor(() -> a.recyclerView.getChildCount() == 1);
        a.recyclerView.getChildAt(0).findViewById(R.id.tv_bill_detail).performClick();
        // The detail button opens the track dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BillTrackDialog);
        a.recyclerView.getChildAt(0).findViewById(R.id.tv_bill_edit).performClick();
        Intent edit = started(a);
        assertEquals(ModifyBillActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is built from the intent the list started, so it gets the list's bill
        // data.
        ModifyBillActivity m = OrderTests.start(ModifyBillActivity.class, edit);
        assertEquals("3", m.tihuoInput.getText().toString());
        m.tihuoInput.setText("5");
        m.barNoInput.setText("沪B54321");
        m.submitView.performClick();
        waitFor(m::isFinishing);
        assertEquals("5", b.get("LadingAmount").getAsString());
        assertEquals("沪B54321", b.get("CarNumber").getAsString());
        // Changing the amount from 3 to 5 replaces the old amount in EstimateQuantity: it becomes
        // 5, not 3 + 5.
        assertEquals(5, order.get("EstimateQuantity").getAsDouble(), 0);
        assertEquals("沪B54321", order.get("TruckNos").getAsString());
        a.recyclerView.getChildAt(0).findViewById(R.id.tv_bill_void).performClick();
        OrderTests.waitToast("作废成功");
        // Voiding sets Status to -1, takes the 5 tons back out of EstimateQuantity (5 - 5 = 0) and
        // clears TruckNos.
        assertEquals(-1, b.get("Status").getAsInt());
        assertEquals(0, order.get("EstimateQuantity").getAsDouble(), 0);
        assertEquals("", order.get("TruckNos").getAsString());
        a.recyclerView.getChildAt(0).findViewById(R.id.tv_bill_detail).performClick();
        // The track ends with the void entry and still holds the earlier edit entry.
        waitFor(() -> track().endsWith("提货单已作废"));
        assertTrue(track().contains("提货单已修改"));
    }

    /** The track the bill dialog shown last reads. */
    private static String track() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when the latest dialog is not the track dialog lets waitFor keep polling
        // without a failing cast.
        return d instanceof BillTrackDialog ? ((android.widget.TextView) d.findViewById(R.id.tv_text)).getText().toString() : "";
    }

    private static ModifyBillActivity modify(JsonObject b) {
        // Gson turns the stored bill into the bean the edit screen takes, so that screen opens
        // without the list.
        BillsListBean.DataBean.DataBeanx bean = new com.google.gson.Gson().fromJson(b, BillsListBean.DataBean.DataBeanx.class);
        return OrderTests.start(ModifyBillActivity.class, new Intent().putExtra("dataBean", bean));
    }

    @Test
    public void modifyBillChecks() {
        JsonObject b = bill(OrderTests.order(server, "P1", "10", 2), "3");
        ModifyBillActivity a = modify(b);
        // Each case holds a quantity, a plate, an ID number and the expected toast; each case
        // breaks exactly one field.
        String[][] cases = {{"", "京A12345", ID_CARD, "提货量不能为空"}, {"3", "", ID_CARD, "车牌号不能为空"},
                {"3", "京A12345", "", "身份证号不能为空"}, {"3", "12345", ID_CARD, "车牌号填写错误，请修改"},
                {"3", "京A12345", "1234", "身份证号填写错误，请修改"}};
        for (String[] c : cases) {
            a.tihuoInput.setText(c[0]);
            a.barNoInput.setText(c[1]);
            a.identityInput.setText(c[2]);
            a.submitView.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After all five refusals the screen is still open and the stored amount is still 3.
        assertTrue(!a.isFinishing() && "3".equals(b.get("LadingAmount").getAsString()));
    }
}
