/*
 * Shows one order's details, loaded by the "id" extra. With the "page" extra set to 1 it also
 * works as a breach-appeal form with a reason spinner, a description box and one uploaded picture.
 * initData asks the presenter for the detail with {"KeyValue": id}, and showResult fills the views
 * from the response parsed as OrderInfoBean. For the picture, a permission request leads to
 * PhotoSourceDialog, which opens the camera or gallery through PictureHelper. onActivityResult
 * then uploads the chosen file as a multipart "file" part, and showError parses an upload
 * response, keeping the image id and url. The appeal click checks the description and the image,
 * then sends {"Data": {OrderId, ReasonType, Reason, Picture1Lst}}. showComplete shows the server
 * message and, on success, returns result code 103 and closes.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.OrderInfoBean;
import com.sylaza.oilbuy.mine.bean.UpLoadImageBean;

import common.WEActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.DaggerOrderDetailComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.LogUtils;
import unnamed.Nullable;
import unnamed.OrderContract;
import unnamed.OrderDetailModule;
import unnamed.OrderDetailPresenter;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.SingleClick;
import unnamed.ToastUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends WEActivity<OrderDetailPresenter> implements OrderContract.View2{

    /**
     * The spinner position chosen from this array is sent as ReasonType, so the order fixes the
     * codes: index 0 is 缺量, and the last entry, 其他, is 4.
     */
    private static final String[] REASONS = {"缺量","机器故障","车辆未到场","超时未制卡","其他"};

    /**
     * uploadButton opens the picker and, after a successful upload, shows the uploaded picture.
     */
    public ImageView uploadButton,productImage;
    /**
     * 订单状态
     * */
    public TextView orderTypeView;
    /**
     * 公司名称
     * */
    public TextView companyView;
    /**
     * 商品信息
     * */
    public TextView nameView;
    /**
     * 下单时间
     * */
    public TextView createTimeView;
    /**
     * 数量
     * */
    public TextView quantityView;
    /**
     * 订单编号
     * */
    public TextView orderNoView;
    /**
     * 锁价金额
     * */
    public TextView lockPriceView;
    /**
     * 订单金额
     * */
    public TextView orderMoneyView;
    /**
     * 点价字样
     * */
    public TextView priceTextView;
    /**
     * 订单价格
     * */
    public TextView orderPriceView;
    /**
     * 优惠金额
     * */
    public TextView discountMoneyView;
    /**
     * 支付类型
     * */
    public TextView payTypeView;
    /**
     * 提货仓库
     * */
    public TextView takeGoodView;
    /**
     * 支付时间
     * */
    public TextView payTimeView;
    /**
     * 商品金额
     * */
    public TextView goodMoneyView;
    /**
     * 提货方式
     * */
    public TextView goodTypeView;
    /**
     * 预提吨数
     * */
    public TextView withholdingView;
    /**
     * 实际吨数
     * */
    public TextView actualAmountView;

    /**
     * 申诉
     * */
    public TextView appealButton;

    public NiceSpinner reasonSpinner;
    public ArrayAdapter<String> reasonAdapter;
    public EditText describeEdit;

    public LinearLayout bottomLayout;

    //上传的图片id,图片地址
    public String  uploadedImageId,uploadedImageUrl;
    /**
     * The order id is read from the "id" extra and used both to load the detail and as OrderId in
     * the appeal.
     */
    public String orderId;
    /**
     * page == 1 switches on appeal mode. selectedReason indexes REASONS and starts at 0, so an
     * untouched spinner sends ReasonType 0.
     */
    public int page,selectedReason=0;

    /**
     * The message is shown whatever the outcome. Only a successful state sets result 103 and
     * finishes; on failure the form stays open for another try.
     */
    @Override
    public void showComplete(BaseResultData response) {
        ToastUtils.showToast(response.getMessage());
        if(response.isState()){
            setResult(103);
            finish();
        }
    }

    @Override
    public void showResult(BaseResultData response) {

        if(response.isState()){
            // The generic response is turned back into JSON and re-read as OrderInfoBean, so data
            // gets its typed fields.
            OrderInfoBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(response), OrderInfoBean.class);
            // For the product image, a null path or exactly "/" loads the bundled ic_default. Any
            // other path is appended to the cloud file base URL.
            orderTypeView.setText(bean.getData().getOrderStatusStr());
            companyView.setText(bean.getData().getCustomName());
            //加载图片
            if(bean.getData().getProductPicUrl()!=null && !bean.getData().getProductPicUrl().equals("/"))
                Glide.with(OrderDetailActivity.this).load(ApiEndpoints.getCloudSaveFileUrl() + bean.getData().getProductPicUrl()).into(productImage);
            else
                Glide.with(OrderDetailActivity.this).load(R.mipmap.ic_default).into(productImage);
            nameView.setText(bean.getData().getProductName());
            createTimeView.setText(bean.getData().getCreateTime());
            // Units are added by plain concatenation: 吨 on quantities and 元 on prices and amounts.
            quantityView.setText(bean.getData().getQuantity()+"吨");
            orderNoView.setText(bean.getData().getId());
            orderPriceView.setText(bean.getData().getTransactionPriceStr()+"元");
            // 支付方式
            payTypeView.setText("在线支付");
            takeGoodView.setText(bean.getData().getWarehouseName());
            payTimeView.setText(bean.getData().getPaymentTime());

            goodMoneyView.setText(bean.getData().getAmountStr()+"元");

            withholdingView.setText(bean.getData().getEstimateQuantity()+"吨");
            actualAmountView.setText(bean.getData().getActualQuantity()+"吨");
        }else{
            ToastUtils.showToast(response.getMessage());
        }

    }

    @Override
    public void showError(BaseResultData response) {

        // The response is re-read as UpLoadImageBean, and its id and url are the values the appeal
        // later sends in Picture1Lst.
        if(response.isState()){
            UpLoadImageBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(response), UpLoadImageBean.class);
            uploadedImageId = bean.getData().getId();
            uploadedImageUrl = bean.getData().getUrl();
            Glide.with(OrderDetailActivity.this).load(ApiEndpoints.getCloudSaveFileUrl()+uploadedImageUrl).into(uploadButton);
        }else{
            // Clearing both fields makes the appeal click stop at the "请上传图片" check until a new
            // upload succeeds.
            uploadedImageId = "";
            uploadedImageUrl = "";
            ToastUtils.showToast("图片有误，请重新上传！");
        }

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class. It is shown only when it exists.
        Dialog loadingDialog = this.loadingDialog;
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.logInfo(message);
    }

    @Override
    public void onRetry() {
        finish();
    }

    @Override
    public void onIntentResult(Intent intent) {
        LogUtils2.logInfo(intent);
        ToastUtils.showIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        orderId = getIntent().getStringExtra("id");
        // page defaults to 0, which means detail-only mode.
        page = getIntent().getIntExtra("page",0);

        // Only page 1 changes the title and shows the appeal controls. Any other value leaves both
        // as the layout defines them.
        if(page == 1){
            titleView.setText("违约申诉");
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // 初始化reason
        reasonAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,REASONS);
        // The adapter is built from REASONS, so spinner positions are REASONS indices.
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(reasonAdapter);
        showLoading();
        // The request body is {"KeyValue": orderId}. With a missing id, Gson stores JSON null for
        // the value.
        presenter.loadDetail(buildKeyValueJson(orderId));
    }

    @Override
    public void initListener() {

        //选择reason
        reasonSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // This keeps only the index, not the text; the index becomes ReasonType on submit.
                selectedReason = position;
            }
        });
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The three permissions are requested together and reported as one Boolean. The
                // dialog opens only when that value is true.
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showPhotoDialog();
                        } else {
                            ToastUtils.showToast("请授权访问照片权限哦！");
                        }
                    }
                });
            }
        });
        //点击申诉
        appealButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                // The description is checked before the image, so with both missing only the
                // description prompt appears.
                if (TextUtils.isEmpty(describeEdit.getText())) {
                    ToastUtils.showToast("请输入具体描述");
                    return;
                }
                if (TextUtils.isEmpty(uploadedImageUrl)) {
                    ToastUtils.showToast("请上传图片");
                    return;
                }
                // Picture1Lst always holds exactly one entry, the most recently uploaded image.
                JsonArray array = new JsonArray();
                JsonObject object = new JsonObject();
                object.addProperty("Id", uploadedImageId);
                object.addProperty("Url", uploadedImageUrl);
                array.add(object);
                showLoading();
                // The description text goes out as Reason, and the spinner index as ReasonType.
                presenter.submitAppeal((buildAppealJson(orderId,selectedReason,describeEdit.getText().toString(),array)));
            }
        });

    }

    /**
     * 构造KeyValue参数json
     */
    private JsonObject buildKeyValueJson(String param) {
        // Wraps one value as {"KeyValue": param}. The null return happens only if the catch runs.
        JsonObject keyValueJson = new JsonObject();
        try {
            keyValueJson.addProperty("KeyValue", param);
            return keyValueJson;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化申诉json
     */
    private JsonObject buildAppealJson(String orderId,int appealType,String reason,JsonArray imageArray) {
        // For example, order "A1", reason 2, text "t" and one image give
        // {"Data":{"OrderId":"A1","ReasonType":2,"Reason":"t","Picture1Lst":[{"Id":…,"Url":…}]}}.
        JsonObject mainJson = new JsonObject();
        JsonObject dataJson = new JsonObject();
        try {
            dataJson.addProperty("OrderId", orderId);
            dataJson.addProperty("ReasonType", appealType);
            dataJson.addProperty("Reason", reason);
            dataJson.add("Picture1Lst", imageArray);
            mainJson.add("Data", dataJson);

            // The whole request body is written to the debug log.
            LogUtils.debug("Zhangsan","String.valueOf(json)=" + mainJson);
            return mainJson;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showPhotoDialog() {
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
        photoSourceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {
            @Override
            public void onPhotoOrVideoClick(int clickId) {
                // clickId is the id of the dialog button tapped. Each branch asks for permissions
                // again before opening the camera or gallery, and any other id does nothing.
                switch (clickId) {
                    case R.id.id_btn_photo:// 拍照
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PictureHelper.openCamera2(OrderDetailActivity.this, null, ".png", ApkFileUtil.getCameraFile().getPath(), false, ApkFileUtil.getCropFile().getPath());
                                } else {
                                    ToastUtils.showToast("请申请拍照权限!");
                                }
                            }
                        });
                        break;
                    case R.id.id_btn_select:// 从相册中选择
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PictureHelper.openGallery2(OrderDetailActivity.this, null, true, 1, false, ApkFileUtil.getCropFile().getPath(), null);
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
        // The dialog is shown only after its listener is set, so the first tap is already handled.
        photoSourceDialog.show();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        orderTypeView = findViewById(R.id.tv_order_type);
        companyView = findViewById(R.id.tv_company);
        productImage = findViewById(R.id.iv_product_img);
        nameView = findViewById(R.id.tv_name);
        createTimeView = findViewById(R.id.tv_create_time);
        quantityView = findViewById(R.id.tv_num);
        orderNoView = findViewById(R.id.tv_orderno);
        lockPriceView = findViewById(R.id.tv_lock_price);
        orderMoneyView = findViewById(R.id.tv_order_money);
        priceTextView = findViewById(R.id.tv_price_text);
        orderPriceView = findViewById(R.id.tv_order_price);
        discountMoneyView = findViewById(R.id.tv_discount_money);
        payTypeView = findViewById(R.id.tv_pay_type);
        takeGoodView = findViewById(R.id.tv_take_good);
        payTimeView = findViewById(R.id.tv_pay_time);
        goodMoneyView = findViewById(R.id.tv_good_money);
        goodTypeView = findViewById(R.id.tv_good_type);
        withholdingView = findViewById(R.id.tv_withholding_amount);
        actualAmountView = findViewById(R.id.tv_actual_amounte);

        bottomLayout = findViewById(R.id.ll_bottom);
        reasonSpinner = findViewById(R.id.vocationSpinner);
        describeEdit = findViewById(R.id.et_describe);
        uploadButton = findViewById(R.id.iv_upload);
        appealButton = findViewById(R.id.tv_appeal);
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful CHOOSE_REQUEST results are uploaded. Every other request code, and any
        // result that is not RESULT_OK, goes straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> multipleResult = PictureSelector.obtainMultipleResult(data);
                    // Each selected file is sent in its own upload with its own showLoading call.
                    // Each successful response overwrites uploadedImageId and uploadedImageUrl, so
                    // the last one to arrive is what the appeal sends.
                    for (int i = 0; i < multipleResult.size(); i++) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(multipleResult.get(i).getPath()));
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", new File(multipleResult.get(i).getPath())
                                        .getName(), requestBody);
                        showLoading();
                        presenter.uploadImage(body);
                    }
                    break;
            }
        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
