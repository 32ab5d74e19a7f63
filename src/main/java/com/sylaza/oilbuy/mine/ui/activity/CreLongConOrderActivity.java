/*
 * Drives a create-order screen for a long-term agreement purchase. initData reads the agreement,
 * product, warehouse and offline flag from the launching Intent and sends a detail request, and
 * onOrderDetail stores the parsed CreateOrderDetailBean and derives unitPrice from it. As the user
 * types a tonnage, quantityWatcher multiplies unitPrice into totalAmount and refreshes the labels.
 * The pay button branches on isOffline: online orders are created and then handed to
 * StandardProductPayActivity, while offline orders need enough balance and a pay password, then
 * run a chain of presenter calls that ends in a 2-second status poll by orderId. Each request body
 * wraps its fields under a top-level "Data" key.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CreOrderLongAgreeBean;
import com.sylaza.oilbuy.productcenter.bean.ChuOrderInfoBean;
import com.sylaza.oilbuy.productcenter.bean.CreateOrderDetailBean;
import com.sylaza.oilbuy.productcenter.bean.SapBalanceForCreateOrderBean;
import com.sylaza.oilbuy.productcenter.ui.activity.CallBackResultActivity;
import com.sylaza.oilbuy.productcenter.ui.activity.StandardProductPayActivity;

import common.WEActivity;

import java.math.BigDecimal;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CodeUtils;
import unnamed.CreLongConOrderContract;
import unnamed.DaggerCreLongConOrderComponent;
import unnamed.GsonUtils;
import unnamed.ListenerHolder;
import unnamed.LogUtils2;
import unnamed.OrderPresenter2;
import unnamed.PayPasswordDialog;
import unnamed.ToastUtils;

/**
 * 创建订单页面，长约，有定金
 */

public class CreLongConOrderActivity extends WEActivity<OrderPresenter2> implements CreLongConOrderContract.View {

    /**
     * Resolves the view fields from the layout given by getLayoutId, after super.bindViews has
     * run. initListener and the response callbacks use these fields without null checks, so they
     * rely on this having run first.
     */
    @Override public void bindViews() {

        super.bindViews();

        companyName = (TextView) findViewById(R.id.tv_company);
        productImage = (ImageView) findViewById(R.id.iv_product_img);
        productName = (TextView) findViewById(R.id.tv_name);
        warehouseName = (TextView) findViewById(R.id.tv_warehouse);
        priceLabel = (TextView) findViewById(R.id.tv_price_text);
        priceText = (TextView) findViewById(R.id.tv_price);
        depositLayout = (LinearLayout) findViewById(R.id.ll_deposit);
        depositText = (TextView) findViewById(R.id.tv_deposit);
        numEdit = (EditText) findViewById(R.id.et_num);
        longDiscountText = (TextView) findViewById(R.id.tv_long_discount);
        discountPriceText = (TextView) findViewById(R.id.tv_discount_price);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        totalMoneyText = (TextView) findViewById(R.id.tv_money);
        payButton = (TextView) findViewById(R.id.tv_pay);
    }

    public TextView companyName;
    public TextView productName;
    public ImageView productImage;
    public TextView warehouseName;
    public TextView orderNumText;
    public TextView totalMoneyText;
    public TextView payButton;
    public TextView depositText;
    public TextView priceLabel;
    public TextView priceText;
    public LinearLayout depositLayout;
    public EditText numEdit;
    public TextView longDiscountText;
    public TextView discountPriceText;

    public String agreementId;//长约ID
    public String productId;
    public String warehouseId;//仓库ID
    /**
     * Per-ton price used for totals: T_Price minus CXPreferentialPrice (or T_Price alone) online,
     * and getPrice() offline. It stays 0.0 until onOrderDetail succeeds, so a quantity typed
     * before that gives a total of 0.0.
     */
    public double unitPrice;
    /**
     * Holds unitPrice × quantity from the last input that parsed, which may differ from the
     * current text. The offline balance check compares the balance against this value.
     */
    public double totalAmount;
    public boolean isOffline;
    /**
     * Null until onOrderDetail gets a success state; the watcher, the balance check and the
     * password step all read it.
     */
    public CreateOrderDetailBean orderDetail;
    /**
     * Encoded pay password. It is kept as a field because onSapBalanceForCreateOrder sends it
     * again with the payment id; online orders leave it empty.
     */
    public String vcode = "";
    /**
     * Set in onCreateOrder for offline orders only, and read by every status poll that follows.
     */
    public String orderId = "";

    /**
     * The caller must supply the extras "id", "ProductId", "WarehouseId" and "IsOffline" (default
     * false). A missing string extra becomes a JSON null in the request built below.
     */
    @Override public void initData() {
        agreementId = getIntent().getStringExtra("id");
        productId = getIntent().getStringExtra("ProductId");
        warehouseId = getIntent().getStringExtra("WarehouseId");
        isOffline = getIntent().getBooleanExtra("IsOffline", false);
        showLoading();
        presenter.fetchCoupons(buildOrderDetailJson(productId, warehouseId, isOffline, agreementId));
    }

    @Override public void initListener() {
        numEdit.addTextChangedListener(quantityWatcher);
        payButton.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View view) {
                // Accepts the quantity only if the text is non-empty, is not a lone "." and parses
                // to more than zero. For example, "0" or "0.000" fall through to the "请输入购买数量"
                // toast at the end.
                if (!TextUtils.isEmpty(numEdit.getText())
                    && !".".equals(numEdit.getText().toString().trim())
                    && !(Double.valueOf(numEdit.getText().toString()) <= 0.0)) {
                    if (isOffline) {//线下
                        // The balance check is skipped while orderDetail is null; the password
                        // callback catches that case instead. Example: a balance of 10000 with
                        // totalAmount 12500.0 stops here, and the toast shows the balance.
                        if (orderDetail != null && orderDetail.getData().getBalance() < totalAmount) {
                            ToastUtils.show("余额不足，请充值！" + orderDetail.getData().getBalance());
                            return;
                        }
                        final PayPasswordDialog passwordDialog = new PayPasswordDialog(CreLongConOrderActivity.this);
                        passwordDialog.show();
                        passwordDialog.setOnInputListener(new PayPasswordDialog.OnInputListener() {

                            @Override public void onCancel() {
                                passwordDialog.dismiss();
                            }

                            @Override public void onInputFinish(String password) {
                                // The password is encoded before it is sent. Storing it in vcode
                                // lets the later payment request reuse it without asking again.
                                vcode = CodeUtils.encode(password);
                                if (orderDetail == null) {
                                    ToastUtils.show("当前页面数据有误，请退出重试");
                                    return;
                                }
                                showLoading();
                                // The quantity is sent as the trimmed text, not as the parsed
                                // number. The dialog is dismissed only after the request is
                                // issued.
                                presenter.fetchOrderList(buildCreateOrderJson(agreementId, productId,
                                    numEdit.getText().toString().trim(), warehouseId, isOffline, vcode));
                                passwordDialog.dismiss();
                            }
                        });
                    } else {//线上
                        showLoading();
                        // Online orders carry an empty Vcode, because payment takes place on the
                        // next screen.
                        presenter.fetchOrderList(buildCreateOrderJson(agreementId, productId,
                            numEdit.getText().toString().trim(), warehouseId, isOffline, ""));
                    }
                    // Returning here keeps a valid quantity from reaching the "please enter
                    // quantity" toast below.
                    return;
                }
                ToastUtils.show("请输入购买数量");
            }
        });
    }

    /**
     * 购买数量校验，并且，根据数量，计算金额
     */
    public TextWatcher quantityWatcher = new TextWatcher() {

        private CharSequence temp;
        private int start;
        private int count;

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            this.temp = sequence;
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after every edit, including the deletion it makes itself. Trimming an extra decimal
        // re-enters this method, and a later pass reaches the calculation branch once three
        // decimals or fewer remain.
        @Override public void afterTextChanged(Editable editable) {
            try {
                if (!TextUtils.isEmpty(editable)) {
                    String content = editable.toString();
                    int posDot = content.indexOf(".");
                    //校验小数位数不能大于3
                    if (posDot > 0 && (content.length() - posDot - 1) > 3) {
                        ToastUtils.show("最多保留小数点后三位");
                        int start = posDot + 4;
                        editable.delete(start, start + 1);
                    } else {
                        if (isOffline) {//线下
                            // Example: unitPrice 5000.0 and text "2.5" give 12500.0, shown as "¥
                            // 12500.0". Text that is not a number, such as ".", makes the
                            // BigDecimal constructor throw; the catch below swallows that, so
                            // totalAmount and the labels keep their previous values.
                            totalAmount = new BigDecimal(unitPrice).multiply(new BigDecimal(String.valueOf(editable))).doubleValue();
                            totalMoneyText.setText("¥ " + totalAmount);
                            orderNumText.setText(editable + " 吨");
                            // The offline discount line is (T_Price − CXPreferentialPrice) ×
                            // quantity, or T_Price × quantity when there is no discount; for
                            // example 5000, 200 and "2" give 9600.0. If orderDetail is still null,
                            // the exception is thrown here, after the total labels are already
                            // updated.
                            if (!TextUtils.isEmpty(CreLongConOrderActivity.this.orderDetail
                                .getData()
                                .getCXPreferentialPrice())) {
                                BigDecimal b1 = new BigDecimal(orderDetail.getData()
                                    .getProductInfo()
                                    .getT_Price());
                                BigDecimal b2 = new BigDecimal(orderDetail.getData()
                                    .getCXPreferentialPrice());
                                BigDecimal b3 = new BigDecimal(String.valueOf(editable));
                                discountPriceText.setText(b1.subtract(b2).multiply(b3).doubleValue() + "元/吨");
                            } else {
                                BigDecimal b1 = new BigDecimal(orderDetail.getData()
                                    .getProductInfo()
                                    .getT_Price());
                                BigDecimal b2 = new BigDecimal(String.valueOf(editable));
                                discountPriceText.setText(b1.multiply(b2).doubleValue() + "元/吨");
                            }
                        } else {//线上
                            totalAmount = new BigDecimal(unitPrice).multiply(new BigDecimal(String.valueOf(editable))).doubleValue();
                            totalMoneyText.setText("¥ " + totalAmount);
                            orderNumText.setText(editable + " 吨");
                            // Online, this line shows the same product as totalAmount, that is
                            // unitPrice times quantity.
                            discountPriceText.setText(new BigDecimal(unitPrice).multiply(new BigDecimal(String.valueOf(editable))).doubleValue() +
                                "元/吨");
                        }
                    }
                }
            } catch (Exception e) {
                // Every exception from parsing or missing data ends here and is only logged, so
                // the user sees no error.
                e.printStackTrace();
            }
        }
    };

    @Override public void initView() {
    }

    @Override public int getLayoutId() {
        return R.layout.layout_cre_long_con_order;
    }

    @Override public void setupActivityComponent(AppComponent appComponent) {

        // Builds the generated Dagger component with this activity wrapped in a ListenerHolder,
        // then injects the activity.
        DaggerCreLongConOrderComponent.builder().appComponent(appComponent).listenerHolder(new ListenerHolder(this)).build().inject(CreLongConOrderActivity.this);
    }

    @Override public void showLoading() {

        // Does nothing while loadingDialog is null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override public void hideLoading() {

        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override public void launchActivity(Intent message) {

        // Logs the Intent, then hands it to ToastUtils.startActivity rather than starting it here.
        LogUtils2.i(message);
        ToastUtils.startActivity(message);
    }

    @Override public String getTitleText() {
        return "创建订单";
    }

    @Override public void showMessage(String s) {
        // Only logs the message; nothing is shown to the user.
        LogUtils2.i(s);
    }

    @Override public void killMyself() {
        finish();
    }

    @Override public void onOrderDetail(BaseResultData orderDetail) {

        // A state equal to STATUS_INITIAL counts as success. The generic result is serialized and
        // parsed again as CreateOrderDetailBean to get typed fields. For any other state,
        // orderDetail stays null.
        if (ApiEndpoints.STATUS_INITIAL == orderDetail.getState()) {
            this.orderDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(orderDetail), CreateOrderDetailBean.class);
            if (this.orderDetail.getData().getProductInfo().getImages() != null &&
                this.orderDetail.getData().getProductInfo().getImages().size() > 0) {
                // Only the first image is shown, loaded from the cloud file base URL with the
                // image path appended.
                Glide.with(CreLongConOrderActivity.this)
                    .load(ApiEndpoints.getCloudSaveFileUrl() + this.orderDetail.getData().getProductInfo().getImages().get(0))
                    .into(productImage);
            }
            productName.setText(this.orderDetail.getData().getProductInfo().getName());
            if (!isOffline) {//优惠价格可能为空
                // Example with a discount: T_Price 5000 and CXPreferentialPrice 200 give a
                // unitPrice of 4800.0. The labels then show the 200 discount, the 5000 list price
                // and the 4800.0 net price per ton.
                if (!TextUtils.isEmpty(this.orderDetail.getData().getCXPreferentialPrice())) {
                    BigDecimal b1 = new BigDecimal(this.orderDetail.getData().getProductInfo().getT_Price());
                    BigDecimal b2 = new BigDecimal(this.orderDetail.getData().getCXPreferentialPrice());
                    unitPrice = b1.subtract(b2).doubleValue();
                    longDiscountText.setText(this.orderDetail.getData().getCXPreferentialPrice() + "元/吨");
                    priceText.setText(this.orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    discountPriceText.setText(unitPrice + "元/吨");
                } else {
                    longDiscountText.setText("暂无优惠");
                    // With no discount, unitPrice is the plain T_Price, and the price and
                    // net-price labels both show it.
                    unitPrice = Double.valueOf(this.orderDetail.getData().getProductInfo().getT_Price());
                    priceText.setText(this.orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    discountPriceText.setText(this.orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                }
            } else {
                // Offline totals use getPrice() rather than T_Price. The price label is renamed
                // "定金" and shows Price, while the deposit row becomes visible and shows T_Price.
                unitPrice = this.orderDetail.getData().getProductInfo().getPrice();//单价是报价
                priceLabel.setText("定金");
                priceText.setText("¥ " + this.orderDetail.getData().getProductInfo().getPrice());
                depositLayout.setVisibility(View.VISIBLE);
                depositText.setText("¥ " + this.orderDetail.getData().getProductInfo().getT_Price());//定金是T+价格
                if (!TextUtils.isEmpty(String.valueOf(this.orderDetail.getData().getProductInfo().getT_Price()))) {
                    // This per-ton net price is only an initial value: the quantity watcher later
                    // replaces it with the net price multiplied by the quantity.
                    if (!TextUtils.isEmpty(this.orderDetail.getData().getCXPreferentialPrice())) {
                        BigDecimal b1 = new BigDecimal(this.orderDetail.getData().getProductInfo().getT_Price());
                        BigDecimal b2 = new BigDecimal(this.orderDetail.getData().getCXPreferentialPrice());
                        longDiscountText.setText(this.orderDetail.getData().getCXPreferentialPrice() + "元/吨");
                        discountPriceText.setText(b1.subtract(b2).doubleValue() + "元/吨");
                    } else {
                        longDiscountText.setText("暂无优惠");
                        discountPriceText.setText(this.orderDetail.getData().getProductInfo().getT_Price() + "元/吨");
                    }
                }
            }
            companyName.setText(this.orderDetail.getData().getProductInfo().getEnterpriseName());
            warehouseName.setText(this.orderDetail.getData().getWarehouseName());
        } else {
            ToastUtils.show("数据有误，请退出重试");
        }
    }

    /**
     * On success the loading dialog stays up, and after 2000 ms the order is queried again by the
     * stored orderId. Otherwise the dialog is hidden and the server message is shown.
     */
    @Override public void onPayResult(BaseResultData paystatus) {

        if (ApiEndpoints.STATUS_INITIAL == paystatus.getState()) {
            new Handler().postDelayed(new Runnable() {

                @Override public void run() {
                    presenter.fetchOrderDetail(buildOrderIdJson(orderId));
                }
            }, 2000);//停留2秒再次查询支付状态
        } else {
            hideLoading();
            ToastUtils.show(paystatus.getMessage());
        }
    }

    @Override public void onCreateOrder(BaseResultData orderId) {

        // Reparses the result as CreOrderLongAgreeBean to get the new order id.
        if (ApiEndpoints.STATUS_INITIAL == orderId.getState()) {
            CreOrderLongAgreeBean createLongAgreePreBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(orderId), CreOrderLongAgreeBean.class);
            if (isOffline) {//线下
                // Offline: the single new id is wrapped in a JsonArray, and the id is remembered
                // for later polls. The follow-up request goes out with OffLine true while the
                // loading dialog stays up.
                JsonArray ids = new JsonArray();
                ids.add(createLongAgreePreBean.getData().getOrderId());
                CreLongConOrderActivity.this.orderId = createLongAgreePreBean.getData().getOrderId();
                presenter.fetchAddress(buildOfflineOrderIdsJson(ids, true));
            } else {
                hideLoading();
                //跳转支付页面
                Intent intent = new Intent(this, StandardProductPayActivity.class);
                intent.putExtra("id", createLongAgreePreBean.getData().getOrderId());
                // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the pay
                // screen, so whoever started this screen receives the pay screen's result, even
                // though this activity finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        } else {
            hideLoading();
            ToastUtils.show(orderId.getMessage());
        }
    }

    @Override public void onOrderInfo(BaseResultData payStatus) {

        // Statuses 1, 2 and -5 each open CallBackResultActivity with isSuccess true and then
        // finish. Any other status schedules another query in 2 s, so polling repeats until one of
        // those statuses, a failed state or an exception.
        if (ApiEndpoints.STATUS_INITIAL == payStatus.getState()) {
            ChuOrderInfoBean statuspayBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(payStatus), ChuOrderInfoBean.class);
            try {
                if (1 == statuspayBean.getData().getOrderEntity1().getOrderStatus() ||
                    2 == statuspayBean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();
                    //可能支付成功
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else if (-5 == statuspayBean.getData().getOrderEntity1().getOrderStatus()) {
                    hideLoading();
                    Intent intent = new Intent(this, CallBackResultActivity.class);
                    intent.putExtra("isSuccess", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    new Handler().postDelayed(new Runnable() {

                        @Override public void run() {
                            presenter.fetchOrderDetail(buildOrderIdJson(orderId));
                        }
                    }, 2000);//停留2秒再次查询支付状态
                }
            } catch (Exception e) {
                hideLoading();
                ToastUtils.show("数据有误，请重试");
            }
        } else {
            hideLoading();
            ToastUtils.show(payStatus.getMessage());
        }
    }

    @Override public void onSapBalanceForCreateOrder(BaseResultData payStatus) {

        // Takes the first order's id, as a string, and the first payment's id as LoginPortId, and
        // sends both with the stored vcode. An empty list throws; the catch shows a toast and
        // closes the screen.
        if (ApiEndpoints.STATUS_INITIAL == payStatus.getState()) {
            SapBalanceForCreateOrderBean sapBalanceForCreateOrderBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(payStatus), SapBalanceForCreateOrderBean.class);
            try {
                JsonArray ids = new JsonArray();
                ids.add(String.valueOf(sapBalanceForCreateOrderBean.getData().getOrders().get(0).getOrderId()));
                presenter.fetchCancel(buildPayStatusJson(ids, sapBalanceForCreateOrderBean.getData().getPayment().get(0).getId(), vcode));
            } catch (Exception e) {
                ToastUtils.show("数据有误，退出重试");
                finish();
            }
        } else {
            hideLoading();
            ToastUtils.show(payStatus.getMessage());
        }
    }

    /**
     * Produces {"Data":{...}}. PaymentType "0" and DeliveryType 0 are fixed, User, PreferencePrice
     * and CustomNo are empty, and Num stays the raw text.
     */
    private JsonObject buildCreateOrderJson(
        String id, String productId, String num, String warehouseId, boolean isOffline, String vcode
    ) {

        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("LongAgreementId", id);
            data.addProperty("ProductId", productId);
            data.addProperty("Num", num);
            data.addProperty("PaymentType", "0");
            data.addProperty("WarehouseId", warehouseId);
            data.addProperty("User", "");
            data.addProperty("DeliveryType", 0);
            data.addProperty("PreferencePrice", "");
            data.addProperty("IsOffline", isOffline);
            data.addProperty("CustomNo", "");
            data.addProperty("Vcode", vcode);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Data":{ProductId, WarehouseId, IsOffline, LongaremmentId}}. The agreement id key
     * is spelled differently here than the "LongAgreementId" key in the create-order payload.
     */
    private JsonObject buildOrderDetailJson(
        String productId, String warehouseId, boolean isOffline, String id
    ) {

        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("ProductId", productId);
            data.addProperty("WarehouseId", warehouseId);
            data.addProperty("IsOffline", isOffline);
            data.addProperty("LongaremmentId", id);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Here "Data" holds the order id as a plain string, not as an object.
     */
    private JsonObject buildOrderIdJson(String orderId) {

        JsonObject root = new JsonObject();
        try {
            root.addProperty("Data", orderId);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Data":{"ids":[...],"OffLine":flag}}, and onCreateOrder passes true for the flag.
     */
    private JsonObject buildOfflineOrderIdsJson(JsonArray ids, boolean OffLine) {

        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.add("ids", ids);
            data.addProperty("OffLine", OffLine);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces {"Data":{"OrderNos":[...],"LoginPortId":id,"Vcode":code}}, which joins the order
     * numbers, the payment id and the encoded password in one request.
     */
    private JsonObject buildPayStatusJson(JsonArray ids, String LoginPortId, String vcode) {

        JsonObject root = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.add("OrderNos", ids);
            data.addProperty("LoginPortId", LoginPortId);
            data.addProperty("Vcode", vcode);
            root.add("Data", data);
            return root;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
