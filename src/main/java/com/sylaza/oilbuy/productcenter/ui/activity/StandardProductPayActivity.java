/*
 * Shows one order awaiting payment and pays it with the user's pay password. initData stamps
 * serverTime with the device clock and asks the presenter for the order; the presenter answers
 * through the OrderView callbacks here. showStatus fills the views, stores orderId and the
 * amounts, and starts a background thread that posts one message per second to countdownHandler,
 * which counts countdownMillis down to the pay deadline. Tapping tvPay checks for a pay password,
 * showCancelResult collects it, and showDetail closes the screen once payment succeeds. serverTime
 * must be set before showStatus runs, since the deadline is measured from it.
 */
package com.sylaza.oilbuy.productcenter.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity;
import com.sylaza.oilbuy.productcenter.bean.SapBalanceForCreateOrderBean;

import common.WEActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppComponent;
import unnamed.CodeUtils;
import unnamed.ConfirmDialog;
import unnamed.GsonUtils;
import unnamed.KeystoreCipher;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.OrderContract2;
import unnamed.PayPasswordDialog;
import unnamed.PayPresenter;
import unnamed.PayResultCallback;
import unnamed.RequestBuilder;
import unnamed.SharedPrefsHelper;
import unnamed.ToastUtils;

public class StandardProductPayActivity extends WEActivity<PayPresenter> implements OrderContract2.OrderView {
    public TextView tvOrder, tvPrice, tvMoney, tvTime;
    public TextView tvPayName, tvBalance, tvCredit, tvFreez, tvPay;
    /**
     * Taken from the order total and the first payment entry in showStatus; null until that
     * response arrives.
     */
    public BigDecimal amount, balance, credit;
    public String orderId = "";
    public String extraOrderNo = "";
    public String serverTime;
    /**
     * Milliseconds left until the pay deadline; changed only by countdownHandler on the main
     * thread.
     */
    public long countdownMillis;
    public String from = "";
    /**
     * Loop condition for the ticker thread; volatile because it is cleared on the main thread
     * (handler or onDestroy) and read on the worker thread.
     */
    private volatile boolean countdownRunning = true;
    /**
     * Built on the main thread with no explicit Looper, so handleMessage runs there and may update
     * tvTime while the ticker thread only sends messages.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Each message with what 1 stands for one elapsed second.
                        countdownMillis -= 1000;
                        tvTime.setText(formatDuration(countdownMillis));
                        // Stops the ticker once a second or less remains; a deadline already past,
                        // or a parse failure giving 0, goes to zero or below on the first tick and
                        // stops at once.
                        if (countdownMillis <= 1000) {
                            countdownRunning = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Splits milliseconds into days, hours, minutes and whole seconds, dropping any remainder
     * under a second. Example: 90061000 ms is 1 day (86400000), leaving 3661000 for 1 hour, 61000
     * for 1 minute and 1000 for 1 second, giving 1天1小时1分1秒. Negative input gives negative parts.
     */
    private String formatDuration(long duration) {
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = ((duration - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
        long s = (((duration - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
        return day + "天" + hour + "小时" + min + "分" + s + "秒";
    }

    /**
     * Request body for requestOrderInfo; returns null if Gson rejects the property.
     */
    private JsonObject buildKeyValueJson(String keyValue) {
        JsonObject jobj;
        jobj = new JsonObject();
        try {
            jobj.addProperty("KeyValue", keyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }

    // Milliseconds from serverTime until endTime, or 0 if either cannot be parsed
    private long calcTimeDiff(String endTime, String serverTime) {
        // The two inputs use different layouts: endTime has a 'T' separator as sent in the order
        // data, serverTime a space as written in initData. A deadline ten minutes after serverTime
        // gives 600000.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date startDate = null;
        try {
            startDate = df1.parse(endTime);
            Date nowDate = df.parse(serverTime);
            long diff = startDate.getTime() - nowDate.getTime();
            return diff;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Body for payOrder: the order number plus the already encoded pay password; null if Gson
     * rejects a property.
     */
    private JsonObject buildOrderVerifyJson(String orderNo, String Vcode) {
        JsonObject jobj;
        jobj = new JsonObject();
        try {
            jobj.addProperty("OrderNo", orderNo);
            jobj.addProperty("Vcode", Vcode);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jobj;
    }

    /**
     * Sleeps before each send, so the first tick lands a second after start; the loop ends on the
     * check after countdownRunning is cleared.
     */
    private void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (countdownRunning) {
                    try {
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        countdownHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void showStatus(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            // Round-trips the generic result through JSON so it can be read as the typed bean.
            SapBalanceForCreateOrderBean sapBalanceForCreateOrderBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SapBalanceForCreateOrderBean.class);
            // Requires at least one order and one payment entry, since only index 0 of each is
            // read below.
            if (sapBalanceForCreateOrderBean == null || sapBalanceForCreateOrderBean.getData() == null || sapBalanceForCreateOrderBean.getData().getOrders().size() <= 0
                    || sapBalanceForCreateOrderBean.getData().getPayment().size() <= 0) {
                ToastUtils.show("数据有误，退出重试");
                return;
            }
            // Deadline of the first order measured from serverTime, which initData or
            // showDeleteResult set earlier.
            countdownMillis = calcTimeDiff(sapBalanceForCreateOrderBean.getData().getOrders().get(0).getPayEndTime(), serverTime);
            startCountdown();
            orderId = sapBalanceForCreateOrderBean.getData().getOrders().get(0).getOrderId();
            tvOrder.setText(sapBalanceForCreateOrderBean.getData().getOrders().get(0).getOrderId());
            tvPrice.setText("¥ " + sapBalanceForCreateOrderBean.getData().getOrders().get(0).getAmount());
            tvMoney.setText("¥ " + sapBalanceForCreateOrderBean.getData().getAmount());
            amount = sapBalanceForCreateOrderBean.getData().getAmount();
            balance = sapBalanceForCreateOrderBean.getData().getPayment().get(0).getBalance();
            credit = sapBalanceForCreateOrderBean.getData().getPayment().get(0).getCredit();
            tvPayName.setText(sapBalanceForCreateOrderBean.getData().getPayment().get(0).getName());
            // Only the balance is forced to two decimals (1234.5 shows as 1234.50); credit and
            // frozen amounts are shown as the bean returns them.
            java.text.DecimalFormat myformat = new java.text.DecimalFormat("0.00");
            String yearMoneyStr = myformat.format(sapBalanceForCreateOrderBean.getData().getPayment().get(0).getBalance());
            tvBalance.setText("¥ " + yearMoneyStr);
            tvCredit.setText("¥ " + sapBalanceForCreateOrderBean.getData().getPayment().get(0).getCredit());
            tvFreez.setText("¥ " + sapBalanceForCreateOrderBean.getData().getPayment().get(0).getFreez());
        } else {
            ToastUtils.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showDetail(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            // Literal-first comparison, so a missing from extra (null) takes the else branch.
            if ("ordering".equals(from)) {
                Intent intent = new Intent(StandardProductPayActivity.this, CallBackResultActivity.class);
                intent.putExtra("isSuccess", true);
                // Passes this activity's result target on to CallBackResultActivity, so its result
                // reaches whoever started this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
            } else {
                // Result code 102 tells the caller the payment went through.
                setResult(102);
                ToastUtils.show("支付成功");
            }
            finish();
        } else {
            ToastUtils.show(baseResultData.getMessage());
        }
    }

    @Override
    public void showDeleteResult(BaseResultData result) {
        if (result.isState()) {
            // Replaces the device time written by initData with the server's value, which the
            // countdown is then based on.
            serverTime = String.valueOf(result.getData());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
        RequestBuilder
                .builder()
                .appComponent(component)
                .payResultCallback(new PayResultCallback(this))
                .build().inject(this);
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the ticker after its current sleep and drops queued ticks so none updates tvTime
        // after destroy.
        countdownRunning = false;
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showCancelResult(BaseResultData baseResultData) {
        // A true state means a pay password is already set.
        if (baseResultData.isState()) {
            PayPasswordDialog dialog = new PayPasswordDialog(this);
            dialog.show();
            dialog.setListener(new PayPasswordDialog.PasswordListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String content) {
                    // The entered password passes through CodeUtils.encode and is sent with
                    // orderId; showDetail handles the reply.
                    presenter.payOrder(buildOrderVerifyJson(orderId, CodeUtils.encode(content)));
                    dialog.dismiss();
                }
            });
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show();
            confirmDialog.setMessage("没有设置密码，是否去设置？", getResources().getColor(R.color.color151A1F), 16);
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    confirmDialog.cancel();
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StandardProductPayActivity.this, SetPwdActivity.class);
                    // Both extras are read from the "THregister" preferences (the payment password
                    // sealed by KeystoreCipher) and fall back to an empty string.
                    intent.putExtra("phone", String.valueOf(SharedPrefsHelper.get(StandardProductPayActivity.this, "THregister", "VVphone", "")));
                    intent.putExtra("paymentpwd", KeystoreCipher.decrypt(String.valueOf(SharedPrefsHelper.get(StandardProductPayActivity.this, "THregister", "VVpayment", ""))));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showMessage(String msg) {
        LogUtils2.i(msg);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard_pay_order;
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        // Device time in the layout calcTimeDiff expects for serverTime; showDeleteResult may
        // later overwrite it.
        serverTime = formatter.format(new Date());
        LogUtils.d("DevLog", "获取当前时间=" + serverTime);
        showLoading();
        // id comes from the launching intent; the response arrives in showStatus.
        presenter.requestOrderInfo(buildKeyValueJson(id));
    }

    @Override
    public void initListener() {
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server first says whether a pay password is set; showCancelResult then
                // asks for it or offers to set one.
                showLoading();
                presenter.checkPayPassword(new JsonObject());
            }
        });
    }

    @Override
    public String getTitleText() {
        return "订单支付";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tvOrder = findViewById(R.id.tv_order);
        tvPrice = findViewById(R.id.tv_price);
        tvMoney = findViewById(R.id.tv_money);
        tvTime = findViewById(R.id.tv_time);
        tvPayName = findViewById(R.id.tv_pay_name);
        tvBalance = findViewById(R.id.tv_balance);
        tvCredit = findViewById(R.id.tv_credit);
        tvFreez = findViewById(R.id.tv_freez);
        tvPay = findViewById(R.id.tv_pay);
    }
}
