/*
 * Drives the home screen: a banner carousel, a marquee of news titles, shortcut tiles for up to
 * three product types, and a two-column product grid paged through a SmartRefreshLayout. bindViews
 * finds the views. initView then builds the grid adapter and the local banner pages and fires the
 * first presenter requests, and setListeners wires clicks, refresh and load-more. initView needs
 * bindViews to have run, and setListeners needs the adapter that initView creates. Presenter
 * callbacks turn each BaseResultData into a typed bean through a Gson round trip and update shared
 * state: pageNumber and totalPages for paging, priceText for purchase gating, and the type flags
 * and indexes for the shortcuts.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.AdNewsBean;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.HomeImgsBean;
import com.sylaza.oilbuy.bean.ProductsHomeBean;
import com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity;
import com.sylaza.oilbuy.mvp.ui.activity.NoticeDetailActivity;
import com.sylaza.oilbuy.mvp.ui.activity.NoticeListActivity;
import com.sylaza.oilbuy.mvp.ui.activity.SearchRecordActivity;
import com.sylaza.oilbuy.mvp.ui.activity.SweepCodeToastActivity;
import com.sylaza.oilbuy.productcenter.bean.ProductCenterTypeBean;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class HomeFragment extends BaseMvpFragment<HomePresenter2> implements HomeContract.HomeView {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    public int initialTab = 0;

    public static final int REQUEST_SCAN_CODE = 101;//扫码请求码
    /**
     * 广告轮播
     */
    private ConvenientBanner banner;
    //跑马灯
    private MarqueeView marqueeView;
    private TextView moreText;
    private LinearLayout moreLayout;
    private RelativeLayout searchLayout;
    //扫码
    private ImageView scanImage;
    //搜索
    private LinearLayout searchContainer;
    private TextView searchText;
    private ImageView newsImage;
    private ImageView iconImageOne;
    private ImageView iconImageTwo;
    private ImageView iconImageThree;
    private ImageView iconImageFour;
    //竞价
    private LinearLayout biddingLayout;
    //折扣
    private LinearLayout discountLayout;
    //积分
    private LinearLayout integralLayout;
    //横幅
    public ImageView bannerImage;
    //绑定的产品
    private TextView typeOneText;
    private TextView typeTwoText;
    private TextView typeThreeText;
    //产品类型
    private LinearLayout productTypeLayout;
    //SmartRefreshLayout
    private SmartRefreshLayout refreshLayout;
    //RecyclerView
    private RecyclerView recyclerView;
    //RecyclerView的适配器
    public ProductAdapter productAdapter;
    //新闻数据
    public AdNewsBean adNews;
    //nestedScrollView
    private NestedScrollView scrollView;
    //商品类别
    public boolean hasTypeOne;
    public boolean hasTypeTwo;
    public boolean hasTypeThree;
    /**
     * Each index is the item's position in the latest product-type list, and it is meaningful only
     * while the matching hasType flag is true. A shortcut click sends it as the JumpEvent tab.
     */
    public int typeOneIndex;
    public int typeTwoIndex;
    public int typeThreeIndex;
    /**
     * Holds the last tab posted in a JumpEvent: 0 from the more row, 1 from the banner image,
     * otherwise one of the type indexes.
     */
    public int selectedTab = 0;
    //列表页码
    public int pageNumber = 1;
    //默认每页数量
    public int pageSize = 20;
    //总页数
    public int totalPages = 1;
    //请求获取商品价格时判断请求的url
    public String requestType = "";
    //价格提示
    public String priceText = "";

    private ArrayList<Fragment> fragments;

    private HomeActivityActivity activity;

    /**
     * Only delegates to bindListeners. initView calls it before the first presenter requests go
     * out.
     */
    @Override
    public void fetchHomeData() {
        bindListeners();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (HomeActivityActivity) getActivity();
        recyclerView.setHasFixedSize(true);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager Layout = new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(Layout);
        productAdapter = new ProductAdapter(getContext(), 0, 0);
        recyclerView.setAdapter(productAdapter);
        //设置图片集合
        ArrayList images = new ArrayList<>();
        images.add(R.mipmap.lunbotu1);
        images.add(R.mipmap.lunbotu2);
        //设置banner样式
        banner.setPages(() -> new ImageBannerHolderCreator(), images)
                //设置指示器图标
                .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
        // Auto-paging every 3000 ms starts only when there is more than one page to cycle through.
        if (images.size() > 1) {
            banner.startTurning(3000);
        }
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                selectedTab =  1 ;
                // The event is posted sticky, so an EventBus subscriber that registers later still
                // receives the last JumpEvent.
                EventBus.getDefault().postSticky(new JumpEvent(1, selectedTab));
            }
        });
        // Each request's response comes back through a callback below. The product list starts at
        // pageNumber 1 with 20 items per page.
        fetchHomeData();
        //获取商品种类
        presenter.requestProductTypes(new JsonObject());
        presenter.requestBanner(new JsonObject());
        presenter.requestAuthCheck(new JsonObject());
        //首页请求商品总数
        presenter.requestProductCount(buildCountParams());
        //请求商品列表
        presenter.requestProductList(buildPageParams(pageNumber, pageSize));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on together with REQUEST_SCAN_CODE and the activity class to
        // open, so scans started from the scan icon come back through here.
        ScanCodeHelper.handleScanResult(requestCode, resultCode, data, REQUEST_SCAN_CODE, getActivity(), SweepCodeToastActivity.class);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it does not run while the fragment
        // is off screen.
        marqueeView.startFlipping();

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void loadInitialData() {

    }

    @Override
    public void showMessage(@NonNull String message) {

        // Messages are only logged, never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void handleIntent(@NonNull Intent messageIntent) {
        LogUtils2.i(messageIntent);
        ToastUtils.startActivity(messageIntent);
    }

    @Override
    public void bindViews(View view) {
        // The view fields are null until this runs, and initView and setListeners both dereference
        // them.
        super.bindViews(view);
        searchLayout = view.findViewById(R.id.rl_search);
        scanImage = view.findViewById(R.id.iv_scan);
        banner = view.findViewById(R.id.banner);
        //SmartRefreshLayout
        refreshLayout = view.findViewById(R.id.home_SmartRefreshLayout);
        recyclerView = view.findViewById(R.id.refreshView);
        scrollView = view.findViewById(R.id.nestedID);
        marqueeView = view.findViewById(R.id.marqueeView);
        moreText = view.findViewById(R.id.More);
        searchContainer = view.findViewById(R.id.ll_search);
        searchText = view.findViewById(R.id.tv_search);
        newsImage = view.findViewById(R.id.tv_news);
        biddingLayout = view.findViewById(R.id.ll_Bidding);
        discountLayout = view.findViewById(R.id.ll_discount);
        integralLayout = view.findViewById(R.id.ll_integral);
        typeOneText = view.findViewById(R.id.tv_bind);
        typeTwoText = view.findViewById(R.id.tv_bind2);
        typeThreeText = view.findViewById(R.id.tv_bind3);
        bannerImage = view.findViewById(R.id.banner_img);
        moreLayout = view.findViewById(R.id.ll_more);
        productTypeLayout = view.findViewById(R.id.ll_product_type);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setListeners() {
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                try {
                    // The click position indexes adNews.getData(), the same list whose titles
                    // onAdNewsLoaded fed to the marquee in order, so positions line up. Any
                    // exception from the lookup or the launch is printed and the click does
                    // nothing.
                    if (adNews != null && adNews.getData() != null && adNews.getData().size() > 0) {
                        String newId = adNews.getData().get(position).getF_Id();
                        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                        intent.putExtra("ID", newId);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                //公告列表
                ToastUtils.startActivityByClass(NoticeListActivity.class);
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // Tab 0 is posted for the more row, unlike the banner image, which posts tab 1.
                selectedTab = 0;
                EventBus.getDefault().postSticky(new JumpEvent(1, selectedTab));
            }
        });

        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<ProductsHomeBean.DataBean.DataBean1> home1Data) {
                // An empty priceText means no purchase hint applies, so the detail screen opens
                // with the product id, business type and quantity flag. Once the PriceText lookup
                // has filled priceText, a toast is shown instead of opening the product.
                if (TextUtils.isEmpty(priceText)) {
                    Intent intent = new Intent(new Intent(getContext(), ProductDetailActivity.class));
                    intent.putExtra("ProductId", home1Data.get(position).getProductId());
                    intent.putExtra("BusinessType", home1Data.get(position).getBusinessType());
                    intent.putExtra("IsQuantity", home1Data.get(position).isIsQuantity());
                    ToastUtils.startActivity(intent);
                } else {
                    ToastUtils.showToast("请先认证企业");
                }
            }
        });
        //SmartRefreshLayout
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                // Resetting to page 1 makes onProductsLoaded replace the grid rather than append
                // to it.
                pageNumber = 1;

                presenter.requestProductTypes(new JsonObject());
                presenter.requestProductCount(buildCountParams());
                presenter.requestProductList(buildPageParams(pageNumber, pageSize));

                // The header is closed after a 1000 ms delay whether or not the responses have
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

                // pageNumber is always the next page to fetch. For example, with totalPages 3,
                // after three pages pageNumber is 4, so the check fails and the footer shows no
                // more data.
                if (totalPages >= pageNumber) {

                    presenter.requestProductTypes(new JsonObject());
                    presenter.requestProductList(buildPageParams(pageNumber, pageSize));

                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        scanImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // The scan starts only when the subscription delivers true. It uses
                // REQUEST_SCAN_CODE so the result returns to onActivityResult.
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // 有权限，处理逻辑
                                    ScanCodeHelper.startScan(getContext(), REQUEST_SCAN_CODE, HomeFragment.this);
                                } else {
                                    // 无权限
                                    ToastUtils.showToast("要授权才能使用扫一扫哦！");
                                }
                            }
                        });
            }
        });

        searchContainer.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                Intent intent = new Intent(getActivity(), SearchRecordActivity.class);
                // The current purchase hint goes along so the search screen can apply the same
                // gating. The search text below does the same.
                intent.putExtra("priceText", priceText);
                startActivity(intent);
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                Intent intent = new Intent(getActivity(), SearchRecordActivity.class);
                intent.putExtra("priceText", priceText);
                startActivity(intent);
            }
        });
        biddingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // The tile works only when onProductTypesLoaded found a type with value "1" whose
                // label was not "全部". The tab sent is that item's list position.
                if (hasTypeOne) {
                    selectedTab = typeOneIndex;
                    EventBus.getDefault().postSticky(new JumpEvent(1, selectedTab));
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                if (hasTypeTwo) {
                    selectedTab = typeTwoIndex;
                    EventBus.getDefault().postSticky(new JumpEvent(1, selectedTab));
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });

        integralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                if (hasTypeThree) {
                    selectedTab = typeThreeIndex;
                    JumpEvent jumpEvent = new JumpEvent(1, selectedTab);
                    // Only the integral shortcut also marks its event with type "3".
                    jumpEvent.setType("3");
                    EventBus.getDefault().postSticky(jumpEvent);
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.homefragment;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onResultReceived(Object data) {

    }


    @Override
    public void loadProductPrice(AppComponent dataEnum) {
        // Builds the Dagger component from the given app component and a module bound to this
        // fragment, then injects this fragment's fields. Calls through the presenter field need
        // this to have run.
        DaggerHomeFragmentComponent.builder()
                .appComponent(dataEnum).homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }
    /**
     * 请求参数
     */
    private JsonObject buildKeyParams(String key) {
        // Builds {"keyValue": key} for a key lookup. It returns null if Gson throws
        // JsonIOException.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("keyValue", key);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public void onBannerLoaded(BaseResultData resultData) {
        // Failed responses leave the current pages, either the local images or an earlier server
        // set, in place.
        if (resultData.isState()) {
            // Serialising the generic result and parsing it again turns its untyped data into
            // HomeImgsBean.
            HomeImgsBean homeImgsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), HomeImgsBean.class);
            banner.setPages(() -> new BannerHolderCreator(), homeImgsBean.getData())
                    //设置指示器图标
                    .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
            // This adds a null check that initView's local list does not need, so an empty or null
            // server list never starts auto-paging.
            if (homeImgsBean.getData() != null && homeImgsBean.getData().size() > 1) {
                banner.startTurning(3000);
            }


            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });

        }

    }

    private JsonObject buildCountParams() {
        // Builds {"Count": 10}, the body for the product count request.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Count", 10);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * 请求分页列表参数
     */
    private JsonObject buildPageParams(int pageIndex, int pageSize) {
        // Builds {"Data": {}, "PageIndex": n, "PageSize": m}. For example, page 2 of size 20 gives
        // {"Data":{},"PageIndex":2,"PageSize":20}.
        JsonObject jsonObject = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            jsonObject.add("Data", Data);
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("PageSize", pageSize);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * 获取商品种类
     */
    @Override
    public void onProductTypesLoaded(BaseResultData resultData) {

        if (resultData.isState()) {
            // Values "1", "2" and "3" drive the bidding, discount and integral shortcuts. The
            // stored index is the item's position in this list and later becomes the JumpEvent
            // tab. The flags are cleared first and set true only for the types found in this list.
            ProductCenterTypeBean productCenterTypeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), ProductCenterTypeBean.class);
            hasTypeOne = false;
            hasTypeTwo = false;
            hasTypeThree = false;
            if (productCenterTypeBean.getData() != null) {
                for (int i = 0; i < productCenterTypeBean.getData().size(); i++) {
                    switch (productCenterTypeBean.getData().get(i).getValue()) {
                        case "1":
                            // Each matching item overwrites the row's visibility, so the last "1",
                            // "2" or "3" item decides it. For example, values ["2", "1"] show the
                            // row and then hide it.
                            productTypeLayout.setVisibility(View.GONE);
                            // A value-"1" item labelled "全部" still sets the tile text but does not
                            // enable the shortcut.
                            if (!"全部".equals(productCenterTypeBean.getData().get(i).getLabel())) {
                                hasTypeOne = true;
                                typeOneIndex = i;
                            }
                            typeOneText.setText(productCenterTypeBean.getData().get(i).getLabel());
                            break;
                        case "2":
                            productTypeLayout.setVisibility(View.VISIBLE);
                            discountLayout.setVisibility(View.VISIBLE);
                            typeTwoText.setText(productCenterTypeBean.getData().get(i).getLabel());
                            hasTypeTwo = true;
                            typeTwoIndex = i;
                            break;
                        case "3":
                            productTypeLayout.setVisibility(View.VISIBLE);
                            integralLayout.setVisibility(View.VISIBLE);
                            typeThreeText.setText(productCenterTypeBean.getData().get(i).getLabel());
                            hasTypeThree = true;
                            typeThreeIndex = i;
                            break;
                    }
                }
                // With exactly one item of value "2" or "3", the row shown inside the loop is
                // hidden again. For example, a list [{value "3"}] ends with productTypeLayout GONE
                // and hasTypeThree true.
                if (productCenterTypeBean.getData().size() == 1) {
                    switch (productCenterTypeBean.getData().get(0).getValue()) {
                        case "2":
                        case "3":
                            productTypeLayout.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取新闻列表
     */
    @Override
    public void onAdNewsLoaded(BaseResultData resultData) {

        if (resultData.isState()) {

            // The bean is kept in adNews so the marquee click handler can map a position back to
            // an item id.
            adNews = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), AdNewsBean.class);

            if (adNews.getData() != null) {

                List<String> info = new ArrayList<>();
                String newsTitle;

                // Titles are added in list order, so marquee item i is adNews.getData().get(i).
                for (AdNewsBean.DataBean item : adNews.getData()) {
                    newsTitle = item.getF_Title();
                    info.add(newsTitle);
                }

                marqueeView.startWithList(info);
            }
        }
    }

    @Override
    public void onAuthCheckResult(BaseResultData resultData) {
        if (resultData.isState()) {
            // The data is compared through its string form with "1.0". Any other value, null
            // included, since it becomes "null", starts a two-step key lookup that onPriceResult
            // continues, with requestType recording which step is pending.
            if (!"1.0".equals(String.valueOf(resultData.getData()))) {
                requestType = "AuthCompanyPrice";
                presenter.requestKeyValue(buildKeyParams("AuthCompanyPrice"));
            } else {
                priceText = "";
                productAdapter.setPriceText("");
            }
        }
    }

    /**
     * 获取商品分页列表
     */
    @Override
    public void onProductsLoaded(BaseResultData resultData) {
        if (resultData.isState()) {
            ProductsHomeBean homeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), ProductsHomeBean.class);
            // A null data block counts as zero pages, so the accept check below fails for any
            // pageNumber of 1 or more.
            totalPages = homeBean.getData() == null ? 0 : homeBean.getData().getPageCount();

            // For example, with pageCount 2, page 1 replaces the grid and pageNumber becomes 2.
            // Page 2 is appended and pageNumber becomes 3. The next load-more then stops at its
            // own totalPages check.
            if (homeBean.getData() != null && homeBean.getData().getData() != null && totalPages >= pageNumber) {

                if (pageNumber == 1) {
                    // Clearing the no-more-data flag on page 1 re-enables load-more after a
                    // refresh that follows an exhausted list.
                    refreshLayout.setNoMoreData(false);
                    productAdapter.setNewData(homeBean.getData().getData());
                } else {
                    productAdapter.addData(homeBean.getData().getData());
                }

                pageNumber = pageNumber + 1;
                refreshLayout.finishLoadMore();
            } else {
                // When the server reports zero pages, the grid is replaced with whatever list came
                // back, so earlier items do not remain.
                if (0 == totalPages && homeBean.getData() != null) {
                    productAdapter.setNewData(homeBean.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPriceResult(BaseResultData resultData) {
        if (resultData.isState()) {
            // Requests with any other requestType, including the initial empty string, are
            // ignored.
            switch (requestType) {
                case "AuthCompanyPrice": {
                    // The comparison uses Object.equals, so only a String data value "True" clears
                    // the hint. Anything else moves on to fetching the PriceText key.
                    if (!"True".equals(resultData.getData())) {
                        requestType = "PriceText";
                        //请求提示语
                        presenter.requestKeyValue(buildKeyParams("PriceText"));
                    } else {
                        priceText = "";
                        productAdapter.setPriceText("");
                    }
                    break;
                }
                case "PriceText": {
                    //购买提示语
                    priceText = String.valueOf(resultData.getData());
                    productAdapter.setPriceText(priceText);
                    break;
                }
            }

        }
    }

    public void reloadData() {
        // Nothing happens until injection has set the presenter. Otherwise this repeats the
        // pull-to-refresh requests plus the auth check, without the refresh animation.
        if (presenter != null) {
            this.pageNumber = 1;
            presenter.requestProductTypes(new JsonObject());
            presenter.requestAuthCheck(new JsonObject());
            presenter.requestProductCount(buildCountParams());
            presenter.requestProductList(buildPageParams(pageNumber, pageSize));
        }
    }
}
