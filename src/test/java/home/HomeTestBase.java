/*
 * Base for the main screen's tests. Before each test it resets the server's accounts and products
 * to one known user and three products, then writes the login preferences. During a test open()
 * tracks every screen it starts, and closeScreens() tears them all down afterwards and clears
 * sticky events. click() and nextStarted() are shared look-ups for subclasses.
 */
package home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/** The main screen's tests: a logged-in session (as LoginActivity saves it) and small look-ups. */
public abstract class HomeTestBase extends ServerTest {
    /**
     * The session's account row; subclass tests change its properties, before or after opening
     * screens, and expect the screens to reflect them.
     */
    protected JsonObject user;
    /**
     * JUnit makes a new instance for each test, so this list never holds screens from an earlier
     * test.
     */
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Starts a screen as the app does; it is closed after the test. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        // Each screen runs through pause, stop and destroy; sticky events are removed so one
        // test's posts cannot reach the next test's screens.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Before
    public void session() {
        // Every existing account is removed first, so lookups find only the user inserted below.
        server.db.table("Account").where(a -> true).forEach(a -> server.db.table("Account").remove("Id", a.get("Id").getAsString()));
        user = new JsonObject();
        user.addProperty("Id", "9001");
        user.addProperty("CustomId", "C9001");
        user.addProperty("UserName", "zhangsan");
        user.addProperty("PhoneNumber", "13800138000");
        user.addProperty("Password", "pw");
        user.addProperty("AuthType", 1);
        server.db.table("Account").insert(user);
        server.db.user = user;
        server.db.table("products").all().forEach(p -> server.db.table("products").remove("Id", p.get("Id").getAsString()));
        String[] names = {"0号柴油", "92号汽油", "95号汽油"};
        for (int i = 0; i < names.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("Id", "P" + (i + 1));
            p.addProperty("Name", names[i]);
            // Products get Ids P1..P3, prices 7000..7002 and business types 1..3; for i = 1 that
            // gives P2, 7001 and 2.
            p.addProperty("Price", 7000 + i);
            p.addProperty("BusinessType", i + 1);
            server.db.table("products").insert(p);
        }
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("THregister", Context.MODE_PRIVATE).edit()
                .putString("token", "t9001").putString("th_account", "zhangsan").putInt("VVuserid", 9001).commit();
        // th_privacy set to true keeps the consent dialog away; a test that needs the dialog sets
        // it to false before starting.
        c.getSharedPreferences("THtime", Context.MODE_PRIVATE).edit().putBoolean("th_privacy", true).commit();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        settle(50);
    }

    /** The next activity started from the app (screens start them through the app context too). */
    protected static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Each call consumes at most one intent, and the activity's own queue is checked before
        // the application's.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
