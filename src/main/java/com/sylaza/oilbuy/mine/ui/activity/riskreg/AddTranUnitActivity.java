/*
 * Runs one screen that adds, edits or shows a transport company record: a company name, four
 * licence numbers each with a validity date, and one road transport licence photo. The intent
 * extras "from" and "rowId" choose the mode and the record; in modes 1 and 2 the record is
 * requested through the presenter, and onTranUnitDetail fills the form from the reply. A photo
 * goes from a permission check to a camera or gallery chooser, then onActivityResult uploads it as
 * a multipart form, and onImageUploaded keeps the returned file name and Base64 data in imageUrl
 * and imageBase64. The title bar button validates every field and the photo, asks for confirmation
 * and sends a JSON body to presenter.saveTranUnit. onSubmitResult sets result code 101 and closes
 * the screen on success.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.TranUnitDetailBean;
import com.sylaza.oilbuy.mine.bean.UploadImgWHPBean;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.ApkFileUtil;
import unnamed.ConfirmDialog;
import unnamed.FileUriResolver;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.RiskRegComponent;
import unnamed.RiskRegContract;
import unnamed.VehicleUnitModule;
import unnamed.TranUnitPresenter;
import unnamed.SelectTimeDialog;
import unnamed.ToastUtils;

/**
 * Implements the presenter's View2 callbacks and handles its own clicks; several callbacks further
 * down are left empty, and the screen's work runs through the detail, upload and submit callbacks.
 */
public class AddTranUnitActivity extends WEActivity<TranUnitPresenter> implements
        RiskRegContract.View2, View.OnClickListener {
    /**
     * View references are assigned in findViews and are null until then, so every listener and
     * fill step relies on findViews having run first.
     */
    public EditText companyNameEdit;
    //道路运输经营许可证
    public EditText roadLicenseNoEdit;
    /**
     * Holds the chosen date as text with dots turned into dashes; submit only checks that it is
     * not blank, and its text is sent as is.
     */
    public TextView roadLicenseDateView;
    //安全生产许可证
    public EditText safetyLicenseNoEdit;
    public TextView safetyLicenseDateView;
    //经营许可证
    public EditText businessLicenseNoEdit;
    public TextView businessLicenseDateView;
    //剧毒购买凭证或准购许可证
    public EditText permitLicenseNoEdit;
    public TextView permitLicenseDateView;
    public ImageView roadCardImageView;

    public int fromMode = 0;//0.新增  1.编辑  2.详情
    /**
     * Record id from the "rowId" extra; it keys the detail request in modes 1 and 2 and is sent as
     * F_Id when saving an edit, while a new record sends an empty F_Id.
     */
    public String rowId;
    /**
     * Sent as F_ImgUrl on submit; set either by a successful upload or by the loaded record.
     */
    public String imageUrl;//图片url
    /**
     * Only this value decides whether a photo counts as present in the submit check, so it must be
     * set by the upload or detail callback before a submit can pass.
     */
    public String imageBase64;//图片base64数据

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a VehicleUnitModule bound to this
        // activity as its view, then injects this activity through injectAddTranUnit.
        RiskRegComponent
                .builder()
                .appComponent(appComponent)
                .vehicleUnitModule(new VehicleUnitModule(this))
                .build().injectAddTranUnit(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trans_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing "from" extra falls back to 0, so the screen opens in add mode; a value outside
        // 0 to 2 matches no case and leaves the title and button untouched.
        fromMode = getIntent().getIntExtra("from", 0);
        rowId = getIntent().getStringExtra("rowId");
        switch (fromMode) {
            case 0:
                titleView.setText("新增运输单位");
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("提交");
                break;
            case 1:
                titleView.setText("编辑运输单位");
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("保存");
                // Edit mode shows the loading dialog and requests the record by {"keyValue":
                // rowId}; the form stays empty until onTranUnitDetail fills it.
                showLoading();
                presenter.requestTranUnitDetail(buildKeyValueJson(rowId));
                break;
            case 2:
                // Detail mode sets no text or visibility on rightView, and the submit switch below
                // has no case 2, so even a click on it does nothing after validation.
                titleView.setText("运输单位详情");
                showLoading();
                presenter.requestTranUnitDetail(buildKeyValueJson(rowId));
                break;
        }
    }

    @Override
    public void initListener() {
        // Each date view and the photo share onClick, which tells them apart by view id.
        roadLicenseDateView.setOnClickListener(this::onClick);
        safetyLicenseDateView.setOnClickListener(this::onClick);
        businessLicenseDateView.setOnClickListener(this::onClick);
        permitLicenseDateView.setOnClickListener(this::onClick);
        roadCardImageView.setOnClickListener(this::onClick);
        // Checks run top to bottom and stop at the first blank one with its own toast, so the user
        // fixes one field at a time; text is trimmed here, so input of only spaces counts as
        // blank.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(companyNameEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(roadLicenseNoEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写道路运输经营许可证号");
                    return;
                }
                if (TextUtils.isEmpty(roadLicenseDateView.getText().toString().trim())) {
                    ToastUtils.show("请选择道路运输经营许可证号有效期");
                    return;
                }
                if (TextUtils.isEmpty(safetyLicenseNoEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写安全生产许可证号");
                    return;
                }
                if (TextUtils.isEmpty(safetyLicenseDateView.getText().toString().trim())) {
                    ToastUtils.show("请选择安全生产许可证号有效期");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseNoEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写经营许可证号");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseDateView.getText().toString().trim())) {
                    ToastUtils.show("请选择经营许可证号有效期");
                    return;
                }
                if (TextUtils.isEmpty(permitLicenseNoEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写剧毒购买凭证或准购许可证");
                    return;
                }
                if (TextUtils.isEmpty(permitLicenseDateView.getText().toString().trim())) {
                    ToastUtils.show("请选择剧毒购买凭证或准购许可证号有效期");
                    return;
                }
                // The photo is judged by imageBase64, not imageUrl: a record loaded with a URL but
                // no Base64 data fails here.
                if (TextUtils.isEmpty(imageBase64)) {
                    ToastUtils.show("请上传道路运输经营许可证照片");
                    return;
                }
                //0.新增  1.编辑  2.详情
                switch (fromMode) {
                    case 0:
                        // New records are saved with an empty id.
                        ConfirmDialog dialog = new ConfirmDialog(AddTranUnitActivity.this);
                        dialog.show();
                        dialog.setContent("确认提交吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                // Cancel only closes the dialog; nothing is sent.
                                dialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                submitTranUnit("");
                            }
                        });
                        break;
                    case 1:
                        // Edits are saved under rowId so the existing record is targeted.
                        ConfirmDialog dialog2 = new ConfirmDialog(AddTranUnitActivity.this);
                        dialog2.show();
                        dialog2.setContent("确认保存吗？", getResources().getColor(R.color.color151A1F), 16);
                        dialog2.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                dialog2.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                submitTranUnit(rowId);
                            }
                        });
                        break;
                }
            }
        });

        //详情 一切不可编辑
        if (fromMode == 2) {
            // Must come after the setOnClickListener calls above, because setting a click listener
            // makes a view clickable again and would undo setClickable(false).
            disableInputs();
        }
    }

    /**
     * 关闭所有输入框功能
     */
    private void disableInputs() {
        // The date views are only made unclickable; the EditTexts are also disabled so they take
        // no typing; the photo view is left alone because onClick already ignores it outside modes
        // 0 and 1.
        roadLicenseDateView.setClickable(false);
        safetyLicenseDateView.setClickable(false);
        businessLicenseDateView.setClickable(false);
        permitLicenseDateView.setClickable(false);
        companyNameEdit.setClickable(false);
        companyNameEdit.setEnabled(false);
        roadLicenseNoEdit.setClickable(false);
        roadLicenseNoEdit.setEnabled(false);
        safetyLicenseNoEdit.setClickable(false);
        safetyLicenseNoEdit.setEnabled(false);
        businessLicenseNoEdit.setClickable(false);
        businessLicenseNoEdit.setEnabled(false);
        permitLicenseNoEdit.setClickable(false);
        permitLicenseNoEdit.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_road_card:
                // Photo picking is offered only in add and edit mode; in detail mode a tap on the
                // photo does nothing.
                if (fromMode == 0 || fromMode == 1)
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        showPhotoChooser();
                                    } else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                break;

            case R.id.tv_road_card_time:
                // Each date view opens the same picker; its own id is passed so the callback knows
                // which view to fill, and also reused as the dialog's fragment tag.
                showDatePicker(R.id.tv_road_card_time, null, true, "tv_road_card_time");
                break;

            case R.id.tv_security_card_time:
                showDatePicker(R.id.tv_security_card_time, null, true, "tv_security_card_time");
                break;

            case R.id.tv_manage_card_time:
                showDatePicker(R.id.tv_manage_card_time, null, true, "tv_manage_card_time");
                break;

            case R.id.tv_poison_card_time:
                showDatePicker(R.id.tv_poison_card_time, null, true, "tv_poison_card_time");
                break;
        }

    }

    /**
     * Builds a chooser with a photo button and a select button; each choice requests the same
     * three permissions again before opening the camera or the gallery, and a refusal only shows a
     * toast.
     */
    private void showPhotoChooser() {
        PhotoSourceDialog photoChoiceDialog = new PhotoSourceDialog(AddTranUnitActivity.this);
        photoChoiceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onItemClick(int id) {
                switch (id) {
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // The camera output goes to the app image directory
                                            // with a ".png" suffix, and a compress directory is
                                            // also passed in.
                                            PictureHelper
                                                    .openCamera(
                                                            AddTranUnitActivity.this,
                                                            null,
                                                            ".png",
                                                            ApkFileUtil.getImageDir().getPath(),
                                                            false,
                                                            ApkFileUtil.getCompressDir().getPath()
                                                    );
                                        } else {
                                            ToastUtils.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // The gallery is opened with the compress directory as
                                            // its output path; the picked image comes back through
                                            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                                            PictureHelper.openGallery(
                                                    AddTranUnitActivity.this,
                                                    null,
                                                    true,
                                                    1,
                                                    false,
                                                    ApkFileUtil.getCompressDir().getPath(),
                                                    null
                                            );
                                        } else {
                                            ToastUtils.show("请申请相册权限！");
                                        }
                                    }
                                });

                        break;
                }
            }
        });
        photoChoiceDialog.show();
    }

    /**
     * 显示时间选择器
     *
     * @param viewId 选择事件的textview,用于显示结果
     * @param data   第一个滚轮的数据,文本
     * @param tag    选择器的tag标识
     */
    private void showDatePicker(final int viewId, List data, boolean LONG, String tag) {
        // Builds a fresh picker on each call; the first wheel gets the given list, which every
        // caller here passes as null.
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(LONG)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(data)
                .build();
        selectTimeDialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String date, String str, T data) {
                switch (viewId) {
                    case R.id.tv_road_card_time:
                        // The regex "[.]" matches a literal dot, so every dot becomes a dash, for
                        // example "a.b.c" turns into "a-b-c"; a date without dots is shown
                        // unchanged.
                        String replace = date.replaceAll("[.]", "-");
                        roadLicenseDateView.setText(replace);
                        break;
                    case R.id.tv_security_card_time:
                        safetyLicenseDateView.setText(date.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_manage_card_time:
                        businessLicenseDateView.setText(date.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_poison_card_time:
                        permitLicenseDateView.setText(date.replaceAll("[.]", "-"));
                        break;
                }
            }
        });
        // The tag names the dialog fragment inside the support fragment manager.
        selectTimeDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * 上传图片
     */
    @Override
    public void onImageUploaded(ResponseBody body) {
        List<UploadImgWHPBean> imgWHPBeans = new ArrayList<>();
        try {
            // The body can be read only once, so its text is taken here and only this copy is
            // parsed.
            String result = body.string();
            imgWHPBeans = GsonUtils.getGson().fromJson(result, new TypeToken<List<UploadImgWHPBean>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // A null or empty list covers a failed read or parse of the body and a server reply with
        // no entries. Only the first entry is looked at.
        if (imgWHPBeans != null && imgWHPBeans.size() > 0 && imgWHPBeans.get(0).isSuccess()) {
            //上传成功
            imageUrl = imgWHPBeans.get(0).getFileName();
            // Both fields are set before the preview is drawn, so a preview that fails to decode
            // still leaves the photo counted as uploaded for submit.
            imageBase64 = imgWHPBeans.get(0).getBase64Img();
            //显示在imageView上
            String file = imageBase64;
            try {
                // Decoding errors are caught and printed, leaving the old image in the view;
                // BitmapFactory returns null for bytes it cannot read, which clears the view.
                byte[] bytes = Base64.decode(file, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                roadCardImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //上传错误
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void onSubmitResult(BaseResultData resultData) {
        // Success shows a toast, sets result code 101 for the launching screen and closes; failure
        // shows the server message and keeps the form so the user can retry.
        if (resultData.isState()) {
            ToastUtils.show("提交成功");
            //返回结果
            setResult(101);
            finish();
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK gallery result is handled; other request codes and cancelled picks go
        // straight to the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> imgsMedia = PictureSelector.obtainMultipleResult(data);
                    // Each picked image is sent as its own upload request with its own loading
                    // dialog.
                    for (int i = 0; i < imgsMedia.size(); i++) {
                        // The size is divided down to whole megabytes with integer division before
                        // the compare, so 10.5 MB gives 10 and is rejected, while 9.99 MB gives 9
                        // and passes; one oversized image stops the loop for the rest.
                        if (imgsMedia.get(i).getSize() / 1024L / 1024L > 9.9) {
                            ToastUtils.show("上传图片大小不能超过10M");
                            return;
                        }
                        // Fixed form fields go with every upload: upload type "1", image type
                        // "WHPimg", and an empty folder and code.
                        MultipartBody.Builder getHeadBuilder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("upLoadType", "1")
                                .addFormDataPart("upLoadFolder", "")
                                .addFormDataPart("ImageType", "WHPimg")
                                .addFormDataPart("code", "");
                        // On Android 10 and later the picked path is read as a Uri and turned into
                        // a real file path by FileUriResolver; older versions use the path as a
                        // file directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            getHeadBuilder.addFormDataPart("file", imgsMedia.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("image/*"),
                                            new File(FileUriResolver.getFilePath(this, Uri.parse(imgsMedia.get(i).getPath())))));
                        } else {
                            getHeadBuilder.addFormDataPart("file", new File(imgsMedia.get(i).getPath()).getName(),
                                    RequestBody.create(MediaType.parse("image/*"),
                                            new File(imgsMedia.get(i).getPath())));
                        }
                        showLoading();
                        presenter.uploadImage(getHeadBuilder.build());
                    }
                    break;
            }
        }
        // Runs after the handling above so the base class also sees every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty: the View2 callbacks up to onListResult do nothing on this screen.
     */
    @Override
    public void launchActivity(Intent event) {

    }

    @Override
    public void onFileResult(BaseResultData resultData) {
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onAddResult(BaseResultData resultData) {

    }

    @Override
    public void onListResult(BaseResultData resultData) {

    }

    @Override
    public void onTranUnitDetail(BaseResultData resultData) {
        // On failure the server message is shown and the form stays empty.
        if (resultData.isState()) {
            // The generic result is written back to JSON and read again as TranUnitDetailBean,
            // which gives typed access to its data fields.
            String json = GsonUtils.getGson().toJson(resultData);
            TranUnitDetailBean detailBean = GsonUtils.getGson().fromJson(json, TranUnitDetailBean.class);
            // Both image fields are set even when no fill follows, so a reply that carries Base64
            // data lets the photo check in submit pass.
            imageUrl = detailBean.getData().getF_ImgUrl();
            imageBase64 = detailBean.getData().getF_ImgBase64();
            //0.新增  1.编辑  2.详情
            if (fromMode != 0) {
                fillFields(detailBean.getData());
            }
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    /**
     * Copies each stored field into its view unchanged, including the date strings, which keep
     * whatever format the server sends.
     */
    private void fillFields(TranUnitDetailBean.DataBean dataBean) {
        companyNameEdit.setText(dataBean.getF_Name());
        roadLicenseNoEdit.setText(dataBean.getF_RoadLicenseNo());
        roadLicenseDateView.setText(dataBean.getF_RoadLicenseDate());
        safetyLicenseNoEdit.setText(dataBean.getF_SafetyLicenseNo());
        safetyLicenseDateView.setText(dataBean.getF_SafetyLicenseDate());
        businessLicenseNoEdit.setText(dataBean.getF_BusinessLicenseNo());
        businessLicenseDateView.setText(dataBean.getF_BusinessLicenseDate());
        permitLicenseNoEdit.setText(dataBean.getF_PermitLicenseNo());
        permitLicenseDateView.setText(dataBean.getF_PermitLicenseDate());

        //设置图片
        String file = "data:image/jpg;base64," + imageBase64;
        if (dataBean.getF_ImgBase64() != null) {
            Glide.with(this).load(file)
                    .into(roadCardImageView);
        }
    }

    /**
     * Fixed page title string returned for this screen.
     */
    @Override
    public String getPageTitle() {
        return "运输单位管理";
    }

    @Override
    public void closePage() {

    }

    @Override
    public void onEditResult(BaseResultData resultData) {

    }

    @Override
    public void onDeleteResult(BaseResultData resultData) {

    }

    @Override
    public void findViews() {
        // The super call comes first so the base class views such as titleView and rightView are
        // found before the fields here.
        super.findViews();
        companyNameEdit = (EditText) findViewById(R.id.et_company_name);
        //道路运输经营许可证
        roadLicenseNoEdit = (EditText) findViewById(R.id.et_road_card);
        roadLicenseDateView = (TextView) findViewById(R.id.tv_road_card_time);
        //安全生产许可证
        safetyLicenseNoEdit = (EditText) findViewById(R.id.et_security_card);
        safetyLicenseDateView = (TextView) findViewById(R.id.tv_security_card_time);
        //经营许可证
        businessLicenseNoEdit = (EditText) findViewById(R.id.et_manage_card);
        businessLicenseDateView = (TextView) findViewById(R.id.tv_manage_card_time);
        //剧毒购买凭证或准购许可证
        permitLicenseNoEdit = (EditText) findViewById(R.id.et_poison_card);
        permitLicenseDateView = (TextView) findViewById(R.id.tv_poison_card_time);
        roadCardImageView = (ImageView) findViewById(R.id.iv_road_card);
    }

    /**
     * Wraps one value as {"keyValue": value}, the body used by the detail request; on a
     * JsonIOException the method returns null instead.
     */
    private JsonObject buildKeyValueJson(String value) {
        JsonObject keyValueJson = new JsonObject();
        try {
            keyValueJson.addProperty("keyValue", value);
        } catch (JsonIOException e) {
            e.printStackTrace();
            keyValueJson = null;
        }
        return keyValueJson;
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when the base class has created one, so an early call does nothing
        // rather than fail.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    /**
     * Builds the save body from the current form and sends it; the id is empty for a new record
     * and rowId for an edit.
     */
    private void submitTranUnit(String id) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("F_Id", id);
            // Values are sent untrimmed, so leading or trailing spaces that passed the trimmed
            // validation are kept.
            jsonObject.addProperty("F_Name", companyNameEdit.getText().toString());
            //道路运输经营许可证
            jsonObject.addProperty("F_RoadLicenseNo", roadLicenseNoEdit.getText().toString());
            jsonObject.addProperty("F_RoadLicenseDate", roadLicenseDateView.getText().toString());
            //安全生产许可证
            jsonObject.addProperty("F_SafetyLicenseNo", safetyLicenseNoEdit.getText().toString());
            jsonObject.addProperty("F_SafetyLicenseDate", safetyLicenseDateView.getText().toString());
            //经营许可证
            jsonObject.addProperty("F_BusinessLicenseNo", businessLicenseNoEdit.getText().toString());
            jsonObject.addProperty("F_BusinessLicenseDate", businessLicenseDateView.getText().toString());
            //剧毒购买凭证或准购许可证
            jsonObject.addProperty("F_PermitLicenseNo", permitLicenseNoEdit.getText().toString());
            jsonObject.addProperty("F_PermitLicenseDate", permitLicenseDateView.getText().toString());

            // No Base64 data is sent; the photo goes by its URL alone, as set by the last upload
            // or by the loaded record.
            jsonObject.addProperty("F_ImgBase64", "");
            jsonObject.addProperty("F_ImgUrl", imageUrl);
            // Logs the full body under the "DevLog" tag before it is sent.
            LogUtils.print("DevLog", "String.valueOf(json)=" + jsonObject);
            showLoading();
            // The loading dialog is shown just before the save request goes out.
            presenter.saveTranUnit(jsonObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }
}
