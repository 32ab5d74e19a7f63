/*
 * Binds long-contract rows, showing each contract code, and passes row taps to one optional
 * listener.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.LongContractListBean;

/** Rows of LongContractActivity; a tap hands the contract to the listener. */
public class LongContractAdapter extends BaseQuickAdapter<LongContractListBean.DataBean, BaseViewHolder> {
    /**
     * Stays null until setOnContractClickListener is called; taps before then do nothing.
     */
    private OnContractClickListener listener;

    public interface OnContractClickListener {
        void onContractClick(LongContractListBean.DataBean dataBean);
    }

    public LongContractAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnContractClickListener(OnContractClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongContractListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getContractCode());
        // The click listener is set on every bind, so a recycled row reports the item it shows
        // now.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onContractClick(item);
        });
    }
}
