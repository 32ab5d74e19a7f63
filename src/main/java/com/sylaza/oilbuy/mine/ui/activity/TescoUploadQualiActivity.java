/*
 * Lets the user fill in and upload company qualification documents. On start it asks the presenter
 * for the qualification list and shows it in a vertical list. Each row can open a date picker for
 * its expiry, take or pick a photo, preview its stored image, or be submitted. The tapped row's
 * index is kept in selectedPosition, and the later callbacks (date chosen, image uploaded, picture
 * deleted) all write into that row, so a row must be tapped before its photo or date result
 * arrives. Picked images are sent one by one as multipart forms, the returned file name becomes
 * the row's picture URL, and a successful submit reloads the whole list from the server.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.QualificationInfo;
import com.sylaza.oilbuy.mine.bean.UpImageBean;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.BalanceContract;
import unnamed.BalanceModule;
import unnamed.BalancePresenter;
import unnamed.DaggerBalanceComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.SelectTimeDialog;
import unnamed.ToastUtils;
import unnamed.UploadQualiAdapter;
import unnamed.AppComponent;
import androidx.annotation.Nullable;

/**
 * 上传资质
 */
public class TescoUploadQualiActivity extends WEActivity<BalancePresenter> implements BalanceContract.View {

    /**
     * Hidden in initView and looked up in bindViews.
     */
    public TextView tvCustom;

    public RecyclerView rvContent;
    public UploadQualiAdapter adapter;
    /**
     * Typed result of the last successful query; the upload and delete handlers change its rows
     * directly and then ask the adapter to redraw.
     */
    public QualificationInfo qualificationInfo;
    /**
     * Index of the row last tapped for a photo or an expiry date; it stays -1 until a row is
     * tapped.
     */
    public int selectedPosition = -1;

    /**
     * Builds the Dagger component with a BalanceModule that receives this activity as its view,
     * then injects this activity so the presenter used by every request is set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBalanceComponent
                .builder()
                .appComponent(appComponent)
                .balanceModule(new BalanceModule((BalanceContract.View) this))
                .build()
                .inject(this);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "上传资质";
    }

    @Override
    public void launchIntent(Intent intent) {
        LogUtils2.checkNotNull(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Only checks the message for null; nothing is shown to the user.
        LogUtils2.checkNotNull(message);
    }

    @Override
    public void showLoading() {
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
        return R.layout.layout_upload_quali;
    }

    /**
     * Sets up the list, then starts the first query; showLoading is called before the request so
     * the dialog covers the wait.
     */
    @Override
    public void initView() {
        tvCustom.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        adapter = new UploadQualiAdapter(this, R.layout.item_upload_quali);
        rvContent.setAdapter(adapter);
        showLoading();
        // The query body carries CustomType 0 and an empty Id, as built by buildEmptyJson.
        presenter.queryQualifications(buildEmptyJson());
    }

    @Override
    public void initListener() {
        adapter.setOnQualiClickListener(new UploadQualiAdapter.OnQualiClickListener() {
            @Override
            public void onItemClick(QualificationInfo.DataBean data, int position) {
                selectedPosition = position;
                // The photo flow opens only when state is empty or its integer part is not -1, 0,
                // 1 or 2; those four values preview the stored image instead. Example: state "3"
                // opens the photo chooser, while "1.0" parses to 1 and opens the preview.
                if (TextUtils.isEmpty(data.getState()) || !(Double.valueOf(data.getState()).intValue() == -1 ||
                        Double.valueOf(data.getState()).intValue() == 0 || Double.valueOf(data.getState()).intValue() == 1 ||
                        Double.valueOf(data.getState()).intValue() == 2)) {
                    // Camera and both storage permissions are requested together, and the single
                    // Boolean is true only when all of them are granted.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        showPhotoDialog();
                                    } else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                } else {//预览图片
                    ArrayList<String> imgList = new ArrayList<>();
                    // The stored picture URL is appended to the cloud file base URL to form the
                    // address the preview screen loads; the list holds only this image, opened at
                    // index 0.
                    imgList.add(ApiEndpoints.getCloudSaveFileUrl() + data.getPicture().getUrl());
                    Intent intent = new Intent(TescoUploadQualiActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", imgList);
                    intent.putExtra("pos", 0);
                    intent.putExtra("isToDownload", false);//不显示下载按钮
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(QualificationInfo.DataBean data, int position) {
            }

            @Override
            public void onUploadClick(QualificationInfo.DataBean data, int position) {
                // Submits the row as it currently stands: CustomId is always sent empty, and the
                // picture is wrapped as an object with a single Url field.
                JsonObject pictureObj = new JsonObject();
                showLoading();
                if (data.getPicture() != null) {
                    pictureObj.addProperty("Url", data.getPicture().getUrl());
                    presenter.submitQualification(buildQualiJson(data.getBussinessNo(), data.getCeName(),
                            "", data.getExpirationTime(), data.getId(),
                            data.getName(), pictureObj, data.getQualificationId()));
                } else {
                    // With no picture, null is passed, and Gson's JsonObject.add stores it as JSON
                    // null under Picture.
                    presenter.submitQualification(buildQualiJson(data.getBussinessNo(), data.getCeName(),
                            "", data.getExpirationTime(), data.getId(),
                            data.getName(), null, data.getQualificationId()));
                }
            }

            @Override
            public void onExpirationClick(int viewId, QualificationInfo.DataBean data, int position) {//设置时间
                // Remembers the row so the date listener knows whose expiry to set.
                selectedPosition = position;
                // No wheel data is passed and date-picker mode is on; the string is the tag the
                // dialog fragment is shown under.
                showDatePicker(viewId, null, true, "tv_end_time");
            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public void bindViews() {
        super.bindViews();
        tvCustom = findViewById(R.id.tv_custom);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
    }

    /**
     * 选择日期
     *
     * @param viewId 事件来源
     * @param tag
     */
    private void showDatePicker(int viewId, List<?> time, boolean mode, String tag) {
        // Shows a time dialog and, when the source view is the expiry field, writes the first
        // selected value into the row at selectedPosition and redraws the list.
        final SelectTimeDialog dialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(mode)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(time)
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String firstVal, String secondVal, T extra) {
                // Only the expiry field is handled; a viewId from any other view changes nothing.
                if (viewId == R.id.tv_end_time) {//资质到期时间
                    if (adapter != null) {
                        // Dots in the picked value become dashes before storing, so a value in the
                        // form yyyy.MM.dd is kept as yyyy-MM-dd; the regex "[.]" matches a literal
                        // dot.
                        adapter.getData().get(selectedPosition).setExpirationTime(firstVal.replaceAll("[.]", "-"));
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * 拍照弹出的dialog
     */
    private void showPhotoDialog() {
        // Offers camera or album; each choice requests the same permissions again before opening
        // its picker.
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
        photoSourceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int view) {
                switch (view) {
                    case R.id.id_btn_photo://相机拍照

                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Takes a .png photo, giving the helper the picture
                                            // directory and the temp directory paths.
                                            PictureHelper.openCamera2(TescoUploadQualiActivity.this, null, ".png",
                                                    ApkFileUtil.getPictureDir().getPath(), false, ApkFileUtil.getTempDir().getPath());
                                        } else {
                                            ToastUtils.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select://打开相册

                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            PictureHelper.openGallery2(TescoUploadQualiActivity.this, null, true,
                                                    1, false, ApkFileUtil.getTempDir().getPath(), null);
                                        } else {
                                            ToastUtils.show("请申请相册权限！");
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with request code 188 is handled; the picked media list is read
        // through PictureSelector.
        if (resultCode == RESULT_OK && requestCode == 188) {//选择图片后逐张上传
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The size is cut to whole megabytes by integer division before the compare, so a
                // file is rejected only from 10 MB up: 10,485,760 bytes gives 10, which is above
                // 9.9, while 10,485,759 bytes gives 9 and passes. The return ends the loop, so
                // images before the oversized one have already been sent and the rest are skipped.
                if (new File(selectList.get(i).getPath()).length() / 1024 / 1024 > 9.9) {
                    ToastUtils.show("上传图片大小不能超过10M");
                    return;
                }
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("upLoadType", "1")
                        .addFormDataPart("upLoadFolder", "")
                        .addFormDataPart("ImageType", "companyQualifications")
                        .addFormDataPart("code", "")
                        .addFormDataPart("file", new File(selectList.get(i).getPath()).getName(),
                                RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath())));
                showLoading();
                // The upload is sent only when the list has at least one row; its result is later
                // written into the selected row of that list.
                if (adapter.getData().size() > 0) {
                    presenter.uploadImage(builder.build());
                }
            }
        }
        // Every result is still passed to the base class, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The response is serialised back to JSON and read as QualificationInfo, turning the generic
     * result into typed rows; a false state leaves the current list untouched.
     */
    @Override
    public void onQueryResult(BaseResultData data) {//查询资质成功
        if (data.isState()) {
            qualificationInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), QualificationInfo.class);
            adapter.setNewData(qualificationInfo.getData());
        }
    }

    @Override
    public void onDeleteResult(BaseResultData data) {
        if (data.isState()) {
            // A successful delete clears the picture of the selected row, so that row shows no
            // image again.
            qualificationInfo.getData().get(selectedPosition).setPicture(null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmitResult(BaseResultData data) {
        if (data.isState()) {
            ToastUtils.show("提交成功");
            // A successful submit reloads the list so rows show the server's new state; on failure
            // the server's message is shown instead.
            presenter.queryQualifications(buildEmptyJson());
        } else {
            ToastUtils.show(data.getMessage());
        }
    }


    /**
     * 构建查询用json
     *
     * @return
     */
    private JsonObject buildEmptyJson() {
        // Builds the list query body: CustomType 0 and an empty Id.
        JsonObject json = new JsonObject();
        try {
            json.addProperty("CustomType", 0);
            json.addProperty("Id", "");
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构建提交资质的请求参数
     *
     * @return
     */
    private JsonObject buildQualiJson(String bussinessNo, String ceName, String customId, String expirationTime, String id,
                                      String name, JsonObject picture, String qualificationId) {
        // Each argument goes in under its own key with CustomType fixed at 0; Gson's addProperty
        // turns a null string into JSON null.
        JsonObject json = new JsonObject();
        try {
            json.addProperty("BussinessNo", bussinessNo);
            json.addProperty("CeName", ceName);
            json.addProperty("CustomId", customId);
            json.addProperty("CustomType", 0);
            json.addProperty("ExpirationTime", expirationTime);
            json.addProperty("Id", id);
            json.addProperty("Name", name);
            json.add("Picture", picture);
            json.addProperty("QualificationId", qualificationId);
            LogUtils.debug("Zhangsan", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onUploadImageResult(ResponseBody responseBody) {
        // Starts empty, so a failed body read leaves the list empty and falls through to the error
        // toast.
        List<UpImageBean> upImageBeans = new ArrayList<>();
        try {
            String result = responseBody.string();
            upImageBeans = GsonUtils.getGson().fromJson(result, new TypeToken<List<UpImageBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the first entry of the reply is checked; its file name becomes the selected row's
        // picture URL, which the preview later joins to the cloud base URL.
        if (upImageBeans.size() > 0 && upImageBeans.get(0).isSuccess()) {//上传成功
            QualificationInfo.DataBean.PictureBean pictureBean = new QualificationInfo.DataBean.PictureBean();
            pictureBean.setUrl(upImageBeans.get(0).getFileName());
            qualificationInfo.getData().get(selectedPosition).setPicture(pictureBean);
            adapter.notifyDataSetChanged();

        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }
    }
}
