/*
 * Drives one screen that creates, edits or only shows a trailer record, chosen by the intent extra
 * "from" (0, 1 or 2) plus "rowId". In modes 1 and 2 the detail arrives first and fills the form
 * and the seven image slots. Only then is the truck list requested; onDischargeListResult reads
 * allowProduct and trailerDetail to restore the medium label and the LPG section. Each image slot
 * goes through a tap that sets pendingImageType, a camera or gallery pick, an upload from
 * onActivityResult, and onUploadResult, which stores the returned name and Base64 into that slot.
 * Submitting validates the form, confirms, and sends one JSON object through saveTrailer.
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
import android.widget.LinearLayout;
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
import com.sylaza.oilbuy.mine.bean.TrailerDetailBean;
import com.sylaza.oilbuy.mine.bean.TruckCanSortBean;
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

import unnamed.TrailerModule;
import unnamed.FileUriResolver;
import unnamed.DaggerTrailerActivityComponent;
import unnamed.TrailerContract;
import unnamed.PhotoSourceDialog;
import unnamed.LogUtils;
import unnamed.PictureHelper;
import unnamed.LogUtils2;
import unnamed.SelectTimeDialog;
import unnamed.ApkFileUtil;
import unnamed.ToastUtils;
import unnamed.TrailerPresenter;
import unnamed.ConfirmDialog;
import unnamed.AppComponent;
import unnamed.PermissionConsumer;
import unnamed.GsonUtils;
import unnamed.Nullable;

/**
 *挂车管理界面
 *
 */
public class AddTrailerActivity extends WEActivity<TrailerPresenter> implements TrailerContract.View, View.OnClickListener {
    // 0 新增挂车  1 编辑挂车  2 挂车详情
    public int fromType = 0;
    /**
     * Text inputs and picker labels of the form. Their text goes straight into postTrailerData,
     * the submit listener checks it for emptiness after trim, and disableFields locks it in mode
     * 2.
     */
    public EditText etTrailerCard, etAllowWeight, etCurbWeight, etRoadCard, etTotalQuality;
    public TextView roadCardTime, validateTimeView, dischargeView, replaceTime, driveCardTime;
    /**
     * Holds the LPG-only inputs. Its visibility alone decides whether those four fields are
     * validated on submit and sent in the save JSON. It is toggled by the chosen medium's
     * attributes value, where 1 shows it.
     */
    public LinearLayout dischargeTypeLayout;
    /**
     * These inputs live inside dischargeTypeLayout and are filled from trailerDetail only when the
     * loaded medium has attributes 1.
     */
    public EditText etLpgCard, etSurveyCode, etMaxPressure;

    /**
     * Value code of the chosen loading medium. It is set from a picker selection or from the
     * detail, sent as F_AllowProduct, and compared with each list entry's value in
     * onDischargeListResult to restore the label.
     */
    public String allowProduct;

    /**
     * Parsed detail response, which stays null in mode 0. onDischargeListResult reads its LPG
     * fields, so it must be set before a matching medium with attributes 1 is processed in modes 1
     * and 2.
     */
    public TrailerDetailBean trailerDetail;

    /**
     * Record id from the intent. It is sent as keyValue when loading the detail and as F_Id when
     * saving in mode 1. Mode 0 saves with an empty id instead.
     */
    public String rowId;

    /**
     * Seven image slots in the order of pendingImageType 1 to 7: road transport front and back,
     * driving licence front and back, survey report front and back, then special equipment.
     */
    public ImageView roadCardImage, roadCard2Image, driveCardImage, driveCard2Image, surveyCardImage, surveyCard2Image, equiImage;
    // 当前上传的图片位置 1-7
    public int pendingImageType = 0;
    /**
     * Base64 of each slot, filled from the detail or an upload. The submit listener requires all
     * seven to be non-empty, so a slot counts as present by its Base64, not by its URL.
     */
    public String roadCardBase64, roadCard2Base64, driveCardBase64, driveCard2Base64, surveyBase64, survey2Base64, equiBase64;
    /**
     * Server file names per slot, taken from the detail or from an upload's getFileName, and sent
     * as the image keys of the save JSON.
     */
    public String roadCardImgUrl, roadCard2ImgUrl, driveCardImgUrl, driveCard2ImgUrl, surveyImgUrl, survey2ImgUrl, equiImgUrl;

    /**
     * Typed medium list. It stays null until a list result with data arrives, and onClick refuses
     * to open the medium picker while it is null.
     */
    public List<TruckCanSortBean.DataBean> dischargeList;

    // 选择 显示列表或者时间选择
    private void showTimeOrListPicker(final int type, List<?> list, boolean isTimePickerMode, String selectTag){
        // Builds a picker that acts as a date picker when isTimePickerMode is true and as a single
        // wheel over list otherwise. selectTag becomes the fragment tag, so each opener passes its
        // own.
        final SelectTimeDialog selectTimeDialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(isTimePickerMode)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(list)
                .build();
        selectTimeDialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String start, String end, T data) {
                // type is the id of the view that opened the picker, so one listener serves all
                // five targets. Date results use start only and ignore end.
                switch (type) {
                    case R.id.tv_drive_card_time:
                        // Dots in the picked value become dashes, so a value shaped yyyy.MM.dd is
                        // shown, and later posted, as yyyy-MM-dd.
                        driveCardTime.setText(start.replaceAll("[.]","-"));
                        break;
                    case R.id.tv_road_card_time:
                        roadCardTime.setText(start.replaceAll("[.]","-"));
                        break;
                    case R.id.tv_validate_time:
                        validateTimeView.setText(start.replaceAll("[.]","-"));
                        break;
                    case R.id.tv_discharge:
                        // Only a medium bean updates state. A selection of any other type leaves
                        // the label, allowProduct and the LPG section unchanged.
                        if (data instanceof TruckCanSortBean.DataBean) {
                            dischargeView.setText(((TruckCanSortBean.DataBean) data).getLabel());
                            allowProduct = ((TruckCanSortBean.DataBean) data).getValue();
                            // attributes 1 reveals the LPG section and any other value hides it.
                            // This in turn decides which fields submit checks and which keys
                            // postTrailerData sends.
                            if (1 == ((TruckCanSortBean.DataBean) data).getAttributes()) {
                                dischargeTypeLayout.setVisibility(View.VISIBLE);
                            }else {
                                dischargeTypeLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.tv_replace:
                        replaceTime.setText(start.replaceAll("[.]","-"));
                        break;

                }

            }
        });
        selectTimeDialog.show(getSupportFragmentManager(),selectTag);
    }

    // 选项框 图片来源 - 相机或者相册
    private void showPhotoOrVideoDialog() {
        // Offers camera or gallery. Each choice asks for camera and storage permissions again
        // before opening, and shows a toast if they are refused. The chosen image is then handled
        // in onActivityResult, which uploads it.
        PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onItemClick(int resId) {
                switch (resId) {
                    // 相机
                    case R.id.id_btn_photo:
                        rxPermissions
                                .request(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void onResult(Boolean isGranted) throws Exception {
                                        if (isGranted) {
                                            // pendingImageType was set by the image tap before
                                            // this dialog opened, so the target slot is already
                                            // fixed when the capture comes back.
                                            PictureHelper.openCamera(AddTrailerActivity.this, null,
                                                    ".png",
                                                    ApkFileUtil.getPhotoDir().getPath(),
                                                    false,
                                                    ApkFileUtil.getTempDir().getPath());
                                        }else {
                                            ToastUtils.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    // 相册
                    case R.id.id_btn_select:
                        rxPermissions
                                .request(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void onResult(Boolean isGranted) throws Exception {
                                        if (isGranted) {
                                            PictureHelper.openGallery(AddTrailerActivity.this,null,
                                                    true, 1,
                                                    false,
                                                    ApkFileUtil.getTempDir().getPath(),
                                                    null);
                                        }else {
                                            ToastUtils.show("请申请相册权限！");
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
     * Serialises the form into one JSON object and hands it to saveTrailer. faid is empty for a
     * new trailer and rowId for an edit. Every value is read as raw text, so numeric inputs are
     * sent as strings and dates in the dash form set by the pickers or the detail.
     */
    private void postTrailerData(String faid) {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("F_Id", faid);
            json.addProperty("F_CanNo", etTrailerCard.getText().toString());
            json.addProperty("F_AllowMaxWeight", etAllowWeight.getText().toString());
            json.addProperty("F_CurbWeight", etCurbWeight.getText().toString());

            json.addProperty("F_DrivingLicenseValidateDate", driveCardTime.getText().toString());
            json.addProperty("F_RoadTransCode", etRoadCard.getText().toString());

            json.addProperty("F_RoadTransValidateDate", roadCardTime.getText().toString());
            json.addProperty("F_ValidateDate", validateTimeView.getText().toString());

            json.addProperty("F_MaxVolume", etTotalQuality.getText().toString());
            json.addProperty("F_AllowProduct", allowProduct);

            // The four LPG keys are added only while their section is visible. Switching to a
            // medium without attributes 1 therefore drops them from the request rather than
            // sending whatever the inputs still hold.
            if (dischargeTypeLayout.getVisibility() == View.VISIBLE) {
                json.addProperty("F_LPGLicenseCode", etLpgCard.getText().toString());
                json.addProperty("F_SurveyReportCode", etSurveyCode.getText().toString());
                json.addProperty("F_MaxPressure", etMaxPressure.getText().toString());
                json.addProperty("F_ReplaceVerifyDate", replaceTime.getText().toString());
            }

            // Image keys carry the file names from the detail or from the last upload per slot. A
            // slot never filled leaves its field null here.
            json.addProperty("F_RoadTransImgUrl", roadCardImgUrl);
            json.addProperty("F_RoadTransImgUrl2", roadCard2ImgUrl);
            json.addProperty("F_DriveringImgUrl1", driveCardImgUrl);
            json.addProperty("F_DriveringImgUrl2", driveCard2ImgUrl);
            json.addProperty("F_SurveyReportImgUrl", surveyImgUrl);
            json.addProperty("F_SurveyReportImgUrl2", survey2ImgUrl);
            json.addProperty("F_SpecialEquipmentImgUrl", equiImgUrl);

            LogUtils.debug("DevLog", "String.valueOf(json)="+json);

            // Loading is shown before every save request, just as before detail loads and uploads.
            showLoading();
            mPresenter.saveTrailer(json);
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDischargeListResult(BaseResultData resultData) {
        // A failed or empty response is ignored, which leaves dischargeList null, so the medium
        // picker keeps refusing to open.
        if (resultData.isState() && resultData.getData() != null) {
            // The list is parsed from data written back to JSON.
            dischargeList = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData.getData()), new TypeToken<List<TruckCanSortBean.DataBean>>(){}.getType());
            // In edit and detail modes, fillTrailerDetail has already stored the saved value in
            // allowProduct. The first entry whose value equals it restores the label and, for
            // attributes 1, the four LPG inputs from trailerDetail. Example: allowProduct "A" and
            // entries A (attributes 1) and B. A matches, the section opens, and the loop returns
            // before reaching B. With no match the label stays empty, and submit will ask for a
            // medium.
            if (fromType == 1 || fromType == 2) {
                for (TruckCanSortBean.DataBean dataBean: dischargeList) {
                    if (dataBean.getValue().equals(allowProduct)) {
                        dischargeView.setText(dataBean.getLabel());
                        if (1 == dataBean.getAttributes()) {
                            dischargeTypeLayout.setVisibility(View.VISIBLE);
                            etLpgCard.setText(trailerDetail.getData().getF_LPGLicenseCode());
                            etSurveyCode.setText(trailerDetail.getData().getF_SurveyReportCode());
                            etMaxPressure.setText(String.valueOf(trailerDetail.getData().getF_MaxPressure()));
                            replaceTime.setText(trailerDetail.getData().getF_ReplaceVerifyDate());
                        }else {
                            dischargeTypeLayout.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
            }
        }

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a TrailerModule wrapping this
        // view, then injects into this activity.
        DaggerTrailerActivityComponent.builder().appComponent(appComponent).trailerModule(new TrailerModule(this)).build().injectAddTrailerActivity(this);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void startActivityIntent(Intent intent) {
        LogUtils2.log(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        // Called before each detail load, save and image upload.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showError(String message) {
        // Errors are only logged here and no toast is shown, so a failed request gives the user no
        // message from this method.
        LogUtils2.log(message);
    }

    @Override
    public void onDetailResult(BaseResultData resultData) {
        // On success the whole result is round-tripped through Gson into TrailerDetailBean. Then
        // each slot's URL and Base64 are copied, so submit sees existing images as present and an
        // edit can be saved without uploading them again.
        if (resultData.isState()) {
            trailerDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(resultData), TrailerDetailBean.class);

            roadCardImgUrl = trailerDetail.getData().getF_RoadTransImgUrl();
            roadCardBase64 = trailerDetail.getData().getF_RoadTransImgBase64On();
            roadCard2ImgUrl = trailerDetail.getData().getF_RoadTransImgUrl2();
            roadCard2Base64 = trailerDetail.getData().getF_RoadTransImgBase64Off();
            driveCardImgUrl = trailerDetail.getData().getF_DriveringImgUrl1();
            driveCardBase64 = trailerDetail.getData().getF_DriveringImgBase64On();
            driveCard2ImgUrl = trailerDetail.getData().getF_DriveringImgUrl2();
            driveCard2Base64 = trailerDetail.getData().getF_DriveringImgBase64Off();
            surveyImgUrl = trailerDetail.getData().getF_SurveyReportImgUrl();
            surveyBase64 = trailerDetail.getData().getF_SurveyReportImgBase64On();
            survey2ImgUrl = trailerDetail.getData().getF_SurveyReportImgUrl2();
            survey2Base64 = trailerDetail.getData().getF_SurveyReportImgBase64Off();
            equiImgUrl = trailerDetail.getData().getF_SpecialEquipmentImgUrl();
            equiBase64 = trailerDetail.getData().getF_SpecialEquipmentImgBase64();

            // The form is filled in modes 1 and 2. The image fields above are set whatever the
            // mode.
            if (fromType != 0){
                fillTrailerDetail(trailerDetail.getData());
            }
            // The truck list is requested only now, so allowProduct and trailerDetail are already
            // set when a list result that reads them arrives.
            mPresenter.fetchTruckList(new JsonObject());
        }else {
            // On failure only the message is shown. The form stays empty, and in modes 1 and 2 the
            // list is never requested.
            ToastUtils.show(resultData.getMessage());
        }

    }

    @Override
    public void onSubmitResult(BaseResultData resultData) {
        // Result code 101 reaches the screen that opened this one, telling it a record was saved,
        // just before this one finishes.
        if (resultData.isState()) {
            ToastUtils.show("提交成功");
            setResult(101);
            finish();
        }else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onUpdateResult(BaseResultData resultData) {

    }

    @Override
    public void onAddResult(BaseResultData resultData) {

    }

    @Override
    public void onEditResult(BaseResultData resultData) {

    }

    @Override
    public void onUploadResult(ResponseBody body) {

        // Starts as an empty list, so a read or parse failure falls through to the error toast
        // below instead of throwing.
        List<UploadImgWHPBean> uploadImgWHPBeans = new ArrayList<>();

        try {
            // body.string() reads the whole response once. The result is parsed as an array, of
            // which only the first element is used.
            uploadImgWHPBeans = GsonUtils.getGson()
                    .fromJson(body.string(), new TypeToken<List<UploadImgWHPBean>>() {
                    }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // Requires a non-null, non-empty list whose first entry reports success. Gson returns null
        // for an empty body, and that case also lands in the error toast.
        if (uploadImgWHPBeans != null && uploadImgWHPBeans.size() > 0 && uploadImgWHPBeans.get(0).isSuccess()) {
            // pendingImageType, set by the tap that started the pick, selects the slot. 0, or any
            // value outside 1 to 7, matches no case, and the upload result is dropped without a
            // message. Each case stores the server file name for saving and the Base64 for the
            // submit check, then shows the image as a bitmap.
            switch (pendingImageType){
                case 1:
                    roadCardImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    roadCardBase64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        // URL and Base64 are stored before decoding, so the slot counts as
                        // uploaded even if no image shows. Bytes that are not an image make
                        // decodeByteArray return null, which clears the view. Bad Base64 throws
                        // and is logged.
                        byte[] bmByte = Base64.decode(roadCardBase64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        roadCardImage.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 2:
                    roadCard2ImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    roadCard2Base64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(roadCard2Base64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        roadCard2Image.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 3:
                    driveCardImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    driveCardBase64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(driveCardBase64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        driveCardImage.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 4:
                    driveCard2ImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    driveCard2Base64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(driveCard2Base64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        driveCard2Image.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 5:
                    surveyImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    surveyBase64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(surveyBase64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        surveyCardImage.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 6:
                    survey2ImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    survey2Base64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(survey2Base64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        surveyCard2Image.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 7:
                    equiImgUrl = uploadImgWHPBeans.get(0).getFileName();
                    equiBase64 = uploadImgWHPBeans.get(0).getBase64Img();
                    try {
                        byte[] bmByte = Base64.decode(equiBase64, Base64.DEFAULT);
                        Bitmap bitmapdata = BitmapFactory.decodeByteArray(bmByte, 0, bmByte.length);
                        equiImage.setImageBitmap(bitmapdata);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }else {
            // Reached after a read or parse error, an empty or null list, or a first entry that
            // did not succeed. No slot field changes.
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onCheckResult(BaseResultData resultData) {

    }

    @Override
    public void onDeleteResult(BaseResultData resultData) {

    }

    /**
     * Wraps the record id as {"keyValue": id} for the detail request. On JsonIOException it logs
     * and returns null, and the caller passes that null on as the request body.
     */
    private JsonObject buildKeyValueJson(String value) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("keyValue", value);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 不可编辑  不可点击
    private void disableFields(){
        // The pickers are only made unclickable. This holds because the method runs after
        // initListeners: setOnClickListener makes a view clickable, so calling it later would undo
        // this.
        driveCardTime.setClickable(false);
        roadCardTime.setClickable(false);
        validateTimeView.setClickable(false);
        dischargeView.setClickable(false);
        replaceTime.setClickable(false);

        // Edit texts are both disabled and unclickable, so no text can be typed. Image views are
        // not touched here; onClick already ignores image taps outside modes 0 and 1.
        etTrailerCard.setClickable(false);
        etTrailerCard.setEnabled(false);
        etAllowWeight.setClickable(false);
        etAllowWeight.setEnabled(false);
        etCurbWeight.setClickable(false);
        etCurbWeight.setEnabled(false);
        etRoadCard.setClickable(false);
        etRoadCard.setEnabled(false);
        etTotalQuality.setClickable(false);
        etTotalQuality.setEnabled(false);
        etLpgCard.setClickable(false);
        etLpgCard.setEnabled(false);
        etSurveyCode.setClickable(false);
        etSurveyCode.setEnabled(false);
        etMaxPressure.setClickable(false);
        etMaxPressure.setEnabled(false);

    }

    // 填充挂车的详细信息
    private void fillTrailerDetail(TrailerDetailBean.DataBean dataBean){
        // Fills only the main fields. The LPG inputs are filled later in onDischargeListResult,
        // once the medium's attributes are known.
        etTrailerCard.setText(dataBean.getF_CanNo());
        etAllowWeight.setText(String.valueOf(dataBean.getF_AllowMaxWeight()));
        etCurbWeight.setText(String.valueOf(dataBean.getF_CurbWeight()));

        driveCardTime.setText(dataBean.getF_DrivingLicenseValidateDate());

        etRoadCard.setText(dataBean.getF_RoadTransCode());
        roadCardTime.setText(dataBean.getF_RoadTransValidateDate());

        validateTimeView.setText(dataBean.getF_ValidateDate());

        etTotalQuality.setText(String.valueOf(dataBean.getF_MaxVolume()));

        // Kept for onDischargeListResult, which turns this value into the visible label.
        // dischargeView itself is not set here.
        allowProduct = dataBean.getF_AllowProduct();

        // Images are shown as data URIs built from the Base64 fields set in onDetailResult. Each
        // is loaded only when the detail carries its Base64.
        if (dataBean.getF_RoadTransImgBase64On() != null) {
            Glide.with(this).load("data:image/jpg;base64," + roadCardBase64).into(roadCardImage);
        }
        if (dataBean.getF_RoadTransImgBase64Off() != null) {
            Glide.with(this).load("data:image/jpg;base64," + roadCard2Base64).into(roadCard2Image);
        }
        if (dataBean.getF_DriveringImgBase64On() != null) {
            Glide.with(this).load("data:image/jpg;base64," + driveCardBase64).into(driveCardImage);;
        }
        if (dataBean.getF_DriveringImgBase64Off() != null) {
            Glide.with(this).load("data:image/jpg;base64," + driveCard2Base64).into(driveCard2Image);
        }
        if (dataBean.getF_SurveyReportImgBase64On() != null) {
            Glide.with(this).load("data:image/jpg;base64," + surveyBase64).into(surveyCardImage);
        }
        if (dataBean.getF_SurveyReportImgBase64Off() != null) {
            Glide.with(this).load("data:image/jpg;base64," + survey2Base64).into(surveyCard2Image);
        }
        if (dataBean.getF_SpecialEquipmentImgBase64() != null) {
            Glide.with(this).load("data:image/jpg;base64," + equiBase64).into(equiImage);
        }

    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            // Each image tap is ignored in mode 2. In modes 0 and 1 it asks for camera and storage
            // permissions, records the slot number 1 to 7 in pendingImageType, and opens the
            // source dialog. The slot must be recorded here because onUploadResult has no other
            // way to tell which image an upload belongs to.
            case R.id.iv_road_card:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 1;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_road_card2:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 2;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_drive_card:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 3;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_drive_card2:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 4;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_survey_card:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 5;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_survey_card2:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 6;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            // Slot 7, the special-equipment certificate, is the only image with a single side.
            case R.id.iv_equi:
                if (fromType == 0 || fromType == 1) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void onResult(Boolean isGranted) throws Exception {
                                    if (isGranted) {
                                        pendingImageType = 7;
                                        showPhotoOrVideoDialog();
                                    }else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }
                break;
            // Date pickers pass no list and their own view id. The picker listener uses that id to
            // route the chosen date to the right label.
            case R.id.tv_road_card_time:
                showTimeOrListPicker(R.id.tv_road_card_time, null, true, "tv_road_card_time");
                break;
            case R.id.tv_drive_card_time:
                showTimeOrListPicker(R.id.tv_drive_card_time, null, true, "tv_drive_card_time");
                break;
            case R.id.tv_validate_time:
                showTimeOrListPicker(R.id.tv_validate_time, null, true, "tv_validate_time");
                break;
            case R.id.tv_discharge:
                // The medium picker needs the loaded list. Before it arrives, or if the list
                // request failed, a toast is shown and nothing opens.
                if (dischargeList == null) {
                    ToastUtils.show("暂无");
                    return;
                }
                showTimeOrListPicker(R.id.tv_discharge, dischargeList, false, "tv_discharge");
                break;
            case R.id.tv_replace:
                showTimeOrListPicker(R.id.tv_replace, null, true, "tv_replace");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Each selected item is size-checked and then uploaded in its own request, with
            // loading shown for each upload.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // 整数 MB 数
                double length = selectList.get(i).getSize() / 1024 / 1024;
                // The integer division floors before the comparison. A file of 10485759 bytes
                // gives 9 and passes, while 10485760 bytes gives 10 and is refused, so the real
                // limit is just under 10 MiB. The return also skips any later items and
                // super.onActivityResult.
                if (length > 9.9) {
                    ToastUtils.show("上传图片大小不能超过10M");
                    return;
                }

                RequestBody whpBody;
                // Form fields sent with every image are upLoadType "1", ImageType "WHPimg", and an
                // empty upLoadFolder and code. The file part is added after them.
                MultipartBody.Builder multBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("upLoadType", "1")
                        .addFormDataPart("upLoadFolder", "")
                        .addFormDataPart("ImageType", "WHPimg")
                        .addFormDataPart("code", "");

                // Android Q 及以上通过 uri 解析出文件路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q the stored path is parsed as a URI and resolved to a file
                    // path through FileUriResolver. The part is named after the media's own file
                    // name.
                    multBuilder.addFormDataPart("file", selectList.get(i).getFileName(), RequestBody.create(MediaType.parse("image/*"), new File(FileUriResolver.getPath(this, Uri.parse(selectList.get(i).getPath())))));
                }else {
                    // Below Q the stored path is used directly as a file path, and the part is
                    // named after its last segment.
                    whpBody = RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath()));
                    multBuilder.addFormDataPart("file", new File(selectList.get(i).getPath()).getName(), whpBody);
                }

                showLoading();
                mPresenter.uploadImage(multBuilder.build());

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // Mode defaults to 0 when "from" is missing. rowId may then be null; it is only used in
        // modes 1 and 2.
        fromType = getIntent().getIntExtra("from", 0);
        rowId = getIntent().getStringExtra("rowId");
        // Any other from value matches no case, so no request is made and neither title nor button
        // is set here.
        switch (fromType) {
            // 新增挂车
            case 0:
                titleView.setText("新增挂车");
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("提交");

                // A new trailer needs only the truck list. No detail is loaded, and the form
                // starts empty.
                mPresenter.fetchTruckList(new JsonObject());
                break;
            case 1:
                titleView.setText("编辑挂车");
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("保存");

                showLoading();
                mPresenter.fetchTrailerDetail(buildKeyValueJson(rowId));
                break;
            // Detail mode does not make the right button visible, and the submit listener has no
            // case for mode 2 anyway.
            case 2:
                titleView.setText("挂车详情");

                showLoading();
                mPresenter.fetchTrailerDetail(buildKeyValueJson(rowId));
                break;
        }
    }

    @Override
    public void initListeners() {
        // Method references route every picker label and image view to onClick, which dispatches
        // by view id.
        driveCardTime.setOnClickListener(this::onClick);
        roadCardTime.setOnClickListener(this::onClick);
        validateTimeView.setOnClickListener(this::onClick);
        dischargeView.setOnClickListener(this::onClick);
        replaceTime.setOnClickListener(this::onClick);

        roadCardImage.setOnClickListener(this::onClick);
        roadCard2Image.setOnClickListener(this::onClick);
        driveCardImage.setOnClickListener(this::onClick);
        driveCard2Image.setOnClickListener(this::onClick);
        surveyCardImage.setOnClickListener(this::onClick);
        surveyCard2Image.setOnClickListener(this::onClick);
        equiImage.setOnClickListener(this::onClick);

        // Checks run in order and stop at the first failure, with a toast naming the missing item.
        // LPG inputs are checked only while their section is visible, and images count as present
        // by their Base64 strings.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(etTrailerCard.getText().toString().trim())) {
                    ToastUtils.show("请填写挂车号");
                    return;
                }

                if (TextUtils.isEmpty(etAllowWeight.getText().toString().trim())) {
                    ToastUtils.show("请填写额定核载量");
                    return;
                }

                if (TextUtils.isEmpty(etCurbWeight.getText().toString().trim())) {
                    ToastUtils.show("请填写整备质量");
                    return;
                }

                if (TextUtils.isEmpty(driveCardTime.getText().toString().trim())) {
                    ToastUtils.show("请选择行驶证有效期");
                    return;
                }

                if (TextUtils.isEmpty(etRoadCard.getText().toString().trim())) {
                    ToastUtils.show("请填写道路运输证号");
                    return;
                }

                if (TextUtils.isEmpty(roadCardTime.getText().toString().trim())) {
                    ToastUtils.show("请选择道路运输证有效期");
                    return;
                }

                if (TextUtils.isEmpty(validateTimeView.getText().toString().trim())) {
                    ToastUtils.show("请选择罐检报告有效期");
                    return;
                }

                if (TextUtils.isEmpty(etTotalQuality.getText().toString().trim())) {
                    ToastUtils.show("请填写罐体容积");
                    return;
                }

                if (TextUtils.isEmpty(dischargeView.getText().toString().trim())) {
                    ToastUtils.show("请选择装载介质");
                    return;
                }

                if (dischargeTypeLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etLpgCard.getText().toString().trim())) {
                        ToastUtils.show("请填写液化气罐车使用证编号");
                        return;
                    }

                    if (TextUtils.isEmpty(etSurveyCode.getText().toString().trim())) {
                        ToastUtils.show("请填写定期检验报告编号");
                        return;
                    }

                    if (TextUtils.isEmpty(etMaxPressure.getText().toString().trim())) {
                        ToastUtils.show("请填写最大工作压力");
                        return;
                    }

                    if (TextUtils.isEmpty(replaceTime.getText().toString().trim())) {
                        ToastUtils.show("请选择置换合格证明有效期");
                        return;
                    }
                }

                // Images are checked only after every text field passes, one slot at a time from
                // road transport front to special equipment.
                if (TextUtils.isEmpty(roadCardBase64)) {
                    ToastUtils.show("请上传道路运输证照片正面");
                    return;
                }

                if (TextUtils.isEmpty(roadCard2Base64)) {
                    ToastUtils.show("请上传道路运输证照片反面");
                    return;
                }

                if (TextUtils.isEmpty(driveCardBase64)) {
                    ToastUtils.show("请上传行驶证正面");
                    return;
                }

                if (TextUtils.isEmpty(driveCard2Base64)) {
                    ToastUtils.show("请上传行驶证反面");
                    return;
                }

                if (TextUtils.isEmpty(surveyBase64)) {
                    ToastUtils.show("请上传罐检报告照片正面");
                    return;
                }

                if (TextUtils.isEmpty(survey2Base64)) {
                    ToastUtils.show("请上传罐检报告照片反面");
                    return;
                }

                if (TextUtils.isEmpty(equiBase64)) {
                    ToastUtils.show("请上传特种设备使用登记证");
                    return;
                }

                // Mode 0 confirms and then posts with an empty id; mode 1 confirms and then posts
                // rowId. Cancel just closes the dialog without sending anything.
                switch (fromType) {
                    case 0:
                        ConfirmDialog confirmDialog = new ConfirmDialog(AddTrailerActivity.this);
                        confirmDialog.show();
                        confirmDialog.setMessage("确认提交吗？", getResources().getColor(R.color.color151A1F), 16);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                confirmDialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                postTrailerData("");
                            }
                        });
                        break;
                    case 1:
                        ConfirmDialog updateDialog = new ConfirmDialog(AddTrailerActivity.this);
                        updateDialog.show();
                        updateDialog.setMessage("确认保存吗？", getResources().getColor(R.color.color151A1F), 16);
                        updateDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                updateDialog.cancel();
                            }

                            @Override
                            public void onConfirm() {
                                postTrailerData(rowId);
                            }
                        });
                        break;
                }
            }
        });

        // Must stay after the listener setup above; disableFields relies on running after
        // setOnClickListener.
        if (fromType == 2) {
            disableFields();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trailer_detail;
    }

    @Override
    public String getTitleText() {
        return "挂车管理";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initWidget() {
        // The superclass setup runs first, then each view field is bound by id. findViewById
        // returns null for an id missing from layout_trailer_detail, and the first use of that
        // field would then throw.
        super.initWidget();

        etTrailerCard = findViewById(R.id.et_trailer_card);
        etAllowWeight = findViewById(R.id.et_allow_weight);
        etCurbWeight = findViewById(R.id.et_curbweight);
        driveCardTime = findViewById(R.id.tv_drive_card_time);
        etRoadCard = findViewById(R.id.et_road_card);
        roadCardTime = findViewById(R.id.tv_road_card_time);
        validateTimeView = findViewById(R.id.tv_validate_time);
        etTotalQuality = findViewById(R.id.et_all_qua);
        dischargeView = findViewById(R.id.tv_discharge);
        dischargeTypeLayout = findViewById(R.id.ll_discharge_type);
        etLpgCard = findViewById(R.id.et_lpg_card);
        etSurveyCode = findViewById(R.id.et_survey);
        etMaxPressure = findViewById(R.id.et_max_press);
        replaceTime = findViewById(R.id.tv_replace);

        roadCardImage = findViewById(R.id.iv_road_card);
        roadCard2Image = findViewById(R.id.iv_road_card2);
        driveCardImage = findViewById(R.id.iv_drive_card);
        driveCard2Image = findViewById(R.id.iv_drive_card2);
        surveyCardImage = findViewById(R.id.iv_survey_card);
        surveyCard2Image = findViewById(R.id.iv_survey_card2);
        equiImage = findViewById(R.id.iv_equi);

    }

}
