/*
 * Binds one money-history row per item: the operation type name, the amount together with the
 * balance after it, and the creation time.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.CustomMoneyHistoyBean;

import java.text.DecimalFormat;

/** An asset account's money history: movement, amount with balance after it, date. */
public class AssetHistoryAdapter extends BaseQuickAdapter<CustomMoneyHistoyBean.DataBean, BaseViewHolder> {
    public Context context;
    /** The asset type (0 deposit coupons, 1 goods money, 2 company account). */
    public int status;

    public AssetHistoryAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void convert(BaseViewHolder helper, CustomMoneyHistoyBean.DataBean item) {
        // A new formatter is made for each row; the "0.00" pattern always prints two decimals, so
        // 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat f = new DecimalFormat("0.00");
        // The amount and the balance share one text view, joined by two spaces and the balance
        // label; for example, money 12.5 with balance 100 gives "12.50  余额 100.00".
        helper.setText(R.id.tv_name, item.getOperationTypeName())
                .setText(R.id.tv_money, f.format(item.getMoney()) + "  余额 " + f.format(item.getBalance()))
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
