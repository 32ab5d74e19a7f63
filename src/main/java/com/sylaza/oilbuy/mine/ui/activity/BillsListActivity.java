/*
 * Paged list of bills for one order, loaded through the presenter into a pull-to-refresh
 * RecyclerView. initData requests page 1, and showBillsList then either replaces or appends rows
 * and advances pageIndex. A refresh, a successful action or void, and a 103 result from the create
 * or edit screen each reset the paging and reload page 1. Row buttons send a {"KeyValue": id} body
 * to the presenter for delete, detail or action. The bottom add bar appears only when the
 * "ButtonType2" extra is 6.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.BillTrackBean;
import com.sylaza.oilbuy.mine.bean.BillsListBean;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.BillTrackDialog;
import unnamed.BillsListAdapter;
import unnamed.BillsListContract;
import unnamed.BillsListModule;
import unnamed.BillsListPresenter;
import unnamed.ClickAspect;
import unnamed.DaggerBillsListComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class BillsListActivity extends WEActivity<BillsListPresenter> implements BillsListContract.View{

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public LinearLayout bottomLayout;
    public TextView addButton;
    public LinearLayoutManager layoutManager;
    public BillsListAdapter adapter;

    /**
     * Decides whether the next list result replaces the rows (true) or appends to them (false).
     * Every reload path sets it back to true together with pageIndex = 1.
     */
    public boolean firstPage=true;
    /**
     * The next page to request. It is advanced only after a non-empty result, so a failed or empty
     * load asks for the same page again.
     */
    public int pageIndex=1;
    public int pageSize=20;
    /**
     * Taken only from the first page's reply, and used to stop load-more once pageIndex passes it.
     */
    public int pageCount=1;

    public String orderId="";
    public int buttonType=0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_bills_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Replaces the "" default with the extra, which is null if the caller left it out.
        orderId=getIntent().getStringExtra("orderId");
        buttonType=getIntent().getIntExtra("ButtonType2",0);
        // Only 6 shows the bottom bar holding the add button; every other value hides it.
        if (buttonType==6){
            bottomLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillsListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Only the first load shows the loading dialog. Refreshes and load-mores rely on the
        // refresh layout's own indicator.
        showLoading();
        mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex = 1;
                firstPage = true;
                mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
                // Clears the no-more-data state left by an earlier empty or past-the-end load, so
                // load-more works again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example with pageCount 3: page 1 leaves pageIndex at 2, load-mores fetch pages 2
                // and 3 and leave it at 4, and the next pull sees 4 > 3 and ends with no more
                // data.
                if (pageIndex<=pageCount){
                    mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BillsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }

            @Override
            public void onEditClick(int pos, BillsListBean.DataBean.DataBeanx dataBean) {
                Intent intent=new Intent(BillsListActivity.this,ModifyBillActivity.class);
                intent.putExtra("dataBean",dataBean);
                // Uses request code 103, the same code that onActivityResult checks before
                // reloading.
                startActivityForResult(intent,103);
            }

            @Override
            public void onDeleteClick(int pos, BillsListBean.DataBean.DataBeanx dataBean) {
                showLoading();
                // Delete, detail and action all send only the row's id in the KeyValue body.
                mPresenter.requestDelete(buildKeyJson(dataBean.getId()));
            }

            @Override
            public void onDetailClick(int pos, BillsListBean.DataBean.DataBeanx dataBean) {
                showLoading();
                mPresenter.requestDetail(buildKeyJson(dataBean.getId()));
            }

            @Override
            public void onActionClick(int pos, BillsListBean.DataBean.DataBeanx dataBean) {
                showLoading();
                mPresenter.requestAction(buildKeyJson(dataBean.getId()));
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                Intent intent=new Intent(BillsListActivity.this,CreateBillActivity.class);
                intent.putExtra("orderId",orderId);
                startActivityForResult(intent,103);
            }
        });

    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerview);
        emptyLayout=findViewById(R.id.rl_empty);
        bottomLayout=findViewById(R.id.ll_bottom);
        addButton=findViewById(R.id.tv_add);
    }

    /**
     * Produces {"Data":{"OrderId":orderId},"PageIndex":n,"PageSize":20}, with the paging fields at
     * the top level and the filter nested under Data.
     */
    private JsonObject buildListJson(int pageIndex,int pageSize,String orderId){
        JsonObject json=new JsonObject();
        JsonObject jsonOwner=new JsonObject();
        try {
            jsonOwner.addProperty("OrderId",orderId);
            json.add("Data",jsonOwner);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same single-key body as the one used for the car detail request, here carrying a bill id.
     */
    private JsonObject buildKeyJson(String keyValue){
        JsonObject json=new JsonObject();
        try {
            json.addProperty("KeyValue", keyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

        @Override
    public void showBillsList(BaseResultData data) {
        if (data.isState()){
            BillsListBean billsListBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data),BillsListBean.class);
            // Missing data or an empty first page switches to the empty view. A load-more that
            // returns nothing keeps the rows already shown.
            if (billsListBean.getData()==null||billsListBean.getData().getData().size()<=0){
                // On a later page the rows already shown stay, and only the loading indicators are
                // closed.
                if (firstPage){
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                // This blocks further load-more until a refresh clears the flag.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                if (firstPage){
                    firstPage=false;
                    // pageCount is read only here, from the first page's reply. A later reply with
                    // a different count does not change it.
                    pageCount=billsListBean.getData().getPageCount();
                    adapter.setNewData(billsListBean.getData().getData());
                    // After page 1 is shown, pageIndex becomes 2, ready for the first load-more.
                    pageIndex++;
                    refreshLayout.finishRefresh();
                }else{
                    pageIndex++;
                    adapter.addData(billsListBean.getData().getData());
                    refreshLayout.finishLoadMore();
                }
                // Brings the list back when an earlier result had switched to the empty view.
                if (recyclerView.getVisibility()==View.GONE){
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }else{
            // A failure with no message is treated as an empty list. A failure with a message
            // keeps the current rows and shows a toast.
            if (TextUtils.isEmpty(data.getMessage())){
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(data.getMessage());
            }
        }
    }

    @Override
    public void onActionResult(BaseResultData data) {
        // Success reloads from page 1 so the changed row shows its new state. The message is shown
        // in both cases.
        if (data.isState()){
            pageIndex = 1;
            firstPage = true;
            mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
        }
        ToastUtils.show(data.getMessage());
    }

    @Override
    public void onVoidResult(BaseResultData data) {
        if (data.isState()){
            // Success shows a fixed text, and failure shows the server's message instead.
            ToastUtils.show("作废成功");
            pageIndex = 1;
            firstPage = true;
            mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
        }else{
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void showBillTrack(BaseResultData data) {
        if (data.isState()){
            // Reads the generic result as a typed BillTrackBean and shows it in a new dialog on
            // each call.
            BillTrackBean trackBean=GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data),BillTrackBean.class);
            new BillTrackDialog(this,trackBean).show();
        }else{
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public String getTitleName() {
        return "提货单列表";
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBillsListComponent
                .builder()
                .appComponent(appComponent)
                .billsListModule(new BillsListModule(this))
                .build()
                .inject( this );
    }



    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The dialog is shown only if the base class has created it.
        if (loadingDialog!=null){
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    /**
     * 启动
     */
    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    /**
     * 关闭
     */
    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 103. A cancel or any other result code
        // leaves the list unchanged.
        if (requestCode==103&&resultCode==103){
            pageIndex = 1;
            firstPage = true;
            mPresenter.requestList(buildListJson(pageIndex,pageSize,orderId));
        }
    }
}
