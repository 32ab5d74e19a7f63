/*
 * Binds a list of cargo-staff records into rows built from one layout, and hands row and button
 * taps to a listener. Each row shows the ID number, name and qualification certificate number, and
 * hides two text views. The whole row and three text views each forward the bound item to their
 * own callback. parsePermissions reads a permissions JSON string and can set the approve, edit and
 * delete flags, which are public and start false.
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
import com.sylaza.oilbuy.mine.bean.SuperCargoListBean;

import java.lang.reflect.Type;
import java.util.List;

public class SuperCargoAdapter extends BaseQuickAdapter<SuperCargoListBean.DataBean.DataBeanX, BaseViewHolder> {
    public Context context;
    /**
     * Must be set through setActionListener before any tap, because every click handler calls it
     * without a null check.
     */
    public CargoActionListener actionListener;
    /**
     * These flags default to false, and parsePermissions only ever sets them to true, never back
     * to false.
     */
    public boolean canApprove;
    public boolean canEdit;
    public boolean canDelete;

    /**
     * The tapped row's item is passed to onItemClick, and tv_text1, tv_text2 and tv_text3 map in
     * that order to the first, second and third action callbacks.
     */
    public interface CargoActionListener {
        void onItemClick(SuperCargoListBean.DataBean.DataBeanX item);
        void onFirstActionClick(SuperCargoListBean.DataBean.DataBeanX item);
        void onSecondActionClick(SuperCargoListBean.DataBean.DataBeanX item);
        void onThirdActionClick(SuperCargoListBean.DataBean.DataBeanX item);
    }

    /**
     * The layout id goes to BaseQuickAdapter as the layout for every row.
     */
    public SuperCargoAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    // 根据菜单和按钮信息判断编辑、删除、审批权限
    private void parsePermissions(String mPermissions) {
        // A null or empty string returns without touching any flag.
        if (!TextUtils.isEmpty(mPermissions)) {
            PowerManageBean mBean = GsonUtils.getGson().fromJson(mPermissions, PowerManageBean.class);
            if (mBean != null && mBean.getAuthorizeMenu() != null) {
                // An anonymous TypeToken subclass keeps the generic List element type that erasure
                // would drop, so Gson can build AuthorizeMenuBean items.
                Type listType = new TypeToken<List<PowerManageBean.AuthorizeMenuBean>>() {
                }.getType();
                List<PowerManageBean.AuthorizeMenuBean> authorizeMenuBeans = GsonUtils.getGson().fromJson(mBean.getAuthorizeMenu(), listType);
                for (PowerManageBean.AuthorizeMenuBean authorizeMenuBean : authorizeMenuBeans) {
                    // Walks the menu with code app-WHP, then its child WHP-Transcompany, then the
                    // buttons whose module id equals that child's F_Id; for example, such a button
                    // with code NF-delete sets canDelete.
                    if ("app-WHP".equals(authorizeMenuBean.getF_EnCode())) {
                        for (PowerManageBean.AuthorizeMenuBean.ChildNodesBean listNodeBean : authorizeMenuBean.getChildNodes()) {
                            if ("WHP-Transcompany".equals(listNodeBean.getF_EnCode())) {
                                // 获取权限列表
                                for (PowerManageBean.ButtonsBean data : mBean.getButtons()) {
                                    if (listNodeBean.getF_Id().equals(data.getF_ModuleId())) {
                                        if ("NF-edit".equals(data.getF_EnCode())) {
                                            canEdit = true;
                                        }
                                    }
                                    if (listNodeBean.getF_Id().equals(data.getF_ModuleId())) {
                                        if ("NF-delete".equals(data.getF_EnCode())) {
                                            canDelete = true;
                                        }
                                    }
                                    if (listNodeBean.getF_Id().equals(data.getF_ModuleId())) {
                                        if ("NF-approval".equals(data.getF_EnCode())) {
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
    }

    @Override
    public SuperCargoListBean.DataBean.DataBeanX getItem(int position) {
        return super.getItem(position);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, SuperCargoListBean.DataBean.DataBeanX item) {
        // Stops RecyclerView from recycling this holder, so a row's views are not rebound for
        // another position.
        helper.setIsRecyclable(false);
        // A failure while setting text is only printed, and the click listeners below are still
        // attached; a null field prints as the text null instead of throwing.
        try {
            helper.setText(R.id.tv_car_num,  "身份证号：" + item.getF_IDNo())
                    .setText(R.id.tv_qualiaty, "姓名：" + item.getF_Name())
                    .setText(R.id.tv_road_card, "从业资格证编号：" + item.getF_CYZGNo())
                    // 隐藏以下字段
                    .setGone(R.id.tv_com_name, false)
                    .setGone(R.id.tv_drive_card, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind attaches fresh listeners that capture this row's item.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(this, view);
                actionListener.onItemClick(item);
            }
        });
        helper.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(this, view);
                actionListener.onFirstActionClick(item);
            }
        });
        helper.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(this, view);
                actionListener.onSecondActionClick(item);
            }
        });
        helper.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(this, view);
                actionListener.onThirdActionClick(item);
            }
        });
    }

    /**
     * Replaces any earlier listener; rows already bound read the field when tapped, so they use
     * the new one.
     */
    public void setActionListener(CargoActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
