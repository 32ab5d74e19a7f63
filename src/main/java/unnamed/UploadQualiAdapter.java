/*
 * Binds each qualification bean to a row. The row shows the name, the expiry date (or a prompt
 * when it is empty), a state label from stateText, and the picture loaded with Glide or a default
 * add image. convert wires three click targets and one long click. Each click is forwarded to
 * whichever of the two listeners is set, or to both when both are. The row's adapter position is
 * read at the moment of the click.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.QualificationInfo;

/**
 * Qualification rows: name, picture, expiry date, state and a submit button. The screens listen
 * through either of two listener interfaces (OnItemActionListener or OnQualiClickListener).
 */
public class UploadQualiAdapter extends BaseQuickAdapter<QualificationInfo.DataBean, BaseViewHolder> {
    private final Context context;
    private OnItemActionListener itemActionListener;
    private OnQualiClickListener qualiClickListener;

    public UploadQualiAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setOnQualiClickListener(OnQualiClickListener listener) {
        this.qualiClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QualificationInfo.DataBean item) {
        helper.setText(R.id.tv_qua_name, item.getName())
                .setText(R.id.tv_end_time, TextUtils.isEmpty(item.getExpirationTime()) ? "请选择有效期" : item.getExpirationTime())
                .setText(R.id.tv_state, stateText(item.getState()));
        ImageView picture = helper.getView(R.id.iv_select);
        // A picture counts only when the bean has one with a non-empty url; the address loaded is
        // the cloud save-file URL followed by that url.
        if (item.getPicture() != null && !TextUtils.isEmpty(item.getPicture().getUrl())) {
            Glide.with(context).load(ApiEndpoints.getCloudSaveFileUrl() + item.getPicture().getUrl()).into(picture);
        } else {
            // The placeholder is set explicitly so a recycled ImageView does not keep the previous
            // row's picture.
            picture.setImageResource(R.mipmap.add_img_default);
        }
        picture.setOnClickListener(v -> {
            // Reading the position at tap time follows the row after inserts or removals; it is
            // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
            int position = helper.getAdapterPosition();
            if (itemActionListener != null) itemActionListener.onItemClick(item, position);
            if (qualiClickListener != null) qualiClickListener.onItemClick(item, position);
        });
        // Only OnQualiClickListener has a long-click callback. The handler returns true, consuming
        // the press, only when that listener exists.
        picture.setOnLongClickListener(v -> {
            if (qualiClickListener != null) qualiClickListener.onItemLongClick(item, helper.getAdapterPosition());
            return qualiClickListener != null;
        });
        helper.getView(R.id.tv_end_time).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            // The date view's id is passed along with the item and its position.
            if (itemActionListener != null) itemActionListener.onTimeClick(R.id.tv_end_time, item, position);
            if (qualiClickListener != null) qualiClickListener.onExpirationClick(R.id.tv_end_time, item, position);
        });
        helper.getView(R.id.tv_upload).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (itemActionListener != null) itemActionListener.onUploadClick(item, position);
            if (qualiClickListener != null) qualiClickListener.onUploadClick(item, position);
        });
    }

    /** -1 expired, 0/1 under review, 2 approved, 9 rejected, empty not uploaded. */
    private static String stateText(String state) {
        // An empty or null state means nothing has been uploaded yet, and it is checked before
        // parsing.
        if (TextUtils.isEmpty(state)) return "未上传";
        // The state is parsed as a double and truncated, so "2.0" gives 2 and "-1.0" gives -1. A
        // non-numeric string throws NumberFormatException.
        switch ((int) Double.parseDouble(state)) {
            case -1: return "已过期";
            case 0:
            case 1: return "审批中";
            case 2: return "审批通过";
            case 9: return "驳回";
            // Any other number, for example 3, shows "未知".
            default: return "未知";
        }
    }

    public interface OnItemActionListener {
        void onUploadClick(QualificationInfo.DataBean item, int position);

        void onItemClick(QualificationInfo.DataBean item, int position);

        void onTimeClick(int viewId, QualificationInfo.DataBean item, int position);

        void onItemChildClick(QualificationInfo.DataBean item, int position);
    }

    public interface OnQualiClickListener {
        void onItemClick(QualificationInfo.DataBean data, int position);

        void onItemLongClick(QualificationInfo.DataBean data, int position);

        void onUploadClick(QualificationInfo.DataBean data, int position);

        void onExpirationClick(int viewId, QualificationInfo.DataBean data, int position);
    }
}
