/*
 * Shows a searchable, paged list of tractor rows with pull-to-refresh, load-more, and per-row
 * actions to add, view, edit, delete or open linked phones. Requests go through the injected
 * presenter as JSON bodies built here. Replies come back through the view callbacks: showStatus
 * fills or extends the adapter, and showAccount reacts to a delete. The shared fields keyword,
 * pageIndex and pageCount tie these together. Every path that starts over sets pageIndex to 1
 * before building the request, so the next reply replaces the list instead of appending to it.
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
import com.sylaza.oilbuy.mine.bean.TractorListBean;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.ApiContract;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.DaggerTractorComponent;
import unnamed.TractorModule;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.TractorListAdapter;
import unnamed.TractorPresenter;
import unnamed.ToastUtils;
import unnamed.AppComponent;

public class TractorListActivity extends WEActivity<TractorPresenter> implements ApiContract.View2 {
    /**
     * Only the search button writes this, so refresh, load-more and the reloads after a delete or
     * a returned result reuse the last searched text, even if the box has been edited since.
     */
    public String keyword = "";//搜索关键字
    /**
     * Always the next page to request, not the last one shown: showStatus adds one after each page
     * it accepts, so once page 1 is displayed this reads 2.
     */
    public int pageIndex = 1;//当前页
    public int pageSize = 15;//一页几条数据
    /**
     * Starts at 1 so the load-more check passes before any reply arrives; after that it holds the
     * server's page total, or 0 when a reply has no data block.
     */
    public int pageCount = 1;  //一共几页   这两个属性用于加载更多
    public ImageView backImageView;
    public EditText searchEditText;
    public ImageView searchImageView;
    public TextView addTextView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TractorListAdapter adapter;
    public String statusText;
    /**
     * The last successfully parsed reply; the failure branch of showStatus empties its list.
     */
    public TractorListBean listBean;

    @Override
    public int getLayoutId() {
        return R.layout.layout_trans_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTractorComponent
                .builder()
                .appComponent(appComponent)
                .tractorModule(new TractorModule(this))
                .build()
                .injectTractorList(this);
    }

    @Override
    public String getTitleText() {
              return "牵引车管理";
    }

    @Override
    public void findViews() {
        super.findViews();
        backImageView = findViewById(R.id.iv_icback);
        searchEditText = findViewById(R.id.et_search);
        searchImageView = findViewById(R.id.iv_search);
        addTextView = findViewById(R.id.tv_add);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The inflated empty view is what the adapter shows once it holds no rows, for example
        // after the failure branch hands it a cleared list.
        adapter = new TractorListAdapter(this, R.layout.item_tractor_list);
        View view = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);

        showLoading();
        // The first request uses the starting values: an empty keyword and page 1.
        mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
    }

    /**
     * Builds a body such as {"Data":{"d1":"","d2":"","keyword":"ab"},"PageIndex":2,"PageSize":15},
     * with the page size always taken from the field.
     */
    private JsonObject buildPageRequest(String key, int page) {
        JsonObject object = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("d1", "");
            dataObject.addProperty("d2", "");
            dataObject.addProperty("keyword", key);

            object.add("Data", dataObject);
            object.addProperty("PageIndex", page);
            object.addProperty("PageSize", pageSize);
        } catch (JsonIOException e1) {
            e1.printStackTrace();
            // On a JsonIOException the null result is passed on to the presenter as the request.
            return null;
        }

        return object;
    }

    /**
     * Builds the single-field body {"keyValue": id} used by delete.
     */
    private JsonObject buildKeyValueRequest(String keyValue) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("keyValue", keyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }


    @Override
    public void initListener() {
        backImageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                finish();
            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Resetting to page 1 makes showStatus replace the rows rather than append the
                // search hits to the old list.
                pageIndex = 1;
                keyword = searchEditText.getText().toString();
                mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutHandle) {
                pageIndex = 1;
                mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
                // Closes the refresh header after 500 ms no matter when the reply lands; the list
                // itself is updated later in showStatus.
                refreshLayout.finishRefresh(500);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutHandle) {
                // With pageCount 3 and pages 1 to 3 loaded, pageIndex is 4, so 3 >= 4 fails and
                // the footer is marked as having no more data without a request.
                if (pageCount >= pageIndex) {
                    mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
                } else {
                    refreshLayout.finishRefresh(500);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        addTextView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                Intent intent = new Intent(TractorListActivity.this, AddTractorActivity.class);
                // Request code 100 is matched in onActivityResult, where a 101 result reloads page
                // 1.
                startActivityForResult(intent, 100);
            }
        });

        adapter.setListener(new TractorListAdapter.OnTractorActionListener() {
            @Override
            public void onTextTwoClick(TractorListBean.DataBean.DataBeanX item) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(TractorListActivity.this);
                confirmDialog.show();
                confirmDialog.setMessage("将删除此条信息，是否继续?");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // The outcome arrives in showAccount, which reloads page 1 on success.
                        mPresenter.deleteTractor(buildKeyValueRequest(item.getF_Id()));
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.cancel();
                    }
                });
            }

            @Override
            public void onItemClick(TractorListBean.DataBean.DataBeanX item) {
                Intent intent = new Intent(TractorListActivity.this, AddTractorActivity.class);
                // A row tap sends from=2 through plain startActivity, so no result comes back and
                // the list is not reloaded afterwards.
                intent.putExtra("from", 2);
                intent.putExtra("rowId", item.getF_Id());
                startActivity(intent);
            }

            @Override
            public void onTextThreeClick(TractorListBean.DataBean.DataBeanX item) {
                Intent intent = new Intent(TractorListActivity.this, RelationPhoneActivity.class);
                intent.putExtra("rowId", item.getF_Id());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onTextOneClick(TractorListBean.DataBean.DataBeanX item) {
                Intent intent = new Intent(TractorListActivity.this, AddTractorActivity.class);
                // The edit action sends from=1 and waits for a result, so a 101 reply triggers the
                // page 1 reload.
                intent.putExtra("from", 1);
                intent.putExtra("rowId", item.getF_Id());
                startActivityForResult(intent, 100);
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the first page when a started page reports a change
        if (requestCode == 100 && resultCode == 101) {
            pageIndex = 1;
            mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * This screen ignores these callbacks; only showStatus, which handles list pages, and
     * showAccount, which handles the delete reply, act on results.
     */
    @Override
    public void showResult(BaseResultData resultData) {

    }

    @Override
    public void showDetail(BaseResultData resultData) {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are only logged, never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }


    @Override
    public void showAccount(BaseResultData resultData) {
        // On success it resets to page 1 and refetches so the deleted row disappears; on failure
        // it shows the server message and leaves the list as it is.
        if (resultData.isState()) {
            ToastUtils.show("删除成功");
            pageIndex = 1;
            mPresenter.getTractorList(buildPageRequest(keyword, pageIndex));
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void showCount(BaseResultData resultData) {

    }

    @Override
    public void showFile(ResponseBody resultData) {

    }

    @Override
    public void showStatus(BaseResultData resultData) {
        if (resultData.isState()) {
            // Converts the generic result to JSON and back so the data can be read as a typed
            // TractorListBean.
            listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), TractorListBean.class);
            // A missing data block yields 0, which sends the reply into the else branch below.
            pageCount = listBean.getData() == null ? 0 : listBean.getData().getPageCount();
            if (listBean.getData() != null && listBean.getData().getData() != null && pageCount >= pageIndex) {
                // Page 1 replaces the rows, and setNoMoreData(false) re-enables the footer after
                // an earlier page ran out.
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listBean.getData().getData());
                } else {
                    adapter.addData(listBean.getData().getData());
                }
                // Only a page that was accepted moves the cursor, so a rejected page is asked for
                // again on the next load-more.
                pageIndex = pageIndex + 1;
                refreshLayout.finishLoadMore();
            } else {
                // Reached when the list is null or pageIndex is past pageCount; a total of 0 with
                // a data block means an empty result, so the adapter is replaced and stale rows
                // from an earlier search are dropped.
                if (pageCount == 0 && listBean.getData() != null) {
                    adapter.setNewData(listBean.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // Failure path: the server message is toasted and the load-more spinner is stopped.
            ToastUtils.show(resultData.getMessage());
            refreshLayout.finishLoadMore();
            if (listBean != null && listBean.getData() != null && listBean.getData().getData() != null && listBean.getData().getData().size() > 0) {
                // The stored list is cleared and the same list is handed to the adapter, so the
                // empty view shows instead of stale rows.
                listBean.getData().getData().clear();
                adapter.setNewData(listBean.getData().getData());
            }
        }
    }

    @Override
    public void showForm(BaseResultData resultData) {

    }

    @Override
    public void showRecord(BaseResultData resultData) {

    }

    @Override
    public void showOrders(BaseResultData resultData) {

    }

    @Override
    public void showList(BaseResultData resultData) {

    }

    @Override
    public void initView() {

    }
}
