/*
 * Lets the user type a recharge amount on an in-app number keyboard, choose a bank-card payment
 * option fetched from the server, and submit the recharge. initData loads the card list over HTTP
 * and adds one radio button per card; picking a button sets payType and rate. Each keypress runs
 * updateAmount, which recomputes the total and fee shown on screen and stores the total in
 * amountText. onConfirm submits through the presenter only when payType is "8". showPayRequest
 * hands the server's signed fields to PayManager, and the PayCallback methods receive the outcome
 * and post it back through the presenter.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.PayCardInfoBean;
import com.sylaza.oilbuy.mine.bean.PaymentRechargeBean;
import com.sylaza.oilbuy.mine.ui.view.KeyboardView;

import common.WEActivity;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.PaymentContract;
import unnamed.PaymentPresenter;
import unnamed.PaymentRechargesComponent;
import unnamed.PaymentRechargesModule;
import unnamed.HttpUtils;
import unnamed.LogUtils;
import unnamed.ApiEndpoints;
import unnamed.PayCallback;
import unnamed.GsonUtils;
import unnamed.PayError;
import unnamed.PayManager;
import unnamed.PayRequest;
import unnamed.PayResult;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.AppComponent;
import unnamed.ClickAspect;

public class PaymentRechargesActivity extends WEActivity<PaymentPresenter> implements PaymentContract.View2, PayCallback {

    public String orderId;
    public PayCardInfoBean cardInfo;
    public RelativeLayout rootLayout;
    public TextView titleView;
    private RadioButton defaultRadio;
    private RadioGroup payTypeGroup;
    public EditText amountInput;
    public TextView feeView;
    public TextView totalView;
    public KeyboardView keyboardView;

    /**
     * Set from the "status" extra in initData, or 0 when that extra is absent.
     */
    public int status = 0;
    /**
     * The "" default is overwritten in initData by getStringExtra, which returns null when the
     * "bankId" extra is missing.
     */
    public String bankId = "";
    /**
     * Holds "-1" until the first card button is added or a card is selected, so onConfirm reaches
     * its default branch before the card list has loaded.
     */
    public String payType = "-1";
    /**
     * Multiplier that updateAmount applies to the typed amount. Every assignment in this class
     * sets it to 1, so the total equals the amount and the fee comes out as 0.00.
     */
    public double rate = 1;
    /**
     * Holds the formatted total returned by updateAmount, not the raw input text; onConfirm
     * validates it and sends it as the amount.
     */
    public String amountText;
    public String feeText;
    /**
     * Starts true but is set to false in initData and on every card selection; it is sent as
     * IsQuickPayment.
     */
    public boolean quickPayment = true;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public void findViews() {
        super.findViews();
        rootLayout = findViewById(R.id.rl_text);
        payTypeGroup = findViewById(R.id.radioGroupId);
        defaultRadio = findViewById(R.id.rb_1);
        titleView = findViewById(R.id.tv_text);
        amountInput = findViewById(R.id.et_money);
        feeView = findViewById(R.id.tv_rate);
        totalView = findViewById(R.id.tv_all_money);
        keyboardView = findViewById(R.id.keyboard_view);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PaymentRechargesComponent.builder()
                .component(appComponent)
                .module(new PaymentRechargesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        orderId = getIntent().getStringExtra("id");
        bankId = getIntent().getStringExtra("bankId");

        // The button from the layout is hidden because the payment options are added at runtime
        // from the card list.
        defaultRadio.setVisibility(View.GONE);
        // TYPE_NULL keeps the system keyboard from editing the field, so digits only arrive
        // through keyboardView.
        amountInput.setInputType(InputType.TYPE_NULL);
        titleView.setText("充值金额到货款");

        // The request is asynchronous, so the card buttons appear later. Until then payType stays
        // "-1".
        loadPayCards();

        quickPayment = false;

        // Passes the launching intent to PayManager so a payment result carried by that intent
        // reaches onPayResult or onPayError. onNewIntent does the same for intents that arrive
        // later.
        PayManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void initListener() {
        payTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener());
        amountInput.addTextChangedListener(amountWatcher);
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the system keyboard is hidden and the custom keyboard is shown if it
                // is not already visible.
                if (hasFocus) {
                    KeyboardUtils.hideSoftInput(PaymentRechargesActivity.this);
                    if (!keyboardView.isShowing()) {
                        keyboardView.show();
                    }
                }
            }
        });

        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {

            @Override
            public void onNumberClick(View v, int num) {
                // setText fires amountWatcher, which may remove a second dot or a third decimal
                // digit before amountText is recomputed on the next line.
                amountInput.setText(amountInput.getText().append(String.valueOf(num)));
                // Example: with input "12", updateAmount returns "12.00", and that value becomes
                // amountText.
                amountText = updateAmount(amountInput.getText().toString());
            }

            @Override
            public void onDelete() {
                String amount = amountInput.getText().toString();
                // Drops the last character of the trimmed text. Empty input stays "", which avoids
                // calling substring on a negative length.
                amountInput.setText(TextUtils.isEmpty(amount) ? "" : amountInput.getText().toString().trim().
                        substring(0, amountInput.getText().toString().trim().length() - 1));
                amountText = updateAmount(amountInput.getText().toString());
            }

            @Override
            public void onDot() {
                // Appends directly to the Editable, so the watcher still enforces the single-dot
                // rule. amountText is not recomputed here, so "12." keeps the total from "12"
                // until the next digit is typed.
                amountInput.getText().append('.');
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onConfirm() {
                // amountText is the formatted total, so input that is empty or evaluates to "0.00"
                // is rejected before any request is sent.
                if (TextUtils.isEmpty(amountText) || Double.valueOf(amountText) <= 0) {
                    ToastUtils.showToast("请输入充值金额");
                } else {
                    // Only payment type "8" leads to a request; every other value, including the
                    // initial "-1", only shows a toast.
                    switch (payType) {
                        case "8":
                            showLoading();

                            // The loading dialog is shown before the call. The body built by
                            // buildPayJson is wrapped under a "Data" key.
                            mPresenter.submitRecharge(buildPayJson(amountText, payType, orderId, "普通会员", quickPayment));
                            break;
                        case "103":
                            ToastUtils.showToast("暂不支持");
                            break;
                        case "104":
                            ToastUtils.showToast("暂不支持");
                            break;
                        case "105":
                            ToastUtils.showToast("暂不支持");
                            break;
                        default:
                            ToastUtils.showToast("暂不支持");
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onHideKeyboard() {

            }
        });
    }

    @Override
    public String getTitleText() {
        return "货款充值";
    }

    @Override
    public void showLoading() {
        // The null check lets this method run before the inherited loadingDialog exists.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void finishPage() {

    }

    /**
     * Posts an empty JSON body and turns each returned card into a radio button. The HTTP
     * callbacks wrap their UI work in runOnUiThread and do the parsing outside that wrapper.
     */
    private void loadPayCards() {
        loadingDialog.show();
        String url = ApiEndpoints.getBaseUrl() + "api/OnlinePay/GetEnterprisePayCardInfo";
        JsonObject json = new JsonObject();
        HttpUtils.getInstance().post(url, json, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }
                });
                LogUtils.e("Xiaoming+failed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before parsing, so a parse failure on the
                        // following lines does not leave the spinner showing.
                        loadingDialog.dismiss();
                    }
                });
                // response.body().string() consumes the body, so it is read exactly once here.
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                LogUtils.e("Xiaoming+success", baseResultData.toString());
                if (baseResultData.isState()) {
                    // Serialising the generic result back to JSON and parsing it as
                    // PayCardInfoBean re-types its data field. The stored cardInfo is indexed
                    // later by addPayOption and RadioCheckedListener.
                    cardInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PayCardInfoBean.class);
                    if (cardInfo.getData() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each button's id is its list index, so the first card gets id 0
                                // and addPayOption checks it by default.
                                for (int i = 0; i < cardInfo.getData().size(); i++) {
                                    addPayOption(payTypeGroup, "网银支付-" + cardInfo.getData().get(i).getName(), i);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds one styled RadioButton whose id is the card index passed in and adds it to the group.
     * The caller must have filled cardInfo already, because id 0 reads card 0.
     */
    public void addPayOption(RadioGroup radioGroup, String text, int id) {
        RadioButton rb = new RadioButton(this);
        rb.setText(text);
        rb.setId(id);
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));
        rb.setTextColor(getResources().getColor(R.color.color_158BF9));
        // For the first card, the method checks the button and sets rate, payType and quickPayment
        // directly, so a payment type is ready without a tap.
        if (id == 0) {
            rb.setChecked(true);
            rate = 1;
            payType = cardInfo.getData().get(0).getPayment();
            quickPayment = false;
        }
        radioGroup.addView(rb);
        rb.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Clicks are only forwarded to ClickAspect; the selection itself is handled by
                // RadioCheckedListener on the group.
                ClickAspect.onClick(this, v);
            }
        });
    }

    /**
     * Enforces at most one decimal point and two decimal places on every edit. Each corrective
     * delete fires afterTextChanged again with the shortened text.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        private int start;
        private int count;
        private CharSequence lastText;
        private int after;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!(TextUtils.isEmpty(s))) {
                    String temp = s.toString();
                    //小数点只能输入一个
                    int num = countOccurrences(temp, ".");
                    // Example: "1.2." holds two dots, so the last character is deleted, leaving
                    // "1.2", and the method returns without checking decimal places.
                    if (num > 1) {
                        s.delete(temp.length() - 1, temp.length());
                        ToastUtils.showToast("最多只能输入一个小数点");
                        return;
                    }
                    // 小数点后最多输入两位
                    int posDot = temp.indexOf(".");
                    // A dot at position 0 is checked as well. For "1.234", posDot is 1
                    // and 5-1-1=3>2, so index 4 is deleted, leaving "1.23".
                    if (posDot >= 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            ToastUtils.showToast("最多保留小数点后二位");
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception here is only printed, and the text is left as it is.
                e.printStackTrace();
            }
        }
    };

    /**
     * Treats empty input or a lone "." as 0 so that BigDecimal can parse it. "5." parses as 5.
     * Example: "12.5" at rate 1 gives "12.50", and calculateFee("12.50", "12.5") gives "0.00". The
     * method also updates both labels as a side effect.
     */
    private String updateAmount(String amount) {
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            amount = "0";
        }
        String total = new BigDecimal(amount)
                .multiply(new BigDecimal(rate))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
        totalView.setText("充值总金额：¥" + total);
        feeText = calculateFee(total, amount);
        feeView.setText("手续费：¥" + feeText);
        return total;
    }

    /**
     * Subtracts the raw amount from the rounded total and rounds the result to two places with
     * HALF_UP.
     */
    private String calculateFee(String totalAmount, String amount) {
        String fee = new BigDecimal(totalAmount)
                .subtract(new BigDecimal(amount))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
        return fee;
    }

    /**
     * A card button's id is its index in cardInfo: it sets rate and payType.
     */
    public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @SingleClick
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // The call is passed to ClickAspect before the selection is applied.
            ClickAspect.onCheckedChanged(this, radioGroup, checkedId);
            switch (checkedId) {
                default:
                    rate = 1;
                    // Relies on the button id being the index into cardInfo's data, as assigned in
                    // loadPayCards.
                    payType = cardInfo.getData().get(checkedId).getPayment();
                    // Recomputes the total for the amount already entered, so the labels match the
                    // newly selected card.
                    amountText = updateAmount(amountInput.getText().toString());
                    quickPayment = false;
                    break;
            }

        }
    }

    @Override
    public void showWebPay(BaseResultData baseResultData) {
        // When the state equals STATUS_INITIAL, the data value is passed as "ID" to
        // PayWebviewActivity. FLAG_ACTIVITY_FORWARD_RESULT passes that activity's result on to
        // this screen's caller, and finish() then closes this screen.
        if (ApiEndpoints.STATUS_INITIAL == baseResultData.getState()) {
            Intent intent = new Intent(this, PayWebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.putExtra("ID", String.valueOf(baseResultData.getData()));
            intent.putExtra("page", 2);
            intent.putExtra("title", "充值");
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    /**
     * Counts non-overlapping matches by moving past each one. Example: "1.2." with "." finds index
     * 1, then index 3, and returns 2. A null or blank argument returns 0.
     */
    public int countOccurrences(String src, String find) {
        //如果传入的字符串 和 要查找的 有一个为空 则返回0
        if (src == null || find == null || "".equals(src.trim()) || "".equals(find.trim()))
            return 0;
        int count = 0;
        int index = 0;
        while ((index = src.indexOf(find, index)) != -1) {
            index = index + find.length();//index 往后移动上指定字符串的长度
            count++;
        }
        return count;
    }

    @Override
    public void showPayResult(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            ToastUtils.showToast("支付成功");
            // The result code is set before finish so the calling screen receives it.
            setResult(101);
            finish();
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void showPayRequest(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            // The same Gson round trip re-types the data as PaymentRechargeBean. Its signed fields
            // are then copied one by one into a PayRequest.
            PaymentRechargeBean paymentRechargeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PaymentRechargeBean.class);
            PayRequest request = new PayRequest();
            request.setAppid(paymentRechargeBean.getData().getAppid());
            request.setMsgid(paymentRechargeBean.getData().getMsgid());
            request.setFormat(paymentRechargeBean.getData().getFormat());
            request.setCharset(paymentRechargeBean.getData().getCharset());
            request.setSignType(paymentRechargeBean.getData().getSignType());
            request.setMerSignMsg(paymentRechargeBean.getData().getMerSignMsg());
            request.setTimestampBack(paymentRechargeBean.getData().getTimestampBack());
            request.setTranData(paymentRechargeBean.getData().getTranData());

            // This activity is the PayCallback, so the outcome arrives in onPayResult or
            // onPayError.
            PayManager.getInstance().pay(this, request);
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // verify() is called before the message and data are read.
        payResult.verify();
        String resultMsg = payResult.getResultMsg();
        String resultData = payResult.getResultData();
        // Success is detected by a substring match on the result message. The raw result data is
        // then sent back through submitPayData, wrapped as {"Data": resultData}.
        if (resultMsg.contains("成功")) {// 支付成功
            showLoading();
            mPresenter.submitPayData(buildDataJson(resultData));
        } else {
            ToastUtils.showToast(resultMsg);
        }
    }

    @Override
    public void onPayError(PayError payError) {
        ToastUtils.showToast("支付错误：" + payError.getErrorMsg());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent, not the one that
        // launched the activity.
        setIntent(intent);
        PayManager.getInstance().handleIntent(intent, this);
    }

    /**
     * 充值请求 数据格式
     */
    private JsonObject buildPayJson(String price, String paymentType, String orderNo, String email, boolean isQuick) {
        // Puts the recharge fields in an inner object and returns {"Data": inner}. Null is
        // returned only when a JsonIOException is caught.
        JsonObject json = null;

        try {
            json = new JsonObject();
            json.addProperty("PayAmout", price);
            json.addProperty("PaymentType", paymentType);
            json.addProperty("CustomId", orderNo);
            json.addProperty("CustomType", email);
            json.addProperty("IsQuickPayment", isQuick);
            json.addProperty("MoneyType", "货款");
            json.addProperty("Source", "示例平台");
            json.addProperty("PaymentLinkType", 2);
            JsonObject pay = new JsonObject();
            pay.add("Data", json);

            LogUtils.d("Xiaoming", "String.valueOf(json)=" + pay);
            return pay;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 支付的回调 数据格式
     */
    private JsonObject buildDataJson(String str) {
        // Example: "abc" gives {"Data":"abc"}. Null is returned only when a JsonIOException is
        // caught.
        JsonObject json = null;

        try {
            json = new JsonObject();
            json.addProperty("Data", str);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 通过工行 App 支付
     */
    private void payByIcbc(String price, String paymentType, String orderNo, String email, boolean isquickPayment) {
        // Sends the same fields as buildPayJson, but posts them directly to the PayByICBCByApp
        // endpoint instead of going through the presenter. A successful reply is handed to
        // PayManager the same way showPayRequest does it.
        loadingDialog.show();
        String url = ApiEndpoints.getBaseUrl() + "api/OnlinePay/PayByICBCByApp";
        LogUtils.d("Xiaoming", "url=" + url);

        JsonObject json = new JsonObject();
        json.addProperty("PayAmout", price);
        json.addProperty("PaymentType", paymentType);
        json.addProperty("PaymentLinkType", 2);
        json.addProperty("CustomId", orderNo);
        json.addProperty("CustomType", email);
        json.addProperty("IsQuickPayment", isquickPayment);
        json.addProperty("MoneyType", "货款");
        json.addProperty("Source", "示例平台");
        JsonObject pay = new JsonObject();
        pay.add("Data", json);

        LogUtils.d("Xiaoming", "String.valueOf(pay)=" + pay);
        HttpUtils.getInstance().post(url, pay, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                LogUtils.e("Xiaoming+failed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                // The body is read once into a string, so it can be both logged and parsed.
                String ss = response.body().string();
                LogUtils.d("Xiaoming", "ss=" + ss);
                BaseResultData baseResultData = GsonUtils.getGson().fromJson(ss, BaseResultData.class);
                LogUtils.e("Xiaoming+success", baseResultData.toString());
                if (baseResultData.isState()) {
                    PaymentRechargeBean paymentRechargeBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), PaymentRechargeBean.class);
                    PayRequest request = new PayRequest();
                    request.setAppid(paymentRechargeBean.getData().getAppid());
                    request.setMsgid(paymentRechargeBean.getData().getMsgid());
                    request.setFormat(paymentRechargeBean.getData().getFormat());
                    request.setCharset(paymentRechargeBean.getData().getCharset());
                    request.setSignType(paymentRechargeBean.getData().getSignType());
                    request.setMerSignMsg(paymentRechargeBean.getData().getMerSignMsg());
                    request.setTimestampBack(paymentRechargeBean.getData().getTimestampBack());
                    request.setTranData(paymentRechargeBean.getData().getTranData());

                    PayManager.getInstance().pay(PaymentRechargesActivity.this, request);
                } else {
                    ToastUtils.showToast(baseResultData.getMessage());
                }
            }
        });
    }
}
