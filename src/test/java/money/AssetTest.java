package money;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import unnamed.PayTypeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetTest extends MoneyTestBase {
    private static AssetActivity open(int status, String id, int realName) {
        return Robolectric.buildActivity(AssetActivity.class, new Intent().putExtra("status", status).putExtra("name", "示例石化")
                .putExtra("id", id).putExtra("companyCode", "C001").putExtra("RealNameState", realName)).setup().get();
    }

    private static String text(AssetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsMoneyShowsBalanceHistoryAndAWithdrawal() {
        AssetActivity a = open(1, null, 2);
        waitFor(() -> text(a, R.id.tv_money).equals("100000.00"));
        RecyclerView history = a.findViewById(R.id.recyclerview);
        waitFor(() -> history.getAdapter().getItemCount() == 1);

        a.findViewById(R.id.ll_withdrawal).performClick();
        Intent w = nextStarted(a);
        assertEquals(WithdrawalActivity.class.getName(), w.getComponent().getClassName());
        WithdrawalActivity wa = Robolectric.buildActivity(WithdrawalActivity.class, w).setup().get();
        keys(wa, "3", "0", "0", "ok");
        waitFor(wa::isFinishing);

        AssetActivity again = open(1, null, 2);
        waitFor(() -> text(again, R.id.tv_money).equals("99700.00") && text(again, R.id.tv_frozen_balancey).equals("300.00"));
        RecyclerView withdrawals = again.findViewById(R.id.rc_payment);
        waitFor(() -> withdrawals.getAdapter().getItemCount() == 1);
        RecyclerView moneyHistory = again.findViewById(R.id.recyclerview);
        waitFor(() -> moneyHistory.getAdapter().getItemCount() == 2);
        moneyHistory.measure(0, 0);
        moneyHistory.layout(0, 0, 1000, 2000);
        assertTrue(((TextView) moneyHistory.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }

    @Test
    public void goodsMoneyRechargeGoesByTheChosenBank() {
        AssetActivity a = open(1, null, 2);
        a.findViewById(R.id.ll_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        PayTypeDialog d = (PayTypeDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.radioGroupId)).check(1);
        d.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PaymentRechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("103", pay.getStringExtra("bankId"));
    }

    @Test
    public void depositCouponsNeedRealNameToRecharge() {
        AssetActivity a = open(0, null, 0);
        waitFor(() -> text(a, R.id.tv_money).equals("5000.00") && text(a, R.id.tv_frozen_balancey).equals("100.00"));
        a.findViewById(R.id.ll_pay).performClick();
        assertEquals("请先进行实名认证!", toast());
        AssetActivity ok = open(0, null, 2);
        ok.findViewById(R.id.ll_pay).performClick();
        assertEquals(RechargeActivity.class.getName(), nextStarted(ok).getComponent().getClassName());
    }

    @Test
    public void companyAccountShowsCreditAndTransfers() {
        AssetActivity a = open(2, "C1", 2);
        waitFor(() -> text(a, R.id.tv_money).equals("20000.00") && text(a, R.id.tv_credit).equals("50000"));
        a.findViewById(R.id.ll_transfer).performClick();
        assertEquals(TransferActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void assetsListOpensTheTappedAsset() {
        MineAssetBean.DataBean.CompanyLstBean c = new MineAssetBean.DataBean.CompanyLstBean();
        c.setCompanyName("示例石化");
        c.setCompanyId("C1");
        ArrayList<MineAssetBean.DataBean.CompanyLstBean> list = new ArrayList<>();
        list.add(c);
        AssetsListActivity a = Robolectric.buildActivity(AssetsListActivity.class,
                new Intent().putExtra("assetsLst", list).putExtra("RealNameState", 2)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        Intent open = nextStarted(a);
        assertEquals(AssetActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C1", open.getStringExtra("id"));
    }
}
