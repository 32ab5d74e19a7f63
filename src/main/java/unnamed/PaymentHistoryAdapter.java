/*
 * Binds each withdrawal application to one list row. The title is the withdrawal word plus the
 * application's state. The amount is shown with two decimals. The time line is the application
 * time, followed by the approval time when there is one.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.PamentWithdralBean;

import java.text.DecimalFormat;

/** An asset account's withdrawal applications: amount, state, applied and approved dates. */
public class PaymentHistoryAdapter extends BaseQuickAdapter<PamentWithdralBean.DataBean, BaseViewHolder> {
    /**
     * Used by the adapter's callers; convert reads only the item.
     */
    public Context context;
    /** The asset type (0 deposit coupons, 1 goods money, 2 company account). */
    public int status;

    public PaymentHistoryAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void convert(BaseViewHolder helper, PamentWithdralBean.DataBean item) {
        // Only states 1 and 2 have their own labels. Any other value shows as under review.
        String state = item.getState() == 1 ? "已通过" : item.getState() == 2 ? "已驳回" : "审核中";
        // A null approval time adds nothing, so a row without one shows just the application time.
        String approved = item.getApprovalTime() == null ? "" : "  审核 " + item.getApprovalTime();
        // The "0.00" pattern always shows two decimals, so 12.5 shows as 12.50 and 7 as 7.00.
        helper.setText(R.id.tv_name, "提现 " + state)
                .setText(R.id.tv_money, new DecimalFormat("0.00").format(item.getAmount()))
                .setText(R.id.tv_time, item.getApplyCompleteTime() + approved);
    }
}
