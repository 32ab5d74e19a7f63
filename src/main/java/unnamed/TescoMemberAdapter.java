/*
 * Binds each channel member row for BaseQuickAdapter. convert fills the name, province and state
 * label, and wires three buttons to the listener set through setItemClickListener, each button
 * passing that row's item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.TescoMemberBean;

/** The channel member's row: name, province, state, with detail, edit and upload-qualification actions. */
public class TescoMemberAdapter extends BaseQuickAdapter<TescoMemberBean.DataBean, BaseViewHolder> {
    private ItemClickListener listener;

    public TescoMemberAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TescoMemberBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getContactsName())
                .setText(R.id.tv_province, item.getProvinceName() == null ? "" : item.getProvinceName())
                .setText(R.id.tv_state, "1".equals(item.getState()) ? "审批中" : "2".equals(item.getState()) ? "审批通过" : "")
                .setGone(R.id.tv_change, false);
        // The listener is read when the button is clicked, not when the row is bound, so it must
        // be set before the first click or the click throws NullPointerException.
        helper.getView(R.id.tv_detail).setOnClickListener(v -> listener.onDetail(item));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> listener.onEdit(item));
        helper.getView(R.id.tv_upload).setOnClickListener(v -> listener.onUploadQuali(item));
    }

    public interface ItemClickListener {
        void onDetail(TescoMemberBean.DataBean dataBean);

        void onEdit(TescoMemberBean.DataBean dataBean);

        void onUploadQuali(TescoMemberBean.DataBean dataBean);
    }
}
