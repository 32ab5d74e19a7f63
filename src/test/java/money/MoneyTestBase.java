package money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import testsupport.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/** The money screens' tests: a login as the seed account (owner of the seed accounts), and small look-ups. */
public abstract class MoneyTestBase extends ServerTest {
    @Before
    public void session() {
        waitFor(passwordLogin("test01", "Test1234")::isFinishing);
        server.db.user.addProperty("RealNameState", 2);
    }

    protected static JsonObject account(String id) {
        return server.db.table("payments").find("Id", id);
    }

    protected static double balance(String id) {
        return account(id).get("Balance").getAsDouble();
    }

    /** Presses the in-app keyboard's keys ("1", ".", "del", "ok" ...). */
    protected static void keys(Activity a, String... keys) {
        View kb = a.findViewById(com.sylaza.oilbuy.R.id.keyboard_view);
        for (String k : keys) kb.findViewWithTag(k).performClick();
        settle(30);
    }

    protected static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
