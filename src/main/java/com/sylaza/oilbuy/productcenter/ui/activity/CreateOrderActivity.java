/*
 * Runs the order form for one product: it reads product, warehouse and company ids and a business
 * type from the launching intent, asks the presenter for order detail, and fills both the screen
 * and its field state (price, balance, company number, warehouse name, salesman list, coupon list)
 * from the reply. The quantity watcher recomputes the total from unitPrice, and the popup helper
 * writes the chosen salesman, coupon and pay type back into fields. The pay button then builds the
 * create-order JSON from those fields. The remaining callbacks either open the payment page with
 * the returned order number, or poll getOrderInfo every 2 seconds until the order status settles
 * and then open the result page.
 */
package com.sylaza.oilbuy.productcenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.productcenter.bean.ChuOrderInfoBean;
import com.sylaza.oilbuy.productcenter.bean.CreateOrderDetailBean;
import com.sylaza.oilbuy.productcenter.bean.PreferenceBean;
import com.sylaza.oilbuy.productcenter.bean.SapBalanceForCreateOrderBean;

import common.WEActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponentBuilder;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CodeUtils;
import unnamed.CreateOrderContract;
import unnamed.CreateOrderPresenter;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.PayPasswordDialog;
import unnamed.PresenterHolder;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class CreateOrderActivity extends WEActivity<CreateOrderPresenter> implements CreateOrderContract.OrderViewContract, View.OnClickListener {
    public ImageView productImage;
    public TextView productName;
    public TextView priceLabel;
    public TextView priceText;
    public View dividerView;
    public LinearLayout companyLayout;
    public LinearLayout depositLayout;
    public TextView depositText;
    public TextView companyText;
    public TextView warehouseText;
    public EditText quantityInput;
    public TextView unitText;
    public TextView companyNameText;
    public TextView managerText;
    public ImageView managerArrow;
    public TextView discountText;
    public ImageView discountArrow;
    public TextView payTypeText;
    public ImageView payTypeArrow;
    public TextView goodsTypeText;
    public TextView moneyText;
    public TextView payButton;
    /**
     * Defaults to -1 when the intent carries no BusinessType extra; only the value 3 changes the
     * layout (it hides the company row).
     */
    public int businessType = -1;
    public String productNameExtra = "";
    /**
     * Stays null until a successful detail reply arrives; the popup handler and the password
     * dialog both read it.
     */
    public CreateOrderDetailBean orderDetail;
    public String productId;  //商品id
    public String companyId;   //企业id
    public String warehouseId;   //仓库id
    //订单支付方式  0在线支付，1终端支付
    public String[] payTypeLabels = {"在线支付", "终端支付"};
    /**
     * Rebuilt on every coupon click, in the same "name-减price元" format the popup handler rebuilds
     * to match a choice back to its coupon.
     */
    public String[] discountLabels;
    public PreferenceBean preferenceBean;  //优惠券实例
    public List<PreferenceBean.DataBean.PreferenceTypesBean> preferenceTypes = new ArrayList<>();   //优惠券列表
    /**
     * Index into payTypeLabels, sent as the PaymentType string, so "在线支付" gives "0" and "终端支付"
     * gives "1".
     */
    public int payTypeIndex = 0;
    public String companyNo = "";
    public String warehouseName = "";  //仓库名称
    public double balance = 0d;    //余额
    /**
     * Starts empty and is set either to the default salesman found in the detail reply or to the
     * salesman picked in the popup.
     */
    public String managerId = "";  //业务员id
    public String[] managerLabels;
    public double discountAmount = 0d; //优惠金额
    public String discountId = "";
    /**
     * Holds the base price from the detail reply, or that price minus the chosen coupon; the
     * quantity watcher multiplies it by the entered quantity.
     */
    public double unitPrice;   //产品单价
    /**
     * Encoded payment password from the password dialog; stays "" until the user confirms there.
     */
    public String verifyCode = "";
    public String[] unusedOptions;
    /**
     * Order number from a successful create-order reply; the status polls send it, and it is ""
     * before that reply.
     */
    public String orderNo = "";
    public double totalAmount;

    //Popup菜单相关
    public int discountType;
    /**
     * -1 means no item has been picked yet; 0, 1 and 2 tell the dismiss listener which arrow icon
     * to reset.
     */
    public int selectedPopupType = -1;
    public double spareAmount;
    public double spareRate;

    /**
     * Limits the quantity to three decimals and keeps the total amount text in step with every
     * edit.
     */
    public TextWatcher quantityWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    String str = s.toString();
                    int _index = str.indexOf(".");
                    // Example: for "12.3456" the dot is at 2 and 7-2-1=4 digits follow it, so the
                    // character at 6 is removed, leaving "12.345". The deletion fires this watcher
                    // again, and that second pass recomputes the total. A dot at position 0 skips
                    // this check.
                    if (_index > 0 && str.length() - _index - 1 > 3) {
                        ToastUtils.show("最多保留小数点后三位");
                        s.delete(_index + 4, _index + 5);
                        return;
                    }
                    //实现交易金额（单价*数量）的实时更新
                    BigDecimal costAmount = new BigDecimal(unitPrice);
                    BigDecimal quality = new BigDecimal(String.valueOf(s));
                    totalAmount = costAmount.multiply(quality).doubleValue();
                    moneyText.setText("¥ " + totalAmount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //将字符串封装为Data字段
    private JsonObject buildDataJson(String stringContent) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("Data", stringContent);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //封装为一个JsonObject
    private JsonObject buildProductCompanyJson(String productId, String companyId) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("ProductId", productId);
            json.addProperty("CompanyId", companyId);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces {"Data":{ProductId, WarehouseId, IsOffline, OrderKey}}, with OrderKey always an
     * empty string.
     */
    private JsonObject buildProductOfflineJson(String productId, String warehouseId, boolean isOffline) {
        JsonObject json = new JsonObject();
        JsonObject dataJsonObj = new JsonObject();
        try {
            dataJsonObj.addProperty("ProductId", productId);
            dataJsonObj.addProperty("WarehouseId", warehouseId);
            dataJsonObj.addProperty("IsOffline", isOffline);
            dataJsonObj.addProperty("OrderKey", "");
            json.add("Data", dataJsonObj);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces {"Data":{ProductId, WarehouseId, Num}}, with Num fixed at 0.
     */
    private JsonObject buildProductWarehouseJson(String productId, String warehouseId) {
        JsonObject json = new JsonObject();
        JsonObject dataJsonObj = new JsonObject();
        try {
            dataJsonObj.addProperty("ProductId", productId);
            dataJsonObj.addProperty("WarehouseId", warehouseId);
            dataJsonObj.addProperty("Num", 0);

            json.add("Data", dataJsonObj);
            return json;

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces {"Data":{Id, Quantity}}; the quantity goes in as a string, not a number.
     */
    private JsonObject buildQuantityJson(String id, String qty) {
        JsonObject json = new JsonObject();
        JsonObject dataJsonObj = new JsonObject();
        try {
            dataJsonObj.addProperty("Id", id);
            dataJsonObj.addProperty("Quantity", qty);
            json.add("Data", dataJsonObj);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a flat create-order payload with DeliveryType fixed at 0. Besides its parameters it
     * reads discountId, discountAmount and payTypeIndex straight from fields, so the popup choices
     * must be made before the pay button is tapped.
     */
    private JsonObject buildOrderPayJson(String productId, String num, String user,
                                         String customNo, String warehouseName, double balance) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("ProductId", productId);
            json.addProperty("Num", num);
            json.addProperty("User", user);
            json.addProperty("DeliveryType", 0);
            json.addProperty("CustomNo", customNo);
            json.addProperty("WarehouseName", warehouseName);
            json.addProperty("Balance", balance);
            // The coupon and the pay type picked in the popups (payTypeLabels: 0 online, 1 terminal).
            json.addProperty("PreferenceId", discountId);
            json.addProperty("PreferencePrice", discountAmount);
            json.addProperty("PaymentType", String.valueOf(payTypeIndex));

            // Logs the full payload under the "OrderLog" tag before returning it.
            LogUtils.debug("OrderLog", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces {"Data":{"ids":[...], "OffLine":bool}} from a caller-built array.
     */
    private JsonObject buildIdsJson(JsonArray ids, boolean offLine) {
        JsonObject json = new JsonObject();
        JsonObject dataJsonObj = new JsonObject();
        try {
            dataJsonObj.add("ids", ids);
            dataJsonObj.addProperty("OffLine", offLine);
            json.add("Data", dataJsonObj);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces {"Data":{OrderNos, LoginPortId, Vcode}}; onBalanceLoaded passes a one-element order
     * array, the first payment id and the encoded password.
     */
    private JsonObject buildOrderNosJson(JsonArray orderNos, String LoginPortId, String Vcode) {
        JsonObject json = new JsonObject();
        JsonObject dataJsonObj = new JsonObject();
        try {
            dataJsonObj.add("OrderNos", orderNos);
            dataJsonObj.addProperty("LoginPortId", LoginPortId);
            dataJsonObj.addProperty("Vcode", Vcode);
            json.add("Data", dataJsonObj);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //取已启用的定位源中精度最高的最近位置
    private Location getBestLocation(LocationManager locationManager) {
        // Returns null when no enabled provider has a last known fix. A lower getAccuracy value
        // means a smaller error radius, so that fix wins the comparison; location permission is
        // needed for getLastKnownLocation.
        Location bestLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation == null) {
                continue;
            }
            if (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = lastKnownLocation;
            }
        }
        return bestLocation;
    }

    @Override
    public void initComponent(AppComponent appComponent) {
        // Builds the dependency component around a PresenterHolder that wraps this activity, then
        // injects into this activity.
        ActivityComponentBuilder
                .builder()
                .appComponent(appComponent)
                .activityModule(new PresenterHolder(this)).build().inject(this);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initViews() {
        // initData, bindListeners and the callbacks dereference every view bound here, so this has
        // to run before them.
        super.initViews();
        productImage = (ImageView) findViewById(R.id.iv_product_img);
        productName = (TextView) findViewById(R.id.tv_name);
        priceLabel = (TextView) findViewById(R.id.tv_price_text);
        priceText = (TextView) findViewById(R.id.tv_price);
        dividerView = findViewById(R.id.view_line);
        companyLayout = (LinearLayout) findViewById(R.id.ll_select_company);
        depositLayout = (LinearLayout) findViewById(R.id.ll_deposit);
        depositText = (TextView) findViewById(R.id.tv_deposit);
        companyText = (TextView) findViewById(R.id.tv_company);
        warehouseText = (TextView) findViewById(R.id.tv_warehouse);
        quantityInput = (EditText) findViewById(R.id.et_num);
        unitText = (TextView) findViewById(R.id.tv_unit);
        companyNameText = (TextView) findViewById(R.id.tv_select_company);
        managerText = (TextView) findViewById(R.id.tv_select_manager);
        discountText = (TextView) findViewById(R.id.tv_discount);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);
        moneyText = (TextView) findViewById(R.id.tv_money);
        payButton = (TextView) findViewById(R.id.tv_pay);
        managerArrow = (ImageView) findViewById(R.id.iv_pull);
        discountArrow = (ImageView) findViewById(R.id.iv_pull1);
        payTypeArrow = (ImageView) findViewById(R.id.iv_pull2);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // A missing string extra comes back as null and is passed on unchanged into the request
        // JSON.
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        businessType = getIntent().getIntExtra("BusinessType", -1);
        productNameExtra = getIntent().getStringExtra("ProductName");
        companyId = getIntent().getStringExtra("CompanyId");
        payTypeText.setText("在线支付");
        // The pay-type arrow is hidden, but the pay-type text stays clickable through
        // bindListeners.
        payTypeArrow.setVisibility(View.GONE);   //默认在线支付
        //加载订单详情数据
        showLoading();
        mPresenter.getOrderDetail(buildProductCompanyJson(productId, companyId));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProductDetail(BaseResultData result) {
        // On failure orderDetail stays null, so the coupon click later reports "数据有误" because
        // preferenceBean is also still null.
        if (result.isState()) {
            // Serializes the generic result back to JSON and reparses it as CreateOrderDetailBean,
            // which gives typed access to the untyped Data field.
            orderDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result),
                    CreateOrderDetailBean.class);
            //数据显示
            if (orderDetail.getData().getProductInfo().getImages() != null
                    && orderDetail.getData().getProductInfo().getImages().size() > 0)
                Glide.with(this).load(ApiEndpoints.getBaseUrl() + orderDetail.getData().getProductInfo().getImages().get(0)).into(productImage);
            productName.setText(productNameExtra);
            companyNo = orderDetail.getData().getCompanyNo();
            warehouseName = orderDetail.getData().getWarehouseName();
            balance = orderDetail.getData().getBalance();
            // Business type 3 hides both the divider and the company row; every other value shows
            // them with the company name.
            if (businessType == 3) {
                dividerView.setVisibility(View.GONE);
                companyLayout.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.VISIBLE);
                companyNameText.setText(orderDetail.getData().getCompanyName());
            }
            unitText.setText(orderDetail.getData().getProductInfo().getMetering());   //item_unit
            managerText.setText(orderDetail.getData().getSalesUserName());    //业务员姓名
            // A null user list becomes empty, which leaves managerLabels empty, so the salesman
            // click then opens no popup.
            List<CreateOrderDetailBean.DataBean.UsersBean> users = orderDetail.getData().getUsers() != null ? orderDetail.getData().getUsers() : new ArrayList<>();
            managerLabels = new String[users.size()];
            for (int i = 0; i < users.size(); i++) {
                managerLabels[i] = users.get(i).getLabel();
                // Pre-selects the id of the user whose label equals the default salesman name; if
                // no label matches, managerId keeps its earlier value ("" at first). With
                // duplicate labels, the last match wins.
                if (managerLabels[i].equals(orderDetail.getData().getSalesUserName())) managerId = users.get(i).getId();
            }
            // Wraps the product's coupon list in the {"Data":{"PreferenceTypes":[...]}} shape that
            // PreferenceBean expects. A null list serializes as null, and the next line then keeps
            // the existing empty list.
            preferenceBean = GsonUtils.getGson().fromJson("{\"Data\":{\"PreferenceTypes\":" + GsonUtils.getGson().toJson(orderDetail.getData().getProductInfo().getPreferenceTypes()) + "}}", PreferenceBean.class);
            if (preferenceBean.getData().getPreferenceTypes() != null) preferenceTypes = preferenceBean.getData().getPreferenceTypes();
            // Resets to the base price, so a coupon chosen before a reload no longer applies to
            // the unit price.
            unitPrice = orderDetail.getData().getProductInfo().getPrice();
            priceText.setText("¥ " + orderDetail.getData().getProductInfo().getPrice());
            companyText.setText(orderDetail.getData().getProductInfo().getEnterpriseName());
            warehouseText.setText(warehouseName);
        } else {
            ToastUtils.show("数据有误，请退出重试");
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.i(intent);
        // Passes the intent on to ToastUtils.startActivity after logging it.
        ToastUtils.startActivity(intent);
    }

    @Override
    public void bindListeners() {
        // The watcher is attached after initData has started the detail request, so edits made
        // before the reply multiply by unitPrice 0.
        quantityInput.addTextChangedListener(quantityWatcher);
        discountText.setOnClickListener(this);
        managerText.setOnClickListener(this);
        payTypeText.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_discount:
                // preferenceBean is null until a successful detail reply.
                if (preferenceBean == null) {
                    ToastUtils.show("数据有误");
                    return;
                }
                if (preferenceTypes.size() <= 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                discountLabels = new String[preferenceTypes.size()];
                for (int i = 0; i < preferenceTypes.size(); ++i) {
                    // Example: a coupon named "新客" with price 5.0 gives the label "新客-减5.0元".
                    discountLabels[i] = preferenceTypes.get(i).getName() + "-减" + preferenceTypes.get(i).getPrice() + "元";
                }
                // Only the coupon arrow is flipped up here; the popup's dismiss listener turns it
                // back down.
                discountArrow.setImageResource(R.mipmap.pull_up);
                showOptionPopup(discountText, discountLabels);
                break;
            case R.id.tv_select_manager:
                // Nothing happens when there are no salesmen.
                if (managerLabels != null && managerLabels.length > 0) showOptionPopup(managerText, managerLabels);
                break;
            case R.id.tv_pay_type:
                showOptionPopup(payTypeText, payTypeLabels);
                break;
            case R.id.tv_pay:
                //判断必填字段是否已填
                if (TextUtils.isEmpty(quantityInput.getText())) {
                    ToastUtils.show("请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(managerText.getText())) {
                    ToastUtils.show("请选择业务员");
                    return;
                }
                // The loading dialog stays up until a result callback dismisses it.
                showLoading();
                //创建订单
                mPresenter.createOrder(buildOrderPayJson(productId, quantityInput.getText().toString(),
                                managerId, companyNo, warehouseName, balance));
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public void showLoading() {
        // A null dialog is skipped; an outside touch cannot cancel the dialog while a request
        // runs.
        if (mLoadingDialog != null) {
            mLoadingDialog.setOutsideCancelable(false);
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Unlike showLoading, this assumes mLoadingDialog is set.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onPayRouteResult(BaseResultData result) {
        // On success the returned data is the order number: it is stored in orderNo and passed as
        // the "id" extra. FLAG_ACTIVITY_FORWARD_RESULT hands any result the caller expects from
        // this activity over to the payment page, and finish drops the form from the back stack.
        if (result.isState()) {
            if (result.getData() == null) {
                dismissLoading();
                ToastUtils.show("数据有误，请退出当前页面重试");
                return;
            }
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(String.valueOf(result.getData()));
            orderNo = String.valueOf(result.getData());
            dismissLoading();
            Intent intent = new Intent(this, StandardProductPayActivity.class);
            intent.putExtra("id", String.valueOf(result.getData()));
            intent.putExtra("from", "ordering");
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        } else {
            // A failed reply also closes the page after the message is shown.
            dismissLoading();
            ToastUtils.show(result.getMessage());
            finish();
        }
    }

    @Override
    public void onOrderStatus(BaseResultData result) {
        // Compares the integer state with STATUS_INITIAL; onProductDetail and onPayRouteResult
        // test the boolean isState instead.
        if (ApiEndpoints.STATUS_INITIAL == result.getState()) {
            ChuOrderInfoBean orderInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), ChuOrderInfoBean.class);
            try {
                // Order status 1 or 2 opens the result page with isSuccess true.
                if (1 == orderInfoBean.getData().getOrderEntity1().getOrderStatus() ||
                        2 == orderInfoBean.getData().getOrderEntity1().getOrderStatus()) {
                    //成功begin
                    dismissLoading();
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();

                } else if (-5 == orderInfoBean.getData().getOrderEntity1().getOrderStatus()) {
                    dismissLoading();
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    //2秒后再次查询订单状态
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mPresenter.getOrderInfo(buildDataJson(orderNo));
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                dismissLoading();
                ToastUtils.show("数据有误，请重试");
            }
        } else {
            dismissLoading();
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onBalanceLoaded(BaseResultData data) {
        // Takes the first order's id and the first payment id from the reply, together with the
        // current verifyCode ("" if the password dialog was never confirmed), and requests
        // payment.
        if (ApiEndpoints.STATUS_INITIAL == data.getState()) {
            SapBalanceForCreateOrderBean sapBalanceForCreateOrderBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SapBalanceForCreateOrderBean.class);
            try {
                JsonArray jsonArray = new JsonArray();
                jsonArray.add(String.valueOf(sapBalanceForCreateOrderBean.getData().getOrders().get(0).getOrderId()));
                mPresenter.payOrder(buildOrderNosJson(jsonArray,
                        sapBalanceForCreateOrderBean.getData().getPayment().get(0).getId(), verifyCode));
            } catch (Exception e) {
                ToastUtils.show("数据有误，退出重试");
                finish();
            }
        } else {
            dismissLoading();
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onCreateOrderDelayed(BaseResultData data) {
        // Starts the 2-second status polling with orderNo, which is still "" unless
        // onPayRouteResult stored a number first.
        if (ApiEndpoints.STATUS_INITIAL == data.getState()) {
            //2秒后查询订单状态
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mPresenter.getOrderInfo(buildDataJson(orderNo));
                }
            }, 2000);
        } else {
            dismissLoading();
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onVerifyCodeResult(BaseResultData data) {
        if (ApiEndpoints.STATUS_INITIAL == data.getState()) {
            // Opens the payment password dialog; cancelling only closes it.
            final PayPasswordDialog dialog = new PayPasswordDialog(this);
            dialog.show();
            dialog.setOnPasswordListener(new PayPasswordDialog.PasswordListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String password) {
                    // The password is encoded before it is stored; it is sent later as Vcode by
                    // onBalanceLoaded.
                    verifyCode = CodeUtils.encode(password);   //vCode
                    // With no order detail loaded the dialog stays open and the code is kept.
                    if (orderDetail == null) {
                        ToastUtils.show("当前页面数据有误，请退出重试");
                        return;
                    }
                    dialog.dismiss();

                }
            });
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void closePage() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_create_order;
    }

    @Override
    public String getPageTitle() {
        return "创建订单";
    }

    @Override
    public void initView() {
    }

    @SuppressLint("SetTextI18n")
    public void showOptionPopup(View anchor, String[] labels) {
        ListPopupWindow popupListWindow = new ListPopupWindow(this);
        popupListWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupListWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupListWindow.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, labels));
        popupListWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the item click to the click-tracking aspect before handling it.
                ClickAspect.trackItemClick(this, parent, view, position, id);
                switch (anchor.getId()) {
                    case R.id.tv_select_manager:
                        // selectedPopupType is set only when an item is picked, so dismissing
                        // without a pick leaves the earlier value for the dismiss listener.
                        selectedPopupType = 0;  //业务员选择菜单弹出框
                        managerText.setText(managerLabels[position]);
                        // Refills managerLabels from the user list in the same order
                        // onProductDetail used, then finds the id whose label matches the pick;
                        // with duplicate labels the last match wins.
                        for (int i = 0; i < orderDetail.getData().getUsers().size(); i++) {
                            managerLabels[i] = orderDetail.getData().getUsers().get(i).getLabel();
                        }
                        for (CreateOrderDetailBean.DataBean.UsersBean userBean : orderDetail.getData().getUsers()) {
                            if (managerLabels[position].equals(userBean.getLabel())) {
                                managerId = userBean.getId();
                            }
                        }
                        break;
                    case R.id.tv_discount:
                        selectedPopupType = 1;  //优惠券选择菜单
                        // Labels are rebuilt in the click handler's format to find the coupon.
                        discountText.setText(discountLabels[position]);
                        for (PreferenceBean.DataBean.PreferenceTypesBean preferenceTypesBean : preferenceTypes) {
                            if (discountLabels[position].equals(preferenceTypesBean.getName()
                                    + "-减" + preferenceTypesBean.getPrice() + "元")) {
                                // The price is always taken from the base price, so a second
                                // coupon replaces the first instead of stacking. Example: 100.0
                                // minus 5.0 gives unitPrice 95.0. The total text refreshes only on
                                // the next quantity edit.
                                BigDecimal costAmount = new BigDecimal(orderDetail.getData().getProductInfo().getPrice());
                                BigDecimal preferAmount = new BigDecimal(preferenceTypesBean.getPrice());
                                unitPrice = costAmount.subtract(preferAmount).doubleValue();
                                priceText.setText("¥ " + unitPrice);
                                discountAmount = preferenceTypesBean.getPrice();
                                discountId = preferenceTypesBean.getId();
                                discountType = preferenceTypesBean.getType();
                            }
                        }
                        break;
                    case R.id.tv_pay_type:
                        selectedPopupType = 2;  //支付方式选择
                        payTypeText.setText(payTypeLabels[position]);
                        // The position maps directly into payTypeLabels, so 1 means "终端支付".
                        payTypeIndex = position;
                        break;
                    default:
                        break;
                }
                // Dismissing runs the dismiss listener below, which resets the arrow.
                popupListWindow.dismiss();
            }
        });
        popupListWindow.setAnchorView(anchor);
        // Offsets the list 2 dp below the anchor, converted to pixels for this screen.
        popupListWindow.setVerticalOffset(dpToPx(this, 2f));
        popupListWindow.setModal(true);
        popupListWindow.show();
        // Set after show but still called on the later dismissal.
        popupListWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                switch (selectedPopupType) {
                    case 0: //收起业务员标签图标
                        managerArrow.setImageResource(R.mipmap.pull_down);
                        break;
                    case 1: //收起优惠券标签图标
                        discountArrow.setImageResource(R.mipmap.pull_down);
                        break;
                    case 2: //收起订单支付方式标签图标
                        payTypeArrow.setImageResource(R.mipmap.pull_down);
                        break;
                    // With no pick yet (-1), all three arrows are reset.
                    default:
                        managerArrow.setImageResource(R.mipmap.pull_down);
                        discountArrow.setImageResource(R.mipmap.pull_down);
                        payTypeArrow.setImageResource(R.mipmap.pull_down);
                        break;
                }
            }
        });
    }

//================================Popup公共代码==========================================
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
//================================Popup公共代码==========================================


}
