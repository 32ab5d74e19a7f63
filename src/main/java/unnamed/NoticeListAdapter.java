/*
 * Binds each notice bean's title and F_CreateTime to a row. Rows have no click handling of their
 * own.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.NoticeListBean;

/** A row of the notice list: title and release time. */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.DataBeanX, BaseViewHolder> {
    public NoticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.DataBeanX item) {
        // Both strings are shown as returned, with no formatting or null replacement.
        helper.setText(R.id.tv_title, item.getF_Title());
        helper.setText(R.id.tv_time, item.getF_CreateTime());
    }
}
