/*
 * Keyword product search screen that shows paged results in a two-column grid, with
 * pull-to-refresh and load-more. A search from the keyboard or the search button goes through
 * doSearch, which resets to page 1 and passes a request from buildSearchRequest to the presenter.
 * The presenter reports back through showSearchResult, which replaces or appends adapter data,
 * advances currentPage and toggles the empty layout. currentPage and pageCount are shared between
 * that handler and the refresh and load-more listeners. initListener attaches a click listener to
 * the adapter created in initData, so initData must run first.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.ProductsHomeBean;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ProductsAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SearchRecordComponentImpl;
import unnamed.SearchRecordContract;
import unnamed.SearchRecordPresenter;
import unnamed.ToastUtils;

public class SearchRecordActivity extends WEActivity<SearchRecordPresenter> implements SearchRecordContract.SearchRecordView, View.OnClickListener {

    private ImageView backButton;
    private TextView searchButton;
    private EditText searchEdit;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    /**
     * Grid adapter whose items are replaced when page 1 arrives and appended for later pages.
     */
    public ProductsAdapter adapter;
    /**
     * Next page to request: set to 1 by a new search or a refresh, and incremented only after a
     * page is accepted, so a failed load asks for the same page again.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    /**
     * Total page count from the last successful response, compared with currentPage to decide
     * whether more pages exist.
     */
    public int pageCount = 1;
    /**
     * Read from the "priceText" intent extra and handed to the adapter; when non-empty, tapping a
     * product shows a toast instead of opening its details.
     */
    public String priceText = "";

    @Override
    public void injectComponent(AppComponent appComponent) {
        SearchRecordComponentImpl.builder().setAppComponent(appComponent).setAppModule(new AppModule(this)).build().injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_content;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = findViewById(R.id.tv_backET);
        searchButton = findViewById(R.id.tv_search);
        searchEdit = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.home_SmartRefreshLayout);
        emptyLayout = findViewById(R.id.rl_empty);
        recyclerView = findViewById(R.id.refreshView);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void launchIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    private boolean firstLoad = true;

    @Override
    public void showSearchResult(BaseResultData baseResultData) {
        // A response whose state is false only stops the load-more spinner and leaves the list and
        // page counter as they were.
        if (baseResultData.isState()) {
            // The generic result is serialized and parsed again as ProductsHomeBean so that its
            // data field gets a concrete type.
            String content = GsonUtils.getGson().toJson(baseResultData);
            ProductsHomeBean productsHomeBean = GsonUtils.getGson().fromJson(content, ProductsHomeBean.class);
            pageCount = productsHomeBean.getData().getPageCount();
            // A page is accepted only when its list is present and within pageCount; e.g.
            // pageCount 3 and currentPage 2 appends the list and moves currentPage to 3.
            if (productsHomeBean.getData().getData() != null && pageCount >= currentPage) {
                if (currentPage == 1) {
                    // Clears the no-more-data flag that an earlier search may have set, so
                    // load-more works again for the new keyword.
                    refreshLayout.setNoMoreData(false);
                    adapter.setData(productsHomeBean.getData().getData());
                    LogUtils.log("DemoUser", "有几个数据=" + productsHomeBean.getData().getData().size());
                    //如果加载出来的数据为空，就显示空布局
                    if (productsHomeBean.getData().getData().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(productsHomeBean.getData().getData());
                }
                currentPage++;
                refreshLayout.finishLoadMore();
            } else if (pageCount == 0) {
                adapter.setData(productsHomeBean.getData().getData());
                //如果搜索到的数据为空，就显示空布局背景
                if (productsHomeBean.getData().getData() == null || productsHomeBean.getData().getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initView() {

    }


    /**
     * 绑定输入框
     */
    public void setupSearchEditor(EditText editText) {
        // Gives the field focus, keeps the soft keyboard shown and turns its action key into a
        // search key.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//获取焦点 光标出现
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and an Enter key event; returning true
                // consumes the event so the default editor action does not also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
                    return true;
                }
                return false;
            }

        });
    }

    public void doSearch() {
        // The loading dialog is shown before the request, and currentPage is reset so the result
        // takes the page-1 branch that replaces the old list.
        showLoading();
        currentPage = 1;
        presenter.searchProducts(buildSearchRequest(searchEdit.getText().toString().trim(), currentPage, pageSize));
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    /**
     * Builds {"Data":{"Keyword":keyword},"PageIndex":page,"PageSize":size}; if a JsonIOException
     * is caught it returns null instead.
     */
    private JsonObject buildSearchRequest(String keyword, int pageIs, int pageSizeIs) {
        JsonObject json = new JsonObject();
        JsonObject jsonData = new JsonObject();

        try {
            jsonData.addProperty("Keyword", keyword);
            json.add("Data", jsonData);
            json.addProperty("PageIndex", pageIs);
            json.addProperty("PageSize", pageSizeIs);
            Log.i("DemoUser", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showLoading() {
        // Shown only when the dialog exists.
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
    public void initData() {
        // May be null when the extra is absent; TextUtils.isEmpty treats null and "" alike.
        priceText = getIntent().getStringExtra("priceText");
        recyclerView.setHasFixedSize(true);
        setupSearchEditor(searchEdit);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductsAdapter(this, 0, 0);
        adapter.setPriceText(priceText);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        adapter.setOnItemClickListener((view, position, IndexTopSaleProductsList) -> {
            // With a non-empty priceText the details screen is never opened; the toast is shown
            // instead.
            if (!TextUtils.isEmpty(priceText)) {
                ToastUtils.showToast("请先认证企业");
                return;
            }
            Intent dataDetail = new Intent(new Intent(SearchRecordActivity.this, ProductDetailActivity.class));
            // Sends the tapped item's product id, business type and quantity flag to the details
            // screen.
            dataDetail.putExtra("ProductId", IndexTopSaleProductsList.get(position).getProductId());
            dataDetail.putExtra("BusinessType", IndexTopSaleProductsList.get(position).getBusinessType());
            dataDetail.putExtra("IsQuantity", IndexTopSaleProductsList.get(position).isIsQuantity());
            ToastUtils.startActivity(dataDetail);
        });

        /*
         * 监听下拉刷新结果
         * */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, so its result replaces the list rather than
                // appending to it.
                currentPage = 1;
                presenter.searchProducts(buildSearchRequest(searchEdit.getText().toString().trim(), currentPage, pageSize));
                // The refresh indicator closes after a fixed 1000 ms, whether or not the response
                // has arrived by then.
                SearchRecordActivity.this.refreshLayout.finishRefresh(1000);

            }
        });


        /*
         *
         * 监听上拉加载更多结果
         *
         * */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Loads more only after page 1 has been accepted (currentPage > 1) and while pages
                // remain; e.g. before any result currentPage is 1, so load-more just reports no
                // more data.
                if (pageCount >= currentPage && currentPage > 1) {
                    presenter.searchProducts(buildSearchRequest(searchEdit.getText().toString().trim(), currentPage, pageSize));
                } else {
                    SearchRecordActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_backET) {
            finish();
        } else if (id == R.id.tv_search) {
            doSearch();
        }
    }
}
