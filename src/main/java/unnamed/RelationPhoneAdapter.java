/*
 * Binds each linked phone entry to a row showing its number, and sends that row's delete tap with
 * its entry to the registered OnDeleteListener.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.RelationPhoneListBean;

/** The phone numbers linked to a row, each with a delete button. */
public class RelationPhoneAdapter extends BaseQuickAdapter<RelationPhoneListBean.DataBean.DataBeanX, BaseViewHolder> {
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(RelationPhoneListBean.DataBean.DataBeanX item);
    }

    public RelationPhoneAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, RelationPhoneListBean.DataBean.DataBeanX item) {
        helper.setText(R.id.tv_phone, item.getF_TelNo());
        // The click lambda captures this row's item, so a tap reports the entry bound in this
        // convert call. setOnDeleteListener must have been called before any tap, because the
        // click calls the listener directly.
        helper.getView(R.id.tv_delete).setOnClickListener(v -> listener.onDelete(item));
    }
}
