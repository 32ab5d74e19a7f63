/*
 * Shows one channel member record in a pull-to-refresh list, with buttons to add, view, edit or
 * upload qualifications. Loading takes two steps. initData requests the member data, and
 * showMemberData keeps it in memberData and then requests the province list. showMemberList fills
 * in the province name by matching ids and hands the single record to the adapter. Child screens
 * opened with request code 100 reload the member data when they finish with result 101.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.TescoMemberBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.DaggerTescoMemberActivityComponent;
import unnamed.TescoMemberAdapter;
import unnamed.TescoMemberContract;
import unnamed.TescoMemberModule;
import unnamed.TescoMemberPresenter;
import unnamed.ToastUtils;

public class TescoMemberActivity extends WEActivity<TescoMemberPresenter> implements TescoMemberContract.View2 {
    public TextView addButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TescoMemberBean memberData;

    public TescoMemberAdapter memberAdapter;

    /**
     * Builds {"KeyValue":{"ApiType":1}}. The same body is sent on first load, on refresh and after
     * a child screen returns 101.
     */
    private JsonObject buildMemberRequest() {
        JsonObject json = new JsonObject();
        JsonObject request = new JsonObject();
        try {
            request.addProperty("ApiType",1);
            json.add("KeyValue", request);
            LogUtils.info("Wuhx", "String.valueOf(json)="+json);
            return json;

        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTescoMemberActivityComponent.builder()
                .appComponent(appComponent)
                .tescoMemberModule(new TescoMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();

    }

    @Override
    public void launchIntent(Intent intent) {
        LogUtils2.log(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.log(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData() {
        // Loading more is turned off because only a single record is ever shown.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        memberAdapter = new TescoMemberAdapter(this, R.layout.item_member_list);
        // Shown by the adapter while it holds no items, for example before the first response or
        // after a failed load.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        memberAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(memberAdapter);
        showLoading();
        presenter.loadMemberInfo(buildMemberRequest());
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                presenter.loadMemberInfo(buildMemberRequest());
                refreshLayout.finishRefresh();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Passes the anonymous listener itself and the view to ClickAspect, as the
                // @SingleClick annotation expects.
                ClickAspect.handleClick(this, view);
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                // Uses request code 100 so that onActivityResult can reload after a member is
                // added.
                startActivityForResult(intent,100);
            }
        });
        memberAdapter.setItemClickListener(new TescoMemberAdapter.ItemClickListener() {
            @Override
            public void onDetail(TescoMemberBean.DataBean dataBean) {
                // Page 2 opens the record for viewing only. It starts without a request code, so
                // returning from it never triggers a reload.
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                intent.putExtra("page",2);
                intent.putExtra("dataBean",dataBean);
                startActivity(intent);
            }

            @Override
            public void onEdit(TescoMemberBean.DataBean dataBean) {
                // Page 1 opens the same screen for editing. The request code allows a reload when
                // it returns 101.
                Intent intent = new Intent(TescoMemberActivity.this, AddTescoMemberActivity.class);
                intent.putExtra("page",1);
                intent.putExtra("dataBean",dataBean);
                startActivityForResult(intent,100);
            }

            @Override
            public void onUploadQuali(TescoMemberBean.DataBean dataBean) {
                // Unlike the other actions, no record is passed to the upload screen.
                Intent intent = new Intent(TescoMemberActivity.this, TescoUploadQualiActivity.class);
                startActivityForResult(intent,100);
            }
        });
    }

    @Override
    public void showMemberData(BaseResultData result) {
        if (result.isState()) {
            // The parsed record is kept, because showMemberList needs it after the province list
            // arrives.
            memberData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), TescoMemberBean.class);
            // An empty JSON body is sent for the province list. Its result is delivered to
            // showMemberList.
            presenter.loadProvinceList(new JsonObject());

        } else {
            hideLoading();
            ToastUtils.showToast(result.getMessage());
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        addButton = (TextView) findViewById(R.id.btn_editor);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public String getActivityTitle() {
        return "渠道会员";
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 combined with result 101 reloads. Any other result leaves the shown record
        // unchanged.
        if (requestCode==100&&resultCode==101){
            presenter.loadMemberInfo(buildMemberRequest());
        }
    }

    @Override
    public void showMemberList(BaseResultData result) {
        // Depends on memberData having been set by showMemberData, which is what triggers this
        // request.
        if (result.isState()) {
            try {
                SelectCompanyBean companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
                // Uses the label of the first province whose id matches. If none matches, the
                // record keeps its existing province name.
                for (SelectCompanyBean.DataBean bean : companyBean.getData()) {
                    if (bean.getId().equals(memberData.getData().getProvince())) {
                        memberData.getData().setProvinceName(bean.getLabel());
                        break;
                    }
                }
                // The adapter takes a list, so the single record is wrapped in a list of one.
                List<TescoMemberBean.DataBean> dataBeanList = new ArrayList<>();
                dataBeanList.add(memberData.getData());
                memberAdapter.setNewData(dataBeanList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
