/*
 * Binds each vehicle record to a card in a BaseQuickAdapter list, filling in the plate, driver
 * name, ID card and phone. Taps on the card's edit and delete views go to the single
 * OnCarActionListener its owner sets.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.CarsListBean;

/** Vehicle cards of the common vehicles grid: plate, driver, ID and phone, with edit and delete. */
public class CarsListAdapter extends BaseQuickAdapter<CarsListBean.DataBean.DataBeanX, BaseViewHolder> {
    /**
     * Must be set before any card is tapped, because the click lambdas call it with no null check.
     */
    private OnCarActionListener listener;

    public interface OnCarActionListener {
        void onDeleteClick(CarsListBean.DataBean.DataBeanX item);

        void onEditClick(CarsListBean.DataBean.DataBeanX item);
    }

    /**
     * The context is not stored, and only the layout id reaches the superclass.
     */
    public CarsListAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnCarActionListener(OnCarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, CarsListBean.DataBean.DataBeanX item) {
        helper.setText(R.id.tv_car_num, item.getCarNumber())
                .setText(R.id.tv_name, item.getDriverName())
                .setText(R.id.tv_card, item.getDriverIDCard())
                .setText(R.id.tv_phone, item.getDriverPhone());
        // The listener field is read when the click happens, not when the card is bound, so
        // setting it after binding still takes effect.
        helper.getView(R.id.tv_edit).setOnClickListener(v -> listener.onEditClick(item));
        helper.getView(R.id.tv_delete).setOnClickListener(v -> listener.onDeleteClick(item));
    }
}
