/*
 * Binds bank card items into rows through BaseQuickAdapter.convert and sends delete and
 * set-default taps to one OnActionListener. The handlers are reattached on every bind, so a
 * recycled row always acts on the item it now shows.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.RanksListBean;

/** Bank card rows: bank, card number and holder; delete, and set default where the card is not the default. */
public class RanksAdapter extends BaseQuickAdapter<RanksListBean.DataBean, BaseViewHolder> {
    private OnActionListener listener;

    public interface OnActionListener {
        void onDelete(RanksListBean.DataBean item);

        void onSetDefault(RanksListBean.DataBean item);
    }

    public RanksAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, RanksListBean.DataBean item) {
        // Bank name and branch name are joined by two spaces. The default label shows one text for
        // the default card and another for the rest.
        helper.setText(R.id.tv_rank_name, item.getBankName() + "  " + item.getAccountBankName())
                .setText(R.id.tv_rank_num, item.getBankCardNum())
                .setText(R.id.tv_name, item.getAccountHolderName())
                .setText(R.id.tv_default, item.isIsDefault() ? "默认" : "设为默认");
        helper.getView(R.id.tv_default).setOnClickListener(v -> {
            // Tapping the label of the card that is already the default does nothing. The listener
            // must be set before any row is tapped.
            if (!item.isIsDefault()) listener.onSetDefault(item);
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> listener.onDelete(item));
    }
}
