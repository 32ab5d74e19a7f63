/*
 * Binds each bid row: the bidder name, the price after a bid label, the quantity with a ton
 * suffix, and the creation time.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.bean.AuctionPriceListBean;

/** The bids of an auction (AuctionDetailActivity): bidder, price, quantity, time. */
public class AuctionPriceAdapter extends BaseQuickAdapter<AuctionPriceListBean.DataBean.DataBeanX, BaseViewHolder> {
    public AuctionPriceAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionPriceListBean.DataBean.DataBeanX item) {
        helper.setText(R.id.tv_name, item.getF_CustomName())
                .setText(R.id.tv_price, "出价：" + item.getF_Price())
                .setText(R.id.tv_nums, item.getF_Quantity() + "吨")
                .setText(R.id.tv_time, item.getF_CreatorTime());
    }
}
