/*
 * Binds each trailer bean to a row of five labelled texts. Four click targets, the whole row and
 * three text buttons, all report to the one listener given through setListener. convert runs each
 * time a row is bound, setting the texts and replacing the click handlers with ones that capture
 * that row's item.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.TrailerListBean;

/** Trailer rows: the row and its three text buttons report to the listener. */
public class TrailerListAdapter extends BaseQuickAdapter<TrailerListBean.DataBean.DataBeanX, BaseViewHolder> {
    /**
     * Must be set before any row is tapped, because the click lambdas call it directly.
     */
    private OnTrailerActionListener listener;

    public interface OnTrailerActionListener {
        void onItemClick(TrailerListBean.DataBean.DataBeanX item);

        void onTextOneClick(TrailerListBean.DataBean.DataBeanX item);

        void onTextTwoClick(TrailerListBean.DataBean.DataBeanX item);

        void onTextThreeClick(TrailerListBean.DataBean.DataBeanX item);
    }

    public TrailerListAdapter(Context context, int layoutResId) {
        // The context argument is not kept; only the layout goes to the base adapter.
        super(layoutResId);
    }

    public void setListener(OnTrailerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TrailerListBean.DataBean.DataBeanX item) {
        // The weight line joins two values with a slash: values of 40 and 15 show
        // "核定载质量/整备质量：40/15".
        helper.setText(R.id.tv_car_num, "挂车号：" + item.getF_CanNo())
                .setText(R.id.tv_com_name, "核定载质量/整备质量：" + item.getF_AllowMaxWeight() + "/" + item.getF_CurbWeight())
                .setText(R.id.tv_qualiaty, "罐体容积：" + item.getF_MaxVolume())
                .setText(R.id.tv_drive_card, "罐检报告有效期：" + item.getF_ValidateDate())
                .setText(R.id.tv_road_card, "道路运输证号：" + item.getF_RoadTransCode());
        // Each lambda captures the item of this binding, so a recycled row reports the item it was
        // last bound to.
        helper.getView(R.id.ll_item).setOnClickListener(v -> listener.onItemClick(item));
        helper.getView(R.id.tv_text1).setOnClickListener(v -> listener.onTextOneClick(item));
        helper.getView(R.id.tv_text2).setOnClickListener(v -> listener.onTextTwoClick(item));
        helper.getView(R.id.tv_text3).setOnClickListener(v -> listener.onTextThreeClick(item));
    }
}
