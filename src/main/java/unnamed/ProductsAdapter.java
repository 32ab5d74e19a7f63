package unnamed;

import android.content.Context;

import com.sylaza.oilbuy.bean.ProductsHomeBean;

import java.util.List;

/** The product search results: the home tab's ProductAdapter, whose setNewData the search calls setData. */
public class ProductsAdapter extends ProductAdapter {
    public ProductsAdapter(Context context, int layoutId, int type) {
        super(context, layoutId, type);
    }

    public void setData(List<ProductsHomeBean.DataBean.DataBean1> list) {
        setNewData(list);
    }
}
