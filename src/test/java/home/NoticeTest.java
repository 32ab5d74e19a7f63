/*
 * Notice list and detail screens against the server data. The list pages 20 at a time up to 25
 * notices and opens a notice by its position. The detail shows the update time and downloads the
 * attachment, and a detail with no attachment hides the download row.
 */
package home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.NoticeDetailActivity;
import com.sylaza.oilbuy.mvp.ui.activity.NoticeListActivity;

import org.junit.Test;

import unnamed.ApkFileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends HomeTestBase {
    @Test
    public void listPagesThroughNoticesAndOpensOne() {
        // Inserts 22 notices, N4..N25; the expected total of 25 counts three more that the server
        // holds beforehand.
        for (int i = 4; i <= 25; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("F_Id", "N" + i);
            n.addProperty("F_Title", "公告" + i);
            n.addProperty("F_CreateTime", "2026-12-01 08:00:00");
            server.db.table("news").insert(n);
        }
        NoticeListActivity a = open(NoticeListActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // One load-more adds the last 5; after that page, further calls must not start another
        // load.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        refresh.autoLoadMore();
        assertFalse("no more data past the last page", refresh.autoLoadMore());
        assertEquals(25, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The second row must open N2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(a);
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("N2", detail.getStringExtra("ID"));
    }

    @Test
    public void detailShowsTimeAndDownloadsTheAttachment() throws Exception {
        JsonObject n = server.db.table("news").find("F_Id", "N1");
        n.addProperty("F_UpdateTime", "2026-12-05 10:00:00");
        // The stored path uses a backslash while the server file sits under a slash, so the
        // download must convert one into the other; the local file takes the last segment,
        // rules.pdf.
        n.addProperty("F_AttachUrl", "notice\\rules.pdf");
        n.addProperty("F_AttachName", "招标规则.pdf");
        server.db.files.put("notice/rules.pdf", new byte[5000]);
        NoticeDetailActivity a = open(NoticeDetailActivity.class, new Intent().putExtra("ID", "N1"));
        TextView time = a.findViewById(R.id.tv_time);
        waitFor(() -> time.getText().toString().equals("最后更新时间：2026-12-05 10:00:00"));
        assertEquals("招标规则.pdf", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        a.findViewById(R.id.ll_download).performClick();
        // The 5000-byte length shows the whole file arrived; after that the screen starts an
        // activity to open it.
        waitFor(() -> ApkFileUtil.getDownloadFile("rules.pdf").length() == 5000);
        waitFor(() -> nextStarted(a) != null);
    }

    @Test
    public void detailWithoutAttachmentHidesDownload() {
        NoticeDetailActivity a = open(NoticeDetailActivity.class, new Intent().putExtra("ID", "N2"));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_time)).getText().length() > 0);
        // N2 has no attachment fields, so the download row is gone.
        assertEquals(View.GONE, a.findViewById(R.id.ll_download).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().endsWith("2026-12-02 08:00:00"));
    }
}
