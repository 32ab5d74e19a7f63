/*
 * Collects, edits or displays one member record: contact name, ID number, home province, city and
 * area, salesman, bank details, two uploaded images and a qualification list. The "page" intent
 * extra sets the mode. Mode 0 starts empty, mode 1 prefills from the "dataBean" extra and allows
 * resubmission, and mode 2 prefills and locks the fields. Cascading pickers are filled by
 * presenter requests, and each reply lands in a callback that stores a SelectCompanyBean and, in
 * modes 1 and 2, shows the label that matches the stored id. A picked image is uploaded at once
 * and its returned file name is kept. Submit validates the form, asks for confirmation and sends
 * one JSON object built from the stored ids, the typed text and the image names.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.TescoMemberBean;
import com.sylaza.oilbuy.mine.bean.UpImageBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.AddTescoMemberModule;
import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.DaggerAddTescoMemberComponent;
import unnamed.FileUriResolver;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.OilBuyContract;
import unnamed.OrderPresenter3;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.QualificationAdapter;
import unnamed.RateUtil;
import unnamed.SelectTimeDialog;
import unnamed.SingleClick;
import unnamed.ToastUtils;

/**
 * Acts as the presenter's View2. The OrderPresenter3 injected in setupActivityComponent reports
 * server replies through the on... callbacks, while all form state lives in this class's public
 * fields, which the pickers, callbacks and submit code read and write in turn.
 */
public class AddTescoMemberActivity extends WEActivity<OrderPresenter3> implements OilBuyContract.View2, View.OnClickListener {

    public TextView titleView;
    public TextView editorButton;
    public EditText nameEdit;
    public EditText cardEdit;
    public TextView myProvinceView;
    public TextView myCityView;
    public TextView myAreaView;
    public TextView manView;
    public EditText rankNameEdit;
    public TextView rankNameView;
    public TextView accountHolderView;
    public TextView provinceView;
    public TextView cityView;
    public TextView rankBranchView;
    public ImageView licenseImage;
    public ImageView openAccountImage;
    public RecyclerView qualificationList;
    public LinearLayout qualificationLayout;

    /**
     * Created only in fillDetail, so it stays null in mode 0 and whenever no record was passed.
     */
    public QualificationAdapter qualificationAdapter;
    /**
     * Tells onUploadResult which image the next successful upload belongs to: 1 is licenseImage, 2
     * is openAccountImage, and 0 means no target. It is set after the permission grant and before
     * the photo dialog opens, and it is never reset after an upload.
     */
    public int uploadTarget = 0;
    /**
     * 0 is new, 1 is change and 2 is read-only detail. It is read from the "page" extra, which
     * defaults to 0.
     */
    public int pageType = 0;
    /**
     * Record to prefill from in modes 1 and 2. It is null in mode 0 or when the extra is absent,
     * and then nothing is prefilled and mode 2 is not locked.
     */
    public TescoMemberBean.DataBean dataBean;

    /**
     * Picker sources filled by the list callbacks. A null value means no successful reply has
     * arrived yet, so the matching picker shows a loading toast instead of opening.
     */
    public SelectCompanyBean rankNameBean;
    public SelectCompanyBean myProvinceBean,myCityBean,myAreaBean,manBean;
    public SelectCompanyBean provinceBean,cityBean,rankBranchBean;
    /**
     * Ids of the current selections, which are sent on submit. Choosing a new parent in
     * showSelectDialog resets the child selections listed there, and the list callbacks use these
     * ids to look up labels.
     */
    public String rankNameId;
    public String myProvinceId,myCityId,myAreaId,manId;
    public String provinceId,cityId,rankBranchId;
    /**
     * Server file names of the two images. Each is appended to ApiEndpoints.getCloudSaveFileUrl()
     * for display, and both must be non-empty to submit.
     */
    public String licenseUrl,openAccountUrl;
    @Override
    public int getLayoutId() {
        return R.layout.layout_tescomember_new;
    }


    @Override
    public void initView() {
    }

    @Override
    public String getTitleText() {
        return "新增";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        titleView = (TextView) findViewById(R.id.tv_title);
        editorButton = (TextView) findViewById(R.id.btn_editor);
        nameEdit = (EditText) findViewById(R.id.et_name);
        cardEdit = (EditText) findViewById(R.id.et_card);
        myProvinceView = (TextView) findViewById(R.id.tv_my_province);
        myCityView = (TextView) findViewById(R.id.tv_my_city);
        myAreaView = (TextView) findViewById(R.id.tv_my_area);
        manView = (TextView) findViewById(R.id.tv_man);
        rankNameEdit = (EditText) findViewById(R.id.et_rank_name);
        rankNameView = (TextView) findViewById(R.id.tv_rank_name);
        accountHolderView = (TextView) findViewById(R.id.tv_account_holder);
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        rankBranchView = (TextView) findViewById(R.id.tv_rank_branch);
        licenseImage = (ImageView) findViewById(R.id.iv_license);
        openAccountImage = (ImageView) findViewById(R.id.iv_open_account);
        qualificationList = (RecyclerView) findViewById(R.id.rv_qualification);
        qualificationLayout = (LinearLayout) findViewById(R.id.ll_qualification);
    }

    @Override
    public void initData() {
        // Mode and record are read before the switch, because fillDetail and the later list
        // callbacks both branch on them.
        pageType = getIntent().getIntExtra("page", 0);
        dataBean = (TescoMemberBean.DataBean) getIntent().getSerializableExtra("dataBean");
        switch (pageType) {
            // Mode 0 keeps the title from getTitleText and only shows the submit button.
            case 0:
                editorButton.setVisibility(View.VISIBLE);
                editorButton.setText("提交");
                break;
            case 1:
                titleView.setText("变更");
                editorButton.setVisibility(View.VISIBLE);
                editorButton.setText("提交");
                if (dataBean != null) {
                    fillDetail();
                }
                break;
            case 2:
                titleView.setText("详情");
                if (dataBean != null) {
                    fillDetail();
                }
                break;
            default:
                break;
        }
        // The loading dialog goes up before the four requests with empty JSON bodies. Their
        // replies fill the lists that need no parent id.
        showLoading();
        presenter.loadPayment(new JsonObject());
        presenter.loadProfile(new JsonObject());
        presenter.loadRefund(new JsonObject());
        presenter.loadSummary(new JsonObject());
    }

    private void fillDetail() {
        // Ids are copied into fields before the child-list requests go out, because each list
        // callback compares the items in its reply against these ids to pick the label to show.
        rankNameId = dataBean.getBank();
        rankBranchId = dataBean.getAccountBank();
        myProvinceId = dataBean.getProvince();
        provinceId = dataBean.getBankProvince();
        myCityId = dataBean.getCity();
        manId = dataBean.getDefaultSalesman();
        cityId = dataBean.getBankCity();
        myAreaId = dataBean.getArea();
        // rankNameEdit holds the typed account number, which is sent as Account on submit.
        rankNameEdit.setText(dataBean.getAccount());
        // These are the same requests the pickers send after a parent choice. loadList uses the
        // home city, loadCoupon the bank province, loadDetail the bank together with the bank
        // city, and loadStatus the home province.
        presenter.loadList(buildKeyValueJson(myCityId));
        presenter.loadCoupon(buildKeyValueJson(provinceId));
        // The branch list depends on both the bank and the bank city, so nothing is requested when
        // either is missing from the record.
        if (rankNameId != null && cityId != null) {
            presenter.loadDetail(buildBankJson(rankNameId, cityId));
        }
        JsonObject jsonObject = buildKeyValueJson(myProvinceId);
        presenter.loadStatus(jsonObject);
        cardEdit.setText(dataBean.getContactCardNumber());
        // Setting the name also fires the name TextWatcher if setListeners has already attached
        // it, and that copies the name into accountHolderView.
        nameEdit.setText(dataBean.getContactsName());
        // Expects both picture lists in the record to hold at least one entry, and only the first
        // entry of each is used.
        licenseUrl = dataBean.getObversePicLst().get(0).getUrl();
        openAccountUrl = dataBean.getReversePicLst().get(0).getUrl();
        Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + licenseUrl).into(licenseImage);
        Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openAccountUrl).into(openAccountImage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        qualificationList.setLayoutManager(linearLayoutManager);
        // The adapter receives pageType, so it can tell which mode it is showing.
        qualificationAdapter = new QualificationAdapter(this, R.layout.item_qualifition_list, pageType);
        qualificationList.setAdapter(qualificationAdapter);
        // Qualification items are loaded only while their layout is visible, and this code never
        // changes that visibility.
        if (qualificationLayout.getVisibility() == View.VISIBLE) {
            qualificationAdapter.setNewData(dataBean.getBindQualifications());
        }
    }

    @Override
    public void setListeners() {
        // Every view routes to the one onClick, which dispatches on the view id.
        editorButton.setOnClickListener(this::onClick);
        myProvinceView.setOnClickListener(this::onClick);
        myCityView.setOnClickListener(this::onClick);
        myAreaView.setOnClickListener(this::onClick);
        manView.setOnClickListener(this::onClick);
        provinceView.setOnClickListener(this::onClick);
        cityView.setOnClickListener(this::onClick);
        rankNameView.setOnClickListener(this::onClick);
        rankBranchView.setOnClickListener(this::onClick);
        licenseImage.setOnClickListener(this::onClick);
        openAccountImage.setOnClickListener(this::onClick);
        // Keeps accountHolderView equal to the name. The AccountHolderName sent on submit is
        // whatever this watcher last copied, not a separate input.
        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    accountHolderView.setText(nameEdit.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        cardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SingleClick
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickAspect.trackFocusChange(this, v, hasFocus);
                // The ID number is checked when the field loses focus. An empty field only shows a
                // toast, and any other value is sent as {"Data": number} through loadBanner.
                if (!hasFocus && TextUtils.isEmpty(cardEdit.getText())) {
                    ToastUtils.showToast("身份证号不能为空");
                } else if (!hasFocus) {
                    presenter.loadBanner(buildDataJson(cardEdit.getText().toString()));
                }
            }
        });
        // Locking happens only in mode 2 with a record. It relies on initData having set pageType
        // and dataBean before this runs, because otherwise the default 0 skips it.
        if (pageType == 2) {
            if (dataBean != null) {
                disableEditing();
            }
        }
    }

    private void disableEditing() {
        // Pickers become unclickable and text fields are disabled. The two image views stay
        // clickable, because in mode 2 tapping them opens the enlarged view instead of an upload.
        myProvinceView.setClickable(false);
        myCityView.setClickable(false);
        myAreaView.setClickable(false);
        manView.setClickable(false);
        provinceView.setClickable(false);
        cityView.setClickable(false);
        rankNameView.setClickable(false);
        rankBranchView.setClickable(false);
        cardEdit.setClickable(false);
        cardEdit.setEnabled(false);
        nameEdit.setClickable(false);
        nameEdit.setEnabled(false);
        rankNameEdit.setClickable(false);
        rankNameEdit.setEnabled(false);
        accountHolderView.setClickable(false);
        accountHolderView.setEnabled(false);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddTescoMemberComponent
                //如找不到该类,请编译一下项目
                .builder()
                .component(appComponent)
                .module(new AddTescoMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The null check keeps initData and each upload from failing when the base activity has no
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so a repeated call has no effect.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages go to the log only and are never shown to the user.
        LogUtils2.info(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.info(intent);
        ToastUtils.startIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each picker case checks in the same order: first that its parent id exists, then that
        // its list has arrived. Only then does it open showSelectDialog, so tapping a child before
        // its parent gives a "choose first" toast rather than an empty or stale list.
        switch (view.getId()) {
            case R.id.tv_my_province:
                if (myProvinceBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_province, myProvinceBean.getData(), false, "tv_my_province");
                break;
            case R.id.tv_my_city:
                if (myProvinceId == null) {
                    ToastUtils.showToast("请先选择所属省");
                    return;
                }
                if (myCityBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_city, myCityBean.getData(), false, "tv_my_city");
                break;
            case R.id.tv_my_area:
                if (myCityId == null) {
                    ToastUtils.showToast("请先选择所属市");
                    return;
                }
                if (myAreaBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_my_area, myAreaBean.getData(), false, "tv_my_area");
                break;
            case R.id.tv_man:
                if (manBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_man, manBean.getData(), false, "tv_man");
                break;
            case R.id.iv_license:
                // In modes 0 and 1 a tap asks for camera and storage permissions and, once
                // granted, records target 1 before opening the source dialog. In mode 2 it opens
                // ImageEnlargeActivity with the one full URL at position 0 and downloading off.
                switch (pageType) {
                    case 0:
                    case 1:
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)//请求多个权限
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean grant) throws Exception {
                                        if (grant) {
                                            uploadTarget = 1;
                                            openPhotoDialog();
                                        } else {
                                            ToastUtils.showToast("请授权访问照片权限哦！");
                                        }
                                    }
                                });
                        break;
                    case 2:
                        ArrayList<String> list = new ArrayList<>();
                        list.add(ApiEndpoints.getCloudSaveFileUrl() + licenseUrl);
                        Intent intent = new Intent(this, ImageEnlargeActivity.class);
                        intent.putExtra("images", list);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_open_account:
                // Same as the licenseImage branch, but with target 2 and openAccountUrl.
                switch (pageType) {
                    case 0:
                    case 1:
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)//请求多个权限
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean grant) throws Exception {
                                        if (grant) {
                                            uploadTarget = 2;
                                            openPhotoDialog();
                                        } else {
                                            ToastUtils.showToast("请授权访问照片权限哦！");
                                        }
                                    }
                                });
                        break;
                    case 2:
                        ArrayList<String> list = new ArrayList<>();
                        list.add(ApiEndpoints.getCloudSaveFileUrl() + openAccountUrl);
                        Intent intent = new Intent(this, ImageEnlargeActivity.class);
                        intent.putExtra("images", list);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isToDownload", false);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_editor:
                // The checks run in this order and stop at the first failure: name, ID present, ID
                // format through RateUtil.isValidIdCard, home province label, home city label,
                // salesman label, then both image names. Area and bank fields are not checked and
                // may go out as null.
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardEdit.getText())) {
                    ToastUtils.showToast("请填写身份证号");
                    return;
                }
                if (!RateUtil.isValidIdCard(cardEdit.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    return;
                }
                // Province, city and salesman are checked by their view text rather than by id.
                // Both are set together in showSelectDialog and in the label callbacks, so a shown
                // label implies a stored id.
                if (TextUtils.isEmpty(myProvinceView.getText())) {
                    ToastUtils.showToast("请选择所属省份");
                    return;
                }
                if (TextUtils.isEmpty(myCityView.getText())) {
                    ToastUtils.showToast("请选择所属地级市");
                    return;
                }
                if (TextUtils.isEmpty(manView.getText())) {
                    ToastUtils.showToast("请选择业务员");
                    return;
                }
                if (TextUtils.isEmpty(licenseUrl)) {
                    ToastUtils.showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(openAccountUrl)) {
                    ToastUtils.showToast("请上传身份证反面");
                    return;
                }
                // Each image is wrapped as a one-element array of {"Url": name}. This is the same
                // shape fillDetail reads back through getObversePicLst and getReversePicLst.
                JsonArray obverse = new JsonArray();
                JsonArray reverse = new JsonArray();
                JsonObject license = new JsonObject();
                JsonObject openAccount = new JsonObject();
                license.addProperty("Url", licenseUrl);
                obverse.add(license);
                openAccount.addProperty("Url", openAccountUrl);
                reverse.add(openAccount);
                // Only modes 0 and 1 send anything. In any other mode the checks above still run
                // and then nothing happens.
                if(pageType == 0 || pageType == 1) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.show();
                    confirmDialog.titleView.setVisibility(View.VISIBLE);
                    confirmDialog.setMessage("确认保存吗？", getResources().getColor(R.color.color151A1F), 16);
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Loading is shown only after confirmation, so cancelling the dialog
                            // leaves the screen idle.
                            showLoading();
                            // Account is the typed account and AccountHolderName the holder shown
                            // (the name); the area id is added by buildSaveJson.
                            JsonObject jsonObject = buildSaveJson(nameEdit.getText().toString(), cardEdit.getText().toString(),
                                    myProvinceId, myCityId, manId, rankNameEdit.getText().toString(), rankNameId, accountHolderView.getText().toString(),
                                    provinceId, cityId, rankBranchId, obverse, reverse);
                            presenter.loadAddress(jsonObject);
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.cancel();
                        }
                    });
                }
                break;
            case R.id.tv_province:
                if (provinceBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_province, provinceBean.getData(), false, "tv_province");
                break;
            case R.id.tv_city:
                // The bank city list is requested only after a bank province is chosen, so a
                // missing province id means the list was never asked for.
                if (provinceId == null) {
                    ToastUtils.showToast("请先选择省");
                    return;
                }
                if (cityBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_city, cityBean.getData(), false, "tv_city");
                break;
            case R.id.tv_rank_name:
                if (rankNameBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                showSelectDialog(R.id.tv_rank_name, rankNameBean.getData(), false, "tv_rank_name");
                break;
            case R.id.tv_rank_branch:
                // Branches need both the bank and the bank city. An empty list gives a "no data"
                // toast, while a list that is null inside a loaded bean still reaches the dialog.
                if (rankNameId == null) {
                    ToastUtils.showToast("请先选择开户行");
                    return;
                }
                if (cityId == null) {
                    ToastUtils.showToast("请先选择开户地级市");
                    return;
                }
                if (rankBranchBean == null) {
                    ToastUtils.showToast("加载中");
                    return;
                }
                if (rankBranchBean.getData()!= null && rankBranchBean.getData().size() == 0) {
                    ToastUtils.showToast("暂无数据");
                    return;
                }
                showSelectDialog(R.id.tv_rank_branch, rankBranchBean.getData(), false, "tv_rank_branch");
                break;
        }
    }

    private void showSelectDialog(int viewId, List<?> data, boolean reLinkage, String tag) {
        // Builds a SelectTimeDialog whose first wheel holds the given items and routes the picked
        // item back by viewId. The tag is only the fragment tag for show. Any picked item that is
        // not a SelectCompanyBean.DataBean is ignored, so a foreign payload changes nothing.
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(reLinkage)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(data)
                .build();
        selectTimeDialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String selectTime, String selectTime2, T t) {
                switch (viewId) {
                    // A new home province clears the city choice and its list, but only if a city
                    // had been picked. It then asks for the new province's cities through
                    // loadStatus, and the area choice is left untouched.
                    case R.id.tv_my_province:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            myProvinceView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            myProvinceId = ((SelectCompanyBean.DataBean) t).getId();
                            if (!TextUtils.isEmpty(myCityId)) {
                                myCityId = null;
                                myCityBean = null;
                                myCityView.setText("");
                            }
                            JsonObject jsonObject = buildKeyValueJson(myProvinceId);
                            presenter.loadStatus(jsonObject);
                        }
                        break;
                    case R.id.tv_my_city:
                        // A new home city always clears the area and requests the area list for
                        // that city through loadList.
                        if (t instanceof SelectCompanyBean.DataBean) {
                            myCityView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            myCityId = ((SelectCompanyBean.DataBean) t).getId();
                            myAreaId = null;
                            myAreaView.setText("");
                            presenter.loadList(buildKeyValueJson(myCityId));
                        }
                        break;
                    case R.id.tv_my_area:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            myAreaView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            myAreaId = ((SelectCompanyBean.DataBean) t).getId();
                        }
                        break;
                    case R.id.tv_man:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            manView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            manId = ((SelectCompanyBean.DataBean) t).getId();
                        }
                        break;
                    case R.id.tv_province:
                        // A new bank province clears the bank city and the branch, then asks for
                        // its cities through loadCoupon.
                        if (t instanceof SelectCompanyBean.DataBean) {
                            provinceView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            provinceId = ((SelectCompanyBean.DataBean) t).getId();
                            if (!TextUtils.isEmpty(cityId)) {
                                cityId = null;
                                cityBean = null;
                                cityView.setText("");
                            }
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchBean = null;
                                rankBranchView.setText("");
                            }
                            JsonObject jsonObject = buildKeyValueJson(provinceId);
                            presenter.loadCoupon(jsonObject);
                        }
                        break;
                    case R.id.tv_city:
                        // A new bank city clears the branch, and it asks for branches only once a
                        // bank is also chosen. The bank picker below does the mirror step, so
                        // either order works: bank first sends nothing, and the later city pick
                        // sends both ids.
                        if (t instanceof SelectCompanyBean.DataBean) {
                            cityView.setText(((SelectCompanyBean.DataBean)t).getLabel());
                            cityId = ((SelectCompanyBean.DataBean) t).getId();
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchBean = null;
                                rankBranchView.setText("");
                            }
                            if (rankNameId != null && cityId != null) {
                                JsonObject jsonObjecte = buildBankJson(rankNameId, cityId);
                                presenter.loadDetail(jsonObjecte);
                            }
                        }
                        break;
                    case R.id.tv_rank_name:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            rankNameView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            rankNameId = ((SelectCompanyBean.DataBean) t).getId();
                            if (!TextUtils.isEmpty(rankBranchId)) {
                                rankBranchId = null;
                                rankBranchBean = null;
                                rankBranchView.setText("");
                            }
                            if (rankNameId != null && cityId != null) {
                                JsonObject jsonObjectn = buildBankJson(rankNameId, cityId);
                                presenter.loadDetail(jsonObjectn);
                            }
                        }
                        break;
                    case R.id.tv_rank_branch:
                        if (t instanceof SelectCompanyBean.DataBean) {
                            rankBranchView.setText(((SelectCompanyBean.DataBean) t).getLabel());
                            rankBranchId = ((SelectCompanyBean.DataBean) t).getId();
                        }
                        break;
                    default:
                        break;
                }
            }

        });
        selectTimeDialog.show(getSupportFragmentManager(), tag);
    }

    private void openPhotoDialog() {
        // Lets the user pick camera or gallery. Each choice asks again for camera and storage
        // permissions before calling PictureHelper with ApkFileUtil's paths, and the picked result
        // comes back through onActivityResult.
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
        photoSourceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int id) {
                switch (id) {
                    case R.id.id_btn_photo:// 拍照
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean grant) throws Exception {
                                        if (grant) {
                                            PictureHelper.takePicture(AddTescoMemberActivity.this,
                                                    null,
                                                    ".png",
                                                    ApkFileUtil.getCameraFile().getPath(),
                                                    false,
                                                    ApkFileUtil.getCropFile().getPath());
                                        } else {
                                            ToastUtils.showToast("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select://相册
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean grant) throws Exception {
                                        if (grant) {

                                            PictureHelper.selectPicture(AddTescoMemberActivity.this,
                                                    null,
                                                    true,
                                                    1,
                                                    false,
                                                    ApkFileUtil.getCropFile().getPath(),
                                                    null);

                                        } else {
                                            ToastUtils.showToast("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        photoSourceDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with PictureConfig.CHOOSE_REQUEST is handled. Each selected item becomes
        // its own multipart upload, so several picks send several requests, and all of them use
        // the current uploadTarget.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The size is in whole MiB through integer division. For example,
                        // 10,485,759 bytes gives 9 and is accepted, while 10,485,760 bytes gives
                        // 10, which exceeds 9.9 and is rejected. A rejection returns at once, so
                        // no later item is uploaded either.
                        long imgSize = (selectList.get(i).getSize()) / 1024 / 1024;
                        if (imgSize > 9.9) {
                            ToastUtils.showToast("上传图片大小不能超过10M");
                            return;
                        }
                        MultipartBody.Builder builder;
                        // The fixed form fields travel with every upload, and only the "file" part
                        // changes per item.
                        builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("upLoadType", "1")
                                .addFormDataPart("upLoadFolder", "")
                                .addFormDataPart("ImageType", "CustomRealNameAuth")
                                .addFormDataPart("code", "");
                        // From Android Q the media path is parsed as a Uri and resolved to a file
                        // path by FileUriResolver. Below Q it is used directly as a file path, and
                        // its base name becomes the part name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            builder.addFormDataPart("file", selectList.get(i).getFileName(), RequestBody.create(MediaType.parse("image/*")
                                    , new File(FileUriResolver.resolvePath(this, Uri.parse(selectList.get(i).getPath())))));
                        } else {
                            builder.addFormDataPart("file", new File(selectList.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath())));
                        }
                        // Loading is shown once per upload before the multipart body goes to the
                        // presenter.
                        showLoading();
                        presenter.uploadImageRequest(builder.build());
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadResult(ResponseBody body) {
        // Parses the reply as a List of UpImageBean. A read or parse failure leaves the empty
        // list, and a null result from Gson is also tolerated by the checks below. Only the first
        // entry counts: on success its file name is stored for the current target and shown.
        // Target 0 clears both names, so submit stays blocked until both images are uploaded
        // again.
        List<UpImageBean> list = new ArrayList<>();
        try {
            Type typeOfSrc = new TypeToken<List<UpImageBean>>() {
            }.getType();
            list = GsonUtils.getGson().fromJson(body.string(), typeOfSrc);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();

        }
        LogUtils.debug("Lintao", "上传返回1=" + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0 && list.get(0).isSuccess()) {
            switch (uploadTarget) {
                case 1:
                    licenseUrl = list.get(0).getFileName();
                    Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + licenseUrl).into(licenseImage);
                    break;
                case 2:
                    openAccountUrl = list.get(0).getFileName();
                    Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openAccountUrl).into(openAccountImage);
                    break;
                default:
                    ToastUtils.showToast("请重新上传！");
                    licenseUrl = "";
                    openAccountUrl = "";
                    break;
            }
        } else {
            ToastUtils.showToast("图片有误，请重新上传！");
        }

    }

    @Override
    public void onDownloadResult(ResponseBody data) {
        // Hides loading, then treats a body of exactly "true" as acceptance. Any other body,
        // including an empty one, shows a toast and clears the ID field. The body can be read only
        // once, which is why it is kept in result.
        try {
            hideLoading();
            String result = data.string();
            if (!"true".equals(result)) {
                ToastUtils.showToast("此身份证信息已被使用，请换一个把~！");
                cardEdit.setText("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBannersLoaded(BaseResultData data) {
        // Stores the home-city list. The BaseResultData is serialized to JSON and parsed again as
        // SelectCompanyBean. In modes 1 and 2 the first item whose id equals myCityId sets the
        // label, and a null stored id matches nothing. A reply whose state is false leaves the
        // previous bean in place.
        if (data.isState()) {
            myCityBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : myCityBean.getData()
                ) {
                    if (bean.getId().equals(myCityId)) {
                        myCityView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPricesLoaded(BaseResultData data) {
        // Stores the bank list through the same Gson round trip, and in modes 1 and 2 it shows the
        // label that matches rankNameId.
        if (data.isState()) {
            rankNameBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : rankNameBean.getData()
                ) {
                    if (bean.getId().equals(rankNameId)) {
                        rankNameView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onStationsLoaded(BaseResultData data) {
        // Stores the salesman list and, in modes 1 and 2, shows the label that matches manId.
        if (data.isState()) {
            manBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : manBean.getData()
                ) {
                    if (bean.getId().equals(manId)) {
                        manView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCouponsLoaded(BaseResultData data) {
        // Stores the home-area list and, in modes 1 and 2, shows the label that matches myAreaId,
        // which fillDetail restored.
        if (data.isState()) {
            myAreaBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : myAreaBean.getData()
                ) {
                    if (bean.getId().equals(myAreaId)) {
                        myAreaView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPaymentDone(BaseResultData data) {
        // Stores the branch list that the bank and bank-city pickers clear and re-request, and it
        // shows the label that matches rankBranchId in modes 1 and 2.
        if (data.isState()) {
            rankBranchBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : rankBranchBean.getData()
                ) {
                    if (bean.getId().equals(rankBranchId)) {
                        rankBranchView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onOrderCancelled(BaseResultData data) {
        // On success it shows a toast, sets result code 101 for the caller and closes the screen.
        // Otherwise it shows the server's message and the form stays as entered.
        if (data.isState()) {
            ToastUtils.showToast("提交成功，请等待审批");
            setResult(101);
            finish();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    @Override
    public void onOrderListLoaded(BaseResultData data) {
        // Stores the home-province list, which the first picker needs, and shows the label that
        // matches myProvinceId in modes 1 and 2.
        if (data.isState()) {
            myProvinceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : myProvinceBean.getData()
                ) {
                    if (bean.getId().equals(myProvinceId)) {
                        myProvinceView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onOrderSubmitted(BaseResultData data) {
        // Stores the bank-city list and, in modes 1 and 2, shows the label that matches cityId.
        if (data.isState()) {
            cityBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : cityBean.getData()
                ) {
                    if (bean.getId().equals(cityId)) {
                        cityView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onUserInfo(BaseResultData data) {
        // Stores the bank-province list and, in modes 1 and 2, shows the label that matches
        // provinceId.
        if (data.isState()) {
            provinceBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), SelectCompanyBean.class);
            if (pageType == 1 || pageType == 2) {
                for (SelectCompanyBean.DataBean bean : provinceBean.getData()
                ) {
                    if (bean.getId().equals(provinceId)) {
                        provinceView.setText(bean.getLabel());
                        break;
                    }
                }
            }
        }
    }

    /*-----------数据结构----------*/

    private JsonObject buildKeyValueJson(String myProvinceId) {
        // Wraps one id as {"KeyValue": id}. It is used for the home province, home city and bank
        // province alike, and a null id becomes a JSON null.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("KeyValue", myProvinceId);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildDataJson(String cardNumber) {
        // Wraps the ID number as {"Data": number} for the focus-loss check.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", cardNumber);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildBankJson(String bankCode, String cityCode) {
        // Nests both ids as {"KeyValue": {"BankId": bank, "CityId": city}}. This is the body for
        // the branch-list request.
        JsonObject jsonObject = new JsonObject();
        JsonObject dataBean = new JsonObject();
        try {
            dataBean.addProperty("BankId", bankCode);
            dataBean.addProperty("CityId", cityCode);
            jsonObject.add("KeyValue", dataBean);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JsonObject buildSaveJson(String contactsName, String contactCardNumber, String myProvinceId, String myCityId, String defaultSalesman, String account, String bank, String accountHolderName,
                                     String bankProvince, String bankCity, String accountBank, JsonArray obverse, JsonArray reverse) {
        // Null arguments become JSON null values.
        JsonObject jsonObject = new JsonObject();
        try {
            // Key names match the record fields that fillDetail reads back, such as ContactsName
            // and getContactsName. The area id comes from the myAreaId field at call time rather
            // than from a parameter.
            jsonObject.addProperty("ContactsName", contactsName);
            jsonObject.addProperty("ContactCardNumber", contactCardNumber);
            jsonObject.addProperty("Province", myProvinceId);
            jsonObject.addProperty("City", myCityId);
            jsonObject.addProperty("Area", this.myAreaId);
            jsonObject.addProperty("DefaultSalesman", defaultSalesman);
            jsonObject.addProperty("Account", account);
            jsonObject.addProperty("Bank", bank);
            jsonObject.addProperty("AccountHolderName", accountHolderName);
            jsonObject.addProperty("BankProvince", bankProvince);
            jsonObject.addProperty("BankCity", bankCity);
            jsonObject.addProperty("AccountBank", accountBank);
            // The two one-element image arrays built in onClick are attached under ObversePicLst
            // and ReversePicLst.
            jsonObject.add("ObversePicLst", obverse);
            jsonObject.add("ReversePicLst", reverse);
            // Logs the whole payload, ID number included, under the "Lintao" tag before returning
            // it.
            LogUtils.debug("Lintao", "String.valueOf(json)=" + String.valueOf(jsonObject));
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
