/*
 * Robolectric test of the auction tab hosted in a bare FragmentActivity. It seeds a current tender
 * notice and downloads its attachment, then checks the user's name and that each of the three
 * lists holds one auction. It also covers search filtering, the rules dialog and the jump to My
 * auctions.
 */
package auction;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.ui.activity.MyAuctionActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AuctionFragment;
import unnamed.NoticeDialog;
import unnamed.RuleDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auction tab: the tender notice, the user's name, the three lists, search, rules, my auctions. */
public class AuctionTabTest extends AuctionTestBase {
    @Test
    public void tabShowsNoticeListsAndSearches() {
        // Server-style timestamps with no zone. The notice runs from an hour ago to an hour ahead,
        // so it counts as current when the tab loads.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        JsonObject n = new JsonObject();
        n.addProperty("F_Id", "N1");
        n.addProperty("F_Title", "柴油招标公告");
        n.addProperty("F_Content", "<p>本周招标</p>");
        n.addProperty("F_StartTime", f.format(new Date(System.currentTimeMillis() - 3600_000)));
        n.addProperty("F_EndTime", f.format(new Date(System.currentTimeMillis() + 3600_000)));
        n.addProperty("F_AttachUrl", "notice\\tender.pdf");
        n.addProperty("F_AttachName", "招标文件.pdf");
        server.db.table("tenderNotices").insert(n);

        // commitNow adds the fragment synchronously, so its views exist before the waits start.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        AuctionFragment tab = AuctionFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits until the name shows test01 and a NoticeDialog is shown.
        waitFor(() -> "test01".equals(text(host, R.id.tv_name)) && dialog(NoticeDialog.class) != null);
        NoticeDialog notice = dialog(NoticeDialog.class);
        assertEquals("招标文件.pdf", ((android.widget.TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, notice.downloadView.getVisibility());
        // The attachment URL uses a backslash but the file is registered under a forward slash, so
        // the test expects the download to resolve that path.
        server.db.files.put("notice/tender.pdf", "%PDF-1.4 tender".getBytes());
        notice.downloadView.performClick();
        // The download counts as done once the saved tender.pdf has content.
        waitFor(() -> unnamed.ApkFileUtil.getFile("tender.pdf").length() > 0);
        notice.findViewById(R.id.tv_cancle).performClick();

        // With the fixture data, the waiting, executing and ended lists each hold one auction, and
        // the running one is A1002.
        waitFor(() -> tab.waitingFragment.adapter.getData().size() == 1 && tab.executingFragment.adapter.getData().size() == 1
                && tab.downFragment.adapter.getData().size() == 1);
        assertEquals("A1002", tab.executingFragment.adapter.getData().get(0).getF_Id());
        ((EditText) host.findViewById(R.id.et_search)).setText("汽油");
        click(host, R.id.tv_search);
        waitFor(() -> tab.waitingFragment.adapter.getData().isEmpty() && tab.downFragment.adapter.getData().size() == 1);

        click(host, R.id.tv_auction_rule);
        RuleDialog rules = dialog(RuleDialog.class);
        assertTrue(rules.isShowing() && "招标规则".contentEquals(rules.titleView.getText()));
        rules.findViewById(R.id.tv_confirm).performClick();
        click(host, R.id.tv_my_auction);
        // The application's shadow records started activities; the My auctions link must start
        // MyAuctionActivity.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyAuctionActivity.class.getName(), next.getComponent().getClassName());
    }
}
