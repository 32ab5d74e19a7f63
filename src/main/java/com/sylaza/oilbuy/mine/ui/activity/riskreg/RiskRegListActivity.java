/*
 * Builds the hazardous-chemical registration menu and opens the matching management list when an
 * entry is tapped. initData reads a permission JSON string from shared preferences, fills
 * officialList through initOfficialList, and hands that list to the OfficialAdapter shown in the
 * RecyclerView. With no stored permission string, all five entries are shown. Otherwise only
 * entries whose child codes appear under the "app-WHP" menu node are shown, in the order those
 * codes arrive. initListener maps the adapter's menu index to one of five list activities.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.OfficialBean;
import com.sylaza.oilbuy.mine.bean.PowerManageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharedPrefsHelper;
import unnamed.SingleClick;
import unnamed.OfficialAdapter;
import unnamed.ToastUtils;
import unnamed.ClickAspect;
import unnamed.GsonUtils;

public class RiskRegListActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backIcon;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public OfficialAdapter adapter;
    /**
     * Filled once by initOfficialList and then passed to the adapter. initOfficialList only
     * appends, so a second call would add every entry again.
     */
    public List<OfficialBean> officialList = new ArrayList<>();

    @Override
    @SingleClick
    public void onClick(View view) {
        ClickAspect.beforeClick(this, view);
    }

    @Override
    public void bindViews() {

        super.bindViews();
        backIcon = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerview);
    }


    @Override
    public void initListener() {

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.beforeClick(this, view);
                // Closes this screen and returns to the previous one. Nothing is passed back.
                finish();
            }
        });
        // adapter is created in initData(), so this must run after initData() or adapter is null here. Cases 0
        // to 4 open the screens in the same order as the entries built in initOfficialList (name,
        // img and flag 0 to 4). Any other index does nothing.
        adapter.setOnMenuClickListener(index -> {
            Intent intent = new Intent();
            switch (index) {
                case 0:
                    intent.setClass(this, TranUnitListActivity.class);
                    ToastUtils.startActivity(intent);
                    break;
                case 1:
                    intent.setClass(this, TractorListActivity.class);
                    ToastUtils.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(this, TrailerListActivity.class);
                    ToastUtils.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(this, DriverListActivity.class);
                    ToastUtils.startActivity(intent);
                    break;
                case 4:
                    intent.setClass(this, SuperCargoListActivity.class);
                    ToastUtils.startActivity(intent);
                    break;

            }
        });
    }


    @Override
    public int getLayoutId() {

        return R.layout.layout_riskreg;
    }

    @Override
    public void initView() {

    }

    @Override
    public void q() {

    }

    @Override
    public void initData() {

        titleView.setText("危化品登记");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each menu entry is drawn with the item_contract row layout.
        adapter = new OfficialAdapter(this, R.layout.item_contract);
       // The value comes from the "THother" preferences file under key "THM_power" and defaults to
       // "". A user with no saved permissions therefore gets the full five-entry menu.
       initOfficialList((String) SharedPrefsHelper.get(this, "THother", "THM_power", ""));
        // The list must be filled before it is given to the adapter. Entries added later would not
        // appear without another adapter update.
        adapter.setNewData(officialList);
        recyclerView.setAdapter(adapter);

    }
    /**
     * 根据权限数据生成菜单列表，无权限数据时显示全部菜单
     * @param THM_power 权限数据
     */
    private void initOfficialList(String THM_power) {
        // TextUtils.isEmpty is true for both null and "". Either case falls into the
        // show-everything branch.
        if (TextUtils.isEmpty(THM_power)){
            OfficialBean officialBean = new OfficialBean();
            officialBean.setName("运输单位管理");
            officialBean.setImg(0);
            officialBean.setFlag(0);
            officialList.add(officialBean);
            OfficialBean officialBean1 = new OfficialBean();
            officialBean1.setName("牵引车管理");
            officialBean1.setImg(1);
            officialBean1.setFlag(1);
            officialList.add(officialBean1);

            OfficialBean officialBean2 = new OfficialBean();
            officialBean2.setName("挂车管理");
            officialBean2.setImg(2);
            officialBean2.setFlag(2);
            officialList.add(officialBean2);

            OfficialBean officialBean3 = new OfficialBean();
            officialBean3.setName("司机管理");
            officialBean3.setImg(3);
            officialBean3.setFlag(3);
            officialList.add(officialBean3);

            OfficialBean officialBean4 = new OfficialBean();
            officialBean4.setName("押运员管理");
            officialBean4.setImg(4);
            officialBean4.setFlag(4);
            officialList.add(officialBean4);
        }else {
            // If parsing gives null or the authorize menu is null, neither branch adds anything.
            // The menu then stays empty.
            PowerManageBean powerManageBean = GsonUtils.getGson().fromJson(THM_power, PowerManageBean.class);
            if (powerManageBean != null && powerManageBean.getAuthorizeMenu() != null) {
                // The authorize menu value is parsed a second time, as JSON for a list of menu
                // nodes. The TypeToken is needed so Gson knows the list's element type.
                List<PowerManageBean.AuthorizeMenuBean> authorizeMenuBeanList = GsonUtils.getGson().fromJson(powerManageBean.getAuthorizeMenu(), new TypeToken<List<PowerManageBean.AuthorizeMenuBean>>() {
                }.getType());
                for (PowerManageBean.AuthorizeMenuBean bean : authorizeMenuBeanList) {

                    // Only top-level nodes coded "app-WHP" are looked at. Child codes under any
                    // other node add nothing, even if they match the codes below.
                    if ("app-WHP".equals(bean.getF_EnCode())) {
                        for (PowerManageBean.AuthorizeMenuBean.ChildNodesBean childNodesBean : bean.getChildNodes()) {
                            // The five checks are separate ifs rather than else-ifs, but each
                            // child has a single code, so at most one entry is added per child.
                            // Order follows the child list. For example, children [WHP-Driver,
                            // WHP-Truck] give [司机管理 flag 3, 牵引车管理 flag 1]. A code that repeats
                            // adds a duplicate entry.
                            if ("WHP-Transcompany".equals(childNodesBean.getF_EnCode())){
                                OfficialBean officialBean = new OfficialBean();
                                officialBean.setName("运输单位管理");
                                officialBean.setImg(0);
                                officialBean.setFlag(0);
                                officialList.add(officialBean);
                            }if ("WHP-Truck".equals(childNodesBean.getF_EnCode())){
                                OfficialBean officialBean1 = new OfficialBean();
                                officialBean1.setName("牵引车管理");
                                officialBean1.setImg(1);
                                officialBean1.setFlag(1);
                                officialList.add(officialBean1);
                            }if ("WHP-TruckCan".equals(childNodesBean.getF_EnCode())){
                                OfficialBean officialBean2 = new OfficialBean();
                                officialBean2.setName("挂车管理");
                                officialBean2.setImg(2);
                                officialBean2.setFlag(2);
                                officialList.add(officialBean2);
                            }if ("WHP-Driver".equals(childNodesBean.getF_EnCode())){
                                OfficialBean officialBean3 = new OfficialBean();
                                officialBean3.setName("司机管理");
                                officialBean3.setImg(3);
                                officialBean3.setFlag(3);
                                officialList.add(officialBean3);
                            }if ("WHP-SuperCargo".equals(childNodesBean.getF_EnCode())){
                                OfficialBean officialBean4 = new OfficialBean();
                                officialBean4.setName("押运员管理");
                                officialBean4.setImg(4);
                                officialBean4.setFlag(4);
                                officialList.add(officialBean4);
                            }
                        }
                    }
                }
            }
        }
    }
}
