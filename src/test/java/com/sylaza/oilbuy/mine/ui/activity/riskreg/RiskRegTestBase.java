package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;

import com.zyyoona7.wheel.WheelView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.ServerTest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the hazardous-goods registration tests share: the seed customer's session, seed rows, start screens, reach rows and dialogs. */
abstract class RiskRegTestBase extends ServerTest {
    /** A customer other than the logged-in one. */
    static final String OTHER = "C-other";

    @Before
    public void session() {
        server.db.user = server.db.table("Account").find("UserName", "test01");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a row of the logged-in customer of the kind (WHPDriver, WHPTruck, ...) with the given F_ fields; returns its F_Id. */
    static String seed(String kind, String... fields) {
        return seedFor(server.db.user.get("CustomId").getAsString(), kind, fields);
    }

    static String seedFor(String customId, String kind, String... fields) {
        JsonObject o = new JsonObject();
        String id = server.db.nextId();
        o.addProperty("F_Id", id);
        o.addProperty("CustomId", customId);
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

    /** The rows the list's adapter holds (its empty view aside). */
    static int rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter()).getData().size();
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

    /** Opens the picker on the view and confirms it: today for a date, else the wheel's item at the position. */
    static void choose(Activity a, int id, int position) {
        a.findViewById(id).performClick();
        settle(50);
        Dialog d = ShadowDialog.getLatestDialog();
        if (position > 0) ((WheelView<?>) d.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        d.findViewById(R.id.tv_ok).performClick();
        settle(50);
    }

    /** Taps the certificate image, picks a gallery picture of the size (bytes) and hands it back as the picker would. */
    static void pickPhoto(Activity a, int imageId, long size) throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(Math.max(0, lastPick + 900 - System.currentTimeMillis())); // the picker ignores a second open within 800 ms
        a.findViewById(imageId).performClick();
        settle(50);
        clickInDialog(R.id.id_btn_select);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", pick);
        lastPick = System.currentTimeMillis();
        File f = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        answerGallery(a, pick.intent, f, size);
    }

    /** Picks a small picture for the image view and waits until the upload's answer shows it. */
    static void photo(Activity a, int imageId) throws Exception {
        pickPhoto(a, imageId, 2048);
        waitFor(() -> ((android.widget.ImageView) a.findViewById(imageId)).getDrawable() != null);
    }

    private static long lastPick;

    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
}
