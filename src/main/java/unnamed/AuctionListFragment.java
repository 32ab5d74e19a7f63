/*
 * Each instance lists one status's auctions in a RecyclerView under SmartRefreshLayout and asks
 * AuctionPresenter.loadList for pages, which come back through showResult. pageIndex is the next
 * page to request: refresh resets it to 1, and each successful page advances it, so load-more just
 * asks for pageIndex again. The status and keyword are read when each query is built, so setStatus
 * and search take effect on the next refresh or load-more.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.bean.MyAuctionListBean;
import com.sylaza.oilbuy.auction.ui.activity.AuctionDetailActivity;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * One page of the auction tab: the auctions of a status ("WaitStart", "Executing", "Down"), paged
 * from the server and filtered by the tab's search word; pull to refresh, load more, and a row
 * opens the detail with the auction's status.
 */
public class AuctionListFragment extends BaseMvpFragment<AuctionPresenter> implements AuctionContract.Viewer {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MyAuctionAdapter adapter;
    private String status = "";
    private String keyword = "";
    /**
     * pageIndex is the next page to fetch, and pageCount is the server's total number of pages;
     * pageCount starts at 1 so that the first load-more is allowed.
     */
    private int pageIndex = 1, pageCount = 1;
    private static final int PAGE_SIZE = 20;

    public static AuctionListFragment create() {
        return new AuctionListFragment();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void search(String keyword) {
        // The word is trimmed but not sent until the next refresh or load-more; search itself
        // makes no request.
        this.keyword = keyword.trim();
    }

    /** Loads page 1 again (with the last search word). */
    @Override
    public void refresh() {
        // The page is reset before the query is built, so the request asks for page 1.
        pageIndex = 1;
        // The presenter is null until setupComponent injects it, and in that case nothing loads.
        if (presenter != null) presenter.loadList(query());
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the auction component with this fragment as the Viewer, which injects the
        // presenter.
        DaggerAuctionComponent.builder().appComponent(appComponent).module(new AuctionModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auction_list;
    }

    @Override
    public void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAuctionAdapter(getContext(), R.layout.item_my_auction);
        // The empty view shows whenever the adapter has no rows, for example when page 1 comes
        // back with none.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.examine_empty, null));
        recyclerView.setAdapter(adapter);
        // Makes the first page load.
        refresh();
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
                // This ends the pull animation at once without waiting for the response; the rows
                // change later, when showResult runs.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pageIndex already points past the last loaded page. With pageCount 3, pages 2
                // and 3 load, and at pageIndex 4 the footer shows that there is no more data.
                if (pageCount >= pageIndex) {
                    presenter.loadList(query());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new MyAuctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyAuctionListBean.DataBean.DataBeanX item) {
                // The detail receives the auction's id and status as the extras "Id" and "status".
                startActivity(new Intent(getContext(), AuctionDetailActivity.class)
                        .putExtra("Id", item.getF_Id()).putExtra("status", item.getF_Status()));
            }

            @Override
            public void onItemLongClick(MyAuctionListBean.DataBean.DataBeanX item) {
                // A long press behaves the same as a tap.
                onItemClick(item);
            }
        });
    }

    /** A page: page 1 replaces the rows, later pages add to them. */
    @Override
    public void showResult(BaseResultData result) {
        // A failed result only stops the load-more footer; the rows and pageIndex stay as they
        // were.
        if (!result.isState()) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The generic result is turned back into JSON and read again as MyAuctionListBean.
        MyAuctionListBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), MyAuctionListBean.class);
        if (bean.getData() == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The total page count is taken from every response, so the limit follows the server as it
        // changes.
        pageCount = bean.getData().getPageCount();
        // Page 1 replaces the rows and clears any earlier no-more-data state, so load-more works
        // again after a refresh.
        if (pageIndex == 1) {
            adapter.setNewData(bean.getData().getData());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addData(bean.getData().getData());
        }
        // The page is advanced only after a successful page, so a failed page is asked for again
        // on the next load-more.
        pageIndex++;
        refreshLayout.finishLoadMore();
    }

    /**
     * The body has the shape {Data: {AuctionStatus, Keyword}, PageIndex, PageSize}; for example,
     * the second page of "Down" sends PageIndex 2 and PageSize 20.
     */
    private JsonObject query() {
        JsonObject data = new JsonObject();
        data.addProperty("AuctionStatus", status);
        data.addProperty("Keyword", keyword);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("PageIndex", pageIndex);
        body.addProperty("PageSize", PAGE_SIZE);
        return body;
    }

    @Override
    public void showUserInfo(BaseResultData data) {
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void hideResult() {
    }

    @Override
    public void showSaveResult(BaseResultData data) {
    }

    @Override
    public void handleIntent(Intent intent) {
        // Starts the given intent as an activity.
        startActivity(intent);
    }

    @Override
    public void downloadFile(ResponseBody body) {
    }

    @Override
    public void showNotice(BaseResultData data) {
    }
}
