/*
 * Shows the user's saved cars in a two-column list with pull-to-refresh and paged load-more, and
 * lets the user add, edit or delete a car. Paging state is shared in pageIndex and pageCount: each
 * load sends the current pageIndex, and showCarInfo replaces or appends rows, records the server's
 * pageCount and advances pageIndex. showCarList shows a server message and, on success, restarts
 * from page 1, as does a result code of 101 from the add/edit screen. Every list request goes
 * through buildPageJson, and the delete request goes through buildKeyJson.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CarsListBean;

import common.WEActivity;

import unnamed.ConfirmDialog;
import unnamed.DaggerCarsComponent;
import unnamed.GsonUtils;
import unnamed.CarsContract;
import unnamed.ClickAspect;
import unnamed.AppComponent;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.CarsListAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.CarsModule;

/**
 * 常用车辆
 */
public class CarsActivity extends WEActivity<ResultPresenter> implements CarsContract.View2 {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public CarsListAdapter adapter;
    public ImageView addButton;
    /**
     * Next page to request, starting at 1. showCarInfo increments it after each page it accepts,
     * and every reload sets it back to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total pages from the last successful response, or 0 when that response had no Data. It
     * starts at 1 so the first load-more check passes.
     */
    public int pageCount = 1;
    /**
     * Builds the paging request body as an empty "Data" object plus PageIndex and PageSize, e.g.
     * {"Data":{},"PageIndex":1,"PageSize":20}. It returns null if Gson throws JsonIOException.
     */
    private JsonObject buildPageJson(int pageIndex, int pageSize) {
        JsonObject jsonObject = new JsonObject();
        try {
            JsonObject dataJson =new JsonObject();
            jsonObject.add("Data",dataJson);
            jsonObject.addProperty("PageIndex",pageIndex);
            jsonObject.addProperty("PageSize",pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ranks;
    }

    @Override
    public String getTitleText() {
        return "常用车辆";
    }
    /**
     * Wraps a car id as {"KeyValue": id}, the body of the delete request.
     */
    private JsonObject buildKeyJson(String id) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("KeyValue",id);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }
    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        addButton = (ImageView) findViewById(R.id.iv_add);
    }

    @Override
    public void initData() {

        // Two columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new CarsListAdapter(this,R.layout.item_cars_list);
        // The adapter shows this view whenever it has no rows, including after a load that returns
        // none.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty,null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        showLoading();
        // pageIndex is still 1 here, so the first request is for the first page.
        presenter.loadCarList(buildPageJson(pageIndex,pageSize));
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1. finishRefresh is called straight away,
                // without waiting for the response.
                pageIndex =1;
                presenter.loadCarList(buildPageJson(pageIndex,pageSize));
                CarsActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more only while the next page is within the reported count. For example,
                // after three pages with pageCount 3, pageIndex is 4, so the no-more-data state is
                // set and no request is sent.
                if(pageCount>=pageIndex){
                    presenter.loadCarList(buildPageJson(pageIndex,pageSize));
                }else{
                    CarsActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnCarActionListener(new CarsListAdapter.OnCarActionListener() {
            @Override
            public void onDeleteClick(CarsListBean.DataBean.DataBeanX dataBean) {
                ConfirmDialog dialog=new ConfirmDialog(CarsActivity.this);
                dialog.show();
                dialog.setContent("您是否确认将此车辆删除？",getResources().getColor(R.color.color151A1F),16);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Sends this car's id to the presenter. The list is reloaded only if
                        // showCarList later receives a successful state.
                        presenter.deleteCar(buildKeyJson(dataBean.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onEditClick(CarsListBean.DataBean.DataBeanX dataBean) {
                Intent intent = new Intent(CarsActivity.this, AddorEditCarActivity.class);
                // State 1 with the car's Id opens the form for editing, and the add button below
                // uses state 0 with no Id. Both use request code 100, which onActivityResult
                // checks.
                intent.putExtra("state",1);
                intent.putExtra("Id",dataBean.getId());
                startActivityForResult(intent,100);
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                Intent intent = new Intent(CarsActivity.this, AddorEditCarActivity.class);
                intent.putExtra("state",0);
                startActivityForResult(intent,100);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a CarsModule bound to this view and injects this
        // activity.
        DaggerCarsComponent.builder()
                .appComponent(appComponent)
                .carsModule(new CarsModule(this))
                .build()
                .inject(this);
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
    public void showCarList(BaseResultData baseResultData) {
        // The message is shown whatever the state. On success the list restarts from page 1 so it
        // reflects the change.
        ToastUtils.showToast(baseResultData.getMessage());
        if (baseResultData.isState()){
            pageIndex=1;
            presenter.loadCarList(buildPageJson(pageIndex,pageSize));
        }
    }

    @Override
    public void showMessage(String msg) {
        LogUtils2.i(msg);
    }

    @Override
    public void showCarInfo(BaseResultData baseResultData) {
        if (baseResultData.isState()){
            // Converts the generic result into CarsListBean by serialising it to JSON and parsing
            // it back with the same Gson.
            CarsListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CarsListBean.class);
            pageCount=bean.getData()==null?0:bean.getData().getPageCount();
            // A page is accepted only if its index is within pageCount. With pageCount 2, page 1
            // replaces the rows and pageIndex becomes 2. Page 2 appends and pageIndex becomes 3.
            // The next load-more sees 2 >= 3 fail and stops.
            if (bean.getData()!=null&&pageCount>=pageIndex){
                if (pageIndex==1) {
                    // Clears a previous no-more-data state so that load-more works again after a
                    // refresh.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(bean.getData().getData());
                }else{
                    adapter.addData(bean.getData().getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            }else{
                // A pageCount of 0 means no pages. The rows are replaced with the returned list, or
                // emptied when none is returned, so that earlier entries do not stay visible.
                if(pageCount==0) {
                    adapter.setNewData(bean.getData()==null?new ArrayList<CarsListBean.DataBean.DataBeanX>():bean.getData().getData());

                }
                // Reached when Data is missing or the page lies beyond pageCount. Load-more then
                // ends in the no-more-data state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            // On failure pageIndex is left unchanged, so the next load-more asks for the same page
            // again.
            refreshLayout.finishLoadMore();
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 returning result code 101 reloads from page 1. Any other result leaves
        // the list as it is.
        if (requestCode==100&&resultCode==101){
            pageIndex =1;
            presenter.loadCarList(buildPageJson(pageIndex,pageSize));
        }
    }

}
