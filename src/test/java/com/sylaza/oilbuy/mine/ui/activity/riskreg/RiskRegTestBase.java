package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/** What the hazardous-goods registration tests share: seed rows, start screens, reach rows and dialogs. */
abstract class RiskRegTestBase extends ServerTest {
    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Stores a row of the kind (WHPDriver, WHPTruck, ...) with the given F_ fields; returns its F_Id. */
    static String seed(String kind, String... fields) {
        JsonObject o = new JsonObject();
        String id = server.db.nextId();
        o.addProperty("F_Id", id);
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        server.db.table(kind).insert(o);
        return id;
    }

    static void clear(String kind) {
        server.db.table(kind).all().forEach(r -> server.db.table(kind).remove("F_Id", r.get("F_Id").getAsString()));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
        settle(100);
        return a;
    }

    /** The row view at the position, laid out. */
    static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** Clicks the dialog's button with the id, after the dialog is shown. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        settle(50);
    }

    static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(app()).getNextStartedActivity();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
