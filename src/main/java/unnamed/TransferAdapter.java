/*
 * Shows one receiving account per row: the holder name, the account number and the bank, all set
 * in convert from the bean.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.TransferCardBean;

/** The company's receiving accounts on the transfer instructions (TransferActivity). */
public class TransferAdapter extends BaseQuickAdapter<TransferCardBean.DataBean, BaseViewHolder> {
    public Context context;

    public TransferAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TransferCardBean.DataBean item) {
        // String.valueOf shows a null account name as the text "null" instead of failing; the
        // other two values go to setText as they are.
        helper.setText(R.id.tv_name, String.valueOf(item.getAccountName()))
                .setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_bank, item.getAccountBank());
    }
}
