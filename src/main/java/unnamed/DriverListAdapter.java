/*
 * Fills list rows with a person's ID number, name, driving licence number and qualification
 * certificate number, and forwards taps on the row and on three text views to one
 * OnItemActionListener, along with the row's item. The listener is read from its field at click
 * time, so setListener must be called before the user taps a row. A private parser can raise the
 * canEdit, canDelete and canApprove flags from a permissions JSON string.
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
import com.sylaza.oilbuy.mine.bean.DriverListBean;
import com.sylaza.oilbuy.mine.bean.PowerManageBean;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DriverListBean.DataBean.DataBeanX, BaseViewHolder> {

    /**
     * These flags start false and are only ever switched to true, by parsePermissions; nothing in
     * this class resets them.
     */
    public boolean canDelete;
    public boolean canEdit;
    public boolean canApprove;

    public OnItemActionListener listener;
    public Context context;
    public DriverListAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Parses the permissions JSON, then parses its authorize-menu field a second time because that
     * field itself holds a JSON array. It walks menus coded "app-WHP" and their child nodes coded
     * "WHP-Transcompany", and for each such child it scans every button of the whole permission
     * object. A null or empty string leaves all flags unchanged.
     */
    private void parsePermissions(String powers) {
        if (!TextUtils.isEmpty(powers)) {
            PowerManageBean powerBean = GsonUtils.getGson().fromJson(powers, PowerManageBean.class);
            if (powerBean != null && powerBean.getAuthorizeMenu() != null) {
                String authorizeMenuJson = powerBean.getAuthorizeMenu();
                List<PowerManageBean.AuthorizeMenuBean> authorizeMenus = GsonUtils.getGson().fromJson(authorizeMenuJson,new TypeToken<List<PowerManageBean.AuthorizeMenuBean>>(){}.getType());
                for (PowerManageBean.AuthorizeMenuBean menu : authorizeMenus) {
                    if ("app-WHP".equals(menu.getF_EnCode())) {
                        for (PowerManageBean.AuthorizeMenuBean.ChildNodesBean childNode : menu.getChildNodes()) {
                            if ("WHP-Transcompany".equals(childNode.getF_EnCode())){
                                for (PowerManageBean.ButtonsBean buttonsBean : powerBean.getButtons()) {
                                    // A button counts only when its module id equals this child
                                    // node's id, so the same "NF-edit" code under another module
                                    // is ignored.
                                    if (childNode.getF_Id().equals(buttonsBean.getF_ModuleId()) && "NF-edit".equals(buttonsBean.getF_EnCode())) {
                                        canEdit = true;
                                    }
                                    if (childNode.getF_Id().equals(buttonsBean.getF_ModuleId()) && "NF-delete".equals(buttonsBean.getF_EnCode())) {
                                        canDelete = true;
                                    }
                                    if (childNode.getF_Id().equals(buttonsBean.getF_ModuleId()) && "NF-approval".equals(buttonsBean.getF_EnCode())) {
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

    /**
     * Each bind rewrites all four labels and installs fresh click listeners that capture this
     * row's item.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder viewHolder, DriverListBean.DataBean.DataBeanX item) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the view pool
        // instead of reusing it for another position.
        viewHolder.setIsRecyclable(false);
        // Any exception while setting texts is printed and swallowed, which leaves the row partly
        // filled; the click listeners below are still bound. Hiding tv_com_name is the last step
        // of the chain.
        try {
            viewHolder.setText(R.id.tv_car_num,"身份证号："+ item.getF_IDNo())
                    .setText(R.id.tv_qualiaty,"姓名："+ item.getF_Name())
                    .setText(R.id.tv_drive_card,"驾驶证编号："+ item.getF_DrivingLicenseNo())
                    .setText(R.id.tv_road_card,"从业资格证编号："+ item.getF_CYZGNo())
                    .setGone(R.id.tv_com_name,false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        viewHolder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Each handler reports the click to ClickTracker before forwarding the item; the
                // handlers for tv_text1, tv_text2 and tv_text3 do the same.
                ClickTracker.onClick(this, v);
                listener.onItemClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                listener.onFirstTextClick(item);
            }
        });
        viewHolder.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                listener.onSecondTextClick(item);
            }
        });

        viewHolder.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(this, v);
                listener.onThirdTextClick(item);
            }
        });
    }

    @Override
    public DriverListBean.DataBean.DataBeanX getItem(int position) {
        return super.getItem(position);
    }

    public interface OnItemActionListener{
        void onFirstTextClick(DriverListBean.DataBean.DataBeanX data);
        void onThirdTextClick(DriverListBean.DataBean.DataBeanX data);
        void onItemClick(DriverListBean.DataBean.DataBeanX data);
        void onSecondTextClick(DriverListBean.DataBean.DataBeanX data);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

}
