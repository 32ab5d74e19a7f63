/*
 * An Android screen for adding, editing or viewing one escort record, with an ID card image and a
 * qualification certificate image. initData reads the mode and record key from the launching
 * intent; edit and view modes ask the presenter for the detail, and onDetailResult fills the form
 * and the image fields. Tapping an image sets uploadTarget, asks for permissions and opens a photo
 * source dialog. The picker result is uploaded as multipart in onActivityResult, and
 * onUploadResult stores the returned file name and base64 preview in the fields chosen by
 * uploadTarget. Submit validates the form, asks for confirmation and sends a JSON payload;
 * onSubmitResult closes the screen on success.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.app.Activity;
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
import com.sylaza.oilbuy.mine.bean.DerverDetailBean;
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
import unnamed.DaggerSuperCargoComponent;
import unnamed.ConfirmDialog;
import unnamed.FileUriResolver;
import unnamed.LogUtils2;
import unnamed.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.ApkFileUtil;
import unnamed.GsonUtils;
import unnamed.SelectTimeDialog;
import unnamed.SupercargoContract;
import unnamed.SupercargoPresenter;
import unnamed.SupercargoPresenterModule;
import unnamed.ToastUtils;

public class AddSuperCargoActivity extends WEActivity<SupercargoPresenter> implements SupercargoContract.View, View.OnClickListener {

    /**
     * Record key from the intent; sent as keyValue to load the detail, and as F_Id when saving in
     * edit mode.
     */
    public String rowId;
    public EditText etIdCard, etName, etJobCard, etPhone;
    public TextView tvJobCardTime;
    /**
     * Server file names from the last upload or detail load; these, not the local files, go into
     * the submit payload.
     */
    public String idImgUrl, jobImgUrl;
    /**
     * Base64 images from upload or detail; submit validation checks these rather than the URL
     * fields, so a loaded record with images can be saved without uploading again.
     */
    public String idImgBase64,jobImgBase64;
    public ImageView ivIdCard, ivJobCard;

    // 0: add, 1: edit, 2: view only
    public int mode = 0;
    // 2: ID card image, 3: qualification certificate image
    public int uploadTarget = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_supercargo_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The "from" extra defaults to 0 (add); a value outside 0 to 2 matches no case, so the
        // title and submit button are left untouched.
        mode = getIntent().getIntExtra("from", 0);
        rowId = getIntent().getStringExtra("rowId");
        switch (mode) {
            case 0:
                titleView.setText("新增押运员");
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("提交");
                break;
            case 1:
                titleView.setText("编辑押运员");
                submitView.setVisibility(View.VISIBLE);
                submitView.setText("保存");
                // In edit mode the form stays empty until onDetailResult fills it from the server.
                showLoading();
                presenter.loadDetail(buildKeyValueJson(rowId));
                break;
            case 2:
                // View mode never makes the submit button visible here; it also requests the
                // detail so the fields can be shown read-only.
                titleView.setText("押运员详情");
                showLoading();
                presenter.loadDetail(buildKeyValueJson(rowId));
                break;
        }
    }

    /**
     * Wraps the key as {"keyValue": rowId}, the request body the presenter's detail call receives;
     * it returns null only if JsonIOException is thrown.
     */
    private JsonObject buildKeyValueJson(String rowId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("keyValue", rowId);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initListener() {
        // Date and image taps go to this activity's onClick; submit has its own listener below.
        tvJobCardTime.setOnClickListener(this::onClick);
        ivIdCard.setOnClickListener(this::onClick);
        ivJobCard.setOnClickListener(this::onClick);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in on-screen order using trimmed text, and the first empty
                // one stops with a toast; the images are checked last.
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(etJobCard.getText().toString().trim())) {
                    ToastUtils.show("请填写从业资格证编号");
                    return;
                }
                if (TextUtils.isEmpty(tvJobCardTime.getText().toString().trim())) {
                    ToastUtils.show("请选择从业资格证有效期");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show("请填写联系方式");
                    return;
                }
                if (TextUtils.isEmpty(idImgBase64)) {
                    ToastUtils.show("请上传身份证图片");
                    return;
                }
                if (TextUtils.isEmpty(jobImgBase64)) {
                    ToastUtils.show("请上传从业资格证图片");
                    return;
                }
                // Add sends an empty F_Id and edit sends rowId, so the same payload builder serves
                // both; view mode does nothing.
                switch (mode) {
                    case 0:
                        ConfirmDialog newdialog = new ConfirmDialog(AddSuperCargoActivity.this);
                        newdialog.show();
                        newdialog.setContent("确认提交吗？", getResources().getColor(R.color.color151A1F),16);
                        newdialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                // Cancel closes the dialog; confirm goes straight to
                                // submitSupercargo and leaves dismissing to the dialog itself.
                                newdialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                submitSupercargo("");
                            }
                        });
                        break;
                    case 1:
                        ConfirmDialog savedialog = new ConfirmDialog(AddSuperCargoActivity.this);
                        savedialog.show();
                        savedialog.setContent("确认保存吗？", getResources().getColor(R.color.color151A1F),16);
                        savedialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                savedialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                submitSupercargo(rowId);
                            }
                        });
                        break;
                    case 2:
                        break;
                }
            }
        });
        // Runs after the listeners are attached because setOnClickListener makes a view clickable
        // again, which would undo disableInputs; image taps in view mode are filtered in onClick
        // instead.
        if (mode == 2) {
            disableInputs();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        etIdCard = findViewById(R.id.et_identity_card);
        etName = findViewById(R.id.et_name);
        etJobCard = findViewById(R.id.et_job_card);
        tvJobCardTime = findViewById(R.id.tv_job_card_time);
        etPhone = findViewById(R.id.et_phone);
        ivIdCard = findViewById(R.id.iv_id_card);
        ivJobCard = findViewById(R.id.iv_job_card);
    }

    /**
     * Text fields are both disabled and unclickable; the date view is only made unclickable, which
     * blocks its picker.
     */
    private void disableInputs() {
        tvJobCardTime.setClickable(false);
        etIdCard.setClickable(false);
        etIdCard.setEnabled(false);
        etName.setClickable(false);
        etName.setEnabled(false);
        etJobCard.setClickable(false);
        etJobCard.setEnabled(false);
        etPhone.setClickable(false);
        etPhone.setEnabled(false);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with a presenter module bound to this activity as the
        // contract View, then injects the presenter used by the other methods.
        DaggerSuperCargoComponent.builder().appComponent(appComponent).supercargoPresenterModule(new SupercargoPresenterModule(this)).build().injectAddSuperCargo(this);
    }

    @Override
    public void showLoading() {
        // Tolerates a missing dialog, while hideLoading calls loadingDialog directly; cancelling
        // only when it is showing lets repeated hide calls pass.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged, never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void startIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.startActivity(intent);
    }

    /**
     * The bean list is null for the date picker; only the certificate date view is handled, and
     * dots in the chosen value are turned into dashes, so a yyyy.MM.dd value is shown as
     * yyyy-MM-dd.
     */
    private void showTimePicker(int viewId, List<?> beans, boolean datePickerMode, String tag) {
        SelectTimeDialog dialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(datePickerMode)//开启年月日选择
                .setMode(1)//选择样式
                .setCurved(false)//是否开启曲线
                .setFirstWheelData(beans)//设置第一项数据
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String time, String fullTime, T t) {
                if (viewId == R.id.tv_job_card_time) {
                    tvJobCardTime.setText(time.replaceAll("[.]", "-"));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), tag);
    }

    private void showPhotoDialog(){
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
        photoSourceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onItemClick(int viewId) {
                switch (viewId) {
                    case R.id.id_btn_photo:
                        // Both options request the same three permissions again before opening the
                        // camera or a single-image gallery through PictureHelper, each writing
                        // into the app's temp directory.
                        permissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PictureHelper.openCamera(AddSuperCargoActivity.this, null, ".png", ApkFileUtil.getImageDir().getPath(), false, ApkFileUtil.getTempDir().getPath());
                                } else {
                                    ToastUtils.show("请申请拍照权限!");
                                }
                            }
                        });
                        break;
                    case R.id.id_btn_select:
                        permissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PictureHelper.openGallery(AddSuperCargoActivity.this, null, true, 1,false, ApkFileUtil.getTempDir().getPath(), null);
                                } else {
                                    ToastUtils.show("请申请相册权限！");
                                }
                            }
                        });
                        break;
                }
            }
        });
        photoSourceDialog.show();
    }


    /**
     * The text is sent untrimmed, although validation trimmed it; the image URL fields hold
     * whatever the last upload or detail load set.
     */
    private void submitSupercargo(String f_id) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("F_Id", f_id);
            jsonObject.addProperty("F_IDNo", etIdCard.getText().toString());
            jsonObject.addProperty("F_Name", etName.getText().toString());
            jsonObject.addProperty("F_CYZGNo", etJobCard.getText().toString());
            jsonObject.addProperty("F_MountGuardTime", tvJobCardTime.getText().toString());
            jsonObject.addProperty("F_Tel", etPhone.getText().toString());
            jsonObject.addProperty("F_IDImgUrl", idImgUrl);
            jsonObject.addProperty("F_ImgUrl", jobImgUrl);
            showLoading();
            presenter.saveSupercargo(jsonObject);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadResult(ResponseBody responseBody) {
        // Starts as an empty list so a read or parse failure falls through to the error toast; the
        // null check covers Gson returning null for empty input; only the first entry is used.
        List<UploadImgWHPBean> list = new ArrayList<>();
        try {
            list = GsonUtils.getGson().fromJson(responseBody.string(), new TypeToken<List<UploadImgWHPBean>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0 && list.get(0).isSuccess()) {
            // uploadTarget, set in onClick before the photo dialog, decides which image this
            // result belongs to; the default 0 matches no case and the result is dropped.
            switch (uploadTarget) {
                case 2:
                    idImgUrl = list.get(0).getFileName();
                    idImgBase64 = list.get(0).getBase64Img();
                    try {
                        // Decodes the returned base64 for the preview; a decode failure is only
                        // logged, and the URL and base64 fields stay set.
                        byte[] decode = Base64.decode(idImgBase64, Base64.DEFAULT);
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivIdCard.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // Same handling as the ID card case, stored in the certificate fields and
                    // shown in ivJobCard.
                    jobImgUrl = list.get(0).getFileName();
                    jobImgBase64 = list.get(0).getBase64Img();
                    try {
                        byte[] decode = Base64.decode(jobImgBase64, Base64.DEFAULT);
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivJobCard.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onSubmitResult(BaseResultData data) {
        // On success result code 101 goes back to the caller before finishing; otherwise the
        // server message is shown and the form stays open.
        if (data.isState()) {
            ToastUtils.show("提交成功");
            setResult(101);
            finish();
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onSaveResult(BaseResultData data) {

    }

    @Override
    public void onDeleteResult(BaseResultData data) {

    }

    @Override
    public void onErrorResult(BaseResultData data) {

    }

    @Override
    public void onUpdateResult(BaseResultData data) {

    }

    @Override
    public void onDetailResult(BaseResultData data) {
        if (data.isState()) {
            // Serialises the generic result back to JSON and parses it as DerverDetailBean to
            // reach the typed data fields.
            DerverDetailBean mDetailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), DerverDetailBean.class);
            idImgUrl = mDetailBean.getData().getF_IDImgUrl();
            idImgBase64 = mDetailBean.getData().getF_IDImgBase64();
            jobImgUrl = mDetailBean.getData().getF_ImgUrl();
            jobImgBase64 = mDetailBean.getData().getF_ImgBase64();
            // Add mode never requests the detail, so in practice this fills the form for edit and
            // view modes.
            if (mode != 0) {
                fillDetail(mDetailBean.getData());
            }
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    private void fillDetail(DerverDetailBean.DataBean data) {
        etIdCard.setText(data.getF_IDNo());
        etName.setText(data.getF_Name());
        etJobCard.setText(data.getF_CYZGNo());
        tvJobCardTime.setText(data.getF_MountGuardTime());
        etPhone.setText(data.getF_Tel());
        // The null check reads the bean, but Glide loads the field copy set just above; both hold
        // the same value, wrapped as a data URI.
        if (data.getF_IDImgBase64() != null) {
            Glide.with(this).load("data:image/jpg;base64," + idImgBase64).into(ivIdCard);
        }
        if (data.getF_ImgBase64() != null) {
            Glide.with(this).load("data:image/jpg;base64," + jobImgBase64).into(ivJobCard);
        }
    }

    @Override
    public void onCheckResult(BaseResultData data) {

    }

    @Override
    public String getPageTitle() {
        return "押运员管理";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        // Only picker results with CHOOSE_REQUEST are handled; other results fall through to
        // super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // Size is in bytes; with whole-number division, 10.5 MB becomes 10 and is
                    // rejected while 9.99 MB becomes 9 and passes; one oversize file stops the
                    // remaining selections.
                    if (selectList.get(i).getSize() / 1024 / 1024 > 9.9) {
                        ToastUtils.show("上传图片大小不能超过10M");
                        return;
                    }
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("upLoadType", "1")
                            .addFormDataPart("upLoadFolder", "")
                            .addFormDataPart("ImageType", "WHPimg")
                            .addFormDataPart("code", "");
                    // On Android 10 and later the picker path is a URI string, so FileUriResolver
                    // turns it into a file path; older versions use the path directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        builder.addFormDataPart("file", selectList.get(i).getFileName(), RequestBody.create(MediaType.parse("image/*"), new File(FileUriResolver.getPath(this, Uri.parse(selectList.get(i).getPath())))));
                    } else {
                        builder.addFormDataPart("file", new File(selectList.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath())));
                    }
                    showLoading();
                    // One upload per selected image, each answered in onUploadResult with the
                    // current uploadTarget.
                    presenter.uploadImage(builder.build());
                }
            }
        }
        // Called after local handling so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_card_time:
                showTimePicker(R.id.tv_job_card_time, null, true, "tv_job_card_time");
                break;
            case R.id.iv_id_card:
                // Only add and edit modes react, so image taps in view mode are ignored.
                switch (mode) {
                    case 0:
                    case 1:
                        permissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Set before the dialog opens so the later upload result is
                                    // stored as the ID card image; the certificate branch below
                                    // uses 3 the same way.
                                    uploadTarget = 2;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                }
                break;
            case R.id.iv_job_card:
                switch (mode) {
                    case 0:
                    case 1:
                        permissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    uploadTarget = 3;
                                    showPhotoDialog();
                                } else {
                                    ToastUtils.show("请授权访问照片权限哦！");
                                }
                            }
                        });
                        break;
                }
                break;
        }
    }
}
