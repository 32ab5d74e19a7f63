/*
 * Robolectric test of My auctions. It seeds bids by the current user on two auctions, then checks
 * the list, the search filter and the row texts. It also checks that a row opens the detail screen
 * with the id and status extras, and that a search with no match leaves only an empty-state row.
 */
package auction;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.ui.activity.AuctionDetailActivity;
import com.sylaza.oilbuy.auction.ui.activity.MyAuctionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My auctions: the auctions the user bid in, searched, and a row opening the detail. */
public class MyAuctionTest extends AuctionTestBase {
    @Test
    public void listsSearchesAndOpensDetail() {
        String me = server.db.user.get("Id").getAsString();
        // Bids by the current user make A1002 and A1003 the user's auctions. Price 5100 and
        // quantity 20 feed the result text checked below.
        for (String id : new String[]{"A1002", "A1003"}) {
            JsonObject b = new JsonObject();
            b.addProperty("AuctionId", id);
            b.addProperty("CustomId", me);
            b.addProperty("F_Price", 5100);
            b.addProperty("F_Quantity", 20);
            b.addProperty("Time", System.currentTimeMillis());
            b.addProperty("Void", false);
            server.db.table("auctionBids").insert(b);
        }
        MyAuctionActivity a = open(MyAuctionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAuctionActivity.class));
        assertEquals("我的招标", text(a, R.id.tv_title));
        assertTrue(a.findViewById(R.id.iv_back).isShown());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> a.adapter.getData().size() == 2);
        ((EditText) a.findViewById(R.id.et_search)).setText("95#");
        click(a, R.id.tv_search);
        waitFor(() -> a.adapter.getData().size() == 1);
        // Measuring and laying out the RecyclerView by hand creates its row views, so the row's
        // texts can be read and its item clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("已结束", text(a, R.id.tv_state));
        // Price and quantity are shown as decimals: 5100 becomes 5100.0元 and 20 becomes 20.0吨.
        assertEquals("已中标 5100.0元/20.0吨", text(a, R.id.tv_auction_result));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuctionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1003", next.getStringExtra("Id"));
        // The default of -1 separates a missing extra from the expected status 3.
        assertEquals(3, next.getIntExtra("status", -1));
        ((EditText) a.findViewById(R.id.et_search)).setText("无此产品");
        click(a, R.id.tv_search);
        // No data but one item: with nothing matched, the adapter still reports a single row.
        waitFor(() -> a.adapter.getData().isEmpty() && a.adapter.getItemCount() == 1);
    }
}
