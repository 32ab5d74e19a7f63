/*
 * Shows a paged list of notices in a vertical RecyclerView inside a pull-to-refresh layout, and
 * opens NoticeDetailActivity with the tapped item's F_Id. initRecycler builds the list and asks
 * the presenter for page 1, while the refresh and load-more listeners ask for more pages. Every
 * response comes back through showNotices, which replaces or appends adapter rows and moves
 * pageIndex on. pageIndex, pageCount and the adapter are shared by the listeners and showNotices,
 * and initListeners relies on initRecycler having created the adapter.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.NoticeListBean;

import common.WEActivity;

import unnamed.DaggerNoticeListComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResourceHelper;
import unnamed.DividerDecoration;
import unnamed.LogUtils2;
import unnamed.NoticeListAdapter;
import unnamed.NoticeListPresenter;
import unnamed.ToastUtils;
import unnamed.NoticeListModule;
import unnamed.AppComponent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.NoticeListContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.NonNull;
import unnamed.GsonUtils;

/**
 * 公告列表布局
 */
public class NoticeListActivity extends WEActivity<NoticeListPresenter> implements NoticeListContract.View {
    private SmartRefreshLayout refreshLayout;

    public NoticeListBean notice;
    private NoticeListAdapter adapter;
    private androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Only showNotices moves this on, after a page has been applied; a pull-to-refresh resets it
     * to 1.
     */
    public int pageIndex = 1;//请求下一页的页码
    public int pageSize = 20;//每页加载数量
    /**
     * Starts at 1 so the load-more check passes before any response; after that it holds the
     * server's page count.
     */
    public int pageCount = 1;//总页码

    /**
     * Builds a body such as {"Data":{}, "PageIndex":2, "PageSize":20} for page 2. On
     * JsonIOException it returns null, and callers pass that null to the presenter unchanged.
     */
    private JsonObject buildRequestJson(int pageIndex, int pageSize) {
        JsonObject jsonPar = new JsonObject();
        JsonObject jsonData = new JsonObject();
        try {
            jsonPar.add("Data", jsonData);
            jsonPar.addProperty("PageIndex", pageIndex);
            jsonPar.addProperty("PageSize", pageSize);
            return jsonPar;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }


    @Override
    public void initView() {
        initRecycler();
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerNoticeListComponent.builder()
                .appComponent(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showNotices(BaseResultData data) {
        if (data.isState()) {
            // Turns the generic result back into JSON and parses it as NoticeListBean to get typed
            // paging fields and rows.
            notice = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), NoticeListBean.class);
//       首先获取分页信息
            if (notice.getData() != null) {
                pageCount = notice.getData().getPageCount();
            }
/*判断返回的数据是否为空以及最后一页的页码判断*/
            if (notice.getData() == null || pageCount < pageIndex) {
                if (notice.getData() != null && pageCount == 0) {
                    adapter.setNewData(notice.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Page 1 comes from the first load or a refresh, so it replaces the rows. It also
                // clears an earlier no-more-data state, which lets load-more work again. Later
                // pages are appended.
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(notice.getData().getData());
                } else {
                    adapter.addData(notice.getData().getData());
                }
                // Moves on only after a successful page, so after a failed request the next
                // load-more asks for the same page again.
                pageIndex += 1;
                refreshLayout.finishLoadMore();
            }
        } else {
//          请求失败时将适配器中的数据全部去除并刷新
            refreshLayout.finishLoadMore();
            // notice holds the last good response, so a failure clears those rows and shows the
            // empty list. If no good response has arrived yet, the adapter is left as it is.
            if (notice != null) {
                if (notice.getData() != null && notice.getData().getData() != null && notice.getData().getData().size() > 0) {
                    notice.getData().getData().clear();
                    adapter.setNewData(notice.getData().getData());
                }
            }
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void startIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String msg) {
        LogUtils2.i(msg);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }


    @Override
    public String getTitleText() {
        return "公告列表";
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_notice_list;
    }

    @Override
    public void initRecycler() {
        DividerDecoration dividerItemDecoration = new DividerDecoration(this, 1);
        dividerItemDecoration.setDrawable(ResourceHelper.getDrawable(this, R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new NoticeListAdapter(R.layout.item_notice);
        recyclerView.setAdapter(adapter);
        showLoading();
        // Asks for the first page, using pageIndex 1 and pageSize 20.
        presenter.getNoticeList(buildRequestJson(pageIndex, pageSize));
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh is called at once, without waiting for the response; showNotices
                // then replaces the rows when page 1 arrives.
                pageIndex = 1;
                presenter.getNoticeList(buildRequestJson(pageIndex, pageSize));
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for a page only while pageIndex is at most pageCount; for example,
                // pageCount 2 and pageIndex 3 ends loading.
                if (pageCount >= pageIndex) {
                    presenter.getNoticeList(buildRequestJson(pageIndex, pageSize));
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is a DataBeanX, and its F_Id goes to the detail screen as the "ID"
                // extra.
                NoticeListBean.DataBean.DataBeanX data = (NoticeListBean.DataBean.DataBeanX) adapter.getItem(position);
                Intent it = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                it.putExtra("ID", data.getF_Id());
                startActivity(it);
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.recyclerview);
    }
}
