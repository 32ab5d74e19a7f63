/*
 * Binds company rows with the name, the province (blank when null) and a state label taken from
 * the numeric state code. Each row's four buttons go to one OnMemberActionListener.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.MemberInfoBean;

/** Rows of the company list, with edit, detail, change and upload-qualification actions. */
public class MemberListAdapter extends BaseQuickAdapter<MemberInfoBean.DataBean, BaseViewHolder> {
    /**
     * Must be set before any row button is tapped, because the click lambdas call it without a
     * null check.
     */
    private OnMemberActionListener listener;

    public MemberListAdapter(Context context, int layoutId) {
        super(layoutId);
    }

    public void setOnMemberActionListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_province, item.getProvinceName() == null ? "" : item.getProvinceName())
                .setText(R.id.tv_state, stateText(item.getState()));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> listener.onEdit(item));
        helper.getView(R.id.tv_detail).setOnClickListener(v -> listener.onDetail(item));
        // The change button, tv_change, reports through onDelete.
        helper.getView(R.id.tv_change).setOnClickListener(v -> listener.onDelete(item));
        helper.getView(R.id.tv_upload).setOnClickListener(v -> listener.onUpload(item));
    }

    /** 0 saved, 1 under review, 2 approved, 9 rejected. */
    private static String stateText(String state) {
        // A null or empty state shows no label.
        if (state == null || state.isEmpty()) return "";
        // Parses as a double and truncates, so "2.0" and "2" both give 2 and show 审批通过. Codes
        // other than 0, 1, 2 and 9 show nothing, and non-numeric text throws
        // NumberFormatException.
        switch ((int) Double.parseDouble(state)) {
            case 0: return "已保存";
            case 1: return "审批中";
            case 2: return "审批通过";
            case 9: return "驳回";
            default: return "";
        }
    }

    public interface OnMemberActionListener {
        void onEdit(MemberInfoBean.DataBean dataBean);

        void onDetail(MemberInfoBean.DataBean dataBean);

        /** The "变更" (change) action. */
        void onDelete(MemberInfoBean.DataBean dataBean);

        void onUpload(MemberInfoBean.DataBean dataBean);
    }
}
