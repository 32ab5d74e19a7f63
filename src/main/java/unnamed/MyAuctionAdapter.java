/*
 * Binds each auction bean to a row showing product and warehouse, a status label, the time span,
 * start price, quantity in tons and the result line. Tap and long-tap handlers are attached on
 * every bind. They forward the bound item to one OnItemClickListener, which is read at click time,
 * so it may be set after the list is shown.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.bean.MyAuctionListBean;

/** The user's auctions: product, warehouse, status, times, result; a tap or long tap hands on the row. */
public class MyAuctionAdapter extends BaseQuickAdapter<MyAuctionListBean.DataBean.DataBeanX, BaseViewHolder> {
    /**
     * Indexed by F_Status. Indexes 0 and 1 share the not-started label, 2 is in progress, 3 ended
     * and 4 under public notice. Any status outside 0 to 4 shows an empty label.
     */
    private static final String[] STATUS = {"未开始", "未开始", "正在进行", "已结束", "公示中"};
    private OnItemClickListener listener;

    public MyAuctionAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAuctionListBean.DataBean.DataBeanX item) {
        int s = item.getF_Status();
        // The result line stays empty for status below 3. At 3 or above, an F_AuctionResult of 1
        // shows the won text. For example, a win price of 5000 and a quantity of 20 give "已中标
        // 5000元/20吨". Any other result shows not won.
        helper.setText(R.id.tv_name, item.getF_ProductName() + "-" + item.getF_WarehouseName())
                .setText(R.id.tv_state, s >= 0 && s < STATUS.length ? STATUS[s] : "")
                .setText(R.id.tv_time, item.getF_AutionStartTimeStr() + "-" + item.getF_AutionEndTimeStr())
                .setText(R.id.tv_price, "起拍价：" + item.getF_StartPrice())
                .setText(R.id.tv_nums, "招标数量：" + item.getF_AutionNum() + "吨")
                .setText(R.id.tv_auction_result, s < 3 ? "" : item.getF_AuctionResult() == 1
                        ? "已中标 " + item.getF_WinPrice() + "元/" + item.getF_WinQuantity() + "吨" : "未中标");
        // With no listener set, taps do nothing.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        helper.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(item);
            // Returning true consumes the long tap even when no listener is set, so no plain click
            // follows it.
            return true;
        });
    }

    public interface OnItemClickListener {
        void onItemClick(MyAuctionListBean.DataBean.DataBeanX itemData);

        void onItemLongClick(MyAuctionListBean.DataBean.DataBeanX itemData);
    }
}
