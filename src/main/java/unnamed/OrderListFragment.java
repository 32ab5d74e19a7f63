/*
 * Shows a paged order list with pull-to-refresh and load-more, and turns each order's buttons into
 * presenter calls, dialogs or activity launches. Presenter results come back through the view
 * callbacks: list results update the adapter and paging counters, while action results show a
 * toast and ask the host OrderActivity to reload a named page. selectedOrderId carries the chosen
 * order from a button handler to later dialog or result callbacks. The order of setup is bindViews
 * for the views, initView for the adapter and first fetch, then setListeners, which needs the
 * adapter to exist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CancelOrderCountBean;
import com.sylaza.oilbuy.mine.bean.OrderListDataBean;
import com.sylaza.oilbuy.mine.bean.ServiceTimeBean;
import com.sylaza.oilbuy.mine.ui.activity.BillsListActivity;
import com.sylaza.oilbuy.mine.ui.activity.CreateBillActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderDetailActivity;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;
import com.sylaza.oilbuy.productcenter.ui.activity.StandardProductPayActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The presenter is injected by setupComponent. Every result handler that reloads a page casts
 * getActivity() to OrderActivity, so the fragment must be hosted by that activity.
 */
public class OrderListFragment extends BaseMvpFragment<OilOrderPresenter> implements OrderListContract.OrderListView {
    /**
     * When true, initView shows the loading dialog before the first list request.
     */
    public boolean fromOrderDetail = false;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public String keyword = "";
    public OrderListAdapter orderAdapter;
    /**
     * Written by the pay, cancel, complete and entrust handlers and read later by the pay
     * selector, onCancelCountResult and onCompanyListResult, so it must be set before those
     * callbacks run.
     */
    public String selectedOrderId = "";//选中的订单id
    /**
     * The next page to request. onOrderListResult increments it after each accepted page, and
     * refresh or reload resets it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Total page count reported by the server. Starting at 1 lets the first load-more go through
     * before any response has arrived.
     */
    public int pageCount = 1;
    public LinearLayoutManager layoutManager;
    public OrderListDataBean orderListData;

    /**
     * Labels for the pay-type wheel, filled in initView. Picking the second label sends payment
     * type 1 and picking anything else sends 0.
     */
    public List<String> payTypeNames = new ArrayList<>();

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void bindViews(View v) {
        // The two views must be looked up here, before initView and setListeners use them.
        super.bindViews(v);

        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.recyclerview);

    }

    public void setFromOrderDetail(boolean fromOrderDetail) {
        this.fromOrderDetail = fromOrderDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

        DaggerOrderListComponent.builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        payTypeNames.add("在线支付");
        payTypeNames.add("终端支付");

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        orderAdapter = new OrderListAdapter(getContext(), R.layout.item_order_list);
        // The prefix is taken from keyword at this moment, so setKeywordFromObject must run before
        // initView for the adapter to see it.
        orderAdapter.setPrefix(keyword);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        orderAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(orderAdapter);
        // Fetches the server clock for the adapter alongside the first page; the two requests run
        // independently.
        refreshServerTime();

        if (fromOrderDetail) {
            showLoading();
        }
        // First page request: pageIndex is 1 here, so onOrderListResult replaces the adapter data
        // instead of appending.
        presenter.getOrderList(buildOrderListBody(pageIndex, pageSize, keyword,"", "", ""));

    }

    /**
     * Posts to the time endpoint and passes the parsed server time to the adapter through
     * setKeyword. Errors are ignored, so the adapter keeps whatever time it had before.
     */
    private void refreshServerTime() {
        OkHttpUtils.getInstance()
                .post()
                .url(ApiEndpoints.getCommonApiUrl() + "api/Test/GetTime")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ServiceTimeBean serviceTimeBean = GsonUtils.getGson().fromJson(response, ServiceTimeBean.class);
                        String serverTime = serviceTimeBean.getNow();
                        orderAdapter.setKeyword(serverTime);
                    }
                });
    }


    /**
     * Builds a body with paging fields at the top and the filters nested under Data. Every caller
     * passes the fragment's keyword as OrderStatus, with begin time, end time and Keyword sent as
     * empty strings. On JsonIOException it returns null instead of a partial body.
     */
    private JsonObject buildOrderListBody(int PageIndex, int PageSize, String OrderStatus, String BeginTime, String EndTime, String Keyword) {

        JsonObject postBody = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderStatus", OrderStatus);
            data.addProperty("BeginTime", BeginTime);
            data.addProperty("EndTime", EndTime);
            data.addProperty("Keyword", Keyword);
            postBody.add("Data", data);

            postBody.addProperty("PageIndex", PageIndex);
            postBody.addProperty("PageSize", PageSize);

        } catch (JsonIOException e) {
            e.printStackTrace();
            postBody = null;
        }
        return postBody;

    }


    /**
     * Builds a flat object with a single KeyValue field, or returns null on JsonIOException.
     */
    private JsonObject buildKeyValueBodyCopy(String KeyValue) {
        JsonObject keyValue = new JsonObject();
        try {
            keyValue.addProperty("KeyValue", KeyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            keyValue = null;
        }
        return keyValue;
    }

    /**
     * Nests OrderId, a fixed Source and the chosen payment type under Data. The type is 1 for the
     * second pay label and 0 otherwise.
     */
    private JsonObject buildPaymentBody(String orderId, int PaymentTypeForOnline) {

        JsonObject postBody = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", orderId);
            data.addProperty("Source", "web");

            data.addProperty("PaymentTypeForOnline", PaymentTypeForOnline);
            postBody.add("Data", data);

        } catch (JsonIOException e) {
            e.printStackTrace();
            postBody = null;
        }
        return postBody;

    }

    private JsonObject buildKeyValueBody(String KeyValue) {

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("KeyValue", KeyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Unlike the other builders, Data here is a plain string instead of a nested object; onPay
     * uses it to send an order id for submission.
     */
    private JsonObject buildDataBody(String data) {
        JsonObject dataBody = new JsonObject();
        try {
            dataBody.addProperty("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            dataBody = null;
        }
        return dataBody;
    }


    /**
     * Only the outer object is filled and returned, so the result is a flat KeyValue body just
     * like buildKeyValueBody.
     */
    private JsonObject buildKeyValueBodyWithEmptyHeader(String KeyValue) {
        JsonObject body = new JsonObject();
        JsonObject keyValue = new JsonObject();
        try {
            body.addProperty("KeyValue", KeyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            body = null;
        }
        return body;
    }

    /**
     * Nests the order, the chosen company and a third value under Data. onCompanyListResult passes
     * the dialog's customerName as PhoneNum.
     */
    private JsonObject buildTransferBody(String OrderId, String ClientId, String PhoneNum) {
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("OrderId", OrderId);
            data.addProperty("ClientId", ClientId);
            data.addProperty("PhoneNum", PhoneNum);

            body.add("Data", data);
        } catch (JsonIOException e) {
            e.printStackTrace();
            body = null;
        }
        return body;
    }


    /**
     * Shows a single-wheel picker, not a date picker. Only type 1 does anything on selection: it
     * pays selectedOrderId, so the caller must set that id before opening the picker.
     */
    private void showPayTypeSelector(int type, List<String> data, String tag) {
        SelectTimeDialog dialog = new SelectTimeDialog
                .Builder()
                .setDatePickerMode(false)
                .setCurved(false)
                .setFirstWheelData(data)
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String selectTag, String dateString, T time) {
                if (type == 1) {
                    //执行支付
                    int pt = 0;
                    // The selected value is compared with the second pay label; any other value,
                    // including the first label, keeps pt at 0.
                    if ("终端支付".equals(time)) {
                        pt = 1;
                    }
                    showLoading();
                    presenter.payOrder(buildPaymentBody(selectedOrderId, pt));

                }
            }
        });
        dialog.show(getChildFragmentManager(), tag);
    }

    @Override
    public void setKeywordFromObject(Object object) {
        // Non-string objects are ignored, so keyword keeps its previous value.
        if (object instanceof String) {
            keyword = String.valueOf(object);
        }
    }

    @Override
    public void setListeners() {
        // Depends on orderAdapter having been created in initView; calling this first would
        // dereference a null adapter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshServerTime();
                pageIndex = 1;
                presenter.getOrderList(buildOrderListBody(pageIndex, pageSize, keyword,"", "", ""));
                // The refresh spinner is closed as soon as the request is sent, without waiting
                // for the response.
                OrderListFragment.this.refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshServerTime();
                // Example: with pageCount 3, successful pages move pageIndex from 2 to 4, so the
                // next load-more sees 3 >= 4 fail and marks no more data.
                if (pageCount >= pageIndex) {

                    presenter.getOrderList(buildOrderListBody(pageIndex, pageSize, keyword,"", "", ""));
                } else {

                    OrderListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
                }
            }
        });

        orderAdapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onItemClick(OrderListDataBean.DataBean.DataBeanY order) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", order.getOrderId());
                intent.putExtra("page", 1);
                // Request code 100 ties the detail screen's result codes 102 and 103 to the
                // reloads in onActivityResult.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onCancelOrder(OrderListDataBean.DataBean.DataBeanY order) {


                // The secondary button type picks the action: 5 asks to confirm a cancel, 6 opens
                // invoice creation, and any other value only shows a toast.
                int t = order.getButtonType2();
                switch (t) {
                    case 5://取消订单
                        ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.show();
                        dialog.setMessage("确认取消订单吗", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();

                                // The id is stored here as well as sent, keeping selectedOrderId
                                // in step with the order being cancelled.
                                selectedOrderId =order.getOrderId();
                                presenter.cancelOrder(buildKeyValueBodyWithEmptyHeader(selectedOrderId));
                            }

                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                        break;
                    case 6://创建发票
                        Intent intent = new Intent(getActivity(), CreateBillActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        // Request code 102 is matched in onActivityResult with result code 103 to
                        // reload the invoice page.
                        startActivityForResult(intent, 102);
                        break;
                    default:
                        ToastUtils.showToast("未知");
                        break;
                }

            }

            @Override
            public void onPay(OrderListDataBean.DataBean.DataBeanY order) {
                // The primary button type picks the action: 1 pay-type picker, 2 and 3 the pay
                // screen, 4 submit, 7 confirm completion, and any other value a toast.
                int t = order.getButtonType1();
                switch (t) {
                    case 1://支付
                        selectedOrderId = order.getOrderId();
                        showPayTypeSelector(1, payTypeNames, "select_paylist");
                        break;
                    case 2:
                        // Type 2 opens the pay screen only for long-agreement orders with pay type
                        // 1; every other type 2 order just gets a toast.
                        if (order.isIsLongAreement() && order.getPayType() == 1) {
                            Intent intent = new Intent(getActivity(), StandardProductPayActivity.class);
                            intent.putExtra("id", order.getOrderId());
                            intent.putExtra("from", "orderList");
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtils.showToast("请去PC端进行支付");
                        }

                        break;
                    case 3:
                        try {

                            Intent intent = new Intent(getActivity(), StandardProductPayActivity.class);
                            intent.putExtra("id", order.getOrderId());
                            intent.putExtra("from", "orderList");
                            startActivityForResult(intent, 100);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        showLoading();
                        // The order id goes in as the plain string Data field built by
                        // buildDataBody.
                        presenter.submitOrder(buildDataBody(order.getOrderId()));

                        break;
                    case 7:
                        ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.show();
                        dialog.setMessage("确认要完成订单吗", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                selectedOrderId = order.getOrderId();
                                presenter.completeOrder(buildKeyValueBodyWithEmptyHeader(selectedOrderId));
                            }

                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                        break;
                    default:
                        ToastUtils.showToast("未知");
                        break;
                }
            }

            @Override
            public void onViewDetail(OrderListDataBean.DataBean.DataBeanY order) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", order.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onViewBills(OrderListDataBean.DataBean.DataBeanY order) {
                Intent intent = new Intent(getActivity(), BillsListActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                // The secondary button type is passed along so the bills screen can see the same
                // state the list used.
                intent.putExtra("ButtonType2", order.getButtonType2());
                startActivity(intent);
            }

            @Override
            public void onAppeal(OrderListDataBean.DataBean.DataBeanY order) {
                AppealReasonDialog dialog = new AppealReasonDialog(getContext());
                dialog.show();
                dialog.setListener(new AppealReasonDialog.AppealReasonListener() {
                    @Override
                    public void onConfirm(String reason) {
                        dialog.cancel();
                        showLoading();
                        // The appeal body always carries Num 1 together with the typed reason.
                        presenter.appealOrder(buildCancelAppealBody(order.getOrderId(), reason));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });

            }

            @Override
            public void onEntrust(OrderListDataBean.DataBean.DataBeanY order) {
                // For status 1, client state 1 asks to cancel the entrustment, and any other
                // client state fetches companies to entrust to. For other statuses only client
                // state 1 is handled, and the tap does nothing otherwise.
                if (order.getOrderStatus() == 1) {
                    if (order.getClientState() == 1) {//取消委托
                        ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.show();
                        dialog.setMessage("确认取消委托吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                presenter.cancelEntrust(buildKeyValueBody(order.getOrderId()));
                            }

                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                    } else {
                        showLoading();
                        // Stored so onCompanyListResult can fill the company dialog and build the
                        // transfer body once the company list arrives.
                        selectedOrderId = order.getOrderId();
                        presenter.getCompanyList(new JsonObject());
                    }
                }else {
                    if (order.getClientState() == 1) {//取消委托
                        ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.show();
                        dialog.setMessage("确认取消委托吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                presenter.cancelEntrust(buildKeyValueBody(order.getOrderId()));
                            }

                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                    }
                }

            }

            @Override
            public void onDelete(OrderListDataBean.DataBean.DataBeanY order) {

                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.show();
                dialog.setMessage("确认删除吗？", getResources().getColor(R.color.color151A1F), 16);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        presenter.deleteOrder(buildKeyValueBody(order.getOrderId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });
    }

    /**
     * Nests the order id, a fixed count of 1 and the appeal reason under Data, or returns null on
     * JsonIOException.
     */
    private JsonObject buildCancelAppealBody(String h, String appealReason) {

        JsonObject postBody = new JsonObject();
        JsonObject data = new JsonObject();
        try {


            data.addProperty("OrderId", h);
            data.addProperty("Num", 1);
            data.addProperty("Reason", appealReason);

            postBody.add("Data", data);

        } catch (JsonIOException e) {
            e.printStackTrace();
            postBody = null;
        }
        return postBody;

    }

    @Override
    public void closePage() {

    }

    @Override
    public void onOrderListResult(BaseResultData b) {
        if (b.isState()) {
            // The generic result is serialized back to JSON and parsed again as OrderListDataBean
            // to get typed paging data.
            orderListData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(b), OrderListDataBean.class);

            if (orderListData.getData() != null) {
                pageCount = orderListData.getData().getPageCount();
            }
            // A page is accepted only while pageCount >= pageIndex: page 1 replaces the data and
            // clears the no-more flag, later pages are appended, and pageIndex advances.
            if(orderListData.getData()!=null && pageCount >= pageIndex) {
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    orderAdapter.setNewData(orderListData.getData().getData());
                } else {
                    orderAdapter.addData(orderListData.getData().getData());
                }
                pageIndex++;
                refreshLayout.finishLoadMore();
            }else {
                // When the server reports zero pages, whatever list it returned still replaces the
                // adapter data so stale rows are cleared, and loading is marked finished.
                if (pageCount == 0 && orderListData.getData() != null) {
                    orderAdapter.setNewData(orderListData.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            refreshLayout.finishLoadMore();
            // On failure the last held list is cleared and pushed to the adapter, emptying the
            // screen; this happens only if an earlier success left a non-empty list.
            if (orderListData != null && orderListData.getData() != null && orderListData.getData().getData() != null&&orderListData.getData().getData().size()>0) {

                orderListData.getData().getData().clear();
                orderAdapter.setNewData(orderListData.getData().getData());
            }
        }
    }

    @Override
    public void onCompleteOrderResult(BaseResultData b) {
        if (b.isState()) {
            ToastUtils.showToast("订单已完成");
            //订单已完成
            ((OrderActivity)getActivity()).onPageNeedReload("orderAppeal");

        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }

    @Override
    public void onCancelOrderResult(BaseResultData b) {
        if (b.isState()) {
            ToastUtils.showToast("取消成功");
            ((OrderActivity)getActivity()).onPageNeedReload("pay");
        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }

    @Override
    public void onBillRequestResult(BaseResultData b) {
        ToastUtils.showToast(b.getMessage());
        if (b.isState()) {
            ((OrderActivity)getActivity()).onPageNeedReload("createBill");
        }
    }

    @Override
    public void onCancelCountResult(BaseResultData b) {
        if (b.isState()) {
            // Reparsed from the generic result to read how many cancels have been used and how
            // many are allowed; both numbers go into the confirm message.
            CancelOrderCountBean cb = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(b), CancelOrderCountBean.class);
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.show();
            dialog.setMessage("您已取消" + cb.getData().getCancelledCount() + "次，最多取消" + cb.getData().getCanCancelCount() + "次，确认取消订单吗", getResources().getColor(R.color.color151A1F), 16);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    showLoading();
                    // Cancels selectedOrderId, which must already hold the order whose cancel
                    // count was requested.
                    presenter.cancelOrder(buildKeyValueBodyWithEmptyHeader(selectedOrderId));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }


    }

    @Override
    public void onPayResult(BaseResultData data) {

      // The server message is shown whether or not the payment succeeded; only success reloads the
      // pay page.
      ToastUtils.showToast( data.getMessage());
      if( data.isState()) {
          ((OrderActivity) getActivity()).onPageNeedReload("pay");
      }

    }

    @Override
    public void showMessage(String s) {
        LogUtils2.i(s);
    }

    @Override
    public void onCompanyListResult(BaseResultData data) {
        if (data.isState()) {
            SelectCompanyBean b = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            SelectCompanyDialog dialog = new SelectCompanyDialog(getContext());
            dialog.show();
            // The dialog is filled with selectedOrderId from onEntrust and the parsed company
            // list.
            dialog.setData(selectedOrderId, b.getData());
            dialog.setListener(new SelectCompanyDialog.OnCompanySelectListener() {
                @Override
                public void onConfirm(String orderId, String companyId, String customerName) {
                    dialog.cancel();
                    showLoading();
                    // The orderId the dialog hands back is not used; selectedOrderId is sent with
                    // the chosen company.
                    presenter.entrustOrder(buildTransferBody(selectedOrderId, companyId, customerName));
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        } else {
            ToastUtils.showToast("数据有误，请重试！");
        }
    }

    @Override
    public void onSubmitResult(BaseResultData b) {
        if (b.isState()) {
            ToastUtils.showToast("提交成功");
        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }

    @Override
    public void onCancelBillResult(BaseResultData b) {
        if (b.isState()) {
            ToastUtils.showToast("取消成功");
            ((OrderActivity)getActivity()).onPageNeedReload("createBill");
        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }

    @Override
    public void onModifyResult(BaseResultData b) {
        if (b.isState()) {
            ToastUtils.showToast("修改成功");
        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }

    @Override
    public void onDeleteOrderResult(BaseResultData b) {
        // Success reloads the deleteOrder page through the host activity, and failure shows the
        // server message.
        if (b.isState()) {
            ToastUtils.showToast("删除成功");
            ((OrderActivity)getActivity()).onPageNeedReload("deleteOrder");
        } else {
            ToastUtils.showToast(b.getMessage());
        }
    }
    @Override
    public void launchActivity(Intent data) {
        LogUtils2.i(data);
        ToastUtils.startActivity(data);

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mapping: 100→102 reloads "pay", 102→103 reloads "createBill", 100→103 reloads
        // "orderAppeal". Any other pair is ignored.
        if(requestCode==100&&resultCode==102){
            ((OrderActivity)getActivity()).onPageNeedReload("pay");

        }else if(requestCode==102&&resultCode==103){
            ((OrderActivity)getActivity()).onPageNeedReload("createBill");

        }else if(requestCode==100&&resultCode==103){
            (  (OrderActivity)getActivity() ).onPageNeedReload("orderAppeal");;
        }
    }

    /**
     * Works like pull-to-refresh, but sends page 1 explicitly and leaves the refresh spinner
     * alone, so the host can call it at any time.
     */
    public void reloadOrderList() {
        refreshServerTime();
        pageIndex=1;
        presenter.getOrderList(buildOrderListBody(1, pageSize, keyword,"", "", ""));
    }
}
