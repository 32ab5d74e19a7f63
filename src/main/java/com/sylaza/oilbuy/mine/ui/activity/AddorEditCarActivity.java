/*
 * Screen for adding a vehicle or editing an existing one, chosen by the integer extra "state". In
 * edit mode initData asks the presenter for the car's detail, and showCarDetail copies the reply
 * into the four input fields. In both modes the confirm button checks the fields in a fixed order
 * and sends one JSON body through requestSave. The presenter answers through onCarSaved, which on
 * success returns result code 101 to the caller and closes the screen. Dagger supplies mPresenter
 * in setupActivityComponent.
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
import com.sylaza.oilbuy.mine.bean.CarDetailBean;

import common.WEActivity;

import unnamed.AddorEditCarContract;
import unnamed.AddorEditCarModule;
import unnamed.AddorEditCarPresenter;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerAddorEditCarComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.RateUtil;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class AddorEditCarActivity extends WEActivity<AddorEditCarPresenter> implements AddorEditCarContract.View {
    /**
     * Read from the intent in initData. Only the value 1 switches to edit mode; any other value
     * behaves as add.
     */
    public int state=0;//state=0：添加车辆 state=1：编辑车辆

    /**
     * Set only in edit mode, from the "Id" extra. When adding it stays null, so Gson writes a JSON
     * null for "Id" in the save body.
     */
    public String carId;
    public TextView titleView,sureButton,cancelButton;
    public EditText carNameEdit,driverNameEdit,idCardEdit,phoneEdit;

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_oredit_car;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra gives 0, so opening the screen without "state" means add.
        state=getIntent().getIntExtra("state",0);
        if (state==1){
            carId=getIntent().getStringExtra("Id");
            titleView.setText("编辑车辆");
            showLoading();
            mPresenter.requestCarDetail(buildKeyJson(carId));
        }
    }

    @Override
    public void initListener() {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The checks run in order and stop at the first failure, each with its own toast:
                // plate empty, plate format, ID card empty, ID card format, then phone. The driver
                // name is never checked and may be sent empty.
                if (TextUtils.isEmpty(carNameEdit.getText())) {
                    ToastUtils.show("请输入车牌号");
                }else if (!RateUtil.isCarNumber(carNameEdit.getText().toString())){
                    ToastUtils.show("输入错误，请输入正确的车牌号");
                }else if (TextUtils.isEmpty(idCardEdit.getText())){
                    ToastUtils.show("请输入司机身份证号");
                }else if (!RateUtil.isIdCard(idCardEdit.getText().toString())){
                    ToastUtils.show("输入错误，请输入正确的身份证号");
                }else if (!TextUtils.isEmpty(phoneEdit.getText())){
                    if (!RateUtil.isMobile(phoneEdit.getText().toString().replace(" ", ""))||
                            phoneEdit.getText().toString().trim().length() != 11){
                        ToastUtils.show("请输入正确的手机号");
                    }else{
                        showLoading();
                        // state==1 becomes the IsEdit flag, so the same save request serves both
                        // add and edit.
                        mPresenter.requestSave(buildCarJson(carId,carNameEdit.getText().toString(),driverNameEdit.getText().toString(),idCardEdit.getText().toString(), phoneEdit.getText().toString(),state==1));
                    }
                }else{
                    showLoading();
                    mPresenter.requestSave(buildCarJson(carId,carNameEdit.getText().toString(),driverNameEdit.getText().toString(),idCardEdit.getText().toString(),phoneEdit.getText().toString(),state==1));
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleView=findViewById(R.id.tv_title);
        carNameEdit=findViewById(R.id.et_car_name);
        driverNameEdit=findViewById(R.id.et_driver_name);
        idCardEdit=findViewById(R.id.et_card);
        phoneEdit=findViewById(R.id.et_phone);
        sureButton=findViewById(R.id.tv_sure);
        cancelButton=findViewById(R.id.tv_canel);
    }

    /**
     * Wraps one id as {"KeyValue": id}, the body that requestCarDetail takes.
     */
    private JsonObject buildKeyJson(String keyValue){
        JsonObject json=new JsonObject();
        try {
            json.addProperty("KeyValue", keyValue);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Builds the flat save body from the raw field texts. isEdit tells the receiver whether "Id"
     * names an existing car.
     */
    private JsonObject buildCarJson(String carId,String carName,String driverName,String idCard,String phone,boolean isEdit){
        JsonObject json=new JsonObject();
        JsonObject jsonOwner=new JsonObject();
        try {
            json.addProperty("Id",carId);
            json.addProperty("CarNumber", carName);
            json.addProperty("DriverName", driverName);
            json.addProperty("DriverIDCard", idCard);
            json.addProperty("DriverPhone", phone);
            json.addProperty("IsEdit",isEdit);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onCarSaved(BaseResultData data) {
        // The server message is shown whether or not the save worked. Only a successful save
        // closes the screen.
        ToastUtils.show(data.getMessage());
        if (data.isState()){
            // Result code 101 lets the opening screen tell a completed save apart from a cancel,
            // which sets no result.
            setResult(101);
            finish();
        }
    }

    @Override
    public void showCarDetail(BaseResultData data) {
        if (data.isState()){
            // Writes the generic result back to JSON and parses it again, to read the same reply
            // as the typed CarDetailBean.
            CarDetailBean detailBean= GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data),CarDetailBean.class);
            // When the reply has no data, the fields are left unchanged.
            if(detailBean.getData()!=null){
                carNameEdit.setText(detailBean.getData().getCarNumber());
                driverNameEdit.setText(detailBean.getData().getDriverName());
                idCardEdit.setText(detailBean.getData().getDriverIDCard());
                phoneEdit.setText(detailBean.getData().getDriverPhone());
            }
        }else{
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddorEditCarComponent
                .builder()
                .appComponent(appComponent)
                .addorEditCarModule(new AddorEditCarModule(this))
                .build()
                .inject( this );
    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // loadingDialog comes from the base class, and the dialog is shown only if it exists.
        if (loadingDialog!=null){
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    /**
     * 启动
     */
    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.i(intent);
        // The start is delegated to ToastUtils.startActivity after the intent is logged.
        ToastUtils.startActivity(intent);
    }

    /**
     * 关闭
     */
    @Override
    public void killMyself() {
        finish();
    }
}
