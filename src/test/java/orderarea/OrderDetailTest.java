/*
 * Opens an order's detail screen in appeal mode and submits an appeal, checking the order data
 * shown, the two refusals for a missing description and a missing picture, and the stored appeal.
 * The picture is fed to the screen through onActivityResult, and the test waits for its upload
 * before submitting.
 */
package orderarea;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import testsupport.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Order detail in appeal mode: the order's data, and the appeal with reason, text and picture. */
public class OrderDetailTest extends ServerTest {
    @Test
    public void appealWithDescriptionAndPicture() throws Exception {
        JsonObject order = OrderTests.order(server, "P2", "2", 2);
        String id = order.get("OrderId").getAsString();
        OrderDetailActivity a = OrderTests.start(OrderDetailActivity.class, new Intent().putExtra("id", id).putExtra("page", 1));
        // The order loads asynchronously; its number appearing means the screen is filled.
        waitFor(() -> id.equals(a.orderNoView.getText().toString()));
        assertEquals("违约申诉", OrderTests.text(a, R.id.tv_title));
        assertEquals("0#柴油", a.nameView.getText().toString());
        a.appealButton.performClick();
        // The description is checked before the picture, so the picture toast only comes once text
        // is entered.
        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());
        a.describeEdit.setText("车辆到场后未能装车");
        a.appealButton.performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // A small file on disk gives the upload real bytes to send.
        File picture = File.createTempFile("appeal", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The result intent is built with PictureSelector and passed straight to onActivityResult,
        // as the picker would return it.
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // The upload runs asynchronously; a non-empty URL means it finished.
        waitFor(() -> a.uploadedImageUrl != null && !a.uploadedImageUrl.isEmpty());
        a.appealButton.performClick();
        waitFor(a::isFinishing);
        assertEquals(103, shadowOf(a).getResultCode());
        JsonObject appeal = server.db.table("appeals").all().get(0);
        assertEquals(id, appeal.get("OrderId").getAsString());
        assertEquals("车辆到场后未能装车", appeal.get("Reason").getAsString());
        // The appeal stores the uploaded picture's URL as the first entry of Picture1Lst.
        assertEquals(a.uploadedImageUrl, appeal.getAsJsonArray("Picture1Lst").get(0).getAsJsonObject().get("Url").getAsString());
    }
}
