/*
 * Shows a company's qualification entries in a list and lets the user attach a photo and an expiry
 * date to each entry, then submit it to the server. initView reads the company from the launching
 * intent, wires the adapter's click listener and asks the presenter for the list, which comes back
 * through onQualificationLoaded. A photo goes from an item click through a permission request and
 * a camera-or-gallery dialog to onActivityResult. There it is sent as a multipart upload, and
 * onUploadResponse stores the returned file name on the row. selectedPosition is the state these
 * steps share: clicks record the row, and the later callbacks write into that row.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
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

import unnamed.UploadQualiModule;
import unnamed.PhotoSourceDialog;
import unnamed.LogUtils;
import unnamed.PictureHelper;
import unnamed.DaggerUploadQualiComponent;
import unnamed.UploadQualiContract;
import unnamed.ApiEndpoints;
import unnamed.LogUtils2;
import unnamed.SelectTimeDialog;
import unnamed.ApkFileUtil;
import unnamed.ToastUtils;
import unnamed.AppComponent;
import unnamed.PermissionConsumer;
import unnamed.UploadQualiPresenter;
import unnamed.GsonUtils;
import unnamed.UploadQualiAdapter;
import unnamed.Nullable;

/**
 * The presenter is supplied by Dagger in setupComponent, and the view callbacks below are invoked
 * by that presenter when its requests finish.
 */
public class UploadQualiActivity extends WEActivity<UploadQualiPresenter> implements UploadQualiContract.View {
    public RecyclerView recyclerView;
    public String companyName;
    public String companyId;
    public TextView companyNameView;
    public UploadQualiAdapter qualiAdapter;
    /**
     * Set only when a load succeeds; onPictureDeleted and onUploadResponse change entries of its
     * data list by selectedPosition.
     */
    public QualificationInfo qualificationInfo;
    /**
     * Starts at -1 and is set by onItemClick and onTimeClick. The upload, delete and date
     * callbacks rely on an earlier click having stored the row they update.
     */
    public int selectedPosition = -1;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The "id" extra is kept because it is sent again as CustomId on every submit and as Id on
        // every reload.
        companyId = getIntent().getStringExtra("id");
        companyName = getIntent().getStringExtra("company");
        companyNameView.setText("公司名称：" + companyName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置数据布局
        recyclerView.setLayoutManager(layoutManager);
        qualiAdapter = new UploadQualiAdapter(this, R.layout.item_upload_quali);
        recyclerView.setAdapter(qualiAdapter);
        // Must run after the adapter is created, because setAdapterListener dereferences
        // qualiAdapter.
        setAdapterListener();
        showLoading();
        // The request body comes from buildIdJson, so it carries the company id with CustomType 1.
        presenter.getQualifications(buildIdJson(companyId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_upload_quali;
    }

    @Override
    public void findViews() {
        super.findViews();
        companyNameView = findViewById(R.id.tv_custom);
        recyclerView = findViewById(R.id.rv_content);
    }
    @Override
    public String getTitleText() {
        return "上传公司资质";
    }

    @Override
    public void startIntent(Intent intent) {
        LogUtils2.i(intent);
        // Navigation requested by the presenter is routed through ToastUtils.startActivity, not
        // this activity's own startActivity.
        ToastUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when one exists.
        if (progressDialog != null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    @Override
    public void setAdapterListener() {
        qualiAdapter.setOnItemActionListener(new UploadQualiAdapter.OnItemActionListener() {
            @Override
            public void onUploadClick(QualificationInfo.DataBean item, int position) {
                JsonObject jsonObject = new JsonObject();
                showLoading();
                // With a picture, Picture is sent as an object holding its Url. Without one, null
                // is passed, which Gson's JsonObject.add stores as a JSON null.
                if (item.getPicture() != null){
                    jsonObject.addProperty("Url", item.getPicture().getUrl());
                    presenter.submitQualification(buildQualiJsonObject(item.getBussinessNo(), item.getCeName(), companyId, item.getExpirationTime(), item.getId(), item.getName(), jsonObject, item.getQualificationId()));
                }else {
                    presenter.submitQualification(buildQualiJsonObject(item.getBussinessNo(), item.getCeName(), companyId, item.getExpirationTime(), item.getId(), item.getName(), null, item.getQualificationId()));
                }

            }

            @Override
            public void onItemClick(QualificationInfo.DataBean item, int position) {
                selectedPosition = position;
                // State is parsed as a double and truncated to int, so "2" and "2.0" both give 2.
                // States -1, 0, 1 and 2 open the existing picture in a viewer. An empty state or
                // any other value starts the flow for choosing a new photo.
                if (!TextUtils.isEmpty(item.getState()) &&  (Double.valueOf(item.getState()).intValue() == -1 || Double.valueOf(item.getState()).intValue() == 0 || Double.valueOf(item.getState()).intValue() == 1 || Double.valueOf(item.getState()).intValue() == 2)){
                    ArrayList<String> url = new ArrayList<>();
                    // The stored picture URL is relative, so the cloud file base URL is prefixed
                    // to build the full address.
                    url.add(ApiEndpoints.getCloudSaveFileUrl()+item.getPicture().getUrl());
                    Intent intent = new Intent(UploadQualiActivity.this, ImageEnlargeActivity.class);
                    // The viewer gets a one-image list, starts at index 0 and is told not to offer
                    // a download.
                    intent.putExtra("images", url);
                    intent.putExtra("pos", 0);
                    intent.putExtra("isToDownload",false);
                    startActivity(intent);
                }else {
                    // The RxPermissions result is true only when all three permissions are
                    // granted; only then is the photo-source dialog shown.
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PermissionConsumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        showPhotoOrVideoDialog();
                                    } else {
                                        ToastUtils.show("请授权访问照片权限哦！");
                                    }
                                }
                            });
                }

            }

            @Override
            public void onTimeClick(int viewId, QualificationInfo.DataBean item, int position) {
                selectedPosition = position;
                // viewId is passed on so the dialog callback's switch can match R.id.tv_end_time.
                // A null wheel list with date mode true gives a plain date picker, and the tag
                // names the dialog fragment.
                showTimePickerDialog(viewId, null, true, "tv_end_time");
            }

            @Override
            public void onItemChildClick(QualificationInfo.DataBean item, int position) {

            }
        });
    }

    @Override
    public void onQualificationLoaded(BaseResultData bean) {
        if (bean.isState()) {
            // The generic result is serialized back to JSON and parsed again to turn it into the
            // typed QualificationInfo.
            qualificationInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(bean), QualificationInfo.class);
            qualiAdapter.setNewData(qualificationInfo.getData());
        }
    }

    @Override
    public void onPictureDeleted(BaseResultData bean) {
        if (bean.isState()) {
            // Clears the picture of the row last clicked and redraws the list.
            qualificationInfo.getData().get(selectedPosition).setPicture(null);
            qualiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadResponse(ResponseBody responseBody) {
        List<UpImageBean> imageList = new ArrayList<>();
        try {
            // The body can be read only once. If reading or parsing throws, the assignment is
            // skipped and imageList stays empty, so the else branch shows the error toast. A null
            // result from fromJson is caught by the null check below.
            imageList = GsonUtils.getGson().fromJson(responseBody.string(), new TypeToken<List<UpImageBean>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        if (imageList != null && imageList.size() > 0 && imageList.get(0).isSuccess()) {
            QualificationInfo.DataBean.PictureBean picture = new QualificationInfo.DataBean.PictureBean();
            // Only the first entry is used. Its file name becomes the relative URL that
            // onUploadClick sends as Picture.Url and that onItemClick prefixes for viewing.
            picture.setUrl(imageList.get(0).getFileName());
            qualificationInfo.getData().get(selectedPosition).setPicture(picture);
            qualiAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("图片有误，请重新上传！");
        }
    }

    @Override
    public void onSubmitResult(BaseResultData bean) {
        if (bean.isState()) {
            ToastUtils.show("提交成功");
            // Reloads the whole list after a successful submit, so the rows show the server's
            // current state.
            presenter.getQualifications(buildIdJson(companyId));
        } else {
            ToastUtils.show(bean.getMessage());
        }
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any other request code or result code go straight to the superclass call
        // below.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> paths = PictureSelector.obtainMultipleResult(data);
            // Each picked file is checked and uploaded on its own, and every upload result writes
            // into the same selectedPosition row.
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i).getPath());
                long size = file.length();
                // 按整兆字节计算
                double sizeMb = size / 1024 / 1024;
                if (sizeMb > 9.9) {
                    ToastUtils.show("上传图片大小不能超过10M");
                    // Returning here also skips any remaining files and the superclass call.
                    return;
                }
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)//表单类型
                        .addFormDataPart("upLoadType", "1")
                        .addFormDataPart("upLoadFolder", "")
                        .addFormDataPart("ImageType", "companyQualifications")//类型
                        .addFormDataPart("code", "")
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                showLoading();
                // The upload is requested only while the adapter holds rows.
                if (qualiAdapter.getData().size() > 0) {
                    presenter.uploadImage(builder.build());
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a single-wheel picker; the chosen date is written into the expiry time of the
     * selectedPosition row.
     */
    private void showTimePickerDialog(final int viewId, List<?> typeList, boolean isDateType, String tag) {
        SelectTimeDialog dialog = new SelectTimeDialog.Builder()
                .setDatePickerMode(isDateType)
                .setMode(1)
                .setCurved(false)
                .setFirstWheelData(typeList)
                .build();
        dialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public <T> void onTimeSelected(String data, String time, T wheelViewSelectType) {
                switch (viewId) {
                    case R.id.tv_end_time:
                        if (qualiAdapter != null) {
                            // Dots in the picked date text are replaced with hyphens, so "a.b.c"
                            // becomes "a-b-c". The regex "[.]" matches a literal dot rather than
                            // any character.
                            qualiAdapter.getData().get(selectedPosition).setExpirationTime(data.replaceAll("[.]", "-"));
                            qualiAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

        });
        // The tag is the name under which the fragment manager registers the dialog.
        dialog.show(this.getSupportFragmentManager(), tag);
    }

    /**
     * 显示选择照片或录像弹窗
     */
    private void showPhotoOrVideoDialog() {
        final PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int viewId) {
                switch (viewId) {
                    case R.id.id_btn_photo://图片录入
                        // Permissions are requested again before each source is opened, and the
                        // result again arrives as one combined boolean.
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // The camera saves a .png into the app photo directory
                                            // and uses the compress directory for the processed
                                            // copy; the result returns through onActivityResult.
                                            PictureHelper.openCamera(UploadQualiActivity.this, null, ".png", ApkFileUtil.getPhotoDir().getPath(), false, ApkFileUtil.getCompressDir().getPath());
                                        } else {
                                            ToastUtils.show("请申请拍照权限!");
                                        }
                                    }
                                });
                        break;

                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new PermissionConsumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Opens the gallery picker; its selection returns
                                            // through onActivityResult, like the camera.
                                            PictureHelper.openGallery(UploadQualiActivity.this, null, true, 1, false, ApkFileUtil.getCompressDir().getPath(), null);
                                        } else {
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
     * Builds the submit body for one row. CustomType is always 1 and CustomId is the company id
     * from the intent. Null is returned only if JsonIOException is thrown.
     */
    private JsonObject buildQualiJsonObject(String bussinessNo, String ceName, String customId, String expirationTime, String id, String name, JsonObject picture, String qualificationId) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("BussinessNo", bussinessNo);
            json.addProperty("CeName", ceName);
            json.addProperty("CustomId", customId);
            json.addProperty("CustomType", 1);
            json.addProperty("ExpirationTime", expirationTime);
            json.addProperty("Id", id);
            json.addProperty("Name", name);
            json.add("Picture", picture);
            json.addProperty("QualificationId", qualificationId);
            LogUtils.d("Caojx", "String.valueOf(json)=" + json);
            return json;

        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds the body for loading the list: the company id with CustomType 1, which is also used
     * for the reload after a submit.
     */
    private JsonObject buildIdJson(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("CustomType", 1);
            json.addProperty("Id", id);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, then injects the
        // presenter into this activity.
        DaggerUploadQualiComponent.builder().appComponent(appComponent).uploadQualiModule(new UploadQualiModule(this)).build().inject(this);
    }
}
