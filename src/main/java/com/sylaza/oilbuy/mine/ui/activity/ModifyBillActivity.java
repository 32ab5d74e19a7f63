/*
 * Edits an existing lading bill. initData fills five inputs from the bill passed in the "dataBean"
 * extra. The submit button checks the required fields and formats, then sends all five values with
 * the bill id through the presenter. handleModifyResult shows a toast and closes with result code
 * 103 on success; otherwise it shows the server message and keeps the form open.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.BillsListBean;

import common.WEActivity;

import unnamed.LogUtils2;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ModifyBillModule;
import unnamed.AppComponent;
import unnamed.ModifyBillPresenter;
import unnamed.DaggerModifyBillComponent;
import unnamed.ModifyBillContract;
import unnamed.RateUtil;

public class ModifyBillActivity extends WEActivity<ModifyBillPresenter> implements ModifyBillContract.ModifyBillView {
    /**
     * Read from the "dataBean" extra in initData; its id identifies the bill in the modify
     * request.
     */
    public BillsListBean.DataBean.DataBeanx billBean;
    /**
     * Holds the lading amount: filled from getLadingAmount and sent as LadingAmount.
     */
    public EditText tihuoInput;
    /**
     * Holds the car number: filled from getCarNumber, checked with RateUtil.isValidCarNumber and
     * sent as CarNumber.
     */
    public EditText barNoInput;
    public EditText nameInput;
    public EditText identityInput;
    public EditText phoneInput;
    public TextView submitView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_modify_bill;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerModifyBillComponent.builder().component(appComponent).module(new ModifyBillModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Relies on loadingDialog being set, unlike showLoading, which checks for null.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void jumpTo(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        ModifyBillActivity.this.finish();
    }

    @Override
    public void handleModifyResult(BaseResultData baseResultData) {
        // Success is judged by the boolean isState, not by comparing a state code.
        if (baseResultData.isState()) {
            ToastUtils.show("\u4fee\u6539\u6210\u529f");
            // Result code 103 tells the calling screen the bill was changed.
            setResult(103);
            finish();
        } else {
            ToastUtils.show(baseResultData.getMessage());
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tihuoInput = findViewById(R.id.et_tihuo);
        barNoInput = findViewById(R.id.et_barno);
        nameInput = findViewById(R.id.et_name);
        identityInput = findViewById(R.id.et_identity);
        phoneInput = findViewById(R.id.et_phone);
        submitView = findViewById(R.id.tv_add);
    }

    @Override
    public void initData() {
        // The screen requires the "dataBean" extra, since every following line reads from
        // billBean.
        billBean = (BillsListBean.DataBean.DataBeanx) getIntent().getSerializableExtra("dataBean");
        tihuoInput.setText(billBean.getLadingAmount());
        barNoInput.setText(billBean.getCarNumber());
        nameInput.setText(billBean.getDriverName());
        identityInput.setText(billBean.getDriverIDCard());
        phoneInput.setText(billBean.getDriverPhone());
    }

    @Override
    public void initView() {

    }

    @Override
    public String getTitleText() {
        return "\u4fee\u6539\u63d0\u8d27\u5355";
    }

    @Override
    public void initListener() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Empty checks run before the format checks, so an empty field gets the "cannot be
                // empty" message, not a format message. Name and phone are never checked and may
                // be sent empty.
                if (TextUtils.isEmpty(tihuoInput.getText())) {
                    ToastUtils.show("\u63d0\u8d27\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (TextUtils.isEmpty(barNoInput.getText())) {
                    ToastUtils.show("\u8f66\u724c\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (TextUtils.isEmpty(identityInput.getText())) {
                    ToastUtils.show("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (!RateUtil.isValidCarNumber(barNoInput.getText().toString())) {
                    ToastUtils.show("\u8f66\u724c\u53f7\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u4fee\u6539");
                    return;
                }
                // The ID number is trimmed before validation, while the car number is checked as
                // typed.
                if (!RateUtil.isValidIdCard(identityInput.getText().toString().trim())) {
                    ToastUtils.show("\u8eab\u4efd\u8bc1\u53f7\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u4fee\u6539");
                    return;
                }
                // The loading dialog is opened here; this class never closes it itself after the
                // request.
                showLoading();
                presenter.modifyBill(buildModifyJson(billBean.getId(), tihuoInput.getText().toString(), barNoInput.getText().toString(), nameInput.getText().toString(), identityInput.getText().toString(), phoneInput.getText().toString()));
            }
        });
    }

    /**
     * Builds one flat object, for example
     * {"billId":"7","LadingAmount":"30","CarNumber":"...","DriverName":"...","DriverIDCard":"...","DriverPhone":"..."},
     * with every value sent as a string.
     */
    private JsonObject buildModifyJson(String id, String LadingAmount, String CarNumber, String DriverName, String DriverIDCard, String DriverPhone) {

        JsonObject baseBody = new JsonObject();


        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty("billId", id);
            jsonObject.addProperty("LadingAmount", LadingAmount);
            jsonObject.addProperty("CarNumber", CarNumber);
            jsonObject.addProperty("DriverName", DriverName);
            jsonObject.addProperty("DriverIDCard", DriverIDCard);
            jsonObject.addProperty("DriverPhone", DriverPhone);


            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
