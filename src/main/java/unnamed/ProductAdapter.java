/*
 * Holds a product list for a RecyclerView and binds each item's name, price and warehouse name
 * into item_home_product rows. The adapter owns its list: setNewData replaces it, addData appends
 * to it, and each change redraws every row. A click reports the adapter position together with the
 * whole backing list, so the listener reads the tapped item by index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.ProductsHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The product grid of the home tab: name, price and warehouse per product. While priceText is set
 * (the company is not verified) it shows that text in place of the price.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<ProductsHomeBean.DataBean.DataBean1> data);
    }

    private final Context context;
    private final List<ProductsHomeBean.DataBean.DataBean1> data = new ArrayList<>();
    /**
     * Empty means real prices are shown; any non-empty text replaces every price.
     */
    private String priceText = "";
    private OnItemClickListener listener;

    public ProductAdapter(Context context, int layoutId, int type) {
        this.context = context;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        notifyDataSetChanged();
    }

    /**
     * A null list just clears the adapter. The items are copied into the adapter's own list, so
     * later changes to the caller's list don't show.
     */
    public void setNewData(List<ProductsHomeBean.DataBean.DataBean1> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null list appends nothing but still redraws.
     */
    public void addData(List<ProductsHomeBean.DataBean.DataBean1> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductsHomeBean.DataBean.DataBean1 item = data.get(position);
        holder.name.setText(item.getProductName());
        // With priceText empty, a price shows as ¥ followed by its string form. With priceText set
        // to a prompt, every row shows that prompt instead.
        holder.price.setText(TextUtils.isEmpty(priceText) ? "¥" + item.getPrice() : priceText);
        holder.warehouse.setText(item.getWareHouseName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is clicked, not captured at bind time, so it stays
            // right after inserts. RecyclerView returns NO_POSITION (-1) while a row is being
            // removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), data);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView warehouse;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            price = itemView.findViewById(R.id.tv_price);
            warehouse = itemView.findViewById(R.id.tv_company);
        }
    }
}
