/*
 * Lists a company's members in a single-column list with pull-to-refresh and no paging, and opens
 * other screens to add, edit, view, delete or upload qualifications for a member. The whole list
 * is fetched with an empty JSON body. showMemberList keeps the parsed result in memberInfo, and
 * showProvinces later fills in each member's province name by matching ids against a list of
 * id/label pairs. Screens started with request code 100 that return result code 101 cause the list
 * to reload.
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
import com.sylaza.oilbuy.mine.bean.MemberInfoBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import unnamed.CompanyMemberPresenter;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.MemberListAdapter;
import unnamed.DaggerCompanyMemberComponent;
import unnamed.CompanyMemberContract;
import unnamed.CompanyMemberModule;

public class CompanyMemberActivity extends WEActivity<CompanyMemberPresenter> implements CompanyMemberContract.View{

    public TextView editButton;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MemberListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * The last successful list response. showProvinces reads its rows, so it must be set before
     * province data arrives.
     */
    public MemberInfoBean memberInfo;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member;
    }

    @Override
    public String getTitleText() {
        return "企业会员";
    }

    @Override
    public void bindViews() {
        super.bindViews();

        editButton = (TextView) findViewById(R.id.btn_editor);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // All members come back in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MemberListAdapter(this,R.layout.item_member_list);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty,null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        showLoading();
        // An empty JSON object requests the full member list.
        presenter.loadMemberList(new JsonObject());

    }
    /**
     * Wraps an id as {"Data": id}. It returns null if Gson throws JsonIOException.
     */
    private JsonObject buildDataJson(String id) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data",id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }
    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                presenter.loadMemberList(new JsonObject());
                // finishRefresh runs at once rather than when the response arrives.
                CompanyMemberActivity.this.refreshLayout.finishRefresh();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Started with no "page" extra. The row actions below pass page 1, 2 or 3 together
                // with rowId.
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                startActivityForResult(intent,100);
            }
        });
        adapter.setOnMemberActionListener(new MemberListAdapter.OnMemberActionListener() {
            @Override
            public void onEdit(MemberInfoBean.DataBean dataBean) {
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                // page 1 comes from onEdit, 2 from onDetail and 3 from onDelete, and rowId carries
                // the member's id to AddComMemberActivity.
                intent.putExtra("page",1);
                intent.putExtra("rowId",dataBean.getId());
                startActivityForResult(intent,100);
            }

            @Override
            public void onDetail(MemberInfoBean.DataBean dataBean) {
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                intent.putExtra("page",2);
                intent.putExtra("rowId",dataBean.getId());
                // Started without a request code, so returning from the detail screen never
                // reloads the list.
                startActivity(intent);
            }

            @Override
            public void onDelete(MemberInfoBean.DataBean dataBean) {
                Intent intent = new Intent(CompanyMemberActivity.this, AddComMemberActivity.class);
                intent.putExtra("page",3);
                intent.putExtra("rowId",dataBean.getId());
                startActivityForResult(intent,100);
            }

            @Override
            public void onUpload(MemberInfoBean.DataBean dataBean) {
                // The upload screen receives the member's id, and the member's name under the key
                // "company".
                Intent intent = new Intent(CompanyMemberActivity.this, UploadQualiActivity.class);
                intent.putExtra("id",dataBean.getId());
                intent.putExtra("company",dataBean.getName());
                startActivityForResult(intent,100);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a CompanyMemberModule bound to this view and injects
        // this activity.
        DaggerCompanyMemberComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new CompanyMemberModule(this))
                .build()
                .injectCompanyMemberActivity(this);
    }

    @Override
    public void showLoading() {
        // loadingDialog may be null here, so show is guarded.
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        LogUtils2.i(msg);
    }

    @Override
    public void showMemberList(BaseResultData baseResultData) {
        if(baseResultData.isState()){
            // Converts the generic result into MemberInfoBean through a Gson round trip, then
            // replaces all rows with it.
            memberInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MemberInfoBean.class);
            adapter.setNewData(memberInfo.getData());
        }else{
            // On failure only the loading dialog is hidden. The current rows stay, and no message
            // is shown.
            hideLoading();
        }
    }

    @Override
    public void showOperationResult(BaseResultData baseResultData) {

    }

    @Override
    public void showProvinces(BaseResultData baseResultData) {
        if (baseResultData.isState()){
            // The province list is parsed as SelectCompanyBean, whose entries pair an id with a
            // label.
            SelectCompanyBean cityBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);
            // The loop variable shadows the memberInfo field. Each member's province id is matched
            // against the province list, and break stops at the first match. A member with no
            // match keeps its previous province name.
            for(MemberInfoBean.DataBean memberInfo:this.memberInfo.getData()) {
                for(SelectCompanyBean.DataBean cityData:cityBean.getData()){
                    if(cityData.getId().equals(memberInfo.getProvince())){
                        memberInfo.setProvinceName(cityData.getLabel());
                        break;
                    }
                }

            }
            // All rows are redrawn once, after every name has been set.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 returning result code 101 reloads the list.
        if (requestCode==100&&resultCode==101){
            presenter.loadMemberList(new JsonObject());
        }
    }


}
