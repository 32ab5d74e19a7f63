/*
 * Shows a searchable, paged list of drivers and routes each row action to another screen or to a
 * delete request. The first page is requested in initData. The search button, pull-to-refresh,
 * load-more and returns from child screens all go through buildListParams into
 * presenter.getDriverList. The list response arrives in showError, which replaces or appends rows
 * and moves the shared pageIndex forward. The keyword, pageIndex and pageCount fields are shared
 * by every request path, so each path resets pageIndex to 1 before it starts a new listing.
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
import com.sylaza.oilbuy.mine.bean.DriverListBean;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.DriverContract;
import unnamed.DriverListAdapter;
import unnamed.DriverPresenter;
import unnamed.DriverRegComponentImpl;
import unnamed.GsonUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class DriverListActivity extends WEActivity<DriverPresenter> implements DriverContract.DriverView {
    public ImageView ivBack;
    public EditText etSearch;
    public ImageView ivSearch;
    public TextView tvAdd;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DriverListAdapter adapter;
    public String rowId;

    /**
     * Last parsed list response. It is kept so the failure branch of showError can clear the rows
     * it holds.
     */
    public DriverListBean listData;
    /**
     * Search text captured on the last search tap. Refresh, load-more and reloads reuse it, so the
     * filter stays in place until the user searches again.
     */
    public String keyword = "";
    /**
     * Number of the next page to request. It is reset to 1 for a fresh listing and raised by one
     * after each page that is accepted.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * Page total from the last successful response. It starts at 1 so the first load-more check (1
     * >= 1) lets a request through before any count is known.
     */
    public int pageCount = 1;


    @Override
    public int getLayoutId() {
        return R.layout.layout_trans_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getActivityTitle() {
        return "司机管理";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        ivBack = this.findViewById(R.id.iv_icback);
        etSearch = this.findViewById(R.id.et_search);
        ivSearch = this.findViewById(R.id.iv_search);
        tvAdd = this.findViewById(R.id.tv_add);
        refreshLayout = this.findViewById(R.id.refreshLayout);
        recyclerView = this.findViewById(R.id.recyclerview);

    }

    @Override
    public void initData() {
        // Layout manager and adapter must exist before initListeners registers the adapter's item
        // listener and before the first response reaches the adapter.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DriverListAdapter(this, R.layout.item_tractor_list);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Sends the first page request with an empty keyword and pageIndex 1.
        showLoading();
        presenter.getDriverList(buildListParams(keyword, pageIndex));
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                DriverListActivity.this.finish();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // A new search starts from page 1 with the text as typed, so results from an
                // earlier keyword are replaced rather than appended.
                pageIndex = 1;
                keyword = etSearch.getText().toString();
                presenter.getDriverList(buildListParams(keyword, pageIndex));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshable) {
                pageIndex = 1;
                presenter.getDriverList(buildListParams(keyword, pageIndex));
                // Closes the refresh indicator after 500 ms whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // Requests more only while the known page total has not been passed. For example,
                // with pageCount 3, pages 2 and 3 are fetched. Once pageIndex reaches 4, the
                // footer switches to no-more-data instead.
                if (pageCount >= pageIndex) {
                    presenter.getDriverList(buildListParams(keyword, pageIndex));
                } else {
                    refreshLayout.finishRefresh(500);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                Intent intent = new Intent(DriverListActivity.this, AddDriverActivity.class);
                // Request code 100 ties the return to onActivityResult, which reloads page 1 when
                // the result code is 101.
                startActivityForResult(intent, 100);
            }
        });
        adapter.setListener(new DriverListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(DriverListBean.DataBean.DataBeanX item) {
                Intent intent = new Intent(DriverListActivity.this, AddDriverActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("rowId", item.getF_Id());
                startActivity(intent);
            }

            @Override
            public void onFirstTextClick(DriverListBean.DataBean.DataBeanX item) {
                Intent intent = new Intent(DriverListActivity.this, AddDriverActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("rowId", item.getF_Id());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSecondTextClick(DriverListBean.DataBean.DataBeanX item) {
                ConfirmDialog confirmDialog = new ConfirmDialog(DriverListActivity.this);
                confirmDialog.show();
                confirmDialog.setMessage("将删除此条信息，是否继续?");
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        // The loading dialog is shown before the delete request is sent.
                        showLoading();
                        presenter.deleteDriver(buildKeyValueParams(item.getF_Id()));
                    }
                });
            }

            @Override
            public void onThirdTextClick(DriverListBean.DataBean.DataBeanX item) {
                // The third row button passes the driver's F_Id as "rowId", which
                // RelationPhoneActivity reads as the owner of the phone numbers.
                Intent intent = new Intent(DriverListActivity.this, RelationPhoneActivity.class);
                intent.putExtra("rowId", item.getF_Id());
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Builds {"Data":{"d1":"","d2":"","keyword":data},"PageIndex":pageIndex,"PageSize":15}. The
     * method returns null only if JsonIOException is caught.
     */
    private JsonObject buildListParams(String data, int pageIndex) {
        JsonObject json = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("d1", "");
            dataObject.addProperty("d2", "");
            dataObject.addProperty("keyword", data);
            json.add("Data", dataObject);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageSize);

            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps a row id as {"keyValue":id}, the body sent for a delete.
     */
    private JsonObject buildKeyValueParams(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("keyValue", id);

            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void startRequest(AppComponent appComponent) {
        // Builds the injection component from the app-wide component and an AppModule bound to
        // this activity, then injects this activity into it.
        DriverRegComponentImpl.builder().setComponent(appComponent).setModule(new AppModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        // The null check lets showLoading be called safely before loadingDialog is assigned.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();

        }
    }

    @Override
    public void showError(BaseResultData dataList) {
        if (dataList.isState()) {
            listData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(dataList), DriverListBean.class);
            pageCount = listData.getData() == null ? 0 : listData.getData().getPageCount();
            // Accepts the rows only when the requested page is within the total. Page 1 replaces
            // the rows and re-enables load-more; later pages are appended. pageIndex then moves to
            // the next page.
            if (listData.getData() != null && listData.getData().getData() != null && pageCount >= pageIndex) {
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listData.getData().getData());
                } else {
                    adapter.addData(listData.getData().getData());
                }
                pageIndex = pageIndex + 1;
                refreshLayout.finishLoadMore();
            } else {
                // A page count of 0 means the result set is empty. Setting the returned list lets
                // the adapter show its empty view instead of stale rows.
                if (pageCount == 0 && listData.getData() != null) {
                    adapter.setNewData(listData.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On a failed state, the server message is shown, the load-more footer is closed, and
            // any rows from the last response are cleared so the empty view appears.
            ToastUtils.showToast(dataList.getMessage());
            refreshLayout.finishLoadMore();
            if (listData != null && listData.getData() != null && listData.getData().getData() != null && listData.getData().getData().size() > 0) {
                listData.getData().getData().clear();
                adapter.setNewData(listData.getData().getData());
            }

        }
    }

    @Override
    public void showToast(String message) {
        // Messages sent here are only written to the log. User-visible toasts come from ToastUtils
        // calls elsewhere.
        LogUtils2.i(message);
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.handleIntent(intent);
    }


    /**
     * Detail, modify, add, remove, upload and submit callbacks are empty. This screen acts on list
     * results in showError and on showStatusResult.
     */
    @Override
    public void showDetailResult(BaseResultData baseResultData) {

    }

    @Override
    public void showModifyResult(BaseResultData baseResultData) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload from the first page after a driver was added or edited
        if (requestCode == 100 && resultCode == 101) {
            pageIndex = 1;
            presenter.getDriverList(buildListParams(keyword, pageIndex));
        }
    }

    @Override
    public void showAddResult(BaseResultData resultData) {

    }

    @Override
    public void showRemoveResult(BaseResultData resultData) {

    }

    @Override
    public void showStatusResult(BaseResultData baseResultData) {
        // A successful state shows the success toast and reloads from page 1 with the current
        // keyword. Otherwise the server message is shown and the list is left as it is.
        if (baseResultData.isState()) {
            ToastUtils.showToast("删除成功");
            pageIndex = 1;
            presenter.getDriverList(buildListParams(keyword, pageIndex));
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }


    @Override
    public void showUploadResult(ResponseBody baseResultData) {

    }

    @Override
    public void showSubmitResult(BaseResultData resultData) {

    }
}
