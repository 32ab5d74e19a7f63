/*
 * Runs a recharge screen where the amount is typed on an in-app number keyboard. Each digit
 * recomputes the total, fee included, and the confirm key routes an order to the presenter based
 * on `status` and `bankId`. For status 0 and other non-1 values, card options are fetched from the
 * server and added as radio buttons whose ids are list indices; the radio listener uses those ids
 * to set `bankId`, `paymentType`, `rate` and `quickPayment`. Order results come back through the
 * view callbacks. An SDK order becomes a `PayRequest` sent through `PayApi`, which is given this
 * activity as its `PayEventHandler` on launch and on each new intent. A success message there
 * triggers `confirmPayResult`.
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

import unnamed.DaggerRechargeComponent;
import unnamed.RechargeContract;
import unnamed.RechargePresenter;
import unnamed.RechargeModule;
import unnamed.HttpUtils;
import unnamed.PayApi;
import unnamed.LogUtils;
import unnamed.PayEventHandler;
import unnamed.ApiEndpoints;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.PayResult;
import unnamed.PayError;
import unnamed.GsonUtils;
import unnamed.PayRequest;

public class PaymentRechargeActivity extends WEActivity<RechargePresenter> implements RechargeContract.RechargeView, PayEventHandler {

    /**
     * Selects the flow. 0 loads cards and only shows a toast on confirm. 1 takes the rate and
     * payment type from the intent and orders as "普通会员" with an empty custom id. Any other value
     * loads cards and orders as "企业会员" with `customId`.
     */
    public int status = 0;
    public TextView titleText;
    public TextView rateText;
    public TextView totalMoneyText;
    public RelativeLayout textLayout;

    public EditText moneyEdit;
    public KeyboardView keyboardView;

    private RadioGroup payTypeGroup;
    private RadioButton firstRadio;

    /**
     * Chooses the order route on confirm: "102" goes to `createPayOrder`, and "103" goes to
     * `createWebPayOrder` only when status is 1. Every other value shows "暂不支持". `initData`
     * overwrites it from the intent, and card selection overwrites it again.
     */
    public String bankId = "";
    public String customId;

    /**
     * Holds the total with the fee, as produced by `updateAmount`, not the raw typed text; it is
     * what goes out as `PayAmout`. `fee` is that total minus the typed amount.
     */
    public String amount;
    public String fee;


    /**
     * Stays "8" only until status 1 reads `PaymentType` from the intent or a card is selected.
     */
    public String paymentType = "8";
    /**
     * A multiplier applied to the typed amount, so 1.0 adds no fee.
     */
    public double rate = 1.0;//默认费率为零
    public boolean quickPayment = true;//快捷支付
    public PayCardInfoBean cardInfo;

    /**
     * Keeps the edit text to at most one decimal point and two decimal places by editing the
     * `Editable` in place. Each deletion re-triggers this watcher, which then sees the corrected
     * text and passes. Example: "12.345" has its point at index 2, leaving three decimals, so
     * index 5 is removed and "12.34" remains.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        private CharSequence beforechar;
        private int beforeInt;
        private int afterInt;
        private int countInt;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforechar = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                String money = s.toString();
                // The keyboard only appends at the end, so a second point is always the last
                // character and deleting it restores the earlier text.
                if (countOccurrences(money, ".") > 1) {
                    //删除非法字符
                    s.delete(money.length() - 1, money.length());
                    ToastUtils.show("最多只能输入一个小数点");
                    return;
                }
                int num = money.indexOf(".");
                // A leading point (index 0) is held to the decimal limit as well.
                if (num >= 0) { //保留两位小数
                    if (money.length() - num - 1 > 2) {
                        //删除多余小数位
                        ToastUtils.show("最多保留小数点后二位");
                        // Only one character is removed because each key press adds one, so at
                        // most one decimal digit is ever over the limit.
                        s.delete(num + 3, num + 4);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Counts non-overlapping occurrences of `target` in `str`. It returns 0 when either is null or
     * blank. Example: "1.2.3" with "." gives 2.
     */
    public int countOccurrences(String str, String target) {
        if (str == null || target == null || "".equals(str.trim()) || "".equals(target.trim())) {
            return 0;
        }
        int count = 0, start = 0;
        while ((start = str.indexOf(target, start)) != -1) {
            // Moving `start` past the match keeps the count non-overlapping and makes sure the
            // loop always advances.
            start += target.length();
            count++;
        }
        return count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a `RechargeModule` bound to this activity as its view,
        // then injects this activity.
        DaggerRechargeComponent.builder()
                .appComponent(appComponent)
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void findViews() {
        super.findViews();
        textLayout = (RelativeLayout) findViewById(R.id.rl_text);
        payTypeGroup = (RadioGroup) findViewById(R.id.radioGroupId);
        firstRadio = (RadioButton) findViewById(R.id.rb_1);
        titleText = (TextView) findViewById(R.id.tv_text);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        rateText = (TextView) findViewById(R.id.tv_rate);
        totalMoneyText = (TextView) findViewById(R.id.tv_all_money);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
    }

    @Override
    public void initListener() {
        payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckedListener());
        moneyEdit.addTextChangedListener(amountWatcher);
        // Gaining focus hides the system soft keyboard and shows the custom one. Together with the
        // `TYPE_NULL` input type set in `initData`, the text changes only through the keyboard
        // callbacks below.
        moneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.hideSoftInput(PaymentRechargeActivity.this);
                    if (!keyboardView.isShowing()) {
                        keyboardView.show();
                    }
                }
            }
        });

        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            @Override
            public void onCloseClick() {
            }

            @Override
            public void onClearClick() {
            }

            @Override
            public void onDeleteClick() {
                // Drops the last character of the trimmed text, leaves empty text empty, then
                // recomputes the total from what remains.
                moneyEdit.setText(TextUtils.isEmpty(moneyEdit.getText().toString()) ? "" :
                        moneyEdit.getText().toString().trim().substring(0, moneyEdit.getText().toString().trim().length() - 1));
                String string = moneyEdit.getText().toString();
                amount = updateAmount(string);
            }

            @Override
            public void onEmptyClick() {

            }

            @Override
            public void onConfirmClick() {
                // 数值检查
                if (TextUtils.isEmpty(amount) || Double.valueOf(amount) <= 0) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                // Status 0 only shows the amount in a toast. Status 1 and the enterprise default
                // build the same body but differ in custom id, custom type and the routes they
                // allow.
                switch (status) {
                    case 0:
                        ToastUtils.show("定金券=" + amount);
                        break;
                    case 1:
                        switch (bankId) {
                            case "102":
                                showLoading();
                                ((RechargePresenter) mPresenter).createPayOrder(buildPayParams(amount, paymentType, "", "普通会员", quickPayment));
                                break;
                            case "103":
                                showLoading();
                                ((RechargePresenter) mPresenter).createWebPayOrder(buildPayParams(amount, paymentType, "", "普通会员", quickPayment));
                                break;
                            case "104":
                                ToastUtils.show("暂不支持");
                                break;
                            case "105":
                                ToastUtils.show("暂不支持");
                                break;
                            default:
                                ToastUtils.show("暂不支持");
                                break;
                        }
                        break;
                    default:
                        switch (bankId) {
                            case "102":
                                showLoading();
                                ((RechargePresenter) mPresenter).createPayOrder(buildPayParams(amount, paymentType, customId, "企业会员", quickPayment));
                                break;
                            case "103":
                                ToastUtils.show("暂不支持");
                                break;
                            case "104":
                                ToastUtils.show("暂不支持");
                                break;
                            case "105":
                                ToastUtils.show("暂不支持");
                                break;
                            default:
                                ToastUtils.show("暂不支持");
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onPointClick() {
                // Appending to the `Editable` runs the watcher, which may remove a second point.
                // `amount` is not recomputed here, so the next digit or delete brings it up to
                // date.
                moneyEdit.getText().append('.');
            }

            @Override
            public void onNumberClick(View view, int point) {
                // `append` changes the `Editable` itself and `setText` then sets that same text
                // again. The watcher trims any third decimal digit before the total is recomputed
                // from the resulting text.
                moneyEdit.setText(moneyEdit.getText().append(String.valueOf(point)));
                String string = moneyEdit.getText().toString();
                amount = updateAmount(string);
            }
        });
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        customId = getIntent().getStringExtra("id");
        bankId = getIntent().getStringExtra("bankId");
        // Hides the `rb_1` option, which is the only one that sets the 1.0025 rate and quick
        // payment.
        firstRadio.setVisibility(View.GONE);
        // `TYPE_NULL` stops the system keyboard from opening for this field, so input comes only
        // from `keyboardView`.
        moneyEdit.setInputType(InputType.TYPE_NULL);
        switch (status) {
            case 0:
                loadPayCards();
                break;
            case 1:
                titleText.setText("充值金额到易购货款");
                textLayout.setVisibility(View.INVISIBLE);
                // Status 1 takes its fee multiplier from the caller, defaulting to 1.0, which
                // means no fee.
                rate = getIntent().getDoubleExtra("rate", 1.0);
                paymentType = getIntent().getStringExtra("PaymentType");
                quickPayment = false;
                break;
            default:
                titleText.setText("充值金额到企业货款");
                loadPayCards();
                quickPayment = false;
                break;
        }

        // Lets `PayApi` inspect the launching intent, with this activity as the handler for any
        // payment result it carries.
        PayApi.getInstance().handleIntent(getIntent(), this);

    }

    /*
     * 构造参数JSONObject
     * @return JsonObject
     */
    private JsonObject buildPayParams(String amount, String paymentType, String customId, String CustomType, boolean quickPayment) {
        // Wraps the order fields in an outer object under "Data". `PaymentLinkType` is always 2,
        // and `MoneyType` and `Source` are fixed strings. It returns null only if Gson throws
        // `JsonIOException`.
        JsonObject jsonObject = new JsonObject();
        JsonObject json = new JsonObject();
        try {
            json.addProperty("PayAmout", amount);
            json.addProperty("PaymentType", paymentType);
            json.addProperty("PaymentLinkType", 2);
            json.addProperty("CustomId", customId);
            json.addProperty("CustomType", CustomType);
            json.addProperty("IsQuickPayment", quickPayment);
            json.addProperty("MoneyType", "货款");
            json.addProperty("Source", "示例商城");
            jsonObject.add("Data", json);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /*
     * 构造参数JSONObject
     * @param data
     * @return JsonObject
     */
    private JsonObject buildDataJson(String data) {
        // Wraps the payment SDK's result data string as the "Data" property for
        // `confirmPayResult`.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", data);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 工行支付下单，成功后调起支付
     */
    private void payByICBC(String amount, String paymentType, String customId, String CustomType, boolean quickPayment) {
        // Builds the same body as `buildPayParams` but posts it directly through `HttpUtils` to
        // the `PayByICBCByApp` endpoint instead of going through the presenter.
        loadingDialog.show();
        String url = ApiEndpoints.getBaseUrl() + "api/OnlinePay/PayByICBCByApp";
        LogUtils.debug("PayLog", "url=" + url);
        String MoneyType = "货款";//充值类型
        String Source = "示例商城";//来源
        int PaymentLinkType = 2;

        JsonObject data = new JsonObject();
        data.addProperty("PayAmout", amount);
        data.addProperty("PaymentType", paymentType);
        data.addProperty("PaymentLinkType", PaymentLinkType);
        data.addProperty("CustomId", customId);
        data.addProperty("CustomType", CustomType);
        data.addProperty("IsQuickPayment", quickPayment);
        data.addProperty("MoneyType", MoneyType);
        data.addProperty("Source", Source);

        JsonObject pay = new JsonObject();
        pay.add("Data", data);

        LogUtils.debug("PayLog", "String.valueOf(pay)=" + pay);

        HttpUtils.getInstance().postJson(url, pay, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog is dismissed through `runOnUiThread` because this callback may run
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                LogUtils.info("PayLog+failed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });

                // The body is read once as a string and parsed into the generic `BaseResultData`
                // wrapper.
                String ss = response.body().string();
                LogUtils.debug("PayLog", "ss=" + ss);
                BaseResultData resultData = GsonUtils.getGson().fromJson(ss, BaseResultData.class);
                LogUtils.info("PayLog+success", resultData.toString());
                if (ApiEndpoints.STATUS_INITIAL == resultData.getState()) {
                    // Re-serialises the generic result and parses it as `PaymentRechargeBean` to
                    // reach the typed order fields copied into the `PayRequest`.
                    PaymentRechargeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), PaymentRechargeBean.class);
                    PayRequest pay = new PayRequest();
                    pay.setAppId(bean.getData().getAppid());
                    pay.setMsgId(bean.getData().getMsgid());
                    pay.setFormat(bean.getData().getFormat());
                    pay.setCharset(bean.getData().getCharset());
                    pay.setSignType(bean.getData().getSignType());
                    pay.setMerSignMsg(bean.getData().getMerSignMsg());
                    pay.setTimestampBack(bean.getData().getTimestampBack());
                    pay.setTranData(bean.getData().getTranData());

                    // Hands the signed order to the payment SDK, passing this activity to
                    // `sendRequest`.
                    PayApi.getInstance().sendRequest(PaymentRechargeActivity.this, pay);
                } else {
                    ToastUtils.show(resultData.getMessage());
                }

            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return "货款充值";
    }


    /**
     * Reacts to payment option changes by setting the fee multiplier, bank route and payment type,
     * then recomputing `amount` so the shown total matches the new rate.
     */
    public class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        @SingleClick
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ClickAspect.trackCheckedChanged(this, group, checkedId);
            switch (checkedId) {
                case R.id.rb_1:
                    // Quick payment adds 0.25% on top of the typed amount.
                    rate = 1.0025;
                    amount = updateAmount(moneyEdit.getText().toString());
                    quickPayment = true;
                    break;
                // A card button's id is its index in cardInfo: it sets the bank and payment type.
                default:
                    rate = 1.0;
                    // Card buttons get their list index as id in `addPayOption`, so `checkedId`
                    // indexes `cardInfo.getData()` directly.
                    bankId = cardInfo.getData().get(checkedId).getPayType();
                    paymentType = cardInfo.getData().get(checkedId).getPayment();
                    amount = updateAmount(moneyEdit.getText().toString());
                    quickPayment = false;
                    break;
            }
        }
    }

    /**
     * 更新充值总金额
     *
     * @param string 充值金额
     * @return 充值总金额 (总货款)
     */
    private String updateAmount(String string) {
        // An empty text or a lone "." counts as 0, so `BigDecimal` gets a parsable value and both
        // the total and the fee show 0.00.
        if (TextUtils.isEmpty(string) || ".".equals(string)) {
            string = "0";
        }
        // rate is a multiplier, not a percentage, so the result is the total to be charged
        // including the fee. Example: "100" at rate 1.0025 gives 100.25, and at rate 1.0 gives
        // 100.00. The rate is taken from its decimal string form, and only the final value is
        // rounded HALF_UP to 2 places.
        String toStr = new BigDecimal(string).multiply(BigDecimal.valueOf(rate)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        totalMoneyText.setText("充值总金额：¥" + toStr);
        // The fee is derived from the rounded total. Example: "10.01" at 1.0025 gives 10.035025,
        // which rounds to 10.04, so the fee is 0.03.
        fee = calculateFee(toStr, string);
        rateText.setText("手续费：¥" + fee);
        return toStr;
    }

    /**
     * 计算手续费
     *
     * @param toStr  充值总金额
     * @param string 充值金额
     * @return 手续费
     */
    private String calculateFee(String toStr, String string) {
        // The typed amount has at most two decimals, so subtracting it from the two-place total is
        // exact and `setScale` only fixes the format.
        return new BigDecimal(toStr).subtract(new BigDecimal(string)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only when it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onWebPayOrderCreated(BaseResultData resultData) {
        // On success, opens `PayWebviewActivity` with the returned data as "ID" and page 2, then
        // finishes. `FLAG_ACTIVITY_FORWARD_RESULT` passes any result request on to the new
        // activity.
        if (ApiEndpoints.STATUS_INITIAL == resultData.getState()) {
            Intent intent = new Intent(this, PayWebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.putExtra("ID", String.valueOf(resultData.getData()));
            intent.putExtra("page", 2);
            intent.putExtra("title", "充值");
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // Guards against `loadingDialog` being null before showing it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onPayConfirmed(BaseResultData resultData) {
        // The server message is shown either way. Only the success state sets result 101 and
        // closes the screen.
        ToastUtils.show(resultData.getMessage());
        if (ApiEndpoints.STATUS_INITIAL == resultData.getState()) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onSdkPayOrderCreated(BaseResultData resultData) {
        if (ApiEndpoints.STATUS_INITIAL == resultData.getState()) {
            // Builds the same `PayRequest` from the order data as `payByICBC` does, then hands it
            // to the SDK.
            PaymentRechargeBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), PaymentRechargeBean.class);
            PayRequest pay = new PayRequest();
            pay.setAppId(bean.getData().getAppid());
            pay.setMsgId(bean.getData().getMsgid());
            pay.setFormat(bean.getData().getFormat());
            pay.setCharset(bean.getData().getCharset());
            pay.setSignType(bean.getData().getSignType());
            pay.setMerSignMsg(bean.getData().getMerSignMsg());
            pay.setTimestampBack(bean.getData().getTimestampBack());
            pay.setTranData(bean.getData().getTranData());
            PayApi.getInstance().sendRequest(PaymentRechargeActivity.this, pay);
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void onPayResult(PayResult icbcPayResultBean) {
        icbcPayResultBean.getCode();
        String message = icbcPayResultBean.getMessage();
        String data = icbcPayResultBean.getData();
        // Success is judged by the message text containing "成功", not by the result code. On
        // success the returned data is sent for server confirmation, and the outcome arrives in
        // `onPayConfirmed`.
        if (message.contains("成功")) {
            showLoading();
            ((RechargePresenter) mPresenter).confirmPayResult(buildDataJson(data));
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onPayError(PayError errorBean) {
        // Shows the SDK's error message with a "支付错误：" prefix.
        ToastUtils.show("支付错误：" + errorBean.getErrorMessage());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须要调用这句
        setIntent(intent);
        // Passes the new intent on so `PayApi` can deliver any payment result carried by it.
        PayApi.getInstance().handleIntent(intent, this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Posts an empty JSON object to `GetEnterprisePayCardInfo`. On the success state it parses the
     * result into `cardInfo` and adds one radio button per card on the UI thread.
     */
    private void loadPayCards() {
        loadingDialog.show();
        String url = ApiEndpoints.getBaseUrl() + "api/OnlinePay/GetEnterprisePayCardInfo";
        JsonObject tokenObj = new JsonObject();
        HttpUtils.getInstance().postJson(url, tokenObj, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // A failed request hides the dialog and tells the user to retry. No card
                        // options are added.
                        ToastUtils.show("网络请求失败，请稍后重试");
                    }
                });
                LogUtils.info("PayLog+failed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                String ss = response.body().string();
                BaseResultData resultData = GsonUtils.getGson().fromJson(ss, BaseResultData.class);
                LogUtils.info("PayLog+success", resultData.toString());
                if (ApiEndpoints.STATUS_INITIAL == resultData.getState()) {
                    // `cardInfo` is assigned before the UI runnable is posted, so the runnable and
                    // the radio listener read the parsed list.
                    cardInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), PayCardInfoBean.class);
                    if (cardInfo.getData() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Buttons are added in list order with their index as id, which is
                                // what `PayTypeCheckedListener` relies on to look cards up.
                                for (int j = 0; j < cardInfo.getData().size(); j++) {
                                    addPayOption(payTypeGroup, "网银支付-" + cardInfo.getData().get(j).getName(), j);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Adds one styled radio button whose id is the given card index. Its click listener only
     * reports the click to `ClickAspect`.
     */
    public void addPayOption(RadioGroup group, String childContent, int id) {
        RadioButton radioButton = new RadioButton(this);
        radioButton.setText(childContent);
        radioButton.setId(id);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));
        radioButton.setTextColor(getResources().getColor(R.color.color_158BF9));
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
            }
        });
        // The first card is checked on creation, and its bank, payment type, 1.0 rate and
        // non-quick mode are set here directly, matching what the listener sets for index 0.
        if (id == 0) {
            radioButton.setChecked(true);
            rate = 1.0;
            bankId = cardInfo.getData().get(0).getPayType();
            paymentType = cardInfo.getData().get(0).getPayment();
            quickPayment = false;
        }
        group.addView(radioButton);
    }
}
