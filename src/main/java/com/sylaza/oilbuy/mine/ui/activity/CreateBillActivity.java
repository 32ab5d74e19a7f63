/*
 * Screen for building pickup slips for one order. It reads the order id from the intent, asks the
 * presenter for the order details and the list of bars, and shows the bars in a grid. Tapping a
 * bar adds it as a row in the bill list. Each quantity edit recomputes two totals from
 * estimateQuantity and totalQuantity, which onOrderInfoLoaded fills in. The add button checks
 * every row and sends an id plus cars array to presenter.createBill, and onBillCreated closes the
 * screen on success. bindViews must run before initData and initListener, because both use the
 * bound views.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CreateBillBarsBean;
import com.sylaza.oilbuy.mine.bean.CreateBillBean;

import common.WEActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent;
import unnamed.AppComponentDependency;
import unnamed.BarListAdapter;
import unnamed.BillAdapter;
import unnamed.BillItemAnimator;
import unnamed.ClickAspect;
import unnamed.CreateBillContract;
import unnamed.CreateBillPresenter;
import unnamed.DaggerCreateBillComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.RateUtil;
import unnamed.ResultWrapper;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class CreateBillActivity extends WEActivity<CreateBillPresenter> implements CreateBillContract.View {

    public TextView orderNoText;
    public TextView productNameText;
    public TextView orderNumText;
    public TextView estimateQuantityText;
    public TextView allowanceText;
    public TextView deliverAmountText;
    public TextView currentQuantityText;
    public ImageView addBarIcon;
    public RecyclerView billRecyclerView;
    public RecyclerView barRecyclerView;
    public EditText carNumberEdit;
    public TextView searchButton;
    public TextView addButton;

    public LinearLayoutManager billLayoutManager;
    public GridLayoutManager barLayoutManager;
    public BillAdapter billAdapter;
    public BarListAdapter barListAdapter;
    /**
     * Replaced in initData by the "orderId" extra, which is null if the extra is absent. It is
     * sent as KeyValue when loading, and as both id and OrderNo when creating the bill.
     */
    public String orderId = "";
    /**
     * Holds the complete bar list from onBarsLoaded, so each search filters the full set rather
     * than the last search result. It stays null until a successful load, and until then search
     * does nothing.
     */
    public CreateBillBarsBean barsBean;
    /**
     * Both quantities are set only in onOrderInfoLoaded and stay 0 until it succeeds, so quantity
     * edits made before that are computed against zero.
     */
    public double estimateQuantity;
    public double totalQuantity;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        billLayoutManager = new LinearLayoutManager(this);
        billRecyclerView.setLayoutManager(billLayoutManager);
        billAdapter = new BillAdapter(this);
        billRecyclerView.setAdapter(billAdapter);
        billRecyclerView.setItemAnimator(new BillItemAnimator());

        // Three columns, scrolling vertically, not reversed.
        barLayoutManager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        barRecyclerView.setLayoutManager(barLayoutManager);
        barListAdapter = new BarListAdapter(this, R.layout.item_bar_list);
        barRecyclerView.setAdapter(barListAdapter);
        // Order info and bars are both requested with the order id as KeyValue.
        presenter.loadOrderInfo(buildKeyValueJson(orderId));
        showLoading();
        presenter.loadBars(buildKeyValueJson(orderId));
    }

    @Override
    public void initListener() {
        barListAdapter.setOnBarClickListener(new BarListAdapter.OnBarClickListener() {
            @Override
            public void onBarSelected(CreateBillBarsBean.DataBean dataBean) {
                // Appends the chosen bar as the last row. A failed submit turns on edit mode to
                // mark missing fields, so it is switched off and every row is redrawn.
                billAdapter.addItem(billAdapter.getItems().size(), dataBean);
                if (billAdapter.isEditMode()) {
                    billAdapter.setEditMode(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });
        addBarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Removes the last row of the bill list, then leaves edit mode the same way a bar
                // selection does.
                billAdapter.removeItem(billAdapter.getItems().size() - 1);
                if (billAdapter.isEditMode()) {
                    billAdapter.setEditMode(false);
                    billAdapter.notifyDataSetChanged();
                }
            }
        });
        //计算已报资提货单和总量之差
        billAdapter.setOnQuantityChangeListener(new BillAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(String quantity) {
                // The sum is rebuilt from every row on each change, and the passed quantity is
                // ignored. Empty quantities count as zero. Text that is not yet a number, such as
                // a lone decimal point, also counts as zero.
                double billQuantity = 0;
                for (CreateBillBarsBean.DataBean bean : billAdapter.getItems()) {
                    if (!TextUtils.isEmpty(bean.getQualiatity())) {
                        try {
                            billQuantity += Double.valueOf(bean.getQualiatity());
                        } catch (NumberFormatException e) {
                            // Partial input is skipped until it parses.
                        }
                    }
                }
                // Going through Double.toString keeps each value's printed decimal form. For
                // example, an estimate of 0.1 and a bill total of 0.2 show as 0.3吨 instead of
                // 0.30000000000000004. Rounding error inside billQuantity itself, which is summed
                // as a double, is not removed.
                BigDecimal b_estimateQuantity = new BigDecimal(Double.toString(estimateQuantity));
                BigDecimal b_billQuantity = new BigDecimal(Double.toString(billQuantity));
                BigDecimal b_totalQuantity = new BigDecimal(Double.toString(totalQuantity));
                estimateQuantityText.setText(b_estimateQuantity.add(b_billQuantity).doubleValue() + "吨");//估计量加实际量
                currentQuantityText.setText(b_totalQuantity.subtract(b_estimateQuantity).subtract(b_billQuantity).doubleValue() + "吨");//减去估计量和实际量
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // An empty search box only shows a toast and keeps the current grid.
                if (TextUtils.isEmpty(carNumberEdit.getText())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                if (barsBean != null) {
                    List<CreateBillBarsBean.DataBean> searchList = new ArrayList<>();
                    // Matching is a substring test on the trimmed input, so bars with an empty car
                    // number never match. Input of only spaces trims to "", which matches every
                    // bar that has a car number. The grid is then replaced by the matches.
                    for (CreateBillBarsBean.DataBean item : barsBean.getData()) {
                        if (!TextUtils.isEmpty(item.getCarNo())) {
                            if (item.getCarNo().contains(carNumberEdit.getText().toString().trim())) {
                                searchList.add(item);
                            }
                        }
                    }
                    barListAdapter.setNewData(searchList);
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                //判空
                if (billAdapter.getItems().size() == 0){
                    ToastUtils.show("至少添加一个提货单信息");
                    return;
                }
                // Checks run row by row, and the first failure stops the submit. Within a row the
                // order is: empty quantity, empty car number, empty ID card number (these three
                // turn on edit mode), then car number format and ID card format. A format error is
                // reported with a 1-based row number, so row 3's blank field surfaces only after
                // rows 1 and 2 pass every check.
                for (int i = 0;i < billAdapter.getItems().size();i++){
                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getQualiatity())){
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setEditMode(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    //车牌号
                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getCarNo())){
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setEditMode(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    //循环判断身份证号码是否为空
                    if (TextUtils.isEmpty(billAdapter.getItems().get(i).getContractsCardNumber())){
                        ToastUtils.show("有未填写的提货单信息，请填写完整在提交");
                        billAdapter.setEditMode(true);
                        billAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (!RateUtil.isCarNumber(billAdapter.getItems().get(i).getCarNo())){
                        ToastUtils.show("第"+ (i+1)+ "条提货单信息的车牌号填写错误，请修改后提交");
                        return;
                    }
                    if (!RateUtil.isIdCard(billAdapter.getItems().get(i).getContractsCardNumber())){
                        ToastUtils.show("第"+ (i+1)+ "条提货单信息的身份证号填写错误，请修改后提交");
                        return;
                    }
                }
                // The loading dialog is shown only once all rows have passed.
                showLoading();
                JsonArray carsJsonArray = new JsonArray();
                for (CreateBillBarsBean.DataBean bean : billAdapter.getItems()){
                    JsonObject carJson = new JsonObject();
                    carJson.addProperty("OrderNo", orderId);
                    // The quantity is sent as the typed string, not as a number. Name and phone
                    // are not checked, and a null value becomes a JSON null under Gson's
                    // addProperty.
                    carJson.addProperty("LadingAmount", bean.getQualiatity());
                    carJson.addProperty("DriverName", bean.getName());
                    carJson.addProperty("DriverIDCard", bean.getContractsCardNumber());
                    carJson.addProperty("CarNumber", bean.getCarNo());
                    carJson.addProperty("DriverPhone", bean.getPhoneNumber());
                    carsJsonArray.add(carJson);
                }
                // The request body has the shape {"id": orderId, "cars": [ ... ]}.
                presenter.createBill(buildCarsJson(orderId, carsJsonArray));
            }
        });
    }

    @Override
    public void bindViews() {
        // The parent's bindViews runs first, then the fields are looked up in
        // R.layout.layout_create_bill.
        super.bindViews();
        orderNoText = (TextView) findViewById(R.id.tv_orderno);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        estimateQuantityText = (TextView) findViewById(R.id.tv_estimate_quantity);
        allowanceText = (TextView) findViewById(R.id.tv_order_allowance);
        deliverAmountText = (TextView) findViewById(R.id.tv_deliver_amount);
        currentQuantityText = (TextView) findViewById(R.id.tv_current_quantity);
        addBarIcon = (ImageView) findViewById(R.id.iv_add_bar);
        billRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        barRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_bar);
        carNumberEdit = (EditText) findViewById(R.id.et_car);
        searchButton = (TextView) findViewById(R.id.tv_search);
        addButton = (TextView) findViewById(R.id.tv_add);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_create_bill;
    }

    @Override
    public String getToolbarTitle() {
        return "创建提货单";
    }

    @Override
    public void onOrderInfoLoaded(BaseResultData data) {
        if (data.isState()) {
            // The generic result is serialized back to JSON and parsed as CreateBillBean to get
            // typed fields.
            CreateBillBean billBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBean.class);
            orderNoText.setText(billBean.getData().getOrderId());
            productNameText.setText(billBean.getData().getProductName());
            orderNumText.setText(billBean.getData().getQuantity() + "吨");
            // These two values feed the quantity listener's recalculation.
            estimateQuantity = billBean.getData().getEstimateQuantity();
            totalQuantity = billBean.getData().getQuantity();

            estimateQuantityText.setText(billBean.getData().getEstimateQuantity() + "吨");
            allowanceText.setText(billBean.getData().getAllowance() + "吨");
            deliverAmountText.setText(billBean.getData().getDeliverAmount() + "吨");
            // The starting remainder is quantity minus estimate, the same as the listener's result
            // with no rows. For example, 30 and 10.5 show 19.5吨.
            BigDecimal using = new BigDecimal(Double.toString(billBean.getData().getQuantity()));
            BigDecimal estimate = new BigDecimal(Double.toString(billBean.getData().getEstimateQuantity()));
            currentQuantityText.setText(using.subtract(estimate).doubleValue() + "吨");

        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onBillCreated(BaseResultData data) {
        if (data.isState()) {
            ToastUtils.show("创建成功");
            // Returns result code 103 to the launching screen before closing.
            setResult(103);
            finish();
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // Showing is skipped when no dialog exists.
        if (null != loadingDialog) {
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
    public void showMessage(String message) {
        // Messages go to the log only and are not shown to the user.
        LogUtils2.info(message);
    }

    @Override
    public void launchIntent(Intent intent) {
        LogUtils2.info(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBarsLoaded(BaseResultData data) {
        if (data.isState()) {
            // Stored for the search button and shown in full. A failed response changes nothing,
            // so the grid stays as it was.
            barsBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), CreateBillBarsBean.class);
            barListAdapter.setNewData(barsBean.getData());
        }
    }

    @Override
    public void sendBillRequest(AppComponentDependency appComponent) {
        // Builds the Dagger component from the app component (the cast to AppComponent is
        // required) and a ResultWrapper module wrapping this view, then injects this activity.
        DaggerCreateBillComponent
                .builder()
                .component((AppComponent) appComponent)
                .module(new ResultWrapper(this))
                .build()
                .inject(this);
    }

    /**
     * Returns {"KeyValue": keyValue}; on JsonIOException it prints the stack trace and returns
     * null.
     */
    private JsonObject buildKeyValueJson(String keyValue) {

        JsonObject json = new JsonObject();
        try {
            json.addProperty("KeyValue", keyValue);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns {"id": orderId, "cars": carsJsonArray}, with null on JsonIOException as in
     * buildKeyValueJson.
     */
    private JsonObject buildCarsJson(String orderId, JsonArray carsJsonArray) {

        JsonObject json = new JsonObject();
        try {
            json.addProperty("id", orderId);
            json.add("cars", carsJsonArray);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
