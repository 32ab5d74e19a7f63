/*
 * Shared helpers for the member screen tests on top of ServerTest. logIn runs before each test: it
 * makes the seed account test01 the current user and empties the company, channel member and
 * qualification tables. company() seeds rows owned by that user, and start() builds a screen and
 * lets it load. The other helpers find views, tap them, drive the wheel pickers, confirm dialogs
 * and feed pictures to the photo picker, each settling afterwards so the next step sees the
 * result.
 */
package members;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.zyyoona7.wheel.WheelView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import testsupport.ServerTest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the member screen tests share: the logged-in seed user, starting screens, pickers, pictures. */
abstract class MemberTestBase extends ServerTest {
    @Before
    public void logIn() {
        // company() stamps every row with this user's Id as Owner, so the user must be set before
        // any seeding.
        server.db.user = server.db.table("Account").find("UserName", "test01");
        // Each table is emptied row by row, so counts such as one list row hold whatever earlier
        // tests stored.
        for (String t : new String[]{"MemberCompany", "ChannelMember", "Qualification"}) {
            server.db.table(t).all().forEach(r -> server.db.table(t).remove("Id", r.get("Id").getAsString()));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String user() {
        return server.db.user.get("Id").getAsString();
    }

    /** A stored company of the user with the given fields and a licence picture. */
    static JsonObject company(String... fields) {
        JsonObject c = new JsonObject();
        c.addProperty("Owner", user());
        // Fields come as name, value pairs: ("Name", "x", "State", "1") adds Name=x and State=1,
        // and an odd count throws on the missing value. They are added after Owner, so an Owner
        // pair would replace it.
        for (int i = 0; i < fields.length; i += 2) c.addProperty(fields[i], fields[i + 1]);
        // BusinessLicensePic, NewBankPic and ContactsIDPic all point at this one stored file,
        // while BankPic and RetailPic stay empty arrays.
        server.db.files.put("Enterprise/1.png", Base64.decode(PNG, Base64.DEFAULT));
        for (String f : new String[]{"BusinessLicensePic", "BankPic", "NewBankPic", "ContactsIDPic", "RetailPic"}) {
            c.add(f, com.google.gson.JsonParser.parseString(f.equals("BankPic") || f.equals("RetailPic") ? "[]" : "[{\"Url\":\"Enterprise/1.png\"}]"));
        }
        return server.db.table("MemberCompany").insert(c);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass aims the caller's intent at the screen, and setup() takes it through create,
        // start and resume before the settle lets posted work run.
        T a = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
        settle(100);
        return a;
    }

    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // The list gets a fixed 1080 x 8000 measure and layout so it binds view holders; without a
        // layout findViewHolderForAdapterPosition finds none, and the tall height keeps lower rows
        // bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        TextView t = root.findViewById(id);
        // A missing view reads as an empty string, so waitFor conditions can poll before the view
        // exists.
        return t == null ? "" : t.getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(50);
    }

    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        settle(50);
    }

    /** Clicks the button, confirms the dialog and waits for the answer's toast. */
    static void confirm(Activity a, int button, String toast) {
        click(a, button);
        clickInDialog(R.id.fw_confirm_ok);
        waitForToast(toast);
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the select list behind the view, then picks the item at the position (or today, for a date). */
    static void choose(Activity a, int id, int position) {
        // Resetting toasts before each tap means only this tap's toast is read. A tap that toasts
        // the loading text is retried, and the first tap without it is taken as having opened the
        // picker.
        waitFor(() -> {
            ShadowToast.reset();
            a.findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return !"加载中".equals(ShadowToast.getTextOfLatestToast());
        });
        settle(50);
        chooseInDialog(position);
    }

    static void chooseInDialog(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Position 0 leaves the wheel on its initial item, which is the first entry or, in a date
        // dialog, today.
        if (position > 0) ((WheelView<?>) d.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        d.findViewById(R.id.tv_ok).performClick();
        settle(50);
    }

    /** Taps the view, picks a gallery picture of the size (bytes) and hands it back as the picker would. */
    static void pickPhoto(Activity a, View target, long size) throws Exception {
        settle(850); // the picker ignores a second opening within 800 ms
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        target.performClick();
        settle(50);
        clickInDialog(R.id.id_btn_select);
        // The select button must have started the gallery for a result, and that request's intent
        // is what answerGallery answers.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", pick);
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // A larger size is reached by growing the file with setLength, so a 10 MiB file needs no
        // writes; a smaller size keeps the picture's own length.
        if (size > f.length()) {
            try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
                r.setLength(size);
            }
        }
        answerGallery(a, pick.intent, f, size);
    }

    static void photo(Activity a, int imageId) throws Exception {
        // The stored file count is taken first so the wait can see the new upload reach the
        // server.
        int before = server.db.files.size();
        pickPhoto(a, a.findViewById(imageId), 2048);
        waitFor(() -> server.db.files.size() > before);
        settle(300);
    }

    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
}
