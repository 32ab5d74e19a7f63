/*
 * Fills a grid of vehicles with each one's plate number and reports the tapped vehicle to one
 * listener that the screen sets. The adapter keeps no selection itself; the listener decides what
 * a tap does.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.CreateBillBarsBean;

/** The vehicles grid of the pickup-bill screen; a tap offers the vehicle as a new bill row. */
public class BarListAdapter extends BaseQuickAdapter<CreateBillBarsBean.DataBean, BaseViewHolder> {
    private OnBarClickListener listener;

    public interface OnBarClickListener {
        void onBarSelected(CreateBillBarsBean.DataBean dataBean);
    }

    public BarListAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateBillBarsBean.DataBean item) {
        holder.setText(R.id.tv_bar_no, item.getCarNo());
        // The handler reads the listener when the tap happens, so a listener set after binding
        // still gets taps; with none set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onBarSelected(item);
        });
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.listener = listener;
    }
}
