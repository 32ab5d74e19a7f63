/*
 * Collects a new bank card's details (holder, phone, ID number, card number, bank, province, city
 * and branch), validates them and submits them as a JSON request through mPresenter. On start it
 * requests the bank and province lists; picking a province requests that province's cities, and
 * once both a bank and a city are chosen it requests branches. Each result callback converts the
 * reply into a SelectCompanyBean, and the picker dialog for that level reads it. Picking an
 * upstream item clears the downstream selections that depend on it, so old ids are not submitted.
 * Tapping send-code starts a countdown from 60 that disables the button until the countdown ends.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddRankActivityComponent;
import unnamed.AddRankContract;
import unnamed.AddRankPresenter;
import unnamed.AppComponent;
import unnamed.CountDownHelper;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.RateUtil;
import unnamed.SelectTimeDialog;
import unnamed.StateWrapper;
import unnamed.ToastUtils;

public class AddRankActivity extends WEActivity<AddRankPresenter> implements View.OnClickListener, AddRankContract.View {

    public EditText nameEdit, phoneEdit, idCardEdit, bankCardEdit, codeEdit;

    public TextView bankNameView, cityView, districtView, branchView, sendCodeView, sureView, cancelView;


    public ImageView switchImage;


    /**
     * Ids of the current picks, null until chosen: bankId from the bank picker, provinceId from
     * the province picker, cityId from the city picker and branchId from the branch picker; cityId
     * and branchId are reset when an upstream pick changes.
     */
    public String bankId, provinceId, cityId, branchId;

    /**
     * Toggled by the switch image and sent as IsDefault when the card is submitted.
     */
    public boolean switchOn = false;

    /**
     * Runs the send-code countdown; filled in by the inject call in setupActivityComponent.
     */
    @Inject
    public CountDownHelper presenter;

    /**
     * Stays null until onBankListResult receives a successful reply; the bank picker refuses to
     * open and shows 加载中 while it is null.
     */
    public SelectCompanyBean bankList;

    /**
     * 获取省份数据
     */
    public SelectCompanyBean cityList;


    /**
     * 获取地级市数据
     */
    public SelectCompanyBean districtList;

    /**
     * 获取开户支行数据
     */
    public SelectCompanyBean branchList;


    /**
     * 设置倒计时按钮的状态
     *
     * @param enabled 是否可用
     */
    private void setSendCodeEnabled(boolean enabled) {
        // Enabled and clickable are set together so taps are ignored during the countdown, and 0.5
        // alpha greys the button out.
        sendCodeView.setEnabled(enabled);
        sendCodeView.setClickable(enabled);
        sendCodeView.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_add_bank_card;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a StateWrapper around this activity,
        // then injects this activity's @Inject fields.
        AddRankActivityComponent.builder()
                .setComponent(appComponent)
                .setModule(new StateWrapper(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        idCardEdit = (EditText) findViewById(R.id.et_card);
        bankCardEdit = (EditText) findViewById(R.id.et_rank_card);
        bankNameView = (TextView) findViewById(R.id.tv_rank_name);
        cityView = (TextView) findViewById(R.id.tv_city);
        districtView = (TextView) findViewById(R.id.tv_city_adress);
        branchView = (TextView) findViewById(R.id.tv_rank_branch);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeView = (TextView) findViewById(R.id.tv_code);
        switchImage = (ImageView) findViewById(R.id.iv_switch);
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_canel);


    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        // All eight tappable views share onClick, which dispatches on the view id.
        bankNameView.setOnClickListener(this::onClick);
        cityView.setOnClickListener(this::onClick);
        districtView.setOnClickListener(this::onClick);
        branchView.setOnClickListener(this::onClick);
        sendCodeView.setOnClickListener(this::onClick);
        switchImage.setOnClickListener(this::onClick);
        sureView.setOnClickListener(this::onClick);
        cancelView.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Checks run in form order and stop at the first failure with a toast, so only one
                // message shows at a time; the ID number must also pass RateUtil.isIdCard.
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.showToast("请填写开户人");
                    return;
                }

                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    ToastUtils.showToast("请填写银行预留手机号");
                    return;
                }

                if (TextUtils.isEmpty(idCardEdit.getText()) || !RateUtil.isIdCard(idCardEdit.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    return;
                }


                if (TextUtils.isEmpty(bankCardEdit.getText())) {
                    ToastUtils.showToast("请填写银行卡号");
                    return;
                }

                if (TextUtils.isEmpty(bankNameView.getText())) {
                    ToastUtils.showToast("请选择开户行");
                    return;
                }

                if (TextUtils.isEmpty(cityView.getText())) {
                    ToastUtils.showToast("请选择省");
                    return;
                }

                if (TextUtils.isEmpty(districtView.getText())) {
                    ToastUtils.showToast("请选择地级市");
                    return;
                }

                if (TextUtils.isEmpty(branchView.getText())) {
                    ToastUtils.showToast("请选择开户支行");
                    return;
                }

                // Texts are read only after every check passes, so none of these is empty.
                String nameStr = nameEdit.getText().toString();
                String phoneStr = phoneEdit.getText().toString();
                String idCardStr = idCardEdit.getText().toString();
                String bankCardStr = bankCardEdit.getText().toString();
                String cityStr = cityView.getText().toString();
                String districtStr = districtView.getText().toString();
                String branchStr = branchView.getText().toString();

                // Loading shows before the request; the ids come from the picker picks rather than
                // the text views, so bankId, provinceId, cityId and branchId are sent as BankCode,
                // ProvinceId, CityId and AccountBankCode.
                showLoading();
                mPresenter.addBankCard(buildBankCardJson(nameStr,phoneStr,idCardStr,bankCardStr,bankId,provinceId,cityStr,cityId,districtStr,branchStr,branchId,switchOn));
                break;

            case R.id.tv_rank_name:
                // A null list means the bank list request has not yet succeeded.
                if (bankList == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_rank_name, bankList.getData(), "tv_rank_name");
                break;
            case R.id.tv_city:
                // The province picker opens only after a bank is picked, and only once the
                // province list has loaded.
                if (bankId == null) {
                    ToastUtils.showToast("请先选择开户行");
                    return;
                }

                if (cityList == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_city, cityList.getData(), "tv_city");
                break;
            case R.id.tv_city_adress:
                // A province is needed first; districtList is null while the city request for a
                // newly picked province is still pending.
                if (provinceId == null) {
                    ToastUtils.showToast("请先选择省");
                    return;
                }

                if (districtList == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_city_adress, districtList.getData(), "tv_city_adress");

                break;
            case R.id.tv_rank_branch:
                // A branch needs both a bank and a city. An empty branch list shows 暂无数据 instead
                // of an empty dialog, while a null data list is passed to the dialog as is.
                if (bankId == null) {
                    ToastUtils.showToast("请先选择开户行");
                    return;
                }

                if (cityId == null) {
                    ToastUtils.showToast("请先选择地级市");
                    return;
                }
                if (branchList == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                if (branchList.getData() != null && branchList.getData().size() == 0) {
                    ToastUtils.showToast("暂无数据");
                    return;
                }
                showSelectDialog(R.id.tv_rank_branch, branchList.getData(), "tv_rank_branch");
                break;
            case R.id.tv_canel:
                finish();
                break;
            case R.id.iv_switch:
                // Flips the flag and swaps the image to match, so the image always shows the value
                // that will be sent as IsDefault.
                if (switchOn) {
                    switchOn = false;
                    switchImage.setImageResource(R.mipmap.switch_clo);
                } else {
                    switchOn = true;
                    switchImage.setImageResource(R.mipmap.switch_open);
                }
                break;

            case R.id.tv_code:
                /**
                 *获取验证码
                 */
                startCountdown();
                // The countdown starts before the request, so the button stays disabled whether or
                // not onSendCodeResult reports success; the body is {"Template":1}, and the
                // keyboard then opens on the code field.
                mPresenter.sendCode(buildTemplateJson());
                RateUtil.showSoftInput(codeEdit, this);
                break;
            default:
                break;
        }
    }

    /**
     * 创建键值对json
     *
     * @param str
     * @return
     */
    private JsonObject buildKeyValueJson(String str) {
        // Wraps one string as {"KeyValue": str}; used with provinceId to request that province's
        // cities. Returns null if a JsonIOException is caught.
        try {
            JsonObject keyValueJson = new JsonObject();
            keyValueJson.addProperty("KeyValue", str);
            return keyValueJson;
        } catch (JsonIOException json) {
            json.printStackTrace();
        }
        return null;
    }

    /**
     * 创建开户行所在城市
     *
     * @param bankId
     * @param cityId
     * @return
     */
    private JsonObject buildBankCityJson(String bankId, String cityId) {
        // Nests both ids as {"KeyValue":{"BankId":…,"CityId":…}} for the branch list request;
        // returns null if a JsonIOException is caught.
        JsonObject parameter = new JsonObject();
        JsonObject keyValueJson = new JsonObject();
        try {
            keyValueJson.addProperty("BankId", bankId);
            keyValueJson.addProperty("CityId", cityId);
            parameter.add("KeyValue", keyValueJson);
            return parameter;
        } catch (JsonIOException json) {
            json.printStackTrace();
        }
        return null;
    }

    /**
     * 创建获取验证码的请求参数
     *
     * @return
     */
    private JsonObject buildTemplateJson() {
        // Fixed body {"Template":1} for the send-code request.
        try {
            JsonObject templateJson = new JsonObject();
            templateJson.addProperty("Template", 1);
            return templateJson;
        } catch (JsonIOException json) {
            json.printStackTrace();
        }
        return null;
    }


    /**
     * 获取开户行的银行信息成功
     *
     * @param data
     */
    @Override
    public void onBankListResult(BaseResultData data) {
        // Round-trips the reply through Gson to map the generic BaseResultData onto
        // SelectCompanyBean; a failed reply leaves the previous value, or null, in place.
        if (data.isState()) {
            bankList = GsonUtils.getGson()
                    .fromJson(GsonUtils.getGson()
                                    .toJson(data),
                            SelectCompanyBean.class);
        }
    }

    /**
     * 获取省份数据
     *
     * @param data
     */
    @Override
    public void onProvinceListResult(BaseResultData data) {
        // Provinces are stored in cityList, which feeds the picker behind cityView.
        if (data.isState()) {
            cityList = GsonUtils.getGson()
                    .fromJson(GsonUtils.getGson()
                                    .toJson(data),
                            SelectCompanyBean.class);
        }
    }

    /**
     * 获取开户支行数据
     *
     * @param data
     */
    @Override
    public void onBranchListResult(BaseResultData data) {
        // Stored branches feed the branch picker; a later bank, province or city change sets this
        // back to null.
        if (data.isState()) {
            branchList = GsonUtils.getGson()
                    .fromJson(GsonUtils.getGson()
                                    .toJson(data),
                            SelectCompanyBean.class);
        }
    }

    /**
     * 获取地级市数据
     *
     * @param data
     */
    @Override
    public void onCityListResult(BaseResultData data) {
        // Cities are stored in districtList, which feeds the picker behind districtView.
        if (data.isState()) {
            districtList = GsonUtils.getGson()
                    .fromJson(GsonUtils.getGson()
                                    .toJson(data),
                            SelectCompanyBean.class);
        }
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("StringFormatInvalid")
    private void startCountdown() {
        // Starts the helper at 60 and forwards each tick's progress and finished flag to
        // updateCountdown.
        presenter.start(60, (t, aBoolean) -> {
            updateCountdown(t, aBoolean);
        });
    }

    /**
     * 更新倒计时 UI状态 和禁用启用
     *
     * @param progress 进度值
     * @param isOver   是否结束
     */
    private void updateCountdown(Integer progress, Boolean isOver) {
        // Shows the remaining seconds as 60 minus progress, so progress 15 shows 倒计时45; when the
        // countdown is over, the text becomes query_again and the button is re-enabled.
        if (!isOver) {
            sendCodeView.setText("倒计时" + (60 - progress));
            setSendCodeEnabled(false);
        } else {
            sendCodeView.setText(R.string.query_again);
            setSendCodeEnabled(true);
        }
    }

    /**
     * 获取短信验证码成功
     *
     * @param data
     */
    @Override
    public void onSendCodeResult(BaseResultData data) {
        // On failure the server's message is shown as is.
        if (data.isState()) {
            ToastUtils.showToast("获取验证码成功");
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    /**
     * 添加银行卡成功
     *
     * @param data
     */
    @Override
    public void onAddBankCardResult(BaseResultData data) {
        // Result code 100 lets the calling screen tell that a card was added before this one
        // closes; on failure the form stays open for another try.
        if (data.isState()) {
            ToastUtils.showToast("提交成功");
            setResult(100);
            finish();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    private JsonObject buildBankCardJson(String nameStr, String phoneStr, String idCardStr, String bankCardStr, String bankNameStr,
                                         String cityId, String cityStr, String districtId, String districtStr, String branchStr, String branchId, boolean isDefault) {

        JsonObject parameter = new JsonObject();
        JsonObject keyValueJson = new JsonObject();
        try {
            keyValueJson.addProperty("AccountHolderName", nameStr);
            keyValueJson.addProperty("PhoneNumer", phoneStr);
            keyValueJson.addProperty("ContactCardNumber", idCardStr);
            keyValueJson.addProperty("BankCardNum", bankCardStr);
            keyValueJson.addProperty("BankCode", bankNameStr);

            // The cityId and cityStr parameters carry the province (onClick passes provinceId and
            // cityView's text), while districtId and districtStr carry the city.
            keyValueJson.addProperty("ProvinceId", cityId);
            keyValueJson.addProperty("ProvinceName", cityStr);
            keyValueJson.addProperty("CityId", districtId);
            keyValueJson.addProperty("CityName", districtStr);

            keyValueJson.addProperty("AccountBankName", branchStr);
            keyValueJson.addProperty("AccountBankCode", branchId);
            keyValueJson.addProperty("IsDefault", isDefault);
            // The code is read from the field when the request is built; it is not among the
            // checks in onClick.
            keyValueJson.addProperty("VCode", codeEdit.getText().toString());

            parameter.add("KeyValue", keyValueJson);
            LogUtils.debug("Devlog", "buildBankCardJson built");
            return parameter;
        } catch (JsonIOException json) {
            json.printStackTrace();
        }
        return null;
    }
    /********************************** 接口部分 start ****************************************/

    @Override
    public void initData() {
        // Both requests go out with empty bodies; their replies fill bankList and cityList, which
        // the first two pickers need before they open.
        showLoading();
        mPresenter.getBankList(new JsonObject());
        mPresenter.getProvinceList(new JsonObject());
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.info(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.info(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing, so calling this more than once is harmless.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
    /********************************** 接口部分 end ****************************************/

    /**
     * 显示一个Activity进度条
     */
    @Override
    public void showLoading() {
        // The dialog may be null, so this does nothing until one exists.
        if (progressDialog != null) {
            progressDialog.show();
        }

    }

    /**
     * 显示选项弹窗
     *
     * @param viewId
     * @param list
     * @param tag
     */
    private void showSelectDialog(final int viewId, final List<?> list,String tag) {
        // A single flat wheel with date mode off, filled from the given list.
        SelectTimeDialog dialog = new SelectTimeDialog.Builder().setDatePickerMode(false)
                .setCurved(false)
                .setFirstWheelData(list)
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String str, String str2, T t) {
                // The pick is applied according to which view opened the dialog; items that are
                // not SelectCompanyBean.DataBean are ignored.
                switch (viewId) {
                    case R.id.tv_rank_name:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            bankNameView.setText(((SelectCompanyBean.DataBean)t).getLabel());
                            bankId = ((SelectCompanyBean.DataBean)t).getId();

                            //开行，地址，支行发生变化，需要重新加载
                            if (!TextUtils.isEmpty(branchId)) {
                                // A new bank invalidates any branch already picked, so its id,
                                // list and text are cleared together.
                                branchId = null;
                                branchList = null;
                                branchView.setText("");
                            }

                            // Branches load only when a city is also set; if it is not, they load
                            // later when a city is picked.
                            if (bankId != null && cityId != null) {
                                mPresenter.getBranchList(buildBankCityJson(bankId, cityId));
                            }
                        }
                        break;
                    case R.id.tv_city:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            //省
                            cityView.setText(((SelectCompanyBean.DataBean)t).getLabel());
                            provinceId = ((SelectCompanyBean.DataBean)t).getId();
                            //省发生变化，需要重新加载
                            districtList = null;
                            // A new province invalidates the loaded cities, which are cleared just
                            // above so the city picker shows 加载中 until the new list arrives, and
                            // it also invalidates any picked city.
                            if (!TextUtils.isEmpty(cityId)) {
                                cityId = null;
                                districtList = null;
                                districtView.setText("");
                            }

                            //开行，地址，支行发生变化，需要重新加载
                            if (!TextUtils.isEmpty(branchId)) {
                                // A branch chosen under the old province is cleared as well.
                                branchId = null;
                                branchList = null;
                                branchView.setText("");
                            }
                            // Requests cities for the new province as {"KeyValue": provinceId}.
                            mPresenter.getCityList(buildKeyValueJson(provinceId));
                        }
                        break;
                    case R.id.tv_city_adress:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            districtView.setText(((SelectCompanyBean.DataBean)t).getLabel());
                            cityId = ((SelectCompanyBean.DataBean)t).getId();

                            //开行，地址，支行发生变化，需要重新加载
                            if (!TextUtils.isEmpty(branchId)) {
                                // A new city invalidates any branch already picked.
                                branchId = null;
                                branchList = null;
                                branchView.setText("");
                            }
                            // Since bankId is set before the province picker can open, this
                            // normally reloads branches for the new bank and city pair.
                            if (bankId != null && cityId != null) {
                                mPresenter.getBranchList(buildBankCityJson(bankId, cityId));
                            }
                        }
                        break;
                    case R.id.tv_rank_branch:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            branchView.setText(((SelectCompanyBean.DataBean)t).getLabel());
                            // The last level in the chain, so a branch pick clears nothing
                            // downstream.
                            branchId = ((SelectCompanyBean.DataBean)t).getId();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The tag names the dialog inside the fragment manager.
        dialog.show(getSupportFragmentManager(), tag);
    }
}
