package orderarea;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import stubserver.OrderApi;
import stubserver.StubServer;
import testsupport.ServerTest;
import unnamed.CodeUtils;

import static org.robolectric.Shadows.shadowOf;

/** The order-area tests' small shared steps. */
final class OrderTests {
    private static ActivityController<HomeActivityActivity> main;

    private OrderTests() {
    }

    static <A extends Activity> A start(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity started, once it has. */
    static Intent started(Activity a) {
        ServerTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void waitToast(String text) {
        ServerTest.waitFor(() -> Objects.equals(text, ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view with the id in the dialog shown last. */
    static void clickInDialog(int id) {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d.findViewById(id);
        v.performClick();
    }

    /**
     * Logs in through LoginActivity as the seed account test01 (its company certified: AuthType 1)
     * and opens the main screen the login starts.
     */
    static HomeActivityActivity login(StubServer server) {
        server.db.table("Account").find("UserName", "test01").addProperty("AuthType", 1);
        LoginActivity a = ServerTest.passwordLogin("test01", "Test1234");
        ServerTest.waitFor(a::isFinishing);
        main = Robolectric.buildActivity(HomeActivityActivity.class, started(a)).setup();
        return main.get();
    }

    /** The screen the main screen started, the main screen then closed (its tabs stay on EventBus while it lives). */
    static Intent leave(HomeActivityActivity home) {
        Application app = RuntimeEnvironment.getApplication();
        ServerTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).peekNextStartedActivity() != null ? shadowOf(home).getNextStartedActivity() : shadowOf(app).getNextStartedActivity();
        main.pause().stop().destroy();
        return next;
    }

    /** Taps the home tab's product at the position and opens the detail screen the tap starts. */
    static ProductDetailActivity tapProduct(HomeActivityActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.refreshView);
        ServerTest.waitFor(() -> grid.getAdapter().getItemCount() > position);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(ProductDetailActivity.class, leave(home)).setup().get();
    }

    /** A user of the seed customer (who owns the goods-money account), with the pay password given (none when null). */
    static void user(StubServer server, String payPassword) {
        JsonObject u = new JsonObject();
        u.addProperty("UserName", "buyer");
        u.add("CustomId", server.db.table("Account").find("UserName", "test01").get("CustomId"));
        if (payPassword != null) u.addProperty("PaymentPassword", CodeUtils.encode(payPassword));
        server.db.user = u;
    }

    /** A user of a customer other than the seed one. */
    static void otherCustomer(StubServer server) {
        server.db.user = new JsonObject();
        server.db.user.addProperty("CustomId", "C-other");
    }

    static JsonObject order(StubServer server, String productId, String quantity, int status) {
        JsonObject o = OrderApi.createOrder(server.db, productId, quantity, false, "");
        o.addProperty("OrderStatus", status);
        return o;
    }

    static double balance(StubServer server) {
        return server.db.table("payments").all().get(0).get("Balance").getAsDouble();
    }
}
