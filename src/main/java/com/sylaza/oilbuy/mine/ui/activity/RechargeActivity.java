/*
 * Runs an online recharge screen in which the amount is typed on an in-app KeyboardView, not the
 * system keyboard. The status extra picks which prompt is shown, and ApiEndpoints.companyState
 * picks the payment options and the starting rate. Every keypad edit passes through amountWatcher,
 * which limits the text to one dot and two decimals. It then recomputes the total with the fee,
 * refreshes the two labels and keeps the result in amount. On confirm, that total and payType are
 * posted to the pay endpoint. A successful reply opens PayWebviewActivity and closes this screen.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.ui.view.KeyboardView;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.HttpUtils;
import unnamed.LogUtils;
import unnamed.ApiEndpoints;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ClickAspect;
import unnamed.GsonUtils;

/**
 * 在线充值
 */
public class RechargeActivity extends BaseActivity {
    /**
     * 返回
     */
    public ImageView ivBack;
    /**
     * 标题
     */
    public TextView tvTitle;
    /**
     * 充值金额提示
     */
    public TextView tvStatusText;
    /**
     * 费率
     */
    public TextView tvRate;
    /**
     * 充值总金额
     */
    public TextView tvAllMoney;

    /**
     * 充值金额
     */
    public EditText etMoney;
    /**
     * 键盘view
     */
    public KeyboardView keyboardView;

    /**
     * 选择充值方式--RadioGroup 容器
     */
    private RadioGroup radioGroup;
    /**
     * 选择充值方式--RadioButton 第一种方式
     */
    private RadioButton rbFirst;
    /**
     * 选择充值方式--RadioButton 第二种方式
     */
    private RadioButton rbSecond;


    /**
     * 充值去向：0定金券，1易购货款，其他企业货款
     */
    public int status = 0;
    /**
     * 支付方式 PaymentType
     */
    public int payType = 1;
    //充值总金额(含手续费)
    public String amount;

    //充值总金额 = 金额 * rate
    public double rate = 1.0;
    //手续费 (充值总金额 - 金额)
    public String fee;


    @Override
    public void initView() {
        tvTitle.setText("充值");
    }

    @Override
    public void initData() {
        // A missing extra falls back to 0, so the deposit-voucher prompt and submit path are the
        // default.
        status = getIntent().getIntExtra("status", 0);
        //禁用系统键盘
        etMoney.setInputType(InputType.TYPE_NULL);
        rbFirst.setChecked(true);

        // For "1" and "2", both options stay and rate keeps 1.0 with payType 1. For "3" and "4",
        // only the first option is offered, relabelled, at rate 1.0025 with payType 6. Any other
        // value keeps the field defaults and the layout's visibility for the second option.
        switch (ApiEndpoints.companyState) {
            case "1":
            case "2":
                rbSecond.setVisibility(View.VISIBLE);
                payType = 1;
                break;
            case "3":
            case "4":
                rbFirst.setText("银联在线支付");
                rbSecond.setVisibility(View.GONE);
                rate = 1.0025;
                payType = 6;
                break;
            default:
                break;
        }


        // Only the label changes here; the status value is checked again on confirm, where only 0
        // submits.
        switch (status) {
            case 0:
                tvStatusText.setText("充值金额到定金券");
                break;
            case 1:
                tvStatusText.setText("充值金额到易购货款");
                break;
            default:
                tvStatusText.setText("充值金额到企业货款");
        }
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener(new PayTypeCheckListener());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onViewClick(this, view);
                finish();
            }
        });

        // The watcher is attached before any keypad callback can fire, so every append or delete
        // is checked for dots and decimals.
        etMoney.addTextChangedListener(amountWatcher);
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The field gets focus without the system keyboard, so this swaps any soft input
                // for the custom keypad and shows it only if it is not already showing.
                if (hasFocus) {     //获得焦点时显示自定义键盘
                    KeyboardUtils.hideSoftInput(RechargeActivity.this);
                    if (!keyboardView.isShowing())
                        keyboardView.show();
                }
            }
        });


        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            @Override
            public void onKeyboardHide() {

            }

            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onDeleteClick() {

                // Drops the last character of the trimmed text, for example "12.5" becomes "12.",
                // and leaves empty text empty. The total is then recomputed so the labels follow
                // the shorter amount.
                etMoney.setText(TextUtils.isEmpty(etMoney.getText().toString()) ? "" : etMoney.getText().toString().trim().substring(0, etMoney.getText().toString().trim().length() - 1));
                amount = calculateAmount(RechargeActivity.this, etMoney.getText().toString());
            }

            @Override
            public void onClearClick() {

            }

            @Override
            public void onConfirmClick() {
                // amount holds the last computed total including the fee, not the raw text; it is
                // null until the first digit or delete, so the empty check also covers that case.
                if (!TextUtils.isEmpty(amount) && !(Double.valueOf(amount) <= 0d)) {
                    // Any status other than 0 passes the amount check but sends no request.
                    if (status == 0) {      //充值定金券
                        submitRecharge(RechargeActivity.this, amount, payType);
                    }
                } else {
                    ToastUtils.show("请输入充值金额");
                }


            }

            @Override
            public void onDotClick() {
                // Appends in place without recomputing amount. A second dot is removed by
                // amountWatcher, and the total catches up on the next digit or delete.
                etMoney.getText().append('.');
            }

            @Override
            public void onNumberClick(View view, int value) {
                // append changes the Editable in place, and amountWatcher may trim it then. For
                // example, "1.23" plus 4 is cut back to "1.23" before setText and the total are
                // applied.
                etMoney.setText(etMoney.getText().append(String.valueOf(value)));
                amount = calculateAmount(RechargeActivity.this, etMoney.getText().toString());
            }
        });

    }


    @Override
    public void q() {

    }

    @Override
    public int getLayoutId() {
        // The views looked up in bindViews must exist in this layout.
        return R.layout.layout_pay;
    }

    @Override
    public void bindViews() {
        // Until this runs, every view field is null, so any method that touches a view depends on
        // it having run first.
        super.bindViews();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        radioGroup = findViewById(R.id.radioGroupId);
        rbFirst = findViewById(R.id.rb_1);
        rbSecond = findViewById(R.id.rb_2);
        tvStatusText = findViewById(R.id.tv_text);
        etMoney = findViewById(R.id.et_money);
        tvRate = findViewById(R.id.tv_rate);
        tvAllMoney = findViewById(R.id.tv_all_money);
        keyboardView = findViewById(R.id.keyboard_view);
    }


    /**
     * Rate and payType change only when companyState is "1" or "2". The total is recomputed at
     * once so the labels show the new fee, for example 100 at 1.003 gives 100.30 with fee 0.30.
     * For "3" and "4", the choice made in initData stays.
     */
    public class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

        @SingleClick
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            ClickAspect.onCheckedChanged(this, radioGroup, i);

            switch (ApiEndpoints.companyState) {
                case "1":
                case "2":
                    switch (i) {
                        case R.id.rb_1:
                            rate = 1.0;
                            amount = calculateAmount(RechargeActivity.this, etMoney.getText().toString());

                            payType = 1;
                            break;
                        case R.id.rb_2:
                            rate = 1.003;
                            payType = 6;
                            amount = calculateAmount(RechargeActivity.this, etMoney.getText().toString());
                            break;
                    }
                    break;
                case "3":
                case "4":

                    break;
            }


        }
    }

    /**
     * Static entry points that forward to the private instance methods of the given activity.
     */
    public static String calculateAmount(RechargeActivity view, String text) {
        return view.computeTotal(text);
    }


    public static void submitRecharge(RechargeActivity view, String amount, int payType) {
        view.requestPayment(amount, payType);
    }


    /**
     * Runs after each change to the field, including the in-place append from the keypad, and
     * corrects the text by deleting at most one character.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        private int start;
        private int count;
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            this.previousText = charSequence; // 记录变化之前的 charSequence
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }


        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    return;
                }
                String s = editable.toString();
                // With more than one dot, the newest dot is the last character, since the keypad
                // adds one character at a time; so "1.2." loses its trailing dot.
                if (countOccurrences(s, ".") > 1) {
                    editable.delete(s.length() - 1, s.length());
                    ToastUtils.show("最多只能输入一个小数点");
                    return;
                }

                int posDot = s.indexOf(".");
                // Text that starts with a dot is checked as well. For "1.234", posDot=1 and 5-1-1=3
                // decimals, so the range 4..5 removes "4". Removing one character is enough
                // because input arrives one character at a time.
                if (posDot >= 0) {//包含小数
                    if (s.length() - posDot - 1 > 2) {
                        ToastUtils.show("最多保留小数点后二位");
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    };

    /**
     * 进行充值支付
     */
    private void requestPayment(String amount, int payType) {

        // loadingDialog is dismissed in both callbacks through runOnUiThread, because those
        // callbacks are not assumed to run on the main thread.
        loadingDialog.show();
        String url = ApiEndpoints.getCommonApiUrl()
                + "api/UnionPay/Pay";
        JsonObject datajson = new JsonObject();
        // The amount sent is the fee-inclusive total from computeTotal. For example, 100 at rate
        // 1.0025 is sent as "100.25".
        datajson.addProperty("PayAmout", amount);
        datajson.addProperty("PaymentLinkType", 2);
        datajson.addProperty("PaymentType", payType);

        JsonObject json = new JsonObject();
        json.add("Data", datajson);

        HttpUtils.getInstance().postJson(url, json, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                RechargeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                LogUtils.error("DevTag+failed", e.toString());
            }

            @Override
            public void onResponse(Call call,
                          Response response) throws IOException {
                RechargeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                // The body is read and parsed on the callback's thread. A state equal to
                // STATUS_INITIAL means success, and Data is passed to the web view as its ID.
                String body = response.body().string();
                BaseResultData datas = GsonUtils.getGson().fromJson(body, BaseResultData.class);
                if ((ApiEndpoints.STATUS_INITIAL == datas.getState())) {
                    Intent intent = new Intent(RechargeActivity.this, PayWebviewActivity.class);
                    // FORWARD_RESULT hands any pending result of this activity to
                    // PayWebviewActivity, and finish then removes this screen from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("ID", String.valueOf(datas.getData()));
                    intent.putExtra("page", 1);
                    intent.putExtra("title", "充值");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(datas.getMessage());
                }
            }
        });
    }


    /**
     * Empty text or a lone "." counts as 0, so new BigDecimal does not throw. BigDecimal.valueOf(rate)
     * takes the decimal string form of the double, and the result is then rounded HALF_UP to 2
     * places, e.g. 100 * 1.0025 = 100.25. This method also refreshes both labels and sets fee.
     */
    private String computeTotal(String amount) {
        if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
            amount = "0";
        }
        //充值总金额
        String totalAmount = new BigDecimal(amount).multiply(BigDecimal.valueOf(rate)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        tvAllMoney.setText("充值总金额：¥" + totalAmount);

        //手续费
        this.fee = computeFee(totalAmount, amount);

        tvRate.setText("手续费：¥" + fee);
        return totalAmount;
    }




    private String computeFee(String itemPrice, String selectPrice) {

        // itemPrice is the rounded total and selectPrice the entered amount; both must already be
        // valid decimal strings.
        String fee = new BigDecimal(itemPrice).subtract(new BigDecimal(selectPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return fee;
    }

    /**
     * 统计 tag 在 text 中出现的次数
     */
    public int countOccurrences(String text, String tag) {
        int count = 0;
        // A null or blank text or tag gives 0.
        if (text == null || tag == null || "".equals(text.trim()) || "".equals(tag.trim())) {
        } else {
            // The search restarts after each match, so matches never overlap. For example, "1.2."
            // counts 2.
            for (int p = 0; (p = text.indexOf(tag, p)) != -1; p = p + tag.length(), count++)
                ;
        }
        return count;
    }


}
