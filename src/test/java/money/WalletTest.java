/*
 * Checks the wallet flow from the wallet list to one wallet screen and on to its pay and transfer
 * links, with a second customer's account stored in the same table. The intent captured from the
 * list is fed unchanged into WalletActivity, so the extras the list sets are what the wallet
 * screen shows.
 */
package money;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.PaymentRechargesActivity;
import com.sylaza.oilbuy.mine.ui.activity.TransferActivity;
import com.sylaza.oilbuy.mine.ui.activity.WalletActivity;
import com.sylaza.oilbuy.mine.ui.activity.WalletListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class WalletTest extends MoneyTestBase {
    @Test
    public void walletListOpensTheChosenWalletWithItsLinks() {
        JsonObject others = account("C1").deepCopy();
        others.addProperty("Id", "C2");
        others.addProperty("CustomId", "another customer");
        server.db.table("payments").insert(others);
        WalletListActivity list = Robolectric.buildActivity(WalletListActivity.class, new Intent().putExtra("isAuth", 2)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        Intent open = nextStarted(list);
        assertEquals(WalletActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("20000.00", open.getStringExtra("balance"));

        WalletActivity w = Robolectric.buildActivity(WalletActivity.class, open).setup().get();
        assertEquals("20000.00", ((TextView) w.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("示例石化", ((TextView) w.findViewById(R.id.tv_asset_title)).getText().toString());
        w.findViewById(R.id.ll_pay).performClick();
        assertEquals(PaymentRechargesActivity.class.getName(), nextStarted(w).getComponent().getClassName());
        w.findViewById(R.id.ll_transfer).performClick();
        assertEquals(TransferActivity.class.getName(), nextStarted(w).getComponent().getClassName());
    }
}
