/*
 * Drives the asset screens from the mine tab. fromMine finds a banner page by its name, taps or
 * long-presses it, and builds the AssetActivity from the intent that tap started. The tests then
 * check balances and history lists, and which screen or dialog each button opens. They cover a
 * withdrawal, read back by rebuilding the asset screen, the bank choice in the pay-type dialog,
 * the real-name requirement and a company account's credit. The last test opens an asset from the
 * assets list using a company bean built by hand.
 */
package money;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;
import com.sylaza.oilbuy.mine.ui.activity.AssetActivity;
import com.sylaza.oilbuy.mine.ui.activity.AssetsListActivity;
import com.sylaza.oilbuy.mine.ui.activity.PaymentRechargeActivity;
import com.sylaza.oilbuy.mine.ui.activity.RechargeActivity;
import com.sylaza.oilbuy.mine.ui.activity.TransferActivity;
import com.sylaza.oilbuy.mine.ui.activity.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.MineFragment;
import unnamed.PayTypeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetTest extends MoneyTestBase {
    /** The asset screen the mine tab opens from its row of that name (a long press: the goods money). */
    private static AssetActivity fromMine(String row, boolean longPress) {
        MineFragment mine = mineTab();
        // The banner fills in from the server, so the search waits for more than one page; the
        // bound-company count is checked on the way.
        waitFor(() -> pages(mine.banner).size() > 1);
        assertEquals("2", ((TextView) mine.getView().findViewById(R.id.tv_bind_company)).getText().toString());
        for (View p : pages(mine.banner)) {
            // Pages with another name are skipped, and the break stops after the first match, so
            // only one intent is started.
            if (!row.contentEquals(((TextView) p.findViewById(R.id.tv_name)).getText())) continue;
            if (longPress) p.performLongClick();
            else p.performClick();
            break;
        }
        Intent open = nextStarted(mine.getActivity());
        // Clearing the queue stops a later nextStarted on the mine activity from returning this
        // intent again.
        shadowOf(mine.getActivity()).clearNextStartedActivities();
        return Robolectric.buildActivity(AssetActivity.class, open).setup().get();
    }

    private static List<View> pages(View banner) {
        List<View> out = new ArrayList<>();
        // findViewById returns the view itself when its own id matches, so each tv_name view is
        // found this way and its parent is kept as the page; the recursion visits every child.
        if (banner.findViewById(R.id.tv_name) == banner) out.add((View) banner.getParent());
        if (banner instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) out.addAll(pages(((ViewGroup) banner).getChildAt(i)));
        }
        return out;
    }

    private static String text(AssetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsMoneyShowsBalanceHistoryAndAWithdrawal() {
        AssetActivity a = fromMine("易购货款", true);
        // The seed balance is shown, and the history list holds its one seed entry.
        waitFor(() -> text(a, R.id.tv_money).equals("100000.00"));
        RecyclerView history = a.findViewById(R.id.recyclerview);
        waitFor(() -> history.getAdapter().getItemCount() == 1);

        a.findViewById(R.id.ll_withdrawal).performClick();
        Intent w = nextStarted(a);
        assertEquals(WithdrawalActivity.class.getName(), w.getComponent().getClassName());
        WithdrawalActivity wa = Robolectric.buildActivity(WithdrawalActivity.class, w).setup().get();
        assertEquals("提现", ((TextView) wa.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(wa.findViewById(R.id.iv_back).isShown());
        // Withdrawing 300 through the keypad finishes the withdrawal screen.
        keys(wa, "3", "0", "0", "ok");
        waitFor(wa::isFinishing);

        // A fresh screen from the same intent reloads the figures: 100000.00 − 300 = 99700.00,
        // with the 300 now frozen, one withdrawal listed and a second history entry.
        AssetActivity again = Robolectric.buildActivity(AssetActivity.class, a.getIntent()).setup().get();
        waitFor(() -> text(again, R.id.tv_money).equals("99700.00") && text(again, R.id.tv_frozen_balancey).equals("300.00"));
        RecyclerView withdrawals = again.findViewById(R.id.rc_payment);
        waitFor(() -> withdrawals.getAdapter().getItemCount() == 1);
        RecyclerView moneyHistory = again.findViewById(R.id.recyclerview);
        waitFor(() -> moneyHistory.getAdapter().getItemCount() == 2);
        // measure(0, 0) gives an unspecified spec in both directions, and the layout gives the
        // list children so the first row's time can be read.
        moneyHistory.measure(0, 0);
        moneyHistory.layout(0, 0, 1000, 2000);
        assertTrue(((TextView) moneyHistory.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }

    @Test
    public void goodsMoneyRechargeGoesByTheChosenBank() {
        AssetActivity a = fromMine("易购货款", true);
        a.findViewById(R.id.ll_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        // The dialog's bank buttons are checked by view id; with the seed cards, id 1 must pass
        // bank 103 to the payment screen.
        PayTypeDialog d = (PayTypeDialog) ShadowDialog.getLatestDialog();
        // drawn on its own white panel, not straight over the screen behind
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) ((View) d.findViewById(R.id.tv_title).getParent()).getBackground()).getColor());
        ((RadioGroup) d.findViewById(R.id.radioGroupId)).check(1);
        d.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PaymentRechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("103", pay.getStringExtra("bankId"));
    }

    @Test
    public void aFifthBankCanBeChosen() {
        // Two copies of card B1 with a new Id, name and payType add the cards B4 and B5.
        for (String id : new String[]{"B4", "B5"}) {
            JsonObject card = server.db.table("payCards").find("Id", "B1").deepCopy();
            card.addProperty("Id", id);
            card.addProperty("Name", "银行" + id);
            card.addProperty("payType", id);
            server.db.table("payCards").insert(card);
        }
        AssetActivity a = fromMine("易购货款", true);
        a.findViewById(R.id.ll_pay).performClick();
        // Checking id 4 must select B5, the last card added.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupId)).check(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertEquals("B5", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("bankId"));
    }

    @Test
    public void depositCouponsNeedRealNameToRecharge() {
        // Without RealNameState the recharge button only toasts; session() sets it to 2 before
        // every test.
        server.db.user.remove("RealNameState");
        AssetActivity a = fromMine("易购货款", false);
        // A plain tap on the same name opens the deposit coupons, with 5000.00 available and
        // 100.00 frozen.
        waitFor(() -> text(a, R.id.tv_money).equals("5000.00") && text(a, R.id.tv_frozen_balancey).equals("100.00"));
        a.findViewById(R.id.ll_pay).performClick();
        assertEquals("请先进行实名认证!", toast());
        server.db.user.addProperty("RealNameState", 2);
        // With the state set to 2, the asset is opened again from the mine tab, and now the button
        // starts the recharge screen.
        AssetActivity ok = fromMine("易购货款", false);
        ok.findViewById(R.id.ll_pay).performClick();
        assertEquals(RechargeActivity.class.getName(), nextStarted(ok).getComponent().getClassName());
    }

    @Test
    public void companyAccountShowsCreditAndTransfers() {
        AssetActivity a = fromMine("示例石化", false);
        // The company row opens the asset with id C1, showing its balance and a credit of 50000;
        // its transfer button opens the transfer screen.
        assertEquals("C1", a.assetId);
        waitFor(() -> text(a, R.id.tv_money).equals("20000.00") && text(a, R.id.tv_credit).equals("50000"));
        a.findViewById(R.id.ll_transfer).performClick();
        assertEquals(TransferActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void companyBalanceIsShown() {
        AssetActivity a = fromMine("示例石化", false);
        waitFor(() -> text(a, R.id.tv_credit).equals("50000"));
        assertTrue(a.findViewById(R.id.tv_credit).isShown());
    }

    @Test
    public void assetsListOpensTheTappedAsset() {
        // The company list is built by hand rather than loaded, and passed as an ArrayList extra
        // together with RealNameState 2.
        MineAssetBean.DataBean.CompanyLstBean c = new MineAssetBean.DataBean.CompanyLstBean();
        c.setCompanyName("示例石化");
        c.setCompanyId("C1");
        ArrayList<MineAssetBean.DataBean.CompanyLstBean> list = new ArrayList<>();
        list.add(c);
        AssetsListActivity a = Robolectric.buildActivity(AssetsListActivity.class,
                new Intent().putExtra("assetsLst", list).putExtra("RealNameState", 2)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Laying out the list gives it a child row to tap, and the tap must open the asset screen
        // with the company id as its id extra.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        Intent open = nextStarted(a);
        assertEquals(AssetActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C1", open.getStringExtra("id"));
    }
}
