/*
 * Shows one business type's products in a two-column grid with pull-to-refresh. Loading takes two
 * steps. refreshData asks the presenter for the type list. onProductTypesLoaded then picks the
 * type at index tab, shows its label and asks for page 1 of that type's products. onProductsLoaded
 * puts the returned list in the adapter. A sticky JumpEvent changes tab and starts both steps
 * again; the fragment listens for it from initView until onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.bean.ProductsHomeBean;
import com.sylaza.oilbuy.productcenter.bean.ProductCenterTypeBean;
import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mall tab: the products of one business type. The type is the tab carried by the sticky
 * JumpEvent that the home tab's shortcuts post (its position in the type list); refreshData
 * reloads the types and that type's products.
 */
public class LeaseFragment extends BaseMvpFragment<HomePresenter2> implements HomeContract.HomeView {
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public ProductAdapter adapter;
    /**
     * Index into the type list, clamped to the last entry when it is used; 0 picks the first type.
     */
    public int tab = 0;
    /**
     * Value of the type chosen last, sent as BusinessType in the product request.
     */
    public String businessType = "";

    public static LeaseFragment newInstance() {
        return new LeaseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_lease;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerHomeFragmentComponent.builder().appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        titleView = view.findViewById(R.id.tv_title);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ProductAdapter(getContext(), 0, 0);
        recyclerView.setAdapter(adapter);
        // A tap opens ProductDetailActivity with the tapped product's id, business type and
        // IsQuantity flag as extras.
        adapter.setOnItemClickListener((v, position, data) -> {
            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
            intent.putExtra("ProductId", data.get(position).getProductId());
            intent.putExtra("BusinessType", data.get(position).getBusinessType());
            intent.putExtra("IsQuantity", data.get(position).isIsQuantity());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshData();
                // Ends the refresh animation after 500 ms whatever the requests return, since
                // refreshData only starts them.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void initView() {
        // Registering here and unregistering in onDestroyView keeps one subscription per view; a
        // sticky JumpEvent posted earlier is delivered as soon as the fragment registers.
        EventBus.getDefault().register(this);
        refreshData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onJumpEvent(JumpEvent event) {
        // Removing the sticky event stops it from being delivered again when the fragment
        // registers on its next view.
        EventBus.getDefault().removeStickyEvent(event);
        tab = event.getTab();
        refreshData();
    }

    public void refreshData() {
        // Skips the request when injection has not yet supplied a presenter.
        if (presenter != null) {
            presenter.requestProductTypes(new JsonObject());
        }
    }

    @Override
    public void onProductTypesLoaded(BaseResultData resultData) {
        // Converts the generic result to Gson JSON and back so it can be read as the typed
        // type-list bean.
        ProductCenterTypeBean types = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), ProductCenterTypeBean.class);
        // A failed result or a missing or empty list leaves the title, the type and the products
        // as they were.
        if (!resultData.isState() || types.getData() == null || types.getData().isEmpty()) return;
        // Clamps tab to the list: with three types and tab 5, index min(5, 2) = 2 picks the last
        // type.
        ProductCenterTypeBean.DataBean type = types.getData().get(Math.min(tab, types.getData().size() - 1));
        titleView.setText(type.getLabel());
        businessType = type.getValue();
        // The body is {Data: {BusinessType}, PageIndex: 1, PageSize: 20}, so only the first 20
        // products load.
        JsonObject data = new JsonObject();
        data.addProperty("BusinessType", businessType);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("PageIndex", 1);
        body.addProperty("PageSize", 20);
        presenter.requestProductList(body);
    }

    @Override
    public void onProductsLoaded(BaseResultData resultData) {
        // A failed result keeps the products already shown.
        if (resultData.isState()) {
            ProductsHomeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), ProductsHomeBean.class);
            adapter.setNewData(bean.getData().getData());
        }
    }
}
