package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;
import unnamed.MineFragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the stand-in server on a free port of 127.0.0.1, with the app's
 * base-URL setting (the system property "oilbuy.server") pointed at it, and a wait that runs the
 * main looper until the server's answer has reached the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        FakeAndroidKeyStore.install();
        System.setProperty("oilbuy.server", server.url());
    }

    /** FileProvider keeps the file roots of the first test in the JVM; each test has its own dirs. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Background work a screen left running (a code countdown, a late answer) ends with its test,
     * so that it posts nothing to the main looper of the next one.
     */
    @After
    public void stopBackgroundWork() {
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** A screen a test leaves open stays registered on the app's event bus: each test has its own. */
    @After
    public void forgetEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("oilbuy.server");
    }

    /** The text of the toast shown last, or null. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for the captcha image and types the text the server drew. */
    public static void captcha(Activity a) {
        int before = server.log.size();
        a.findViewById(R.id.tv_ver_code).performClick();
        waitFor(() -> a.findViewById(R.id.iv_ver_code).getVisibility() == View.VISIBLE && server.log.size() > before);
        type(a, R.id.et_ver_code, server.db.captcha);
    }

    /** Logs in with name and password (captcha from the server), agreement and remember ticked. */
    public static LoginActivity passwordLogin(String name, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, name);
        captcha(a);
        type(a, R.id.et_password, pwd);
        if (!((CheckBox) a.findViewById(R.id.ck_agree)).isChecked()) a.findViewById(R.id.ck_agree).performClick();
        if (!((CheckBox) a.findViewById(R.id.ck_pwd)).isChecked()) a.findViewById(R.id.ck_pwd).performClick();
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    /** The main screen (as a login opens it) with its mine tab tapped. */
    protected static MineFragment mineTab() {
        HomeActivityActivity home = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    /** Answers the gallery the screen opened (pick) with the file, as the picture selector does. */
    protected static void answerGallery(Activity a, Intent pick, File f, long size) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setFileName(f.getName());
        m.setSize(size);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met within 10 s");
    }

    /** Runs the main looper for a while, for answers that leave no mark to wait on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
