/*
 * Shows a paged list of long-term contracts and lets the user start an order from one of them.
 * initData and pull-to-refresh request page 1 through the presenter, and load-more requests the
 * next page. showContractList then replaces or appends rows and advances pageIndex. Tapping a
 * contract stores its id, warehouse id and offline flag, then asks the presenter for its products.
 * showProductSelector opens a product dialog and, on selection, launches CreLongConOrderActivity
 * with those stored values. Coming back from that screen with certain result codes reloads the
 * list from page 1.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.LongContractListBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import unnamed.LongContractAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.SelectProductDialog;
import unnamed.LogUtils2;
import unnamed.ActivityPresenter;
import unnamed.ToastUtils;
import unnamed.AppComponent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.DaggerActivityComponent;
import unnamed.MvpModule;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.NonNull;
import unnamed.GsonUtils;
import unnamed.Nullable;

public class LongContractActivity extends WEActivity<ActivityPresenter> implements MvpModule.LongContractView{
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LongContractAdapter adapter;
    /**
     * 1-based number of the next page to request; it advances only in showContractList, after a
     * page has been accepted.
     */
    public int pageIndex=1;
    public int pageSize=20;
    /**
     * Total pages reported by the last response; starting at 1 allows the first load-more request.
     */
    public int pageCount=1;
    /**
     * contractId, warehouseId and isOffline are set on a contract tap and read later in
     * showProductSelector, so a second tap before the product response arrives overwrites them.
     */
    public String contractId;
    public String warehouseId;

    public boolean isOffline;
    @Override
    public int getLayoutId() {
        return R.layout.layout_long_contract_list;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().component(appComponent).module(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new LongContractAdapter(LongContractActivity.this,R.layout.item_long_contract_list);
        // Inflated with no parent; the adapter shows it when it has no rows.
        View emptyView=getLayoutInflater().inflate(R.layout.examine_empty,null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        showLoading();
        // Loading uses the same page fields as refresh and load-more, so pageIndex starts at 1
        // here.
        presenter.getContractList(buildPageJson(pageIndex,pageSize));
    }

    @Override
    public void initView() {

    }

    @Override
    public String getTitleText() {
        return "\u957f\u534f\u5408\u540c";
    }
    /**
     * Wraps paging parameters with an empty Data object: pageIndex 2 and pageSize 20 give
     * {"Data":{},"PageIndex":2,"PageSize":20}.
     */
    private JsonObject buildPageJson(int pageIndex, int pageSize){

        JsonObject jsonObject = new JsonObject();
        try {
            JsonObject modifyBodyJson = new JsonObject();
            jsonObject.add("Data", modifyBodyJson);
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("PageSize", pageSize);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Sends the contract id as a plain string under "Data", for example {"Data":"abc"}.
     */
    private JsonObject buildDataJson(String data){

        JsonObject jsonObject = new JsonObject();
        try {

                jsonObject.addProperty("Data", data);
                return jsonObject;

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                pageIndex=1;
                presenter.getContractList(buildPageJson(pageIndex,pageSize));
                LongContractActivity.this.refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests more only while pages remain. With pageCount 3, loading pages 1 to 3
                // leaves pageIndex at 4, so 3>=4 fails and the footer shows no more data.
                if(pageCount>=pageIndex){
                    presenter.getContractList(buildPageJson(pageIndex,pageSize));
                }else {
                    LongContractActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnContractClickListener(new LongContractAdapter.OnContractClickListener() {
            @Override
            public void onContractClick(LongContractListBean.DataBean dataBean) {
                contractId=dataBean.getId();
                warehouseId=dataBean.getWarhouseKQId();
             // A contract with a null or empty company id is treated as offline.
             if(TextUtils.isEmpty(dataBean.getCompanyId())){
                 isOffline=true;
             }else {
                 isOffline=false;
             }
                // The reply arrives in showProductSelector, which uses the fields set just above.
                presenter.getContractProducts(buildDataJson(dataBean.getId()));

            }

        });
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void showLoading() {
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void jumpTo(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showContractList(BaseResultData baseResultData) {
        // Both STATUS_INITIAL and STATUS_THIRD count as a usable list response; any other state
        // shows the server message.
        if((ApiEndpoints.STATUS_INITIAL ==baseResultData.getState())||(ApiEndpoints.STATUS_THIRD ==baseResultData.getState())){
            BaseResultData baseResultData1 = baseResultData;
            // A round trip through Gson turns the generic result into the typed list bean.
            LongContractListBean longContractListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData1), LongContractListBean.class);
            pageCount = longContractListBean.getPageCount();
            if(longContractListBean.getData()!=null&&pageCount>=pageIndex){
                // Page 1 replaces the rows and clears an earlier no-more-data state; later pages
                // append.
                if(pageIndex==1){
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(longContractListBean.getData());
                }else {
                    adapter.addData(longContractListBean.getData());
                }
                // Advances only after a page is accepted, so a failed request retries the same
                // page.
                pageIndex++;
                refreshLayout.finishLoadMore();
            }else {
                // A pageCount of 0 means there are no contracts, so the rows are replaced with the
                // response's data before the footer shows no more data.
                if(pageCount==0){
                    adapter.setNewData(longContractListBean.getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // Stops the load-more footer on error so the user can pull again.
            refreshLayout.finishLoadMore();
            ToastUtils.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showProductSelector(BaseResultData baseResultData) {
        // Unlike the list response, only STATUS_INITIAL is accepted here.
        if(ApiEndpoints.STATUS_INITIAL ==baseResultData.getState()){
            BaseResultData baseResultData1 = baseResultData;
            SelectCompanyBean selectCompanyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData1), SelectCompanyBean.class);
            // The dialog still opens after this toast, with the empty or null list.
            if(selectCompanyBean.getData()==null||selectCompanyBean.getData().size()<=0){
                ToastUtils.show("\u6682\u65e0\u4ea7\u54c1");
            }
            SelectProductDialog selectProductDialog=new SelectProductDialog(LongContractActivity.this);
            selectProductDialog.show();
            selectProductDialog.setData(selectCompanyBean.getData());
            selectProductDialog.setOnProductSelectListener(new SelectProductDialog.OnProductSelectListener() {
                @Override
                public void onCancel() {
                    selectProductDialog.cancel();
                }

                @Override
                public void onSelect(String productId, String productCompany) {
                    selectProductDialog.cancel();
                    // Request code 100 is what onActivityResult checks when the order screen
                    // returns.
                    Intent intent=new Intent(LongContractActivity.this,CreLongConOrderActivity.class);
                    intent.putExtra("id",contractId);
                    intent.putExtra("ProductId",productId);
                    intent.putExtra("WarehouseId",warehouseId);
                    intent.putExtra("IsOffline",isOffline);
                    startActivityForResult(intent,100);
                }
            });
        }else {
            ToastUtils.show(baseResultData.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when the result code is 100 or 102 from any request, or when request
        // 100 comes back with result code 0 (Activity.RESULT_CANCELED), so backing out of the
        // order screen also refreshes.
        if(resultCode==100||resultCode==102||(requestCode == 100 && resultCode == 0)){
            pageIndex=1;
            presenter.getContractList(buildPageJson(pageIndex, pageSize));
            refreshLayout.finishRefresh();
        }
    }
}
