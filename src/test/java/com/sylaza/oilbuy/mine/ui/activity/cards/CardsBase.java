package com.sylaza.oilbuy.mine.ui.activity.cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.zyyoona7.wheel.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ServerTest;
import unnamed.CodeUtils;

import static org.robolectric.Shadows.shadowOf;

/** What the bank card, vehicle and settings tests share: a logged-in account, typing, clicking, dialogs. */
abstract class CardsBase extends ServerTest {
    static final String PWD = "Abc12345";

    /** An account of its own customer, logged in on the server and in the app's prefs as LoginActivity saves it. */
    static JsonObject login(String name, String phone) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", server.db.nextId());
        a.addProperty("CustomId", server.db.nextId());
        a.addProperty("UserName", name);
        a.addProperty("EmpName", name);
        a.addProperty("PhoneNumber", phone);
        a.addProperty("Password", CodeUtils.encrypt(PWD));
        server.db.table("Account").insert(a);
        server.db.user = a;
        RuntimeEnvironment.getApplication().getSharedPreferences("THregister", 0).edit()
                .putString("token", "t0k3n").putString("VVcompanyid", a.get("CustomId").getAsString()).commit();
        return a;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks the view of the row, after laying the list out. */
    static void clickRow(Activity a, int row, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(row).findViewById(id).performClick();
    }

    /** Confirms the ConfirmDialog shown last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_confirm_ok).performClick();
    }

    /** Opens the picker on the view and confirms the wheel's item at the position. */
    static void choose(Activity a, int id, int position) {
        click(a, id);
        settle(50);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView<?>) d.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        d.findViewById(R.id.tv_ok).performClick();
        settle(50);
    }

    /** The activity the screen started last, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
