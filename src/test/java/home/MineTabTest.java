/*
 * Checks the mine tab of the main screen against the server data: the user header and where each
 * entry leads, and how the payment password is kept. It also covers the transport menu built from
 * the user's stored rights, the member entry chosen by auth state, and the toast shown while no
 * auth state has arrived. Tests open the tab with openMine(), which sets the mine field that tap()
 * and tapToast() click inside.
 */
package home;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.CarsActivity;
import com.sylaza.oilbuy.mine.ui.activity.CompanyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.MyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;
import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;
import com.sylaza.oilbuy.mine.ui.activity.TescoMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.WalletListActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.RiskRegListActivity;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.CodeUtils;
import unnamed.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends HomeTestBase {
    private MineFragment mine;

    private HomeActivityActivity openMine() {
        mine = mineTab();
        return (HomeActivityActivity) mine.getActivity();
    }

    private Intent tap(HomeActivityActivity a, int id) {
        // Drains one pending intent first, so the intent returned afterwards belongs to this
        // click.
        nextStarted(a);
        mine.getView().findViewById(id).performClick();
        settle(20);
        return nextStarted(a);
    }

    private static void opens(Intent i, Class<?> screen) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    @Test
    public void showsTheUserAndRoutesEveryEntry() {
        JsonObject card = new JsonObject();
        card.addProperty("CustomId", "C9001");
        server.db.table("cards").insert(card);
        HomeActivityActivity a = openMine();
        TextView name = mine.getView().findViewById(R.id.tv_name);
        // Polling ends once both the user name and the authState from AuthType 1 have arrived.
        waitFor(() -> "zhangsan".equals(name.getText().toString()) && mine.authState == 1);
        // The phone number is masked down to its first three and last four digits.
        assertEquals("138****8000", ((TextView) mine.getView().findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("0", ((TextView) mine.getView().findViewById(R.id.tv_bind_company)).getText().toString());
        assertEquals("1", ((TextView) mine.getView().findViewById(R.id.tv_rank)).getText().toString());

        Intent set = tap(a, R.id.ll_set);
        opens(set, SetUpActivity.class);
        assertEquals("13800138000", set.getStringExtra("phone"));
        opens(tap(a, R.id.ll_banks), RanksActivity.class);
        opens(tap(a, R.id.ll_cars), CarsActivity.class);
        // The index in this array is the "stutas" extra that each order entry must pass, from 0 to
        // 4.
        int[] orders = {R.id.ll_all_order, R.id.ll_loading_pay, R.id.ll_take_de, R.id.ll_default_order, R.id.ll_take_end};
        for (int status = 0; status < orders.length; status++) {
            Intent o = tap(a, orders[status]);
            opens(o, OrderActivity.class);
            assertEquals(status, o.getIntExtra("stutas", -1));
        }
        opens(tap(a, R.id.ll_tesco), TescoMemberActivity.class);
        opens(tap(a, R.id.ll_company), CompanyMemberActivity.class);
        Intent wallet = tap(a, R.id.ll_wallet);
        opens(wallet, WalletListActivity.class);
        // isAuth 1 follows the session user's AuthType 1, and assetsLst arrives as an empty list
        // rather than null.
        assertEquals(1, wallet.getIntExtra("isAuth", 0));
        assertEquals(0, ((java.util.List<?>) wallet.getSerializableExtra("assetsLst")).size());
    }

    @Test
    public void thePaymentPasswordIsKeptSealed() {
        user.addProperty("PaymentPassword", CodeUtils.encode("123456"));
        openMine();
        waitFor(() -> mine.paymentPassword != null);
        String kept = mine.getContext().getSharedPreferences("THregister", 0).getString("VVpayment", "");
        // The kept preference must be present, must not contain the encoded password, and must
        // decrypt back to it through KeystoreCipher.
        assertFalse(kept.isEmpty() || kept.contains(CodeUtils.encode("123456")));
        assertEquals(CodeUtils.encode("123456"), unnamed.KeystoreCipher.decrypt(kept));
    }

    @Test
    public void transportMenuFollowsTheUsersStoredRights() {
        user.addProperty("Password", CodeUtils.encrypt("Abc12345"));
        // Two of the three options have HasRight true, so the menu later lists two rows, with the
        // driver row first.
        user.add("MenuRights", JsonParser.parseString("[{MenuCode:'app-WHP',Options:[{OptionCode:'WHP-Driver',HasRight:true},"
                + "{OptionCode:'WHP-Truck',HasRight:false},{OptionCode:'WHP-Transcompany',HasRight:true}]}]"));
        // A password login runs first; the test continues once the login screen finishes.
        waitFor(passwordLogin("zhangsan", "Abc12345")::isFinishing);
        HomeActivityActivity a = openMine();
        // The rights must reach the THM_power preference in a value containing authorizeMenu.
        waitFor(() -> a.getSharedPreferences("THother", 0).getString("THM_power", "").contains("authorizeMenu"));
        Intent menu = tap(a, R.id.ll_risk_register);
        opens(menu, RiskRegListActivity.class);
        // The list screen is opened with the exact intent the tap produced, so its rows come from
        // what that intent leads it to load.
        java.util.List<com.sylaza.oilbuy.mine.bean.OfficialBean> rows = open(RiskRegListActivity.class, menu).officialList;
        assertEquals(2, rows.size());
        assertEquals("司机管理", rows.get(0).getName());
    }

    @Test
    public void memberEntryFollowsTheAuthState() {
        user.addProperty("AuthType", -1);
        // With AuthType -1 and CustomAuthDisplay "1", the company entry leads to the member type
        // choice and passes IsQuDao "1".
        server.db.config.put("CustomAuthDisplay", "1");
        HomeActivityActivity a = openMine();
        waitFor(() -> mine.authState == -1 && mine.channelId != null);
        Intent member = tap(a, R.id.ll_company);
        opens(member, MyMemberActivity.class);
        assertEquals("1", member.getStringExtra("IsQuDao"));
        // After AuthType becomes 0 and reloadData() runs, the same entry opens the member list
        // screen instead.
        user.addProperty("AuthType", 0);
        mine.reloadData();
        waitFor(() -> mine.authState == 0);
        opens(tap(a, R.id.ll_company), TescoMemberActivity.class);
        opens(tap(a, R.id.ll_contract), com.sylaza.oilbuy.mine.ui.activity.LongContractActivity.class);
    }

    @Test
    public void authEntriesWaitForTheAuthState() {
        // With no server user, the auth type request is still sent but yields no auth state.
        server.db.user = null;
        openMine();
        waitFor(() -> server.log.contains("/api/Custom/GetCustomAuthType"));
        settle(200);
        assertEquals("未获取到认证信息，请刷新页面", tapToast(R.id.ll_company));
        // Reset so that toast() reads the wallet tap's toast rather than the earlier one.
        ShadowToast.reset();
        assertEquals("未获取到认证信息，请刷新页面", tapToast(R.id.ll_wallet));
    }

    private String tapToast(int id) {
        mine.getView().findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return toast();
    }
}
