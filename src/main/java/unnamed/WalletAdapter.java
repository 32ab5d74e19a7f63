/*
 * Shows each wallet's warehouse name and its balance formatted to two decimals. A tap on the whole
 * row goes to an optional OnItemClickListener, along with the row's position at tap time.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.WalletListBean;

import java.text.DecimalFormat;

/** The wallets on WalletListActivity: warehouse company and balance; a tap opens the wallet. */
public class WalletAdapter extends BaseQuickAdapter<WalletListBean.DataBean, BaseViewHolder> {
    public Context context;
    private OnItemClickListener onItemClickListener;

    public WalletAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletListBean.DataBean item) {
        // The "0.00" pattern always shows two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
        helper.setText(R.id.tv_name, item.getWarehouseName()).setText(R.id.tv_money, new DecimalFormat("0.00").format(item.getBalance()));
        helper.itemView.setOnClickListener(v -> {
            // Taps are ignored when no listener is set; the position is -1 if the row has left the
            // adapter.
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, helper.getAdapterPosition());
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(WalletListBean.DataBean item, int position);
    }
}
