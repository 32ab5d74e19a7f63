/*
 * RecyclerView adapter that shows each company's name and payment amount in a row and sends row
 * clicks to one listener set from outside. convert runs on each bind and installs a fresh click
 * listener on the row, so a click always reports the item bound last.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;

public class AssetAdapter extends BaseQuickAdapter<MineAssetBean.DataBean.CompanyLstBean, BaseViewHolder> {
public Context context;
    public AssetAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, final MineAssetBean.DataBean.CompanyLstBean item) {
        // Appending "" turns the payment value into text before it goes to setText.
        helper.setText(R.id.tv_name,item.getCompanyName()).setText(R.id.tv_money,item.getCompanyPaymentMoney()+"");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
              ClickTracker.trackViewClick(this, view);
              // The listener is called without a null check, so setItemClickListener must run
              // before any row can be clicked. The position is read at click time, so it reflects
              // moves made since the row was bound.
              itemClickListener.onItemClick(item,helper.getAdapterPosition());
            }
        });
    }

    @Override
    public MineAssetBean.DataBean.CompanyLstBean getItem(int position) {
        return super.getItem(position);
    }
    public interface ItemClickListener{
       void onItemClick(MineAssetBean.DataBean.CompanyLstBean item,int adapterPosition);
    }
    public ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
