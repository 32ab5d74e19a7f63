/*
 * Tests three services of the app. Approving a website login from a scanned code writes the
 * account onto the server's WebLogin row. The rating prompt, run by PraiseService, uses the
 * VVpraisetime and VVispraise values in THtime. A web-page download goes through
 * WebviewDownLoadService into the external cache and then to the installer, with the VVDownling
 * flag in THregister cleared either way.
 */
package start;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.service.PraiseService;
import com.sylaza.oilbuy.mvp.service.WebviewDownLoadService;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;
import com.sylaza.oilbuy.mvp.ui.activity.PraiseDialogActivity;
import com.sylaza.oilbuy.mvp.ui.activity.SweepCodeToastActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfirmDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR website login, the rating prompt, a download from a web page. */
public class ServicesTest extends StartBase {
    @Test
    public void approvesAWebsiteLoginByQrCode() {
        // The server user and the kept account name both point at the same account.
        server.db.user = account("qr", "13700000001");
        prefs("THregister").edit().putString("th_account", "qr").commit();
        JsonObject site = new JsonObject();
        site.addProperty("Content", "THSC-site-42");
        // The row the scan refers to; approving writes the account name into this same object as
        // UserCode.
        server.db.table("WebLogin").insert(site);
        Intent scan = new Intent(app(), SweepCodeToastActivity.class).putExtra("content", "THSC-site-42");
        SweepCodeToastActivity a = Robolectric.buildActivity(SweepCodeToastActivity.class, scan).setup().get();
        // The question names the current account in braces.
        assertEquals("是否允许当前账号{qr}登录示例平台?", a.contentView.getText().toString());
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals("授权成功", toast());
        assertEquals("qr", site.get("UserCode").getAsString());
    }

    @Test
    public void ratingPromptAfterTheWaitingTimeStoresTheChoice() {
        // A last prompt time 121 hours ago: 121 × 3600 × 1000 ms before now, treated as past the
        // wait.
        long old = System.currentTimeMillis() - 121L * 3600 * 1000;
        prefs("THtime").edit().putLong("VVpraisetime", old).commit();
        Robolectric.buildService(PraiseService.class).create().startCommand(0, 1);
        // Three minutes of main-looper time let the service's scheduled check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Intent prompt = shadowOf(app()).getNextStartedActivity();
        assertEquals(PraiseDialogActivity.class.getName(), prompt.getComponent().getClassName());
        PraiseDialogActivity d = Robolectric.buildActivity(PraiseDialogActivity.class, prompt).setup().get();
        click(d, R.id.tv_confirm);
        assertTrue(d.isFinishing());
        // Confirming stores a newer prompt time and marks the app as rated.
        assertTrue(prefs("THtime").getLong("VVpraisetime", 0) > old);
        assertTrue(prefs("THtime").getBoolean("VVispraise", false));
    }

    @Test
    public void firstStartOfThePromptOnlyNotesTheTime() {
        // With no stored time, the service only writes the current time and starts nothing.
        Robolectric.buildService(PraiseService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(prefs("THtime").getLong("VVpraisetime", 0) > 0);
        assertNull(started());
    }

    /**
     * Runs the download service synchronously for a file under the server's CloudSaveFile path.
     */
    static void download(String name) {
        Intent i = new Intent(app(), WebviewDownLoadService.class).putExtra("url", server.url() + "CloudSaveFile/" + name);
        Robolectric.buildIntentService(WebviewDownLoadService.class, i).create().handleIntent();
    }

    @Test
    public void downloadsAnApkFromTheWebPageAndOffersItToTheInstaller() throws Exception {
        byte[] apk = "PK apk bytes".getBytes();
        server.db.files.put("tool-2.apk", apk);
        HomeActivityActivity home = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
        // Opening the main screen starts the rating service, so it is cleared first; the next
        // started service is then the download.
        shadowOf(app()).clearStartedServices(); // the rating prompt's
        String url = server.url() + "CloudSaveFile/tool-2.apk";
        // Calls the web view's download listener directly, as a click on a download link in the
        // page would.
        shadowOf(home.privacyDialog.webView).getDownloadListener().onDownloadStart(url, "", "", "", apk.length);
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否下载 " + url, ask.messageView.getText().toString());
        ask.confirmView.performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(WebviewDownLoadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(WebviewDownLoadService.class, service).create().handleIntent();
        // The file lands in WebDownload under the external cache with the served bytes unchanged.
        assertArrayEquals(apk, Files.readAllBytes(new File(app().getExternalCacheDir(), "WebDownload/tool-2.apk").toPath()));
        // The default of true makes a missing flag fail too; the flag must be written as false.
        assertFalse(prefs("THregister").getBoolean("VVDownling", true));
        // The finished download is handed to the installer as an APK view intent.
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedDownloadIsNoLongerBusy() {
        // A file the server lacks still clears the busy flag and leaves no file behind.
        download("missing.apk");
        assertFalse(prefs("THregister").getBoolean("VVDownling", true));
        assertFalse(new File(app().getExternalCacheDir(), "WebDownload/missing.apk").exists());
    }
}
