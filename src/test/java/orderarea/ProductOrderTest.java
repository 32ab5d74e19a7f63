/*
 * Drives the product detail, order creation and order payment screens under Robolectric against
 * the test server, whose in-memory tables each test edits first and reads back afterwards. A test
 * seeds rows through server.db, starts an activity with the extras the app passes between screens,
 * clicks views and then checks toasts, the next started intent and the stored order row.
 * Robolectric records a started activity without launching it, so a following screen is built from
 * the intent the previous one started. The detail and pay helpers return only after the screen's
 * loaded data is visible, so callers can click at once.
 */
package orderarea;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.CreateOrderActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.StandardProductPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static orderarea.OrderTests.started;
import static orderarea.OrderTests.text;
import static orderarea.OrderTests.waitToast;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, order creation and paying an order from the balance. */
public class ProductOrderTest extends ServerTest {
    /**
     * Opens the detail screen for one product with business type 1 and the quantity flag set. It
     * returns only after both the detail bean and the company id are filled, so a buy click made
     * next acts on a loaded product.
     */
    private static ProductDetailActivity detail(String productId) {
        ProductDetailActivity a = OrderTests.start(ProductDetailActivity.class,
                new Intent().putExtra("ProductId", productId).putExtra("BusinessType", 1).putExtra("IsQuantity", true));
        waitFor(() -> a.detailBean != null && a.companyId != null);
        return a;
    }

    @Test
    public void productDetailBuyChecks() {
        // Zeroing P3's stock before opening the list makes the third listed product (index 2) show
        // as sold out.
        server.db.table("products").find("Id", "P3").addProperty("StockAll", 0);
        ProductDetailActivity soldOut = OrderTests.tapProduct(OrderTests.login(server), 2);
        assertEquals("已售罄", soldOut.payText.getText().toString());
        soldOut.payText.performClick();
        assertEquals("产品已售罄，请等待", ShadowToast.getTextOfLatestToast());
        // With stock restored, the same product gets past the sold-out check and is refused by the
        // restricted-product check instead, so each refusal comes from a separate rule.
        server.db.table("products").find("Id", "P3").addProperty("StockAll", 10);
        detail("P3").payText.performClick();
        waitToast("很抱歉，本产品为限定产品，如需购买，请与您的业务员进行联系，谢谢！");
        // Once an order for P2 already exists, the buy click opens the order list (OrderActivity)
        // instead of order creation.
        OrderTests.order(server, "P2", "1", 0);
        ProductDetailActivity a = detail("P2");
        a.payText.performClick();
        assertEquals(OrderActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void buyFromTheHomeTabAfterLogin() {
        // Read before buying, so the stock can be checked afterwards to have dropped by exactly
        // the ordered quantity of 2.
        double stock = server.db.table("products").find("Id", "P1").get("StockAll").getAsDouble();
        ProductDetailActivity d = OrderTests.tapProduct(OrderTests.login(server), 0);
        waitFor(() -> d.detailBean != null && d.companyId != null);
        assertEquals("92#汽油", text(d, R.id.tv_name));
        assertEquals("¥ 7000.0", text(d, R.id.tv_price));
        d.payText.performClick();
        // Replays the intent the detail screen started, so the company and salesmen seen here are
        // the ones it passed on.
        CreateOrderActivity a = OrderTests.start(CreateOrderActivity.class, started(d));
        // A unit price of 7000 shows that the product has loaded into the order screen.
        waitFor(() -> a.unitPrice == 7000);
        // the company chosen on the detail screen by its stored name; the stored salesmen, the first preselected
        assertEquals("华东油品销售有限公司", text(a, R.id.tv_select_company));
        assertEquals("王磊", text(a, R.id.tv_select_manager));
        assertArrayEquals(new String[]{"王磊", "李娜"}, a.managerLabels);
        a.findViewById(R.id.tv_select_manager).performClick();
        // Picking item 1 selects the second salesman. The assertion on the order's User further
        // down expects that salesman's code, S002.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("李娜", text(a, R.id.tv_select_manager));
        ((EditText) a.findViewById(R.id.et_num)).setText("2");
        // Total = unit price × quantity: 7000 × 2 = 14000.
        assertEquals("¥ 14000.0", text(a, R.id.tv_money));
        a.payButton.performClick();
        Intent next = started(a);
        assertEquals(StandardProductPayActivity.class.getName(), next.getComponent().getClassName());
        // The order is looked up by the id extra handed to the pay screen, which also checks that
        // the pay screen receives the new order's id.
        JsonObject order = server.db.table("orders").find("OrderId", next.getStringExtra("id"));
        assertEquals(2, order.get("Quantity").getAsDouble(), 0);
        assertEquals("S002", order.get("User").getAsString()); // the salesman picked
        // The order carries the CustomId of the logged-in account, test01.
        assertEquals(server.db.table("Account").find("UserName", "test01").get("CustomId"), order.get("CustomId"));
        assertEquals(stock - 2, server.db.table("products").find("Id", "P1").get("StockAll").getAsDouble(), 0);
    }

    @Test
    public void theChosenCouponAndPayTypeReachTheOrder() {
        // Gives P1 one coupon worth 500 of type 1, which the discount popup then lists as item 0.
        server.db.table("products").find("Id", "P1").add("PreferenceTypes",
                com.google.gson.JsonParser.parseString("[{\"Id\":\"Q1\",\"Name\":\"满减\",\"Price\":500,\"Type\":1}]"));
        // Started directly with product and company extras, skipping the detail screen.
        CreateOrderActivity a = OrderTests.start(CreateOrderActivity.class, new Intent().putExtra("ProductId", "P1").putExtra("CompanyId", "C1"));
        waitFor(() -> a.unitPrice == 7000);
        a.findViewById(R.id.tv_discount).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        a.findViewById(R.id.tv_pay_type).performClick();
        // Pay type item 1 is expected to be stored on the order as PaymentType "1".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        ((EditText) a.findViewById(R.id.et_num)).setText("2");
        // The coupon is taken off the whole total once, not off each unit: 7000 × 2 − 500 = 13000.
        assertEquals("¥ 13000.0", text(a, R.id.tv_money));
        a.payButton.performClick();
        JsonObject order = server.db.table("orders").find("OrderId", started(a).getStringExtra("id"));
        assertEquals(13000, order.get("Amount").getAsDouble(), 0);
        assertEquals("1", order.get("PaymentType").getAsString());
    }

    @Test
    public void createOrderQuantityRules() {
        CreateOrderActivity a = OrderTests.start(CreateOrderActivity.class, new Intent().putExtra("ProductId", "P1").putExtra("CompanyId", "C1"));
        waitFor(() -> a.unitPrice == 7000);
        // Pay with an empty quantity is refused by a toast before any order is made.
        a.payButton.performClick();
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        EditText num = a.findViewById(R.id.et_num);
        // A fourth decimal is refused by a toast and dropped from the field, leaving "1.234".
        num.setText("1.2345");
        assertEquals("最多保留小数点后三位", ShadowToast.getTextOfLatestToast());
        assertEquals("1.234", num.getText().toString());
    }

    /**
     * Opens the pay screen as the order list does, with the order id and from=orderList. It
     * returns once tv_order shows that id, meaning the order has loaded.
     */
    private StandardProductPayActivity pay(String orderId) {
        StandardProductPayActivity a = OrderTests.start(StandardProductPayActivity.class,
                new Intent().putExtra("id", orderId).putExtra("from", "orderList"));
        waitFor(() -> orderId.equals(text(a, R.id.tv_order)));
        return a;
    }

    /**
     * Waits for the pay-password dialog and types into it. No confirm button is clicked, so typing
     * the password is what submits the payment.
     */
    private static void typePassword(String pwd) {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof unnamed.PayPasswordDialog);
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(pwd);
    }

    @Test
    public void payOrderFromBalanceWithPayPassword() {
        // Gives the user the pay password 123456. A null passed later clears it.
        OrderTests.user(server, "123456");
        // An order of 2 units of P2 in status 0, which the pay screen shows as 13000.
        JsonObject order = OrderTests.order(server, "P2", "2", 0);
        double before = OrderTests.balance(server);
        StandardProductPayActivity a = pay(order.get("OrderId").getAsString());
        assertEquals("¥ 13000.0", text(a, R.id.tv_price));
        a.tvPay.performClick();
        typePassword("123456");
        waitFor(a::isFinishing);
        // The status is read from the object returned when the order was created, so the test
        // expects that object to be the server's live row.
        assertEquals(1, order.get("OrderStatus").getAsInt());
        // Paying takes exactly the order amount, 13000, off the balance.
        assertEquals(before - 13000, OrderTests.balance(server), 0.001);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payRefusals() {
        OrderTests.user(server, "123456");
        JsonObject order = OrderTests.order(server, "P2", "1", 0);
        StandardProductPayActivity a = pay(order.get("OrderId").getAsString());
        a.tvPay.performClick();
        typePassword("654321");
        waitToast("支付密码错误");
        // A wrong pay password leaves the order unpaid, in status 0.
        assertEquals(0, order.get("OrderStatus").getAsInt());
        // With the pay password cleared, paying opens a confirm dialog whose OK leads to the
        // set-password screen.
        OrderTests.user(server, null);
        a.tvPay.performClick();
        OrderTests.clickInDialog(R.id.fw_confirm_ok);
        assertEquals("com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity", started(a).getComponent().getClassName());
    }
}
