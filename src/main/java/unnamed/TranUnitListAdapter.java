/*
 * RecyclerView adapter, built on BaseQuickAdapter, that fills each transport-company row with five
 * labelled name and licence fields and routes four tap targets to an OnItemActionListener. The
 * three permission flags are public and start false; parsePermissions can switch them on from a
 * permission JSON string. setItemActionListener supplies the callback that every row's click
 * handlers call.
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
import com.sylaza.oilbuy.mine.bean.TranUnitListBean;

import java.util.List;

public class TranUnitListAdapter extends BaseQuickAdapter<TranUnitListBean.DataBean.DataBeanX, BaseViewHolder> {
    public Context context;
    /**
     * These flags are only ever set to true, by parsePermissions; nothing here resets them.
     */
    public boolean hasDeletePermission, hasEditPermission, hasApprovalPermission;

    public interface OnItemActionListener {
        void onItemClick(TranUnitListBean.DataBean.DataBeanX item);

        void onEditClick(TranUnitListBean.DataBean.DataBeanX item);

        void onDeleteClick(TranUnitListBean.DataBean.DataBeanX item);

        void onApprovalClick(TranUnitListBean.DataBean.DataBeanX item);
    }

    /**
     * Must be set before any row is tapped, since each click handler calls it directly.
     */
    public OnItemActionListener itemActionListener;

    public TranUnitListAdapter(Context context, @LayoutRes int res) {
        super(res);
        this.context = context;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder viewHolder, TranUnitListBean.DataBean.DataBeanX item) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse this row's views for
        // other positions while the flag is set.
        viewHolder.setIsRecyclable(false);
        // If a getter or setText throws, the exception is printed and the remaining texts are
        // skipped, but the click handlers below are still attached. A null field value shows as
        // the text null.
        try {
            viewHolder
                    .setText(R.id.tv_com_name, "公司名称：" + item.getF_Name())
                    .setText(R.id.tv_road_card, "道路运输经营许可证号：" + item.getF_RoadLicenseNo())
                    .setText(R.id.tv_security_card, "安全生产许可证号：" + item.getF_SafetyLicenseNo())
                    .setText(R.id.tv_manage_card, "经营许可证号：" + item.getF_BusinessLicenseNo())
                    .setText(R.id.tv_assign, "剧毒购买凭证或准购买许可证：" + item.getF_PermitLicenseNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is created on every bind and captures that bind's item, so a tap reports
        // the item currently shown.
        viewHolder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                // The click is reported to ClickTracker before the callback runs.
                ClickTracker.trackViewClick(this, v);
                itemActionListener.onItemClick(item);
            }
        });
        // tv_text1, tv_text2 and tv_text3 map to edit, delete and approval, in that order.
        viewHolder.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                itemActionListener.onEditClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                itemActionListener.onDeleteClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                itemActionListener.onApprovalClick(item);
            }
        });

    }

    @Override
    public TranUnitListBean.DataBean.DataBeanX getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Empty or null JSON leaves the flags unchanged. The authorizeMenu value is itself decoded
     * again as a JSON list of menu beans.
     */
    private void parsePermissions(String permissionJson) {
        if (!TextUtils.isEmpty(permissionJson)) {
            PowerManageBean powerManageBean = GsonUtils.getGson().fromJson(permissionJson, PowerManageBean.class);
            if (powerManageBean != null)
                if (powerManageBean.getAuthorizeMenu() != null) {
                    List<PowerManageBean.AuthorizeMenuBean> authorizeMenuBeans = GsonUtils.getGson().fromJson(powerManageBean.getAuthorizeMenu(), new TypeToken<List<PowerManageBean.AuthorizeMenuBean>>() {
                    }.getType());
                    // Walks to the menu with F_EnCode app-WHP, then to its child WHP-Transcompany,
                    // then checks every button whose F_ModuleId equals that child's F_Id.
                    for (PowerManageBean.AuthorizeMenuBean menuBean : authorizeMenuBeans) {
                        if ("app-WHP".equals(menuBean.getF_EnCode())) {
                            for (PowerManageBean.AuthorizeMenuBean.ChildNodesBean childNode : menuBean.getChildNodes()) {
                                if ("WHP-Transcompany".equals(childNode.getF_EnCode())) {
                                    for (PowerManageBean.ButtonsBean button : powerManageBean.getButtons()) {
                                        // A matching button sets a flag by its code: NF-edit sets
                                        // edit, NF-delete sets delete and NF-approval sets
                                        // approval. For example, one button with the child's id
                                        // and NF-delete sets only hasDeletePermission.
                                        if (childNode.getF_Id().equals(button.getF_ModuleId()) && "NF-edit".equals(button.getF_EnCode())) {
                                            hasEditPermission = true;
                                        }
                                        if (childNode.getF_Id().equals(button.getF_ModuleId()) && "NF-delete".equals(button.getF_EnCode())) {
                                            hasDeletePermission = true;
                                        }
                                        if (childNode.getF_Id().equals(button.getF_ModuleId()) && "NF-approval".equals(button.getF_EnCode())) {
                                            hasApprovalPermission = true;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
        }
    }

    /**
     * Replaces any earlier listener. Rows already bound read the field at click time, so they use
     * the new one.
     */
    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }
}
