package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import testsupport.ServerTest;
import unnamed.CodeUtils;

import static org.robolectric.Shadows.shadowOf;

/** What the start-area tests share: accounts on the server, typing, clicking. */
abstract class StartBase extends ServerTest {
    static final String PWD = "Abc12345";
    static final String HOME = "com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity";

    /** An account on the server, with the password as the app encodes it. */
    static JsonObject account(String name, String phone) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", server.db.nextId());
        a.addProperty("UserName", name);
        a.addProperty("PhoneNumber", phone);
        a.addProperty("Password", CodeUtils.encrypt(PWD));
        return server.db.table("Account").insert(a);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String file) {
        return app().getSharedPreferences(file, 0);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The activity started last, or null. */
    static String started() {
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
