/*
 * Shows a form for one driver record in one of three modes taken from the "from" intent extra:
 * add, edit, or read-only detail. Edit and detail ask the presenter for the record by the "rowId"
 * extra; the resulting data fills the form and the stored image fields. Tapping an image records
 * which of three slots it fills in pendingUploadType, then picks a photo. onActivityResult uploads
 * the photo, and showUploadResult writes the returned name and base64 into that slot. The
 * title-bar button validates every field, confirms, and sends the record through saveDriver.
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
import unnamed.AppModule;
import unnamed.ApkFileUtil;
import unnamed.ConfirmDialog;
import unnamed.DriverContract;
import unnamed.DriverPresenter;
import unnamed.DriverRegComponentImpl;
import unnamed.FileUriResolver;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.SelectTimeDialog;
import unnamed.ToastUtils;

/**
 * Acts as the view of the driver contract: the presenter calls the show* methods, and this class
 * calls presenter.loadDriverDetail, uploadImage and submitInfo. It also handles clicks on the date
 * and image views itself.
 */
public class AddDriverActivity extends WEActivity<DriverPresenter> implements DriverContract.DriverView, View.OnClickListener {
    /**
     * Mode codes compared with the "from" intent extra; any other value matches no case in
     * initData or the submit switch.
     */
    private static final int D_Add = 0;
    private static final int D_Edit = 1;
    private static final int D_Detail = 2;

    /**
     * Form views, all looked up in bindViews and read as text by the submit check and saveDriver.
     */
    public EditText identityCardEdit;
    public EditText nameEdit;
    public TextView driveCardTimeView;
    public EditText driverLicenseEdit;

    public EditText jobCertEdit;
    public TextView jobCardTimeView;
    public EditText phoneEdit;


    public ImageView driverCardImage;
    public ImageView idCardImage;
    public ImageView jobCardImage;

    /**
     * Row key of the record being edited or shown; it is null in add mode when the extra is
     * absent, and it is sent back as F_Id when an edit is saved.
     */
    public String driverRowId;
    public int fromMode = D_Add;// 0 from add 1: from edit  2: from  detail
    /**
     * Each image slot keeps a pair: the name or URL sent on save, and the base64 used for display
     * and for the required-image check on submit.
     */
    public String driverImgUrl;
    public String driverImgBase64;
    public String idImgUrl;
    public String idImgBase64;
    public String imgUrl;
    public String imgBase64;

    public int pendingUploadType = 0; //1:driver  2:id  3:img

    @Override
    public String getActivityTitle() {
        return "司机管理";
    }

    @Override
    public void showError(BaseResultData resultData) {

    }

    /**
     * Copies every image name and base64 from a successful response into the slot fields. The form
     * itself is refilled only outside add mode.
     */
    @Override
    public void showAddResult(BaseResultData resultData) {
        if (resultData.isState()) {
            // Serialising the generic result and parsing it again as DerverDetailBean turns its
            // untyped data into the typed detail bean.
            DerverDetailBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), DerverDetailBean.class);
            driverImgUrl = bean.getData().getF_DriverImgUrl();
            driverImgBase64 = bean.getData().getF_DriverImgBase64();
            idImgUrl = bean.getData().getF_IDImgUrl();
            idImgBase64 = bean.getData().getF_IDImgBase64();
            imgUrl = bean.getData().getF_ImgUrl();
            imgBase64 = bean.getData().getF_ImgBase64();
            // In add mode the image fields are still overwritten, but the text inputs the user
            // typed are left alone.
            if (fromMode != D_Add) {
                showDriverDetail(bean.getData());
            }

        } else {
            ToastUtils.showToast(resultData.getMessage());
        }
    }

    @Override
    public void showModifyResult(BaseResultData resultData) {

    }

    @Override
    public void showRemoveResult(BaseResultData resultData) {

    }

    @Override
    public void showDetailResult(BaseResultData resultData) {

    }

    @Override
    public void showStatusResult(BaseResultData resultData) {

    }

    /**
     * Handles the reply to one image upload. The slot chosen earlier in pendingUploadType decides
     * which name, base64 and ImageView are updated.
     */
    @Override
    public void showUploadResult(ResponseBody responseBody) {
        List<UploadImgWHPBean> beanList = new ArrayList<>();
        try {
            // On a read or parse error the empty list stays in place, so the code falls through to
            // the "re-upload" toast below.
            beanList = GsonUtils.getGson().fromJson(responseBody.string(), new TypeToken<List<UploadImgWHPBean>>() {

            }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // Only the first entry of the reply list is used; an empty or null list, or a first entry
        // marked unsuccessful, gives the error toast.
        if (beanList != null && beanList.size() > 0 && beanList.get(0).isSuccess()) {
            // If pendingUploadType is still 0, no case matches and the reply is dropped without a
            // message.
            switch (pendingUploadType) {
                case 1:
                    driverImgUrl = beanList.get(0).getFileName();
                    driverImgBase64 = beanList.get(0).getBase64Img();
                    try {
                        // The name and base64 are stored before decoding, so a bad image string
                        // only fails the preview; the slot still counts as uploaded for the submit
                        // check.
                        byte[] bitmapArray = Base64.decode(driverImgBase64, Base64.DEFAULT);
                        Bitmap bitmap =
                                BitmapFactory.decodeByteArray(bitmapArray, 0,
                                        bitmapArray.length);
                        driverCardImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    idImgUrl = beanList.get(0).getFileName();
                    idImgBase64 = beanList.get(0).getBase64Img();
                    try {
                        byte[] bitmapArray = Base64.decode(idImgBase64, Base64.DEFAULT);
                        Bitmap bitmap =
                                BitmapFactory.decodeByteArray(bitmapArray, 0,
                                        bitmapArray.length);
                        idCardImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    imgUrl = beanList.get(0).getFileName();
                    imgBase64 = beanList.get(0).getBase64Img();
                    try {
                        byte[] bitmapArray = Base64.decode(imgBase64, Base64.DEFAULT);
                        Bitmap bitmap =
                                BitmapFactory.decodeByteArray(bitmapArray, 0,
                                        bitmapArray.length);
                        jobCardImage.setImageBitmap(bitmap);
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
     * On success, reports the result to the caller and closes; on failure, shows the server
     * message and keeps the form open for correction.
     */
    @Override
    public void showSubmitResult(BaseResultData resultData) {
        if (resultData.isState()) {
            ToastUtils.showToast("提交成功");
            // The calling screen can check for result code 101 to learn that a record was saved.
            setResult(101);
            finish();
        } else {
            ToastUtils.showToast(resultData.getMessage());
        }
    }

    @Override
    public void startRequest(AppComponent appComponent) {
        DriverRegComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(new AppModule(this))
                .build().inject(this);
    }

    /**
     * Presenter messages sent here are only logged, not shown to the user.
     */
    @Override
    public void showToast(String message) {
        LogUtils2.log(message);
    }

    @Override
    public void closePage() {
        finish();

    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.log(intent);
        ToastUtils.dispatch(intent);
    }

    @Override
    public void showLoading() {
        // The loading dialog belongs to the base activity, so it is checked for null before
        // showing.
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
    public int getLayoutId() {
        return R.layout.layout_driver_detail;
    }

    @Override
    public void initView() {

    }

    /**
     * Reads the mode and row key first, because the title, the button text and whether to fetch
     * data all depend on them.
     */
    @Override
    public void initData() {
        fromMode = getIntent().getIntExtra("from", D_Add);
        driverRowId = getIntent().getStringExtra("rowId");
        switch (fromMode) {
            case D_Add:
                titleView.setText("新增司机");
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("提交");
                break;

            case D_Edit:
                titleView.setText("编辑司机");
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("保存");
                // Edit and detail modes start loading the stored record at once; the spinner is
                // shown before the request so it covers the whole wait.
                showLoading();
                presenter.loadDriverDetail(buildKeyJson(driverRowId));
                break;
            case D_Detail:
                titleView.setText("司机详情");
                showLoading();
                presenter.loadDriverDetail(buildKeyJson(driverRowId));
                break;
        }
    }

    /**
     * Date and image views share onClick. The title-bar button runs the submit check.
     */
    @Override
    public void initListeners() {
        driveCardTimeView.setOnClickListener(this::onClick);
        jobCardTimeView.setOnClickListener(this::onClick);
        driverCardImage.setOnClickListener(this::onClick);
        idCardImage.setOnClickListener(this::onClick);
        jobCardImage.setOnClickListener(this::onClick);
        rightView.setOnClickListener((v) -> {
            // Checks stop at the first failure, so the user sees one prompt at a time, in
            // on-screen order; the text values are trimmed, so a field of only spaces counts as
            // empty.
            if (TextUtils.isEmpty(identityCardEdit.getText().toString().trim())) {
                ToastUtils.showToast("请填写身份证号");
                return;
            }
            if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                ToastUtils.showToast("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(driverLicenseEdit.getText().toString().trim())) {
                ToastUtils.showToast("请填写驾驶证编号");
                return;
            }
            if (TextUtils.isEmpty(driveCardTimeView.getText().toString().trim())) {
                ToastUtils.showToast("请选择驾驶证有效期");
                return;
            }
            if (TextUtils.isEmpty(jobCertEdit.getText().toString().trim())) {
                ToastUtils.showToast("请填写从业资格证编号");
                return;
            }
            if (TextUtils.isEmpty(jobCardTimeView.getText().toString().trim())) {
                ToastUtils.showToast("请选择从业资格证有效期");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtils.showToast("请填写联系方式");
                return;
            }
            // Image presence is checked through the base64 fields, although saveDriver sends the
            // name fields. In edit mode both are filled by the loaded record.
            if (TextUtils.isEmpty(driverImgBase64)) {
                ToastUtils.showToast("请上传驾驶证图片");
                return;
            }
            if (TextUtils.isEmpty(idImgBase64)) {
                ToastUtils.showToast("请上传身份证图片");
                return;
            }
            if (TextUtils.isEmpty(imgBase64)) {
                ToastUtils.showToast("请上传从业资格证图片");
                return;
            }
            // Only add and edit modes have a confirm path; in any other mode the button does
            // nothing after validation passes.
            switch (fromMode) {
                case D_Add:
                    ConfirmDialog dialog = new ConfirmDialog(AddDriverActivity.this);
                    dialog.show();
                    dialog.setMessage("确认提交吗？", getResources().getColor(R.color.color151A1F), 16);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }

                        @Override
                        public void onConfirm() {
                            // An empty F_Id goes with a new record, whereas saving an edit sends
                            // the existing row key.
                            saveDriver("");
                        }
                    });

                    break;

                case D_Edit:
                    ConfirmDialog dialog2 = new ConfirmDialog(AddDriverActivity.this);
                    dialog2.show();
                    dialog2.setMessage("确认保存吗？", getResources().getColor(R.color.color151A1F), 16);
                    dialog2.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            dialog2.cancel();
                        }

                        @Override
                        public void onConfirm() {
                            saveDriver(driverRowId);
                        }
                    });
                    break;

            }

        });
        // This runs after the listeners are set, because setOnClickListener makes a view clickable
        // again; the reverse order would leave the date views active in detail mode.
        if (fromMode == D_Detail) {
            disableInputs();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        identityCardEdit = findViewById(R.id.et_identity_card);
        nameEdit = findViewById(R.id.et_name);
        driverLicenseEdit = findViewById(R.id.et_driver_card);
        driveCardTimeView = findViewById(R.id.tv_drive_card_time);
        jobCertEdit = findViewById(R.id.et_job_card);
        jobCardTimeView = findViewById(R.id.tv_job_card_time);
        phoneEdit = findViewById(R.id.et_phone);
        driverCardImage = findViewById(R.id.iv_driver_card);
        idCardImage = findViewById(R.id.iv_id_card);
        jobCardImage = findViewById(R.id.iv_job_card);
    }


    /**
     * Wraps the row key as {"keyValue": key}; if addProperty throws JsonIOException, null is
     * returned and passed on to the presenter.
     */
    private JsonObject buildKeyJson(String key) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("keyValue", key);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    /**
     * Date views only lose clickability, while text fields are also disabled. The image views are
     * not touched here because onClick ignores them outside add and edit modes.
     */
    private void disableInputs() {
        driveCardTimeView.setClickable(false);
        jobCardTimeView.setClickable(false);
        identityCardEdit.setClickable(false);
        identityCardEdit.setEnabled(false);
        nameEdit.setClickable(false);
        nameEdit.setEnabled(false);
        driverLicenseEdit.setClickable(false);
        driverLicenseEdit.setEnabled(false);
        jobCertEdit.setClickable(false);
        jobCertEdit.setEnabled(false);
        phoneEdit.setClickable(false);
        phoneEdit.setEnabled(false);
    }

    /**
     * Text comes straight from the bean, while each image is drawn from the activity's base64
     * field. showAddResult sets those fields from the same bean just before calling this method.
     */
    private void showDriverDetail(DerverDetailBean.DataBean data) {
        identityCardEdit.setText(data.getF_IDNo());
        nameEdit.setText(data.getF_Name());
        driverLicenseEdit.setText(data.getF_DrivingLicenseNo());
        driveCardTimeView.setText(data.getF_DriveCardTime());
        jobCertEdit.setText(data.getF_CYZGNo());
        jobCardTimeView.setText(data.getF_MountGuardTime());
        phoneEdit.setText(data.getF_Tel());

        // Each image is loaded only when the response carries it, because a null field would
        // otherwise be appended as text to the data URI.
        if (data.getF_DriverImgBase64() != null) {
            Glide.with(this)
                    .load("data:image/jpg;base64," + driverImgBase64)
                    .into(driverCardImage);
        }
        if (data.getF_IDImgBase64() != null) {
            Glide.with(this)
                    .load("data:image/jpg;base64," + idImgBase64)
                    .into(idCardImage);
        }
        if (data.getF_ImgBase64() != null) {
            Glide.with(this)
                    .load("data:image/jpg;base64," + imgBase64)
                    .into(jobCardImage);
        }
    }

    /**
     * Handles only successful photo-picker results; every picked item is checked for size and
     * uploaded as its own multipart request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        // The size is divided by integer steps before the comparison, so
                        // 10,485,759 bytes gives 9 and passes, while 10,485,760 gives 10 and is
                        // rejected. Returning here ends the whole callback, so no further items
                        // are uploaded.
                        if ((list.get(i).getSize() / 1024 / 1024) > 9.9) {
                            ToastUtils.showToast("上传图片大小不能超过10M");
                            return;
                        }

                        // Fixed form fields go with every image upload; only the file part changes
                        // from one item to the next.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("upLoadType", "1")
                                .addFormDataPart("upLoadFolder", "")
                                .addFormDataPart("ImageType", "WHPimg")
                                .addFormDataPart("code", "");
                        // From Android 10 on, the picker path is parsed as a URI and resolved to a
                        // file path before the file is read; on older versions the path is used as
                        // a file directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            String path = FileUriResolver.resolve(this, Uri.parse(list.get(i).getPath()));
                            builder.addFormDataPart("file", list.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("image/*"),
                                            new File(path)));
                        } else {
                            builder.addFormDataPart("file", new File(list.get(i).getPath()).getName(),
                                    RequestBody.create(MediaType.parse("image/*"),
                                            new File(list.get(i).getPath())));
                        }
                        // Each upload shows the spinner, and every reply lands in the slot held by
                        // pendingUploadType at that moment.
                        showLoading();
                        presenter.uploadImage(builder.build());
                    }
                    break;
            }

        }
        // The base class also receives every result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The date views open a picker; the image views start the upload flow only in add or edit
     * mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_drive_card_time:
                showTimePicker(view.getId(), null, true, "tv_drive_card_time");
                break;
            case R.id.tv_job_card_time:
                showTimePicker(view.getId(), null, true, "tv_job_card_time");
                break;
            case R.id.iv_driver_card:
                // In detail mode this check makes tapping an image do nothing, since disableInputs
                // leaves the image views alone.
                if (fromMode == D_Add || fromMode == D_Edit) {
                    permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // The slot is recorded only after permission is granted
                                        // and before the picker opens, so the later upload reply
                                        // updates the image that was tapped.
                                        pendingUploadType = 1;
                                        openPickDialog();
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;

            case R.id.iv_id_card:
                if (fromMode == D_Add || fromMode == D_Edit) {
                    permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        pendingUploadType = 2;
                                        openPickDialog();
                                    } else {
                                        ToastUtils.showToast("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_job_card:
                if (fromMode == D_Add || fromMode == D_Edit) {
                    permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        pendingUploadType = 3;
                                        openPickDialog();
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
     * Opens a date dialog whose result is routed by the view id passed as key; the tag names the
     * dialog fragment.
     */
    private void showTimePicker(int key, List<?> data, boolean isDay, String tag) {
        SelectTimeDialog dialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(isDay)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(data)
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String time, String text, T value) {
                // Ids other than the two date views are ignored, so the chosen time is discarded.
                switch (key) {
                    case R.id.tv_drive_card_time:
                        // Every dot in the picked value becomes a hyphen, so text in
                        // year.month.day form is stored as year-month-day.
                        driveCardTimeView.setText(time.replaceAll("[.]", "-"));
                        break;
                    case R.id.tv_job_card_time:
                        jobCardTimeView.setText(time.replaceAll("[.]", "-"));
                        break;
                }

            }
        });
        dialog.show(getSupportFragmentManager(), tag);
    }


    /**
     * Lets the user choose camera or album. Each choice requests permissions again before opening,
     * and the picked image comes back through onActivityResult.
     */
    private void openPickDialog() {
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onSelected(int resId) {
                switch (resId) {
                    case R.id.id_btn_photo:
                        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // The photo is written to the camera file path, with
                                            // the temp file path passed as the second location.
                                            PictureHelper.takePhoto(AddDriverActivity.this,
                                                    null,
                                                    ".png",
                                                    ApkFileUtil.getCameraFile().getPath(), false,
                                                    ApkFileUtil.getTempFile().getPath());
                                        } else {
                                            ToastUtils.showToast("请申请拍照权限!");
                                        }
                                    }
                                });

                        break;
                    case R.id.id_btn_select:
                        permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Album selection passes a limit of 1 along with the
                                            // temp file path.
                                            PictureHelper.selectPhoto(AddDriverActivity.this,
                                                    null,
                                                    true, 1,
                                                    false, ApkFileUtil.getTempFile().getPath(), null);
                                        } else {
                                            ToastUtils.showToast("请申请相册权限！");
                                        }


                                    }
                                });
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the typed values as entered (untrimmed) plus the three image names, not the base64
     * data. A JsonIOException is only printed, and then no request is sent.
     */
    private void saveDriver(String id) {
        try {
            JsonObject object = new JsonObject();
            object.addProperty("F_Id", id);
            object.addProperty("F_IDNo", identityCardEdit.getText().toString());
            object.addProperty("F_Name", nameEdit.getText().toString());
            object.addProperty("F_DrivingLicenseNo", driverLicenseEdit.getText().toString());
            object.addProperty("F_DriveCardTime", driveCardTimeView.getText().toString());
            object.addProperty("F_CYZGNo", jobCertEdit.getText().toString());
            object.addProperty("F_MountGuardTime", jobCardTimeView.getText().toString());
            object.addProperty("F_Tel", phoneEdit.getText().toString());
            object.addProperty("F_DriverImgUrl", driverImgUrl);
            object.addProperty("F_IDImgUrl", idImgUrl);
            object.addProperty("F_ImgUrl", imgUrl);
            // The spinner is shown just before the request, so it stays up until the presenter
            // replies.
            showLoading();
            presenter.submitInfo(object);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }


}
