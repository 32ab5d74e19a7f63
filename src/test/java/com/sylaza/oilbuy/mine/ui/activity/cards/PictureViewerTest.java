/*
 * Robolectric tests of the two picture viewers. The first pages through URLs from the fake server
 * with an n/total counter and closes on a tap. The second saves a decoded local picture when
 * saving is enabled. The third reads the large viewer's list from ImageDataHolder rather than from
 * the intent. After each test the viewer is torn down.
 */
package com.sylaza.oilbuy.mine.ui.activity.cards;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.ImageEnlargeActivity;
import com.sylaza.oilbuy.mine.ui.activity.ImagelargeEnlargeActivity;
import com.sylaza.oilbuy.mine.ui.view.ViewPagerFixed;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import testsupport.ServerTest;
import unnamed.ApkFileUtil;
import unnamed.ImageDataHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: the picture viewers page through the pictures with a counter; a tap closes them. */
public class PictureViewerTest extends ServerTest {
    /**
     * Set by each test so closeViewer can destroy whichever viewer it opened.
     */
    private ActivityController<?> controller;

    /** Closes the viewer, so late picture loads reach no window in the next test. */
    @After
    public void closeViewer() {
        // Settling first lets queued work run before the viewer is torn down.
        settle(100);
        controller.pause().stop().destroy();
    }

    @Test
    public void pagesWithCounterAndTapCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.url() + "CloudSaveFile/a.png", server.url() + "CloudSaveFile/b.png"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageEnlargeActivity.class)
                .putExtra("images", images).putExtra("pos", 1).putExtra("isToDownload", false);
        ActivityController<ImageEnlargeActivity> c = Robolectric.buildActivity(ImageEnlargeActivity.class, i).setup();
        controller = c;
        ImageEnlargeActivity a = c.get();
        TextView number = a.findViewById(R.id.number);
        ViewPagerFixed pager = a.findViewById(R.id.viewpager1);
        assertEquals("2/2", number.getText().toString());
        // Paging to index 0 shows 1/2 after the settle.
        pager.setCurrentItem(0);
        settle(50);
        assertEquals("1/2", number.getText().toString());
        // Tapping the page finishes the activity at once, with no settle needed.
        pager.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savesWhereEnabled() throws Exception {
        // Writes a real 4×4 PNG into the cache directory so the viewer decodes a local file.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageEnlargeActivity.class)
                .putExtra("images", new ArrayList<>(Arrays.asList(png))).putExtra("pos", 0).putExtra("isToDownload", true);
        ActivityController<ImageEnlargeActivity> c = Robolectric.buildActivity(ImageEnlargeActivity.class, i).setup();
        controller = c;
        ImageEnlargeActivity a = c.get();
        // Saving needs the decoded bitmap, so the click waits until cache slot 0 is filled.
        waitFor(() -> a.bitmapCache.get(0) != null);
        a.findViewById(R.id.iv_download).performClick();
        // The toast names the save path, and the saved file must have content.
        assertEquals("图片已保存至" + ApkFileUtil.getSaveFile().getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(ApkFileUtil.getSaveFile().length() > 0);
    }

    @Test
    public void largeViewerReadsTheHeldList() {
        // The large viewer takes its list from ImageDataHolder under img. With pos 2 of three
        // pictures, the counter reads 3/3.
        ImageDataHolder.getInstance().put("img", new ArrayList<>(Arrays.asList("x.png", "y.png", "z.png")));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagelargeEnlargeActivity.class)
                .putExtra("isLarge", true).putExtra("pos", 2);
        ActivityController<ImagelargeEnlargeActivity> c = Robolectric.buildActivity(ImagelargeEnlargeActivity.class, i).setup();
        controller = c;
        ImagelargeEnlargeActivity a = c.get();
        assertEquals("3/3", ((TextView) a.findViewById(R.id.number)).getText().toString());
    }
}
