/*
 * Drives the main screen through Robolectric against the server data that HomeTestBase prepares.
 * It covers tab switching by tap and by EventBus, the two-press back exit, privacy consent, the
 * product grid and its shortcuts, the price gate, the scanner round trip, the banner and a forced
 * app update. Each test opens the screen with start(), finds tabs by fragment tag and the grid
 * inside the home tab, and reads started intents through nextStarted().
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;
import com.sylaza.oilbuy.mvp.ui.activity.SweepCodeToastActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AuctionFragment;
import unnamed.HomeFragment;
import unnamed.JumpEvent;
import unnamed.LeaseFragment;
import unnamed.MineFragment;
import unnamed.ScanCodeHelper;
import unnamed.UpdateDialog;
import unnamed.ApkFileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends HomeTestBase {
    /**
     * Opens the screen without an intent and settles before returning, so tests begin after the
     * first loads.
     */
    private HomeActivityActivity start() {
        HomeActivityActivity a = open(HomeActivityActivity.class, null);
        settle(200);
        return a;
    }

    /**
     * Tabs are looked up with their class name as the fragment tag, so the screen must add each
     * tab under that tag; the result is null for a tab not yet added.
     */
    private static Fragment tab(HomeActivityActivity a, Class<?> c) {
        return a.getSupportFragmentManager().findFragmentByTag(c.getName());
    }

    private static RecyclerView grid(HomeActivityActivity a) {
        // Throws if the home tab was never added, because tab() then returns null.
        return tab(a, HomeFragment.class).getView().findViewById(R.id.refreshView);
    }

    @Test
    public void tabsSwitchByTapAndEventAndBackTwiceExits() {
        HomeActivityActivity a = start();
        assertTrue(tab(a, HomeFragment.class).isVisible());
        click(a, R.id.ll_lease);
        assertTrue(tab(a, LeaseFragment.class).isVisible());
        assertFalse(tab(a, HomeFragment.class).isVisible());
        click(a, R.id.ll_news);
        assertTrue(tab(a, AuctionFragment.class).isVisible());
        click(a, R.id.ll_community);
        click(a, R.id.ll_mine);
        assertTrue(tab(a, MineFragment.class).isVisible());
        // A JumpEvent of type "3" posted on the default bus must switch to the auction tab, the
        // same tab ll_news shows.
        JumpEvent toTender = new JumpEvent(1, 0);
        toTender.setType("3");
        EventBus.getDefault().post(toTender);
        settle(50);
        assertTrue(tab(a, AuctionFragment.class).isVisible());

        // Two presses in a row: the first only toasts and keeps the screen open, the second
        // finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyConsentIsAskedOnceAndSaved() {
        Context c = RuntimeEnvironment.getApplication();
        // Clearing th_privacy before start makes the consent dialog show; session() sets it to
        // true for every other test.
        c.getSharedPreferences("THtime", Context.MODE_PRIVATE).edit().putBoolean("th_privacy", false).commit();
        HomeActivityActivity a = start();
        assertTrue(a.privacyDialog.isShowing());
        a.privacyDialog.confirmView.performClick();
        assertTrue(c.getSharedPreferences("THtime", Context.MODE_PRIVATE).getBoolean("th_privacy", false));
        assertFalse(a.privacyDialog.isShowing());
    }

    @Test
    public void homeTabShowsServerDataAndOpensAProduct() {
        HomeActivityActivity a = start();
        waitFor(() -> grid(a).getAdapter().getItemCount() == 3);
        HomeFragment home = (HomeFragment) tab(a, HomeFragment.class);
        assertEquals("公告1", home.adNews.getData().get(0).getF_Title());
        assertEquals("竞价", ((TextView) home.getView().findViewById(R.id.tv_bind)).getText().toString());
        // Measure and layout give the RecyclerView a size so it binds view holders; without them
        // findViewHolderForAdapterPosition returns null.
        grid(a).measure(0, 0);
        grid(a).layout(0, 0, 1000, 2000);
        grid(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(a);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 is the second product, whose Id is "P2" under session()'s P1..P3 numbering.
        assertEquals("P2", detail.getStringExtra("ProductId"));

        // a shortcut opens the mall tab on its product type
        click(a, R.id.ll_discount);
        waitFor(() -> {
            // The mall tab may not be added yet, so null is allowed until the tab is visible with
            // the shortcut's title and one matching product.
            LeaseFragment mall = (LeaseFragment) tab(a, LeaseFragment.class);
            return mall != null && mall.isVisible() && "折扣".equals(mall.titleView.getText().toString()) && mall.adapter.getItemCount() == 1;
        });
    }

    @Test
    public void priceGateAndMissingTypeAndScan() {
        // With AuthType -1 the screen fills priceText, and a product tap only toasts instead of
        // opening details.
        user.addProperty("AuthType", -1);
        // Removing product type "3" leaves the ll_integral shortcut with nothing to show, so it
        // only toasts.
        server.db.table("productTypes").remove("value", "3");
        HomeActivityActivity a = start();
        HomeFragment home = (HomeFragment) tab(a, HomeFragment.class);
        waitFor(() -> !home.priceText.isEmpty() && grid(a).getAdapter().getItemCount() == 3);
        grid(a).measure(0, 0);
        grid(a).layout(0, 0, 1000, 2000);
        grid(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先认证企业", toast());
        assertNull(nextStarted(a));
        click(a, R.id.ll_integral);
        assertEquals("暂无数据", toast());

        // Permissions are granted first so that the scan tap starts the scanner for a result
        // straight away.
        shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA");
        click(a, R.id.iv_scan);
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeHelper.ACTION_SCAN, scanner.getAction());
        // Feeding the scanner's result back must make the screen open SweepCodeToastActivity, with
        // the scanned text as "content".
        shadowOf(a).receiveResult(scanner, android.app.Activity.RESULT_OK, new Intent().putExtra(ScanCodeHelper.EXTRA_RESULT, "scan-key-1"));
        Intent scan = nextStarted(a);
        assertEquals(SweepCodeToastActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("scan-key-1", scan.getStringExtra("content"));
    }

    @Test
    public void bannerShowsTheServerPictures() {
        JsonObject p = new JsonObject();
        p.addProperty("Url", server.url() + "CloudSaveFile/banner1.png");
        server.db.table("homePictures").insert(p);
        HomeActivityActivity a = start();
        View banner = tab(a, HomeFragment.class).getView().findViewById(R.id.banner);
        // The banner must tag a page view with the picture URL under R.id.banner; shows() searches
        // the whole banner tree for it.
        waitFor(() -> shows(banner, p.get("Url").getAsString()));
    }

    /** Whether a banner page of the view shows this picture. */
    private static boolean shows(View v, Object picture) {
        // Depth-first search: a view matches when its R.id.banner tag equals the picture;
        // otherwise each child is searched, and the first hit returns true.
        if (picture.equals(v.getTag(R.id.banner))) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), picture)) return true;
            }
        }
        return false;
    }

    @Test
    public void newerVersionOffersTheUpdateAndInstallsIt() {
        JsonObject v = new JsonObject();
        v.addProperty("ModuleType", "1");
        // Version 2 is expected to count as newer, and IsForce 1 makes the update forced; Name
        // "1.1" is both the version in the dialog title and the key of the downloaded file.
        v.addProperty("Version", 2);
        v.addProperty("Name", "1.1");
        v.addProperty("Content", "修复问题");
        v.addProperty("IsForce", 1);
        v.addProperty("Url", server.url() + "CloudSaveFile/app-1.1.apk");
        server.db.table("versions").insert(v);
        // The server serves 20000 bytes at the APK URL, so a saved file of that length shows the
        // download finished.
        server.db.files.put("app-1.1.apk", new byte[20000]);
        HomeActivityActivity a = start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog d = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("升级到新版本V1.1", d.titleView.getText().toString());
        d.findViewById(R.id.fw_update_cancel).performClick();
        assertTrue("a forced update can't be cancelled", d.isShowing());
        d.confirmView.performClick();
        waitFor(() -> ApkFileUtil.getApkFile("1.1").length() == 20000);
        waitFor(() -> {
            // nextStarted consumes one intent per call, so polling skips any other started
            // activities until the package-archive install intent appears.
            Intent i = nextStarted(a);
            return i != null && "application/vnd.android.package-archive".equals(i.getType());
        });
    }
}
