/*
 * Checks the launcher's privacy consent: agreeing saves th_privacy in THtime and opens login,
 * while refusing finishes the app and saves nothing. Once consent is saved, a stored token decides
 * between login and the main screen. Each launch lets two seconds of main-looper time pass so the
 * launcher's delayed work runs before assertions.
 */
package start;

import android.Manifest;
import android.os.Looper;

import com.sylaza.oilbuy.mvp.ui.activity.LauncherActivity;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start asks for privacy consent; later starts go to login or the main screen. */
public class LauncherTest extends StartBase {
    @Before
    public void grant() {
        // Granted before each test, so every launch runs with write-storage permission already
        // held.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static LauncherActivity launch() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advances the main looper two seconds, running work the launcher posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void agreeingIsSavedAndLeadsToLogin() {
        LauncherActivity a = launch();
        assertTrue(a.privacyDialog.isShowing());
        assertEquals("隐私政策", a.privacyDialog.titleView.getText().toString());
        a.privacyDialog.agreeButton.performClick();
        assertTrue(prefs("THtime").getBoolean("th_privacy", false));
        assertEquals(LoginActivity.class.getName(), started());
        // A second launch reads the saved consent and shows no dialog.
        assertFalse(launch().privacyDialog.isShowing());
    }

    @Test
    public void refusingClosesTheApp() {
        LauncherActivity a = launch();
        a.privacyDialog.disagreeButton.performClick();
        assertTrue(a.isFinishing());
        assertFalse(prefs("THtime").getBoolean("th_privacy", false));
        assertEquals(null, started());
    }

    @Test
    public void aSavedSessionOpensTheMainScreenElseLogin() {
        prefs("THtime").edit().putBoolean("th_privacy", true).commit();
        // Consent given and the first-download flag cleared, so the token alone picks the next
        // screen.
        prefs("THregister").edit().putBoolean("isFristDownLoad", false).commit();
        launch();
        assertEquals(LoginActivity.class.getName(), started());
        // Any non-empty token is enough for the launch after it to open the main screen.
        prefs("THregister").edit().putString("token", "t0k3n").commit();
        launch();
        assertEquals(HOME, started());
    }
}
