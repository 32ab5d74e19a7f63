/*
 * Binds each OfficialBean to a row with its name and an icon picked by its img index. Taps go to
 * OnMenuClickListener with the bean's flag, so the screen routes by flag rather than by list
 * position.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.OfficialBean;

/** The hazardous-goods registration menu: one row per entry; a tap reports the entry's flag. */
public class OfficialAdapter extends BaseQuickAdapter<OfficialBean, BaseViewHolder> {
    /** Icons by OfficialBean.img: units, tractors, trailers, drivers, escorts. */
    private static final int[] ICONS = {android.R.drawable.ic_menu_agenda, android.R.drawable.ic_menu_directions,
            android.R.drawable.ic_menu_sort_by_size, android.R.drawable.ic_menu_myplaces, android.R.drawable.ic_menu_info_details};

    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(int flag);
    }

    public OfficialAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, OfficialBean item) {
        // The icon on the next line is ICONS[img]. An img outside 0 to 4 makes the lookup throw
        // ArrayIndexOutOfBoundsException.
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(ICONS[item.getImg()]);
        // Set on ll_item at every bind, replacing the recycled row's old handler. With no
        // listener, taps do nothing.
        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            if (listener != null) listener.onMenuClick(item.getFlag());
        });
    }
}
