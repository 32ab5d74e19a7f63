/*
 * Drives the transfer and withdrawal screens under Robolectric against the stub server reached
 * through the base class's server, balance and account helpers, then checks both the views and the
 * stored records. Each test builds its activity from intent extras, waits with waitFor for the
 * asynchronous loads, and types amounts through the keys helper.
 */
package money;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.TransferActivity;
import com.sylaza.oilbuy.mine.ui.activity.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransferWithdrawTest extends MoneyTestBase {
    @Test
    public void transferListsTheServersAccounts() {
        TransferActivity a = Robolectric.buildActivity(TransferActivity.class, new Intent().putExtra("status", 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The list fills asynchronously from the server, so the test polls until both accounts are
        // in the adapter before reading any row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView makes it create its child views; without this
        // getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("6222000011112222", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void withdrawAllGoodsMoneyStoresAnApplication() {
        double before = balance("PAY1");
        String money = String.valueOf((long) before);
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("status", 1).putExtra("money", money).putExtra("id", "PAY1")).setup().get();
        a.findViewById(R.id.tv_all).performClick();
        assertEquals(money, ((EditText) a.findViewById(R.id.et_money)).getText().toString());
        keys(a, "ok");
        waitFor(a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        // Withdrawing everything moves the whole balance into Freez: the balance drops to 0 and
        // Freez equals the old balance.
        assertEquals(0, balance("PAY1"), 0.001);
        assertEquals(before, account("PAY1").get("Freez").getAsDouble(), 0.001);
        assertEquals(1, server.db.table("withdrawals").size());
    }

    @Test
    public void withdrawMoreThanTheBalanceIsRefused() {
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("status", 0).putExtra("money", "5000")).setup().get();
        // Nine keys are pressed but the field keeps only two decimals, so the third 5 is dropped
        // and "99999.55" remains.
        keys(a, "9", "9", "9", "9", "9", ".", "5", "5", "5");
        assertEquals("99999.55", ((EditText) a.findViewById(R.id.et_money)).getText().toString());
        keys(a, "ok");
        waitFor(() -> "提现金额不能大于余额".equals(toast()));
        // A refused amount keeps the screen open, unlike the successful withdrawal that finishes
        // with result 101.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void aLeadingPointKeepsTwoDecimals() {
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("status", 0).putExtra("money", "5000")).setup().get();
        keys(a, ".", "5", "5", "5");
        // A leading point is kept as typed, with no 0 put in front, and the two-decimal limit
        // still drops the third 5.
        assertEquals(".55", ((EditText) a.findViewById(R.id.et_money)).getText().toString());
    }
}
