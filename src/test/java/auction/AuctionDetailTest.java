/*
 * Robolectric tests for the auction detail screen against the fake server. They check the bid
 * dialog's validation messages and the stored bid, check that the countdown stays right after a
 * bid reloads, and check that only a running auction takes bids. They also cover abandoning with a
 * required reason and calling the bound salesman or being told there is none. Tests that change an
 * auction work on copies of A1002 under new ids.
 */
package auction;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.ui.activity.AuctionDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.BidDialog;
import unnamed.InputDialog;
import unnamed.RuleDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auction detail: loading by status, bid, abandon and calling the salesman. */
public class AuctionDetailTest extends AuctionTestBase {
    /**
     * Opens the detail screen with the id and status extras, then waits until tv_id ends with the
     * id, a sign that the auction has loaded.
     */
    private AuctionDetailActivity detail(String id, int status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AuctionDetailActivity.class).putExtra("Id", id).putExtra("status", status);
        AuctionDetailActivity a = open(AuctionDetailActivity.class, i);
        waitFor(() -> text(a, R.id.tv_id).endsWith(id));
        return a;
    }

    /**
     * Fills price and quantity into the bid dialog and confirms. The caller may reuse one dialog
     * for several attempts, as the validation test does.
     */
    private static void bid(Dialog d, String price, String quantity) {
        ((EditText) d.findViewById(R.id.et_price)).setText(price);
        ((EditText) d.findViewById(R.id.et_num)).setText(quantity);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void bidOnRunningAuctionIsRecordedAndListed() {
        AuctionDetailActivity a = detail("A1002", 2);
        dialog(RuleDialog.class).findViewById(R.id.tv_confirm).performClick(); // 我已知晓
        assertEquals("正在进行", text(a, R.id.tv_status));
        assertEquals("招标详情", text(a, R.id.tv_title));
        assertTrue(a.findViewById(R.id.iv_back).isShown());
        for (int id : new int[]{R.id.tv_pay, R.id.tv_out_pay}) { // white words on a fill that shows them
            TextView button = a.findViewById(id);
            assertNotEquals(button.getCurrentTextColor(), ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        }
        // Waits until the countdown shows hours before opening the bid dialog.
        waitFor(() -> text(a, R.id.tv_time).contains("小时"));
        click(a, R.id.tv_pay);
        Dialog d = dialog(BidDialog.class);
        // Going by the expected toasts, each rejected attempt breaks one rule. 4990 is below the
        // 5000 start price, 5015 is not a multiple of 10 above 5000, 12 t is not a multiple of 5,
        // and 105 t exceeds 100. 5020 at 15 t passes all four.
        bid(d, "4990", "20");
        assertEquals("出价不能低于起拍价5000.0", toast());
        bid(d, "5015", "20");
        assertEquals("出价须按加价幅度10.0递增", toast());
        bid(d, "5020", "12");
        assertEquals("申购数量须按5.0吨递增", toast());
        bid(d, "5020", "105");
        assertEquals("申购数量不能超过100.0吨", toast());
        bid(d, "5020", "15");
        // tv_price_num reaching 1 shows the bid count refreshed after the accepted bid.
        waitFor(() -> "1".equals(text(a, R.id.tv_price_num)));
        assertEquals("出价成功", toast());
        // The stored row must hold 5020 and 15, the accepted values, not any of the rejected
        // attempts.
        JsonObject b = server.db.table("auctionBids").find("AuctionId", "A1002");
        assertEquals(5020, b.get("F_Price").getAsInt());
        assertEquals(15, b.get("F_Quantity").getAsInt());
    }

    /** A copy of the running auction A1002 under another id, for a test that changes it. */
    private static JsonObject copyOfA1002(String id) {
        JsonObject copy = server.db.table("auctions").find("F_Id", "A1002").deepCopy();
        copy.addProperty("F_Id", id);
        return server.db.table("auctions").insert(copy);
    }

    /** "0天1小时59分58秒" in seconds. */
    private static long seconds(String shown) {
        // The split drops the trailing empty field after 秒, leaving four numbers. For 0天1小时59分58秒
        // that is 0, 1, 59, 58, giving ((0·24+1)·60+59)·60+58 = 7198.
        String[] f = shown.split("[天小时分秒]+");
        return ((Long.parseLong(f[0]) * 24 + Long.parseLong(f[1])) * 60 + Long.parseLong(f[2])) * 60 + Long.parseLong(f[3]);
    }

    @Test
    public void countdownStaysRightAfterABid() {
        // The true end instant is read from the stored copy before the screen opens, to compare
        // with what is shown later.
        long end = copyOfA1002("A3002").get("End").getAsLong();
        AuctionDetailActivity a = detail("A3002", 2);
        dialog(RuleDialog.class).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(a, R.id.tv_time).contains("小时"));
        settle(4000); // four ticks, then a bid reloads the server time
        click(a, R.id.tv_pay);
        bid(dialog(BidDialog.class), "5020", "15");
        waitFor(() -> "1".equals(text(a, R.id.tv_price_num)));
        settle(1100); // a tick after the reload
        // Seconds left by the wall clock. The two-second tolerance covers tick timing and
        // whole-second truncation on both sides.
        long left = (end - System.currentTimeMillis()) / 1000;
        long shown = seconds(text(a, R.id.tv_time));
        assertTrue(shown + " s shown, " + left + " s left", Math.abs(shown - left) <= 2);
    }

    @Test
    public void bidsOnlyWhileRunning() {
        // Status 1 (not started) and status 3 (ended) each refuse the bid button with their own
        // toast.
        AuctionDetailActivity a = detail("A1001", 1);
        assertEquals("未开始", text(a, R.id.tv_status));
        click(a, R.id.tv_pay);
        assertEquals("招标未开始，请等待", toast());
        AuctionDetailActivity ended = detail("A1003", 3);
        click(ended, R.id.tv_pay);
        assertEquals("招标已结束", toast());
    }

    @Test
    public void abandonNeedsReason() {
        // Same as copyOfA1002: abandoning under the fresh id A2002 leaves A1002's state alone.
        JsonObject copy = server.db.table("auctions").find("F_Id", "A1002").deepCopy();
        copy.addProperty("F_Id", "A2002");
        server.db.table("auctions").insert(copy);
        AuctionDetailActivity a = detail("A2002", 0);
        // Waits until the load has made outPayButton visible before clicking it.
        waitFor(() -> a.outPayButton.isShown());
        click(a, R.id.tv_out_pay);
        Dialog d = dialog(InputDialog.class);
        // Confirming with an empty reason is refused with a toast. The same dialog then takes the
        // typed reason.
        d.findViewById(R.id.fw_input_ok).performClick();
        assertEquals("请输入弃标原因", toast());
        ((EditText) d.findViewById(R.id.fw_input_text)).setText("价格过高");
        d.findViewById(R.id.fw_input_ok).performClick();
        // The button label switching to 已弃标 marks the saved abandon; the reason is then checked in
        // the server's table.
        waitFor(() -> "已弃标".equals(text(a, R.id.tv_out_pay)));
        assertEquals("弃标成功", toast());
        assertEquals("价格过高", server.db.table("auctionAbandons").find("AuctionId", "A2002").get("Reason").getAsString());
    }

    @Test
    public void callsTheSalesman() {
        // Grants CALL_PHONE so the call click can start an activity under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AuctionDetailActivity a = detail("A1003", 3);
        // sellerPhone becomes non-empty once the salesman lookup has answered.
        waitFor(() -> !a.sellerPhone.isEmpty());
        click(a, R.id.ll_call_phone);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data must contain the shown phone number; the message prints the
        // intent if it is null.
        assertTrue(String.valueOf(call), call != null && String.valueOf(call.getData()).contains(a.sellerPhone));
        // Deletes every salesman row by Id, so the next screen finds no salesman bound.
        server.db.table("Salesman").all().forEach(s -> server.db.table("Salesman").remove("Id", s.get("Id").getAsString()));
        AuctionDetailActivity none = detail("A1003", 3);
        // There is no field to wait on here, so a fixed settle gives the lookup time to answer
        // before the click.
        settle(300);
        click(none, R.id.ll_call_phone);
        assertEquals("暂无绑定业务员", toast());
    }
}
