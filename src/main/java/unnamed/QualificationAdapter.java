/*
 * List adapter that binds qualification beans to rows. Each row shows name, expiry and
 * certificate-authority text, loads the picture with Glide from the cloud file URL prefix plus the
 * picture URL, and picks a state label and colour from a numeric state string. Taps on expiry,
 * image and delete are forwarded to a QualificationListener with the row's current adapter
 * position, so setListener must be called before any tap. When mode is 2, the row is made
 * read-only after binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.ComMemberInfo;

public class QualificationAdapter extends BaseQuickAdapter<ComMemberInfo.DataBean.BindQualificationsBean, BaseViewHolder> {

    public Context context;
    /**
     * Only the value 2 changes behaviour, making rows read-only; any other value leaves them
     * editable.
     */
    public int mode = 0;

    public QualificationListener listener;

    public QualificationAdapter(Context context , @LayoutRes int layoutId, int mode) {
        super(layoutId);
        this.context=context;
        this.mode = mode;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(final BaseViewHolder helper, final ComMemberInfo.DataBean.BindQualificationsBean bindQualification) {
        try {
            helper.setText(R.id.tv_qua_name, bindQualification.getName())
                    .setText(R.id.tv_end_time, bindQualification.getExpirationTime())
                    .setText(R.id.tv_ca_name,bindQualification.getCeName());

            // The delete icon's setGone flag follows picture presence here, but states 0, 1, 2 and
            // -1 below set it to false again.
            if (bindQualification.getPicture() != null) {
                Glide.with(context).load(ApiEndpoints.getCloudSaveFileUrl() + bindQualification.getPicture().getUrl()).into((ImageView) helper.getView(R.id.iv_select));
                helper.setGone(R.id.iv_del, true);
            } else {
                ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.mipmap.add_img_default);
                helper.setGone(R.id.iv_del, false);
            }

            // TextUtils.isEmpty covers both null and empty, which then show the not-uploaded label
            // in red.
            if(TextUtils.isEmpty(bindQualification.getState())){
                helper.setText(R.id.tv_state,"未上传")
                        .setTextColor(R.id.tv_state,context.getResources().getColor(R.color.red));
            }else{
                // state codes: -1 expired, 0/1 under review, 2 approved, 9 rejected
                switch (Double.valueOf(bindQualification.getState()).intValue()) {
                    // The state string goes through Double before intValue, so "2.0" selects case
                    // 2 and "2.7" truncates to 2, while non-numeric text throws
                    // NumberFormatException into the catch below and skips the listener setup.
                    case 0:
                    case 1:
                        helper.setGone(R.id.iv_del, false)
                                .setText(R.id.tv_state, "审批中")
                                .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    case 2:
                        helper.setGone(R.id.iv_del, false)
                                .setText(R.id.tv_state, "审批通过")
                                .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color158BF9));
                        break;
                    // Rejected rows keep the delete flag set by the picture check, so a rejected
                    // upload with a picture can still be deleted.
                    case 9:
                        helper.setText(R.id.tv_state, "驳回")
                                .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                        break;
                    case -1:
                        helper.setGone(R.id.iv_del, false)
                                .setText(R.id.tv_state, "已过期")
                                .setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                        break;
                    // Unrecognised codes change only the text, leaving the colour and delete flag
                    // as they were.
                    default:
                        helper.setText(R.id.tv_state, "未知");
                        break;
                }
            }

            // Position is read when the tap happens, not at bind time, so it reflects later
            // inserts or moves.
            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                @InstrumentedClick
                public void onClick(View view) {
                    // report the click to the tracker
                    ClickTracker.trackViewOnClick(this, view);
                    listener.onFieldClick( R.id.tv_end_time, bindQualification, helper.getAdapterPosition());
                }
            });

            helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                @InstrumentedClick
                public void onClick(View view) {
                    ClickTracker.trackViewOnClick(this, view);
                    listener.onSelectClick(bindQualification, helper.getAdapterPosition());
                }
            });

            helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                @InstrumentedClick
                public void onClick(View view) {
                    ClickTracker.trackViewOnClick(this, view);
                    listener.onDeleteClick(bindQualification, helper.getAdapterPosition());
                }
            });

        } catch (Exception e) {
            // Any exception ends the rest of this block, so a row that fails partway may be left
            // without some click listeners.
            e.printStackTrace();
        }

        // Runs after the try block so it applies even when binding failed, and setClickable(false)
        // comes after setOnClickListener because attaching a listener makes the view clickable
        // again.
        if (mode == 2) {
            helper.getView(R.id.tv_end_time).setClickable(false);
            helper.setGone(R.id.iv_del , false);
        }

    }

    /**
     * Only delegates to the superclass, narrowing nothing beyond the declared element type.
     */
    @Override
    public ComMemberInfo.DataBean.BindQualificationsBean getItem(int position) {
        return super.getItem(position);
    }

    public void setListener(QualificationListener listener) {
        this.listener = listener;
    }

    /**
     * onFieldClick also receives the view id, currently only the expiry field's id, so one
     * callback can serve several fields.
     */
    public interface QualificationListener {
        void onFieldClick(int id, ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position);
        void onDeleteClick(ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position);
        void onSelectClick(ComMemberInfo.DataBean.BindQualificationsBean bindQualificationsBean, int position);
    }

}
