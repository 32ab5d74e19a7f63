/*
 * Shows a form to add, edit or view one tractor record, and picks the mode from the "from" intent
 * extra. In add mode it asks for the company and trailer lists at once. In edit and view modes it
 * first loads the record and fills the form, then asks for both lists, so the saved trailer code
 * can be matched to a label. Four document photos come from the camera or gallery after a
 * permission request and are uploaded as multipart forms; the reply fills the slot named by the
 * shared imageType field. Submit checks every field and photo, asks for confirmation and sends one
 * JSON object through the presenter, whose callbacks below route each kind of response.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.TractorDetailBean;
import com.sylaza.oilbuy.mine.bean.UploadImgWHPBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.ApiContract;
import unnamed.AppComponent;
import unnamed.TractorModule;
import unnamed.ApkFileUtil;
import unnamed.ConfirmDialog;
import unnamed.DaggerTractorComponent;
import unnamed.FileUriResolver;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import androidx.annotation.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.SelectTimeDialog;
import unnamed.ToastUtils;
import unnamed.TractorPresenter;

/**
 * 新增牵引车
 */
public class AddTractorActivity extends WEActivity<TractorPresenter> implements ApiContract.View2, View.OnClickListener {
    /**
     * Form widgets bound by id in initWidget. The text views show labels picked from dialogs, the
     * edit texts take typed input, and the submit handler reads both, trimmed, to check that none
     * is empty.
     */
    public EditText carNumberEdit;
    public TextView trailerCardView;
    public TextView companyNameView;
    public EditText drivingLicenseEdit;
    public TextView drivingLicenseDateView;
    public EditText roadPermitEdit;
    public TextView roadPermitDateView;
    public EditText totalWeightEdit;
    public EditText curbWeightEdit;
    public TextView emissionStandardView;

    public ImageView roadPermitFrontImage;
    public ImageView roadPermitBackImage;
    public ImageView drivingLicenseFrontImage;
    public ImageView drivingLicenseBackImage;
    /**
     * Server file names for the four photos, taken from an upload reply or from the loaded record,
     * and sent as the image fields on submit.
     */
    public String roadPermitFrontUrl;
    public String roadPermitBackUrl;
    public String drivingLicenseFrontUrl;
    public String drivingLicenseBackUrl;
    /**
     * Base64 image data for the same four photos. Submit will not go on while any of them is
     * empty, so in edit mode they must come from the loaded record and in add mode from uploads.
     */
    public String roadPermitFrontBase64;
    public String roadPermitBackBase64;
    public String drivingLicenseFrontBase64;
    public String drivingLicenseBackBase64;
    /**
     * Codes sent to the server for the chosen trailer and company, kept apart from the labels
     * shown in their text views.
     */
    public String trailerCardNo;
    public String companyNo;

    /**
     * Read from the "from" intent extra in initData. It decides the title, which requests run
     * first, whether the submit button is made visible, and whether the photos can be replaced.
     */
    public int from = 0;        //0 新增 1 编辑 2 查看详情
    /**
     * Record id used to fetch the detail and sent as F_Id when an edit is saved; add mode sends an
     * empty id instead.
     */
    public String rowId;
    /**
     * Set just before the photo source dialog opens and read when the upload reply arrives in
     * showFile, so it must not change between the two.
     */
    public int imageType = 0;   // 1 道路运输证正面 2 道路运输证反面 3 行驶证正面 4 行驶证反面
    /**
     * Numeric code from 3 to 6, sent as F_EmissionStandard; it is set from the loaded record or
     * from the picker index plus 3.
     */
    public int emissionStandard;
    /**
     * Choice lists parsed from responses. Both stay null until their response arrives, and while
     * null, onClick shows a toast instead of a picker.
     */
    public SelectCompanyBean companyList;
    public SelectCompanyBean trailerList;
    /**
     * Labels kept in a fixed order so that index plus 3 gives the emission code, e.g. index 0
     * gives 3; filled in initData.
     */
    public ArrayList<String> emissionStandards = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_tactor_detail;
    }

    @Override
    public void initWidget() {
        // Binds the widgets that the other methods read. No lookup is checked for null, so each id
        // must exist in the layout.
        super.initWidget();
        carNumberEdit = findViewById(R.id.et_car_card);
        trailerCardView = findViewById(R.id.tv_trailer_card);
        companyNameView = findViewById(R.id.tv_company_name);
        drivingLicenseEdit = findViewById(R.id.et_driver_card);
        drivingLicenseDateView = findViewById(R.id.tv_drive_card_time);
        roadPermitEdit = findViewById(R.id.et_road_card);
        roadPermitDateView = findViewById(R.id.tv_road_card_time);
        totalWeightEdit = findViewById(R.id.et_all_qua);
        curbWeightEdit = findViewById(R.id.et_curbweight);
        emissionStandardView = findViewById(R.id.tv_discharge);
        roadPermitFrontImage = findViewById(R.id.iv_road_card);
        roadPermitBackImage = findViewById(R.id.iv_road_card2);
        drivingLicenseFrontImage = findViewById(R.id.iv_drive_card);
        drivingLicenseBackImage = findViewById(R.id.iv_drive_card2);
    }

    @Override
    public String getToolbarTitle() {
        return "牵引车管理";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Falls back to add mode when the extra is absent.
        from = getIntent().getIntExtra("from", 0);
        rowId = getIntent().getStringExtra("rowId");
        // Fills the emission labels before any picker can open; their order sets the code mapping
        // in showSelectDialog.
        emissionStandards.add("国Ⅲ");
        emissionStandards.add("国Ⅳ");
        emissionStandards.add("国Ⅴ");
        emissionStandards.add("国Ⅵ");
        switch (from) {
            // Add mode has no record to load, so both choice lists are requested right away.
            case 0:
                titleView.setText("新增牵引车");
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("提交");
                presenter.getCompanyList(new JsonObject());
                presenter.getTrailerList(new JsonObject());
                break;
            case 1:
                titleView.setText("编辑牵引车");
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("保存");
                // Edit mode loads the record first. The lists are requested only after it arrives
                // in showRecord, so the trailer code is already known when the trailer list is
                // matched.
                showLoading();
                presenter.getTractorDetail(buildKeyValueObject(rowId));
                break;
            case 2:
                // View mode does not make the submit button visible here and loads the record the
                // same way as edit mode.
                titleView.setText("牵引车详情");
                showLoading();
                presenter.getTractorDetail(buildKeyValueObject(rowId));
                break;
        }
    }

    @Override
    public void initListener() {
        trailerCardView.setOnClickListener(this);
        companyNameView.setOnClickListener(this);
        drivingLicenseDateView.setOnClickListener(this);
        roadPermitDateView.setOnClickListener(this);
        emissionStandardView.setOnClickListener(this);
        roadPermitFrontImage.setOnClickListener(this);
        roadPermitBackImage.setOnClickListener(this);
        drivingLicenseFrontImage.setOnClickListener(this);
        drivingLicenseBackImage.setOnClickListener(this);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first empty field, showing that field's
                // message.
                if (TextUtils.isEmpty(carNumberEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请填写车号");
                    return;
                }
                if (TextUtils.isEmpty(trailerCardView.getText().toString().trim())) {
                    ToastUtils.showToast("请选择挂车号");
                    return;
                }
                if (TextUtils.isEmpty(companyNameView.getText().toString().trim())) {
                    ToastUtils.showToast("请选择运输公司");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请填写行驶证编号");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseDateView.getText().toString().trim())) {
                    ToastUtils.showToast("请选择行驶证有效期");
                    return;
                }
                if (TextUtils.isEmpty(roadPermitEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请填写道路运输证号");
                    return;
                }
                if (TextUtils.isEmpty(roadPermitDateView.getText().toString().trim())) {
                    ToastUtils.showToast("请选择道路运输证有效期");
                    return;
                }
                if (TextUtils.isEmpty(totalWeightEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请填写牵引总质量");
                    return;
                }
                if (TextUtils.isEmpty(curbWeightEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请填写整备质量");
                    return;
                }
                if (TextUtils.isEmpty(emissionStandardView.getText().toString().trim())) {
                    ToastUtils.showToast("请选择排放标准");
                    return;
                }
                // A photo counts as present only once its Base64 data is set, either by an upload
                // or by the loaded record; the file name alone is not checked.
                if (TextUtils.isEmpty(roadPermitFrontBase64)) {
                    ToastUtils.showToast("请上传道路运输证照片正面");
                    return;
                }
                if (TextUtils.isEmpty(roadPermitBackBase64)) {
                    ToastUtils.showToast("请上传道路运输证照片反面");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseFrontBase64)) {
                    ToastUtils.showToast("请上传行驶证正面");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseBackBase64)) {
                    ToastUtils.showToast("请上传行驶证反面");
                    return;
                }
                // Add sends an empty id and edit sends rowId. View mode matches neither case, so
                // nothing is sent.
                switch (from) {
                    case 0:
                        ConfirmDialog dialog = new ConfirmDialog(AddTractorActivity.this);
                        dialog.show();
                        dialog.setMessage("确认提交吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                // The dialog is not dismissed here; on success, showOrders
                                // finishes the activity.
                                submitTractor("");
                            }
                        });
                        break;
                    case 1:
                        ConfirmDialog dialog2 = new ConfirmDialog(AddTractorActivity.this);
                        dialog2.show();
                        dialog2.setMessage("确认保存吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog2.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                dialog2.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                submitTractor(rowId);
                            }
                        });
                        break;
                }
            }
        });
        // Runs after the listeners are attached, because setting a click listener makes a view
        // clickable again; called earlier, the lock would be undone.
        if (from == 2) {
            disableEditing();
        }
    }

    /**
     * Turns off taps on the picker views and input on the text fields. The photo views are left
     * alone because onClick ignores them outside add and edit modes.
     */
    private void disableEditing() {
        trailerCardView.setClickable(false);
        companyNameView.setClickable(false);
        drivingLicenseDateView.setClickable(false);
        roadPermitDateView.setClickable(false);
        emissionStandardView.setClickable(false);
        carNumberEdit.setClickable(false);
        carNumberEdit.setEnabled(false);
        drivingLicenseEdit.setClickable(false);
        drivingLicenseEdit.setEnabled(false);
        roadPermitEdit.setClickable(false);
        roadPermitEdit.setEnabled(false);
        totalWeightEdit.setClickable(false);
        totalWeightEdit.setEnabled(false);
        curbWeightEdit.setClickable(false);
        curbWeightEdit.setEnabled(false);
    }

    /**
     * Copies the loaded record into the form. The trailer label is not set here but later in
     * showDetail, which matches trailerCardNo against the trailer list.
     */
    private void fillForm(TractorDetailBean.DataBean bean) {
        carNumberEdit.setText(bean.getF_No());
        trailerCardNo = bean.getF_CanNo();
        companyNo = bean.getF_TransCompanyNo();
        companyNameView.setText(bean.getF_CompanyName());
        drivingLicenseEdit.setText(bean.getF_DrivingLicenseNo());
        drivingLicenseDateView.setText(bean.getF_DrivingLicenseValidateDate());
        roadPermitEdit.setText(bean.getF_RoadNo());
        roadPermitDateView.setText(bean.getF_RoadTransValidateDate());
        // Weights arrive as numbers and are shown as their string form.
        totalWeightEdit.setText(String.valueOf(bean.getF_Weight()));
        curbWeightEdit.setText(String.valueOf(bean.getF_CurbWeight()));
        emissionStandard = bean.getF_EmissionStandard();
        // A code outside 3 to 6 leaves the emission view empty, while emissionStandard still keeps
        // the code.
        switch (bean.getF_EmissionStandard()) {
            case 3:
                emissionStandardView.setText("国Ⅲ");
                break;
            case 4:
                emissionStandardView.setText("国Ⅳ");
                break;
            case 5:
                emissionStandardView.setText("国Ⅴ");
                break;
            case 6:
                emissionStandardView.setText("国Ⅵ");
                break;
        }
        //道路运输证 正面
        if (bean.getF_RoadTransImgBase64On() != null) {
            Glide.with(this).load("data:image/jpg;base64," + roadPermitFrontBase64).into(roadPermitFrontImage);
        }
        //道路运输证 反面
        if (bean.getF_RoadTransImgBase64Off() != null) {
            Glide.with(this).load("data:image/jpg;base64," + roadPermitBackBase64).into(roadPermitBackImage);
        }
        //行驶证 正面
        if (bean.getF_DriveringImgBase64On() != null) {
            Glide.with(this).load("data:image/jpg;base64," + drivingLicenseFrontBase64).into(drivingLicenseFrontImage);
        }
        //行驶证 反面
        if (bean.getF_DriveringImgBase64Off() != null) {
            Glide.with(this).load("data:image/jpg;base64," + drivingLicenseBackBase64).into(drivingLicenseBackImage);
        }
    }

    /**
     * Builds one wheel dialog for both list choices and dates. viewId routes the chosen value to
     * its view, and tag names the fragment.
     */
    private void showSelectDialog(int viewId, List<?> selectList, boolean datePicker, String tag) {
        SelectTimeDialog dialog = new SelectTimeDialog.Builder().setDatePickerMode(datePicker).setMode(1).setCurved(false)
                .setFirstWheelData(selectList).build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String timeOne, String timeTwo, T selectData) {
                switch (viewId) {
                    case R.id.tv_trailer_card:
                        // The chosen item is checked by type before use, so a pick of any other
                        // type leaves both label and code unchanged.
                        if (selectData instanceof SelectCompanyBean.DataBean) {
                            trailerCardView.setText(((SelectCompanyBean.DataBean) selectData).getLabel());
                            trailerCardNo = ((SelectCompanyBean.DataBean) selectData).getValue();
                        }
                        break;
                    case R.id.tv_company_name:
                        if (selectData instanceof SelectCompanyBean.DataBean) {
                            companyNameView.setText(((SelectCompanyBean.DataBean) selectData).getLabel());
                            companyNo = ((SelectCompanyBean.DataBean) selectData).getValue();
                        }
                        break;
                    case R.id.tv_drive_card_time:
                        // Dots in the picked date become dashes, so a value shaped a.b.c is shown,
                        // and later sent, as a-b-c.
                        drivingLicenseDateView.setText(timeOne.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_road_card_time:
                        roadPermitDateView.setText(timeOne.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_discharge:
                        if (selectData instanceof String) {
                            emissionStandardView.setText(String.valueOf(selectData));
                            // Finds the index of the picked label to get the code. For example, 国Ⅴ
                            // sits at index 2 and gives 5, which is the code fillForm maps back to
                            // the same label.
                            for (int i = 0; i < emissionStandards.size(); i++) {
                                if (emissionStandards.get(i).equals(String.valueOf(selectData))) {
                                    emissionStandard = i + 3;
                                }
                            }
                        }
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onClick(View view) {
        // Picker views open their dialogs in any mode, but disableEditing makes them unclickable
        // in view mode; the photo views react only in add and edit modes.
        switch (view.getId()) {
            case R.id.tv_trailer_card:
                // The list has not arrived or its request did not succeed, so there is nothing to
                // pick yet.
                if (trailerList == null) {
                    ToastUtils.showToast("暂无");
                    return;
                }
                showSelectDialog(R.id.tv_trailer_card, trailerList.getData(), false, "tv_trailer_card");
                break;
            case R.id.tv_company_name:
                if (companyList == null) {
                    ToastUtils.showToast("暂无");
                    return;
                }
                showSelectDialog(R.id.tv_company_name, companyList.getData(), false, "tv_company_name");
                break;
            case R.id.tv_drive_card_time:
                // Date pickers get no list; passing true for datePicker switches the dialog to
                // date mode.
                showSelectDialog(R.id.tv_drive_card_time, null, true, "tv_drive_card_time");
                break;
            case R.id.tv_road_card_time:
                showSelectDialog(R.id.tv_road_card_time, null, true, "tv_road_card_time");
                break;
            case R.id.tv_discharge:
                showSelectDialog(R.id.tv_discharge, emissionStandards, false, "tv_discharge");
                break;
            case R.id.iv_road_card:
                if (from == 0 || from == 1) {
                    // Permissions are asked for first. imageType is set only when they are
                    // granted, so a refusal keeps the previous slot choice.
                    rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        imageType = 1;
                                        openPhotoSourceDialog(AddTractorActivity.this);
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_road_card2:
                // Same flow as the front road permit photo, marking slot 2.
                if (from == 0 || from == 1) {
                    rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        imageType = 2;
                                        openPhotoSourceDialog(AddTractorActivity.this);
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_drive_card:
                // Same flow, marking slot 3 for the driving licence front.
                if (from == 0 || from == 1) {
                    rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        imageType = 3;
                                        openPhotoSourceDialog(AddTractorActivity.this);
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_drive_card2:
                // Same flow, marking slot 4 for the driving licence back.
                if (from == 0 || from == 1) {
                    rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        imageType = 4;
                                        openPhotoSourceDialog(AddTractorActivity.this);
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Offers camera or gallery. Each choice asks for the same permissions again before opening the
     * picker, whose result comes back through onActivityResult.
     */
    private void showPhotoSourceDialog() {
        PhotoSourceDialog photoDialog = new PhotoSourceDialog(this);
        photoDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int clickId) {
                switch (clickId) {
                    case R.id.id_btn_photo:
                        rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            // The camera writes into temp files from ApkFileUtil;
                                            // the upload starts later from the picked result, not
                                            // from here.
                                            PictureHelper.openCamera(AddTractorActivity.this, null, ".png", ApkFileUtil.getTempImageFile().getPath(),
                                                    false, ApkFileUtil.getTempCropFile().getPath());
                                        } else {
                                            ToastUtils.showToast("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        //选取手机已有相册
                        rxPermissions.requestPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            PictureHelper.openGallery(AddTractorActivity.this, null,
                                                    true, 1, false, ApkFileUtil.getTempCropFile().getPath(), null);
                                        } else {
                                            ToastUtils.showToast("请申请相册权限！");
                                        }
                                    }
                                });
                        break;
                }

            }
        });
        photoDialog.show();
    }

    /**
     * Static entry point used by the permission callbacks in onClick, which pass this activity.
     */
    public static void openPhotoSourceDialog(AddTractorActivity context) {
        context.showPhotoSourceDialog();
    }

    /**
     * Builds the save request from the current form. Codes come from the fields rather than from
     * the shown labels, weights are sent as the typed strings, and photos are sent by file name
     * with F_ImgBase64 left empty.
     */
    private void submitTractor(String id) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("F_Id", id);
            jsonObject.addProperty("F_No", carNumberEdit.getText().toString());
            jsonObject.addProperty("F_CanNo", trailerCardNo);
            jsonObject.addProperty("F_TransCompanyNo", companyNo);
            jsonObject.addProperty("F_DrivingLicenseNo", drivingLicenseEdit.getText().toString());
            jsonObject.addProperty("F_DrivingLicenseValidateDate", drivingLicenseDateView.getText().toString());
            jsonObject.addProperty("F_RoadNo", roadPermitEdit.getText().toString());
            jsonObject.addProperty("F_RoadTransValidateDate", roadPermitDateView.getText().toString());
            jsonObject.addProperty("F_Weight", totalWeightEdit.getText().toString());
            jsonObject.addProperty("F_CurbWeight", curbWeightEdit.getText().toString());
            jsonObject.addProperty("F_EmissionStandard", emissionStandard);
            jsonObject.addProperty("F_ImgBase64", "");
            jsonObject.addProperty("F_RoadTransImgUrl", roadPermitFrontUrl);
            jsonObject.addProperty("F_RoadTransImgUrl2", roadPermitBackUrl);
            jsonObject.addProperty("F_DriveringImgUrl1", drivingLicenseFrontUrl);
            jsonObject.addProperty("F_DriveringImgUrl2", drivingLicenseBackUrl);
            // Loading is shown before the request; showOrders handles the reply.
            showLoading();
            presenter.submitTractor(jsonObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps an id as a keyValue property, the request shape the detail fetch uses here.
     */
    private JsonObject buildKeyValueObject(String id) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("keyValue", id);
            return jsonObject;
        } catch (JsonIOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Left empty: this screen takes no action on these response types.
     */
    @Override
    public void showAccount(BaseResultData resultData) {

    }

    @Override
    public void showStatus(BaseResultData resultData) {

    }

    @Override
    public void showList(BaseResultData resultData) {

    }

    @Override
    public void showForm(BaseResultData resultData) {

    }

    @Override
    public void showCount(BaseResultData resultData) {

    }

    /**
     * Handles the save reply. On success it returns result code 101 to the caller and closes;
     * otherwise it shows the server message and keeps the form so the user can try again.
     */
    @Override
    public void showOrders(BaseResultData resultData) {
        if (resultData.isState()) {
            ToastUtils.showToast("提交成功");
            setResult(101);
            finish();
        } else {
            ToastUtils.showToast(resultData.getMessage());
        }
    }

    /**
     * Treats a successful response as the company list. A failed one leaves companyList as it was,
     * so while it is null the company picker keeps showing its toast.
     */
    @Override
    public void showResult(BaseResultData resultData) {
        if (resultData.isState()) {
            companyList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), SelectCompanyBean.class);
        }
    }

    /**
     * Treats a successful response as the trailer list.
     */
    @Override
    public void showDetail(BaseResultData resultData) {
        if (resultData.isState()) {
            trailerList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), SelectCompanyBean.class);
            // In edit and view modes, shows the label whose value equals the trailerCardNo set by
            // fillForm, and stops at the first match; add mode has no saved trailer to match.
            if (from == 1 || from == 2) {
                for (SelectCompanyBean.DataBean selectCompany : trailerList.getData()) {
                    if (selectCompany.getValue().equals(trailerCardNo)) {
                        trailerCardView.setText(selectCompany.getLabel());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Handles the tractor detail. It stores the photo names and data before calling fillForm,
     * which needs the Base64 fields for its previews, and then requests the two choice lists.
     */
    @Override
    public void showRecord(BaseResultData resultData) {
        if (resultData.isState()) {
            TractorDetailBean detailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), TractorDetailBean.class);
            roadPermitFrontUrl = detailBean.getData().getF_RoadTransImgUrl();
            roadPermitFrontBase64 = detailBean.getData().getF_RoadTransImgBase64On();
            roadPermitBackUrl = detailBean.getData().getF_RoadTransImgUrl2();
            roadPermitBackBase64 = detailBean.getData().getF_RoadTransImgBase64Off();
            drivingLicenseFrontUrl = detailBean.getData().getF_DriveringImgUrl1();
            drivingLicenseFrontBase64 = detailBean.getData().getF_DriveringImgBase64On();
            drivingLicenseBackUrl = detailBean.getData().getF_DriveringImgUrl2();
            drivingLicenseBackBase64 = detailBean.getData().getF_DriveringImgBase64Off();
            if (from != 0) {
                fillForm(detailBean.getData());
            }
            // Requested only now, so showDetail can match the trailer code that fillForm has just
            // set.
            presenter.getCompanyList(new JsonObject());
            presenter.getTrailerList(new JsonObject());
        } else {
            ToastUtils.showToast(resultData.getMessage());
        }
    }

    /**
     * Handles an upload reply. It parses a JSON array, uses only the first element, and fills the
     * photo slot chosen by imageType.
     */
    @Override
    public void showFile(ResponseBody responseBody) {
        List<UploadImgWHPBean> imgWHPBeans = new ArrayList<>();
        // On a read or parse error the list stays empty, which leads to the error toast below.
        try {
            imgWHPBeans = GsonUtils.getGson().fromJson(responseBody.string(),
                    new TypeToken<List<UploadImgWHPBean>>() {
                    }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // A null result, an empty list or a first item not marked as success all show the same
        // toast and change no slot.
        if (imgWHPBeans != null && imgWHPBeans.size() > 0 && imgWHPBeans.get(0).isSuccess()) {
            switch (imageType) {
                case 1:   // 道路运输证正面
                    roadPermitFrontUrl = imgWHPBeans.get(0).getFileName();
                    roadPermitFrontBase64 = imgWHPBeans.get(0).getBase64Img();
                    // Decodes the returned Base64 into a bitmap for the preview. A decode error is
                    // only logged; the name and data stay stored, so submit still accepts the
                    // photo.
                    try {
                        byte[] bytes = Base64.decode(roadPermitFrontBase64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        roadPermitFrontImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: // 道路运输证反面
                    roadPermitBackUrl = imgWHPBeans.get(0).getFileName();
                    roadPermitBackBase64 = imgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bytes = Base64.decode(roadPermitBackBase64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        roadPermitBackImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3: //行驶证正面
                    drivingLicenseFrontUrl = imgWHPBeans.get(0).getFileName();
                    drivingLicenseFrontBase64 = imgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bytes = Base64.decode(drivingLicenseFrontBase64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        drivingLicenseFrontImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4: //行驶证反面
                    drivingLicenseBackUrl = imgWHPBeans.get(0).getFileName();
                    drivingLicenseBackBase64 = imgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bytes = Base64.decode(drivingLicenseBackBase64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        drivingLicenseBackImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            ToastUtils.showToast("图片有误，请重新上传！");
        }
    }

    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTractorComponent.builder()
                .appComponent(appComponent)
                .tractorModule(new TractorModule(this))
                .build()
                .injectAddTractor(this);
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are logged, not shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void startIntent(Intent intent) {
        // Logs the intent, then starts it through ToastUtils.
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoading() {
        // Does nothing if the loading dialog has not been created.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the dialog only while it is showing, so extra calls have no effect.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles picked photos. Each image under the size limit is sent as a multipart form, and
        // showFile processes each reply.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < images.size(); i++) {
                        // Size in megabytes is the byte count divided by 1024 twice. Above 9.9 the
                        // whole method returns, before the super call and before any later image
                        // is sent.
                        double photoSize2 = images.get(i).getSize() / 1024 / 1024; //获取图片大小(MB)
                        if (photoSize2 > 9.9) {
                            ToastUtils.showToast("上传图片大小不能超过10M");
                            return;
                        }
                        // From Android 10 on, the picked path is parsed as a Uri and resolved to a
                        // file path through FileUriResolver; on older versions the path is used as
                        // a file directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The form fields are the same in both branches; only the file part
                            // differs.
                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("upLoadType", "1")
                                    .addFormDataPart("upLoadFolder", "")
                                    .addFormDataPart("ImageType", "WHPimg")
                                    .addFormDataPart("code", "");
                            builder.addFormDataPart("file", images.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("image/*"), new File(FileUriResolver.resolveFilePath(this, Uri.parse(images.get(i).getPath())))));

                            // Each image shows loading and starts its own upload, and every reply
                            // is routed by the same imageType.
                            showLoading();
                            presenter.uploadImage(builder.build());

                        } else {
                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("upLoadType", "1")
                                    .addFormDataPart("upLoadFolder", "")
                                    .addFormDataPart("ImageType", "WHPimg")
                                    .addFormDataPart("code", "");
                            builder.addFormDataPart("file", new File(images.get(i).getPath()).getName(),
                                    RequestBody.create(MediaType.parse("image/*"), new File(images.get(i).getPath())));
                            showLoading();
                            presenter.uploadImage(builder.build());
                        }
                    }
                    break;
            }
        }
        // Passed on to the base class for every request code, except when an oversized image made
        // the method return early.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
