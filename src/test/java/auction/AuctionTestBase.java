/*
 * Base for the auction UI tests. Each test starts logged in as test01, both in the fake server and
 * in the app's preferences. Activities are opened through Robolectric controllers, and every one
 * of them is paused, stopped and destroyed after the test. Helpers return the last shown dialog of
 * a type, read text views, and click with a short settle.
 */
package auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.ServerTest;

/** The auction tests: a logged-in session as the login saves it, screens closed after each test. */
public abstract class AuctionTestBase extends ServerTest {
    /**
     * Each controller made by open, kept so closeScreens can tear all of them down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void session() {
        JsonObject user = server.db.table("Account").find("UserName", "test01");
        server.db.user = user;
        // commit writes synchronously, so screens opened next read the token, account and user id
        // at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("THregister", Context.MODE_PRIVATE).edit()
                .putString("token", "t1").putString("th_account", "test01").putInt("VVuserid", user.get("Id").getAsInt()).commit();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The last shown dialog of the type. */
    protected static <D extends Dialog> D dialog(Class<D> type) {
        D found = null;
        // There is no break, so the last matching dialog wins; the result is null if none was
        // shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) found = type.cast(d);
        return found;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The 50 ms settle lets work triggered by the click run before the caller asserts.
        settle(50);
    }
}
