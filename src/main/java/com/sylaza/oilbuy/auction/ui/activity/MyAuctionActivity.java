/*
 * Shows a searchable, paged list of auctions with pull-to-refresh and load-more, and opens
 * AuctionDetailActivity for a tapped row. initViews binds the widgets, initData sets up the
 * RecyclerView and adapter and asks the Dagger-injected presenter for page 1, and initListener
 * wires search, refresh, load-more and item clicks. Each of those actions calls presenter.loadList
 * with a body from buildQueryJson. The presenter answers through handleListResult, which parses
 * the response, replaces or appends adapter rows and advances pageIndex. pageIndex, pageCount and
 * keyword are the paging state that every listener reads and writes.
 */
package com.sylaza.oilbuy.auction.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.bean.MyAuctionListBean;
import com.sylaza.oilbuy.bean.BaseResultData;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerMyAuctionComponent;
import unnamed.GsonUtils;
import unnamed.MyAuctionAdapter;
import unnamed.MyAuctionContract;
import unnamed.MyAuctionModule;
import unnamed.MyAuctionPresenter;
import unnamed.NonNull;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SingleClick;
import unnamed.ToastHelper;
import unnamed.ToastUtils;

/**
 * 我的拍卖
 */
public class MyAuctionActivity extends WEActivity<MyAuctionPresenter> implements MyAuctionContract.View {

    public LinearLayoutManager layoutManager;
    public MyAuctionAdapter adapter;
    public MyAuctionListBean listBean;
    public EditText searchEditText;
    public TextView searchTextView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Last submitted search text. Refresh and load-more reuse it; only the search button changes
     * it.
     */
    public String keyword = "";

    /**
     * pageIndex is the next page to request; it starts at 1 and rises after each accepted page.
     * pageCount is the page total from the last response.
     */
    public int pageIndex = 1, pageSize = 20, pageCount = 1;
    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this activity as the view, then injects
        // the presenter into it.
        DaggerMyAuctionComponent
                .builder()
                .appComponent(appComponent)
                .myAuctionModule(new MyAuctionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killSelf() {
        finish();
    }

    @Override
    public void launchIntent(Intent intent) {
        ToastHelper.show(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void handleListResult(BaseResultData baseResultData) {
        if (baseResultData.isState()) {

            // Converts the generic result into the typed bean by writing it to JSON with Gson and
            // reading that JSON back as MyAuctionListBean.
            listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), MyAuctionListBean.class);
            if (listBean.getData() != null) {
                pageCount = listBean.getData().getPageCount();
            }
            // A page is accepted only while pageCount >= pageIndex. With PageCount 3, pages 1 to 3
            // are shown, and pageIndex ends at 4.
            if (listBean.getData() != null && pageCount >= pageIndex) {
                // Page 1 replaces the list and clears any earlier no-more-data flag, so a new
                // search or refresh can load more again. Later pages are appended.
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listBean.getData().getData());
                } else {
                    adapter.addData(listBean.getData().getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();

            } else {
                // PageCount 0 means no pages at all. The rows are still replaced so that results
                // from a previous search do not stay on screen.
                if (pageCount == 0 && listBean.getData() != null) {
                    adapter.setNewData(listBean.getData().getData());
                }
                // Reached both when a request overruns the last page and when PageCount is 0.
                // Marks the footer so load-more stops.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // On a failed result, clears the rows kept from the last parsed response and hands
            // that emptied list to the adapter, so stale items are not left showing.
            refreshLayout.finishLoadMore();
            if (listBean !=null && listBean.getData() != null && listBean.getData().getData() != null && listBean.getData().getData().size()>0) {
                listBean.getData().getData().clear();

                adapter.setNewData(listBean.getData().getData());
            }

        }
    }

    @Override
    public void showMessage(String text) {
        ToastHelper.show(text);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

    }

    @Override
    public String getToolbarTitle() {
        return "我的招标";
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyAuctionAdapter(this, R.layout.item_my_auction);
        // Set as the adapter's empty view, for when there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        showLoading();
        // The first request uses page 1, empty status filters and an empty keyword.
        presenter.loadList(buildQueryJson(pageIndex, pageSize, "", "", keyword));
    }

    @Override
    public void initListener() {
        searchTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // A new search starts again from page 1, so handleListResult replaces the rows
                // rather than appending them.
                pageIndex = 1;
                keyword = searchEditText.getText().toString().trim();
                showLoading();
                presenter.loadList(
                        buildQueryJson(pageIndex, pageSize, "", "", keyword));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout jz) {
                pageIndex = 1;
                presenter.loadList(
                        buildQueryJson(pageIndex, pageSize, "", "", keyword));

                // Closes the refresh indicator at once rather than when the response arrives. The
                // list updates later, through handleListResult.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout jz) {
                // Stops without sending a request once every reported page is loaded, for example
                // pageIndex 4 against pageCount 3.
                if (pageCount >= pageIndex) {
                    presenter.loadList(
                            buildQueryJson(pageIndex, pageSize, "", "", keyword));

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Tap and long press both open the detail screen, passing the row's F_Id as "Id" and
        // F_Status as "status".
        adapter.setOnItemClickListener(new MyAuctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyAuctionListBean.DataBean.DataBeanX itemData) {
                Intent intent = new Intent(MyAuctionActivity.this, AuctionDetailActivity.class);
                intent.putExtra("Id", itemData.getF_Id());
                intent.putExtra("status", itemData.getF_Status());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(MyAuctionListBean.DataBean.DataBeanX itemData) {
                Intent intent = new Intent(MyAuctionActivity.this, AuctionDetailActivity.class);
                intent.putExtra("Id", itemData.getF_Id());
                intent.putExtra("status", itemData.getF_Status());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the body
     * {"Data":{"AuctionStatus":status,"WinTypeStatus":typeStatus,"keyword":keyword},"PageIndex":n,"PageSize":n}.
     * Every call here passes empty strings for both status filters. If JsonIOException is thrown
     * it returns null, and that null is what loadList receives.
     */
    private JsonObject buildQueryJson(int pageIndex, int pageSize,String status,String typeStatus,String keyword) {


        JsonObject map = new JsonObject();

        JsonObject map1 = new JsonObject();
        try {
            map1.addProperty("AuctionStatus", status);
            map1.addProperty("WinTypeStatus", typeStatus);
            map1.addProperty("keyword", keyword);
            map.add("Data", map1);
            map.addProperty("PageIndex", pageIndex);
            map.addProperty("PageSize", pageSize);
            return map;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_auction;
    }

    @Override
    public void initView() {

    }
    @Override
    public void initViews() {
        super.initViews();
        // Binds the search box, search button, refresh layout and list that initData and
        // initListener use.
        searchEditText =  findViewById(R.id.et_search);
        searchTextView = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }
}
