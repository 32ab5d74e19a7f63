/*
 * Takes a withdrawal amount through an on-screen number pad instead of the system keyboard. Keypad
 * presses append digits or a dot, or delete the last character. A TextWatcher then keeps at most
 * one dot and two decimals. The intent's status picks the tip text, and on confirm it picks the
 * presenter call and the request Type. Both result callbacks show the server message; when the
 * state equals STATUS_INITIAL they return result 101 and finish, and WalletActivity treats 101 as
 * a reason to reset its balance-history paging.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.ui.view.KeyboardView;

import common.WEActivity;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerWithdrawalComponent;
import unnamed.LogUtils2;
import unnamed.OilRecordPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.WithdrawalContract;
import unnamed.WithdrawalModule;

/**
 * 提现
 */
public class WithdrawalActivity extends WEActivity<OilRecordPresenter> implements WithdrawalContract.View {

    /**
     * Defaults to 0. It selects both the tip text in initData and the request branch in
     * onConfirmClick.
     */
    public int status;
    /**
     * The available balance as text; WalletActivity passes its displayed balance here.
     */
    public String money;

    public EditText amountInput;
    public TextView tipText;
    public TextView allButton;
    public KeyboardView keyboardView;
    public String withdrawId;
    /**
     * Every edit, from the keypad, the "all" button or the watcher's own deletes, passes through
     * afterTextChanged. A delete made inside it triggers another pass, which re-checks the
     * shortened text.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        private CharSequence previousText;
        private int startPosition;
        private int countValue;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.previousText = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    String str = s.toString();
                    int length;
                    // The keypad only appends, so an extra dot is the last character, and removing
                    // one character fixes it. "1.2." becomes "1.2", and the next pass finds a
                    // single dot.
                    if (WithdrawalActivity.this.countOccurrences(str, ".") > 1) {
                        length = str.length();
                        --length;
                        s.delete(length, str.length());
                        ToastUtils.show("最多只能输入一个小数点");
                    } else {
                        length = str.indexOf(".");
                        // Trims the third decimal, e.g. "12.345" has its dot at 2, so index 5 is
                        // deleted, giving "12.34". A leading dot (index 0) is checked the same way.
                        if (length >= 0 && str.length() - length - 1 > 2) {
                            ToastUtils.show("最多保留小数点后二位");
                            // Removes one character per pass, at the dot's index plus 3. "1.2345"
                            // loses index 4 and becomes "1.235"; the nested pass removes index 4
                            // again, leaving "1.23".
                            length += 3;
                            int i = length + 1;
                            s.delete(length, i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onWithdrawSubmitted(BaseResultData data) {
        ToastUtils.show(data.getMessage());
        // Only a state equal to STATUS_INITIAL closes the screen; any other state leaves the user
        // on it with the message shown.
        if (ApiEndpoints.STATUS_INITIAL ==data.getState()){
            setResult(101);
            finish();
        }
    }

    @Override
    public void onWithdrawUpdated(BaseResultData data) {
        ToastUtils.show(data.getMessage());
        if (ApiEndpoints.STATUS_INITIAL ==data.getState()){
            setResult(101);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawalComponent //如找不到该类,请编译一下项目
                .builder()
                .setComponent(appComponent)
                .setModule(new WithdrawalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.handleIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_withdrawal;
    }

    @Override
    public String getToolbarTitle() {
        return "提现";
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        amountInput = findViewById(R.id.et_money);
        tipText = findViewById(R.id.tv_tip);
        allButton = findViewById(R.id.tv_all);
        keyboardView = findViewById(R.id.keyboard_view);
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        money = getIntent().getStringExtra("money");
        withdrawId = getIntent().getStringExtra("id");
        // TYPE_NULL keeps the system keyboard from opening on the field, so digits come only from
        // keyboardView.
        amountInput.setInputType(InputType.TYPE_NULL);
        // Status 0 and 1 each have their own wording, and every other value uses the third text.
        // For example, status 0 with money "12.50" reads "当前定金券为12.50元".
        switch (status) {
            case 0:
                tipText.setText("当前定金券为" + money + "元");
                break;
            case 1:
                tipText.setText("当前易购货款为" + money + "元");
                break;
            default:
                tipText.setText("当前企业货款为" + money + "元");
                break;
        }
    }

    @Override
    public void initListener() {
        amountInput.addTextChangedListener(amountWatcher);
        allButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                // Copies the full balance into the field only when money is present and parses to
                // a non-negative number. The watcher then trims any extra decimals.
                if (money != null && Double.valueOf(money) >= 0) {
                    amountInput.setText(money);
                }

            }
        });
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, any system keyboard is hidden and the custom pad is shown if
                // it is not already visible.
                if (hasFocus) {
                    KeyboardUtils.hideSoftInput(WithdrawalActivity.this);
                    if (!keyboardView.isKeyboardShown()) {
                        keyboardView.showKeyboard();
                    }
                }
            }
        });
        keyboardView.setOnKeyboardClickListener(new KeyboardView.OnKeyboardClickListener() {
            @Override
            public void onNumberClick(View v, int number) {
                // Appends the digit to the current text and sets the result back, so the watcher
                // checks the new value.
                amountInput.setText(amountInput.getText().append(String.valueOf(number)));
            }

            @Override
            public void onDeleteClick() {
                // Empty text stays "". Otherwise the text is trimmed and its last character
                // dropped, so "12.3" becomes "12.".
                amountInput.setText(TextUtils.isEmpty(amountInput.getText().toString()) ? "" : amountInput.getText().toString().trim().substring(0, amountInput.getText().toString().trim().length() - 1));
            }

            @Override
            public void onConfirmClick() {
                // Status 0 sends Type 0 through loadFirst. Status 1 sends Type 2 through
                // loadSecond. Any other status sends Type 3 through loadSecond, with withdrawId as
                // CustomId.
                switch (status) {
                    case 0:
                        showProgress();
                        // The amount is sent as the field's raw text, for example "12.5", without
                        // numeric parsing.
                        presenter.loadFirst(buildWithdrawData(amountInput.getText().toString(), 0, "","","","","","",true));
                        break;
                    case 1:
                        showProgress();
                        presenter.loadSecond(buildWithdrawData(amountInput.getText().toString(), 2, "","","","","","",true));
                        break;
                    default:
                        showProgress();
                        presenter.loadSecond(buildWithdrawData(amountInput.getText().toString(), 3, withdrawId,"","","","","",true));
                        break;
                }
            }

            @Override
            public void onDotClick() {
                // Appends directly to the Editable without setText; the watcher still runs and
                // drops a second dot.
                amountInput.getText().append('.');
            }

            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {

            }

            @Override
            public void onKeyboardReset() {

            }
        });

    }

    @Override
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Counts non-overlapping matches by restarting each search just past the previous hit. For
     * "1.2." and ".", hits at 1 and 3 give 2. Returns 0 when either argument is null, empty or
     * only spaces.
     */
    public int countOccurrences(String srcText, String findText) {
        int count = 0;
        if (srcText != null && findText != null && !"".equals(srcText.trim()) && !"".equals(findText.trim())) {
            for (int index = 0; srcText.indexOf(findText, index) != -1; count++) {
                index = srcText.indexOf(findText, index) + findText.length();
            }

            return count;
        } else {
            return 0;
        }
    }



    /**
     * Builds {"Data":{...}} with Amount as a string, Type as a number, five further string fields
     * and the isShow boolean. Every call in onConfirmClick passes empty strings for the time,
     * reason and state fields and true for isShow. Returns null on JsonIOException.
     */
    private JsonObject buildWithdrawData(String Amount,int Type,String CustomId,String ApplyCompleteTime,String ApprovalTime,String ExpectedTime,String Reason,String State,boolean isShow){
        JsonObject data = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            Data.addProperty("Amount",Amount);
            Data.addProperty("Type",Type);
            Data.addProperty("CustomId",CustomId);
            Data.addProperty("ApplyCompleteTime",ApplyCompleteTime);
            Data.addProperty("ApprovalTime",ApprovalTime);
            Data.addProperty("ExpectedTime",ExpectedTime);
            Data.addProperty("Reason",Reason);
            Data.addProperty("State",State);
            Data.addProperty("isShow",isShow);
            data.add("Data",Data);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
