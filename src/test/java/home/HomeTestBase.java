package home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/** The main screen's tests: a logged-in session (as LoginActivity saves it) and small look-ups. */
public abstract class HomeTestBase extends ServerTest {
    protected JsonObject user;

    @Before
    public void session() {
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
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("THregister", Context.MODE_PRIVATE).edit()
                .putString("token", "t9001").putString("th_account", "zhangsan").putInt("VVuserid", 9001).commit();
        c.getSharedPreferences("THtime", Context.MODE_PRIVATE).edit().putBoolean("th_privacy", true).commit();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        settle(50);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity started from the app (screens start them through the app context too). */
    protected static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
