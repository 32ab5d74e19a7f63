/*
 * Shows a searchable, paged list of transport units and lets the user add, edit, delete or open
 * each row. Every load goes through presenter.getList with a body from buildListParams, and the
 * answer arrives in showListData, which replaces or appends rows depending on pageIndex.
 * pageIndex, pageCount and keyword are shared state. Search, pull-to-refresh, a successful delete,
 * and a return with result 101 from a screen opened with request 100 all restart at page 1, while
 * load-more reuses the current pageIndex. initData must run before initListener, because the
 * listeners are attached to the adapter created there.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.TranUnitListBean;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.RiskRegComponent;
import unnamed.GsonHelper;
import unnamed.LogUtils;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RiskRegContract;
import unnamed.VehicleUnitModule;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.TranUnitListAdapter;
import unnamed.TranUnitPresenter;

public class TranUnitListActivity extends WEActivity<TranUnitPresenter> implements RiskRegContract.View2 {
    public ImageView backIcon,searchIcon;
    public EditText searchEdit;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful response that
     * carries rows.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * Total pages reported by the last successful response; onLoadMore stops paging once pageIndex
     * passes it.
     */
    public int pageCount = 1;
    public TranUnitListAdapter adapter;
    public TextView addButton;
    public  String cachedKey;
    /**
     * Last parsed list response. Its row list is also what the failure branch of showListData
     * empties.
     */
    public TranUnitListBean listBean;
    /**
     * Last searched text, kept so that refresh, load-more and reloads use the same filter until
     * the search icon is tapped again.
     */
    public  String keyword="";
    @Override
    public int getLayoutId() {
        return R.layout.layout_trans_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that receives this activity as its view, then injects
        // into this activity.
        RiskRegComponent.builder()
                .appComponent(appComponent)
                .vehicleUnitModule(new VehicleUnitModule(this))
                .build().inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onIntent(Intent intent) {
        LogUtils.info(intent);
        ToastUtils.jumpTo(intent);
    }

    @Override
    public void dismissProgressDialog() {
        if (loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    @Override
    public void showMessage(String message) {
        LogUtils.info(message);
    }

    @Override
    public void showLoading() {
        if (null != loadingDialog)
            loadingDialog.show();
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new TranUnitListAdapter(this,R.layout.item_trans_list);
        // The adapter shows this view whenever it holds no rows.
        View emptyView=getLayoutInflater().inflate(R.layout.examine_empty,null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        showLoading();
        // First request, for page 1 with the still-empty keyword.
        presenter.getList(buildListParams(keyword,pageIndex));

    }

    @Override
    public void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                finish();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                // Searching restarts at page 1 and stores the typed text so that later pages use
                // the same filter.
                pageIndex=1;
                keyword=searchEdit.getText().toString();
                presenter.getList(buildListParams(keyword,pageIndex));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex=1;
                presenter.getList(buildListParams(keyword,pageIndex));
                // Stops the spinner after 500 ms, whenever the response arrives. Because pageIndex
                // is 1, showListData replaces the rows.
                refreshLayout.finishRefresh(500);
            }
        });

        //加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with pageCount 3: after pages 1, 2 and 3 have loaded, pageIndex is 4, so
                // 3 < 4 ends paging. Before that, pageIndex already points at the next page to
                // fetch.
                if (pageCount < pageIndex) {
                    refreshLayout.finishRefresh(500);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //上拉加载更多
                    presenter.getList(buildListParams(keyword,pageIndex));
                }
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                Intent intent=new Intent(TranUnitListActivity.this,AddTranUnitActivity.class);
                // Request code 100 is the one onActivityResult checks, so the list reloads when
                // this screen returns result 101.
                startActivityForResult(intent,100);
            }
        });

        adapter.setItemActionListener(new TranUnitListAdapter.OnItemActionListener() {
            @Override
            public void onApprovalClick(TranUnitListBean.DataBean.DataBeanX item) {
                Intent intent=new Intent(TranUnitListActivity.this, RelationPhoneActivity.class);
                intent.putExtra("rowId",item.getF_Id());
                startActivityForResult(intent,100);
            }

            @Override
            public void onEditClick(TranUnitListBean.DataBean.DataBeanX item) {
                Intent intent=new Intent(TranUnitListActivity.this,AddTranUnitActivity.class);
                // The "from" extra tells the shared screen which action opened it: 1 from
                // onEditClick, 2 from onItemClick.
                intent.putExtra("from",1);
                intent.putExtra("rowId",item.getF_Id());
                startActivityForResult(intent,100);
            }

            @Override
            public void onDeleteClick(TranUnitListBean.DataBean.DataBeanX item) {
                final ConfirmDialog confirmDialog=new ConfirmDialog(TranUnitListActivity.this);
                confirmDialog.show();
                confirmDialog.setContent("将删除此条信息，是否继续?");
                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // The loading dialog is shown before the delete call; showDeleteResult
                        // handles the answer.
                        presenter.deleteItem(buildDeleteQuery(item.getF_Id()));
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.cancel();
                    }
                });
            }

            @Override
            public void onItemClick(TranUnitListBean.DataBean.DataBeanX item) {
                Intent intent=new Intent(TranUnitListActivity.this,AddTranUnitActivity.class);
                intent.putExtra("from",2);
                intent.putExtra("rowId",item.getF_Id());
                // Opened with startActivity, so returning from this screen never triggers the
                // reload in onActivityResult.
                startActivity(intent);

            }
        });
    }

    @Override
    public void bindViews() {
        // The base binding runs first. The fields found here must be set before initData and
        // initListener use them.
        super.bindViews();
        backIcon=findViewById(R.id.iv_icback);
        searchEdit=findViewById(R.id.et_search);
        searchIcon=findViewById(R.id.iv_search);
        addButton=findViewById(R.id.tv_add);
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerview);
    }

    @Override
    public String getTitleString() {
        return "运输单位管理";
    }

    //列表查询参数
    private JsonObject buildListParams(String key, int index) {
        // Builds {"Data":{"d1":"","d2":"","keyword":key},"PageIndex":index,"PageSize":15}; for
        // example, page 2 of a search for "a" sends PageIndex 2 with keyword "a". Returns null if
        // a JsonIOException is caught.
        JsonObject params = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("d1", "");
            data.addProperty("d2", "");
            data.addProperty("keyword", key);
            params.add("Data", data);
            params.addProperty("PageIndex", index);
            params.addProperty("PageSize", pageSize);
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //删除参数
    private JsonObject buildDeleteQuery(String rowId) {
        JsonObject params = new JsonObject();
        try {
            // The body is {"keyValue": rowId}.
            params.addProperty("keyValue", rowId);
            return params;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showListData(BaseResultData o) {
        if(o.isState()) {
            // Round-trips the generic result through the same Gson instance so that it can be read
            // as TranUnitListBean.
            listBean=GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(o),TranUnitListBean.class);
            pageCount=listBean.getData().getPageCount();
            // Missing rows, or a page past the reported total, end paging. The visible list is
            // reset only when the server reports zero pages; otherwise the loaded rows stay.
            if (listBean.getData().getData()==null||pageCount<pageIndex) { //没有数据了
                if(pageCount==0)
                    adapter.setNewData(listBean.getData().getData());
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            //刷新 加载 要判断一下
            if (pageIndex == 1) {
                // A first page turns load-more back on, since an earlier end of data may have
                // switched it off, and then replaces the rows. Later pages are appended instead.
                refreshLayout.setNoMoreData(false);
                adapter.setNewData(listBean.getData().getData());
            } else {
                adapter.addData(listBean.getData().getData());
            }
            // Advances only after rows were shown, so an empty or failed response leaves pageIndex
            // unchanged and the same page is asked for again.
            pageIndex++;
            refreshLayout.finishLoadMore();
        }else{
            ToastUtils.showToast(o.getMessage());
            refreshLayout.finishLoadMore();
            // On a failed response the server message is shown as a toast, and any rows already
            // loaded are cleared from the list.
            if(listBean!=null&&listBean.getData().getData()!=null&&listBean.getData().getData().size()>0) {
                listBean.getData().getData().clear();
                adapter.setNewData(listBean.getData().getData());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 paired with result 101 reloads; any other result leaves the list as it
        // is.
        if(requestCode==100&&resultCode==101){
            pageIndex=1;
            presenter.getList(buildListParams(keyword,pageIndex));

        }
    }

    @Override
    public void onSaveResult(BaseResultData o) {

    }

    @Override
    public void onCommonResult(BaseResultData o) {

    }

    @Override
    public void showDeleteResult(BaseResultData o) {
        if(o.isState()){
            ToastUtils.showToast("删除成功");
            // After a successful delete the list restarts from page 1, so the removed row is no
            // longer shown.
            pageIndex=1;
            presenter.getList(buildListParams(keyword,1));

        }else{
            ToastUtils.showToast(o.getMessage());
        }
    }

    @Override
    public void onUpdateResult(BaseResultData o) {

    }

    @Override
    public void onDownloadResult(ResponseBody o) {

    }

    @Override
    public void onCheckResult(BaseResultData o) {

    }

    @Override
    public void onCancelResult(BaseResultData o) {

    }

}
