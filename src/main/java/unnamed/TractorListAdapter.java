/*
 * Binds tractor records into list rows showing plate, company, weights and licence numbers. Taps
 * on the row and on three text views are routed to an OnTractorActionListener. A separate parser
 * reads a permissions JSON and sets canEdit, canDelete and canApprove when the WHP-Transcompany
 * menu node grants the matching buttons. The listener must be supplied before rows are tapped,
 * since each click handler reads the field at click time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.PowerManageBean;
import com.sylaza.oilbuy.mine.bean.TractorListBean;

import java.util.List;

public class TractorListAdapter extends BaseQuickAdapter<TractorListBean.DataBean.DataBeanX, BaseViewHolder> {

    public OnTractorActionListener listener;
    public Context context;
    /**
     * Start false and are only ever set to true by applyPermissions; nothing here clears them.
     */
    public boolean canEdit, canDelete, canApprove;

    public TractorListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * A null or empty json leaves the flags unchanged. Otherwise the JSON is parsed twice: first
     * into PowerManageBean, then its authorizeMenu string into a list of menu nodes.
     */
    private void applyPermissions(String json) {
        if (!TextUtils.isEmpty(json)) {
            PowerManageBean pb = GsonUtils.getGson().fromJson(json, PowerManageBean.class);
            if (pb != null && pb.getAuthorizeMenu() != null) {
                List<PowerManageBean.AuthorizeMenuBean> menuList = GsonUtils.getGson().fromJson(
                        pb.getAuthorizeMenu(), new TypeToken<List<PowerManageBean.AuthorizeMenuBean>>() {
                        }.getType());
                // Walks menu app-WHP, then its child WHP-Transcompany, then every button; a button
                // counts only when its module id equals that child's id. Example: a button whose
                // F_ModuleId equals the child's F_Id with code NF-delete sets canDelete. The same
                // id with another code, or a different id, sets nothing.
                for (PowerManageBean.AuthorizeMenuBean menu : menuList) {
                    if ("app-WHP".equals(menu.getF_EnCode())) {
                        for (PowerManageBean.AuthorizeMenuBean.ChildNodesBean child : menu.getChildNodes()) {
                            if ("WHP-Transcompany".equals(child.getF_EnCode())) {
                                // The full button list is rescanned for each matching child; a
                                // repeated match just sets the flag true again.
                                for (PowerManageBean.ButtonsBean button : pb.getButtons()) {
                                    if (child.getF_Id().equals(button.getF_ModuleId())
                                            && "NF-edit".equals(button.getF_EnCode())) {
                                        canEdit = true;
                                    }
                                    if (child.getF_Id().equals(button.getF_ModuleId())
                                            && "NF-delete".equals(button.getF_EnCode())) {
                                        canDelete = true;
                                    }
                                    if (child.getF_Id().equals(button.getF_ModuleId())
                                            && "NF-approval".equals(button.getF_EnCode())) {
                                        canApprove = true;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder viewHolder, TractorListBean.DataBean.DataBeanX item) {
        // Keeps this holder out of recycling, so its views and listeners are not reused for
        // another item.
        viewHolder.setIsRecyclable(false);
        // If any getter or setText call throws, the exception is printed and the labels after it
        // in the chain keep their previous text.
        try {
            viewHolder.setText(R.id.tv_car_num, "车号：" + item.getF_No())
                    .setText(R.id.tv_com_name, "运输公司：" + item.getF_CompanyName())
                    .setText(R.id.tv_qualiaty, "牵引总质量/整备质量：" + item.getF_Weight() + "/" + item.getF_CurbWeight())
                    .setText(R.id.tv_drive_card, "行驶证编号：" + item.getF_DrivingLicenseNo())
                    .setText(R.id.tv_road_card, "道路运输证号：" + item.getF_RoadNo());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Listeners are reattached on every bind so each one captures the current item. Each
        // reports the click to ClickTracker first, then forwards it to the listener.
        viewHolder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(this, view);
                TractorListAdapter.this.listener.onItemClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(this, view);
                TractorListAdapter.this.listener.onTextOneClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(this, view);
                TractorListAdapter.this.listener.onTextTwoClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(this, view);
                TractorListAdapter.this.listener.onTextThreeClick(item);
            }
        });
    }

    /**
     * Returns the base adapter's item unchanged, typed as the tractor record.
     */
    @Override
    public TractorListBean.DataBean.DataBeanX getItem(int position) {
        return super.getItem(position);
    }

    public void setListener(OnTractorActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the bound item: onItemClick for the whole row (ll_item), and the
     * numbered ones for tv_text1 to tv_text3.
     */
    public interface OnTractorActionListener {
        void onItemClick(TractorListBean.DataBean.DataBeanX item);

        void onTextOneClick(TractorListBean.DataBean.DataBeanX item);

        void onTextTwoClick(TractorListBean.DataBean.DataBeanX item);

        void onTextThreeClick(TractorListBean.DataBean.DataBeanX item);
    }
}
