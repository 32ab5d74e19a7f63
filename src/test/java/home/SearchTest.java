/*
 * Product search screen against the server data. A keyword search pages 20 then 25 results and
 * opens one, and a search with no hits shows the empty view. A gated price text passed to the
 * screen blocks product details.
 */
package home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.SearchRecordActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchTest extends HomeTestBase {
    @Before
    public void products() {
        // Replaces session()'s three products with 25: every fifth gets the 95 prefix and the rest
        // the 0 prefix, each followed by its number, so i = 10 gives the 95 name plus 10.
        server.db.table("products").all().forEach(p -> server.db.table("products").remove("Id", p.get("Id").getAsString()));
        for (int i = 1; i <= 25; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("Id", "S" + i);
            p.addProperty("Name", (i % 5 == 0 ? "95号汽油" : "0号柴油") + i);
            p.addProperty("Price", 6000 + i);
            server.db.table("products").insert(p);
        }
    }

    private SearchRecordActivity search(String priceText, String keyword) {
        // priceText travels on the intent; the keyword is then typed and the search button tapped
        // before the caller checks the results.
        SearchRecordActivity a = open(SearchRecordActivity.class, new Intent().putExtra("priceText", priceText));
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        a.findViewById(R.id.tv_search).performClick();
        return a;
    }

    @Test
    public void keywordSearchPagesAndOpensAProduct() {
        // 号 appears in both name prefixes, so all 25 products match.
        SearchRecordActivity a = search("", "号");
        RecyclerView list = a.findViewById(R.id.refreshView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.home_SmartRefreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(a);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1", detail.getStringExtra("ProductId"));
    }

    @Test
    public void noHitsShowsTheEmptyViewAndTheGateBlocksDetails() {
        // 煤油 matches no name, so the empty view shows.
        SearchRecordActivity a = search("认证后可见价格", "煤油");
        waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_search)).setText("汽油");
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView list = a.findViewById(R.id.refreshView);
        // 汽油 matches only the five every-fifth names.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With this price text a row tap only toasts and starts nothing.
        assertEquals("请先认证企业", toast());
        assertNull(nextStarted(a));
    }
}
