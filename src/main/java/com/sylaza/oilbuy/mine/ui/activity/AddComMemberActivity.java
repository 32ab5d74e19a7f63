/*
 * Drives a form that creates, edits, shows or changes one enterprise record, with the mode taken
 * from the page extra: 0 new, 1 edit, 2 read-only detail, 3 change. Pages 1 to 3 first load the
 * record by rowId and copy it into the form, then request the option lists; each on...Loaded
 * callback stores its list and, outside page 0, shows the label for the saved id. Pickers cascade
 * from province to city to area, and from bank province, bank city and bank to branch, clearing
 * the choices that depend on them. A picture click sets pos, the picked file is uploaded, and the
 * upload result stores the returned file name in that slot. Submit and save validate the form, ask
 * for confirmation, and post one JSON body.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.ComMemberInfo;
import com.sylaza.oilbuy.mine.bean.UpImageBean;
import com.sylaza.oilbuy.mine.bean.UpLoadImageBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.AddComMemberModule;
import unnamed.ComMemberPresenter;
import unnamed.ApiEndpoints;
import unnamed.ApkFileUtil;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ComMemberContract;
import unnamed.ConfirmDialog;
import unnamed.AddComMemberComponent;
import unnamed.CameraModule;
import unnamed.FileUriResolver;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhotoSourceDialog;
import unnamed.PictureHelper;
import unnamed.QualificationAdapter;
import unnamed.RateUtil;
import unnamed.SelectTimeDialog;
import unnamed.SingleClick;
import unnamed.ToastUtils;

/**
 * The presenter reports back through the ComMemberContract.View2 methods below. Every clickable
 * control goes to the single onClick here, which dispatches on the view id.
 */
public class AddComMemberActivity extends WEActivity<ComMemberPresenter>
    implements ComMemberContract.View2, View.OnClickListener {
  // 标题栏
  public TextView tv_title;
  /**
   * Submit button in pages 0 and 1, and relabelled as the change button in page 3; page 2 never
   * makes it visible here.
   */
  public TextView btn_editor;
  /**
   * Save button, made visible only in pages 0 and 1; its confirm handler sends a request only for
   * those two pages.
   */
  public TextView btn_editor2;
  // 营业执照基本信息
  public EditText et_company_name;
  public EditText et_simple_name;
  public EditText et_eg_name;
  public TextView tv_province;
  public TextView tv_city;
  public TextView tv_area;
  public EditText et_ship_adress;
  public EditText et_name;
  public EditText et_phone;
  public EditText et_fax;
  public EditText et_postcode;
  public TextView tv_man;
  // 银行
  public TextView tv_bank_province;
  public TextView tv_bank_city;
  public EditText et_rank_name;
  public TextView tv_rank_name;
  public TextView tv_rank_branch;
  public ImageView iv_three;
  // 是否三证合一
  public EditText et_license;
  public LinearLayout ll_certificate_no;
  public EditText et_certificate_no;
  public LinearLayout ll_organization_code;
  public EditText et_organization_code;
  /**
   * Mirrors OnlyBusinessLicense: true hides the certificate number row and false shows it. Starts
   * true, and is flipped by iv_three or set from a loaded record.
   */
  public boolean isThreeInOne = true;
  // 日期选择
  public TextView tv_license_time;
  public TextView tv_hazardous_time;
  public TextView tv_account_time;
  // 营业执照
  public ImageView iv_license;
  /**
   * Holds the server file name returned by the upload, not a full URL; previews put
   * ApiEndpoints.getCloudSaveFileUrl() in front of it. When empty, submit and save stop.
   */
  public String licensePicUrl;
  // 银行图片
  public ImageView iv_open_account;
  /**
   * Validation does not check this field, so it can still be null when the body is built; it is
   * sent as the Url of BankPic in either case.
   */
  public String openAccountPicUrl;
  // 开户许可证
  public ImageView iv_open_licence;
  public String openLicencePicUrl;
  // 法人证件
  public ImageView iv_card;
  public String cardPicUrl;
  // 零售资格
  public ImageView iv_retail_qual;
  /**
   * Optional like openAccountPicUrl: RetailPic always carries one entry, and that entry's Url can
   * be null.
   */
  public String retailPicUrl;
  // 其它资质列表
  public RecyclerView rv_content;

  // data
  public SelectCompanyBean provinceOptions; // 省数据
  /**
   * Null until the city list for the chosen province arrives, and set back to null when another
   * province is picked after a city; while it is null the city picker shows a loading toast.
   */
  public SelectCompanyBean cityOptions; // 市数据
  public SelectCompanyBean areaOptions; // 地区数据
  public SelectCompanyBean manOptions; // 业务员数据
  public SelectCompanyBean bankProvinceOptions; // 开户省数据
  public SelectCompanyBean bankCityOptions; // 开户市数据
  public SelectCompanyBean rankNameOptions; // 开户行数据
  public SelectCompanyBean rankBranchOptions; // 支行数据
  /**
   * Set only by onCompanyInfoLoaded, so it stays null in page 0. The edit and change payloads and
   * the qualification paths read from it.
   */
  public ComMemberInfo.DataBean companyInfo; // 编辑企业数据
  /**
   * Redrawn after a qualification picture or expiry date changes inside companyInfo.
   */
  public QualificationAdapter qualificationAdapter; // 资质列表适配器

  /**
   * Id of the selected province; null means none is chosen and blocks the city picker.
   */
  public String province;
  public String city;
  /**
   * buildSaveJson reads this directly as Area instead of taking it as an argument; it is cleared
   * whenever a new city is picked.
   */
  public String areaId;
  public String manId;
  /**
   * When null, the bank city picker is blocked. Clearing it does not reset rankNameId.
   */
  public String bankProvinceId;
  public String bankCityId;
  /**
   * Bank id, sent as Bank; the branch id rankBranchId is sent as AccountBank.
   */
  public String rankNameId;
  public String rankBranchId;
  // 点击要展现图片位置：0：无、1：营业执照、2：银行图片、3：开户许可证、4：法人证件、5：零售资格
  public int pos = 0;
  // 资质列表点击位置
  public int qualPos = -1;
  // 页面类型
  public int page = 0; /* 0:新建、1:编辑、2：详情，3：变更*/
  /**
   * Sent as KeyValue to loadCompanyInfo in pages 1 to 3; page 0 does not read it.
   */
  public String rowId;

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    // A missing extra gives 0, the create mode; a value outside 0 to 3 matches no case below, so
    // no buttons are shown and nothing is loaded.
    page = getIntent().getIntExtra("page", 0);
    rowId = getIntent().getStringExtra("rowId");
    switch (page) {
      case 0:
        btn_editor.setVisibility(View.VISIBLE);
        btn_editor2.setVisibility(View.VISIBLE);
        btn_editor.setText("提交");
        btn_editor2.setText("保存");
        // A new record starts with a fixed business licence expiry, so the date field is never
        // empty; the user can still pick another date.
        tv_license_time.setText("2099-12-31");
        // Page 0 has no record to wait for, so it asks for the option lists at once; pages 1 to 3
        // ask only after onCompanyInfoLoaded.
        presenter.loadOptions(new JsonObject());
        presenter.loadExtraOptions(new JsonObject());
        break;
      case 1:
        tv_title.setText("编辑企业");
        btn_editor.setVisibility(View.VISIBLE);
        btn_editor2.setVisibility(View.VISIBLE);
        btn_editor.setText("提交");
        btn_editor2.setText("保存");
        showLoading();
        //加载企业数据
        presenter.loadCompanyInfo(buildKeyValueJson(rowId));
        break;
      // Detail mode shows neither button. Its fields are disabled in initListener, and a picture
      // click opens the image enlarged instead of uploading.
      case 2:
        tv_title.setText("企业详情");
        showLoading();
        //加载企业数据
        presenter.loadCompanyInfo(buildKeyValueJson(rowId));
        break;
      // Change mode shows only the first button; its submit sends EditMark 1 and the record's own
      // SaveType.
      case 3:
        tv_title.setText("变更企业");
        btn_editor.setVisibility(View.VISIBLE);
        btn_editor.setText("变更");
        showLoading();
        //加载企业数据
        presenter.loadCompanyInfo(buildKeyValueJson(rowId));
        break;
    }
  }

  @Override
  public void initListener() {
    // Each method reference sends the click to onClick, which branches on the view id.
    btn_editor.setOnClickListener(this::onClick);
    btn_editor2.setOnClickListener(this::onClick);
    tv_province.setOnClickListener(this::onClick);
    tv_city.setOnClickListener(this::onClick);
    tv_area.setOnClickListener(this::onClick);
    tv_man.setOnClickListener(this::onClick);
    tv_bank_province.setOnClickListener(this::onClick);
    tv_bank_city.setOnClickListener(this::onClick);
    tv_rank_name.setOnClickListener(this::onClick);
    tv_rank_branch.setOnClickListener(this::onClick);
    iv_three.setOnClickListener(this::onClick);
    tv_license_time.setOnClickListener(this::onClick);
    tv_hazardous_time.setOnClickListener(this::onClick);
    iv_license.setOnClickListener(this::onClick);
    iv_open_account.setOnClickListener(this::onClick);
    iv_open_licence.setOnClickListener(this::onClick);
    iv_card.setOnClickListener(this::onClick);
    iv_retail_qual.setOnClickListener(this::onClick);

    //名称失焦事件
    et_company_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @SingleClick
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
      ClickAspect.onFocusChange(this, v, hasFocus);
      if (!hasFocus && TextUtils.isEmpty(et_company_name.getText())) {
         ToastUtils.showToast("企业名称不能为空");
      } else if (!hasFocus && page == 0) {
         // Whitespace is stripped first, giving the same form that submit sends; pages 1 to 3 skip
         // the check. The answer arrives in onCheckCompanyName.
         presenter.checkCompanyName(buildCompanyNameJson(removeWhitespace(et_company_name.getText().toString())));
      }
    }});

    // Needs page to be set from the intent before this runs; otherwise detail mode keeps its
    // fields editable.
    if (page == 2) {
      // 禁用所有输入控件
      disableFieldsForView();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_commember_new;
  }

  @Override
  public void findViews() {
    super.findViews();
    tv_title = findViewById(R.id.tv_title);
    btn_editor = findViewById(R.id.btn_editor);
    btn_editor2 = findViewById(R.id.btn_editor2);
    et_company_name = findViewById(R.id.et_company_name);
    et_simple_name = findViewById(R.id.et_simple_name);
    et_eg_name = findViewById(R.id.et_eg_name);
    tv_province = findViewById(R.id.tv_province);
    tv_city = findViewById(R.id.tv_city);
    tv_area = findViewById(R.id.tv_area);
    et_ship_adress = findViewById(R.id.et_ship_adress);
    et_name = findViewById(R.id.et_name);
    et_phone = findViewById(R.id.et_phone);
    et_fax = findViewById(R.id.et_fax);
    et_postcode = findViewById(R.id.et_postcode);
    tv_man = findViewById(R.id.tv_man);
    tv_bank_province = findViewById(R.id.tv_bank_province);
    tv_bank_city = findViewById(R.id.tv_bank_city);
    et_rank_name = findViewById(R.id.et_rank_name);
    tv_rank_name = findViewById(R.id.tv_rank_name);
    tv_rank_branch = findViewById(R.id.tv_rank_branch);
    iv_three = findViewById(R.id.iv_three);
    et_license = findViewById(R.id.et_license);
    ll_certificate_no = findViewById(R.id.ll_certificate_no);
    et_certificate_no = findViewById(R.id.et_certificate_no);
    ll_organization_code = findViewById(R.id.ll_organization_code);
    et_organization_code = findViewById(R.id.et_organization_code);
    tv_license_time = findViewById(R.id.tv_license_time);
    tv_hazardous_time = findViewById(R.id.tv_hazardous_time);
    tv_account_time = findViewById(R.id.tv_account_time);
    iv_license = findViewById(R.id.iv_license);
    iv_open_account = findViewById(R.id.iv_open_account);
    iv_open_licence = findViewById(R.id.iv_open_licence);
    iv_card = findViewById(R.id.iv_card);
    iv_retail_qual = findViewById(R.id.iv_retail_qual);
    rv_content = findViewById(R.id.rv_content);
  }

  /**
   * Text fields are both disabled and made unclickable, while pickers only lose clickability.
   * Image views stay clickable, so detail mode can still open them enlarged.
   */
  private void disableFieldsForView() {
    // 禁用所有输入控件
    tv_province.setClickable(false);
    tv_city.setClickable(false);
    tv_area.setClickable(false);
    tv_man.setClickable(false);
    tv_bank_province.setClickable(false);
    tv_bank_city.setClickable(false);
    tv_rank_name.setClickable(false);
    tv_rank_branch.setClickable(false);
    et_company_name.setClickable(false);
    et_company_name.setEnabled(false);
    et_ship_adress.setClickable(false);
    et_ship_adress.setEnabled(false);
    et_name.setClickable(false);
    et_name.setEnabled(false);
    et_phone.setClickable(false);
    et_phone.setEnabled(false);
    et_rank_name.setClickable(false);
    et_rank_name.setEnabled(false);
    et_license.setClickable(false);
    et_license.setEnabled(false);
    iv_three.setClickable(false);
    tv_license_time.setClickable(false);
    tv_hazardous_time.setClickable(false);
    tv_account_time.setClickable(false);
    et_certificate_no.setClickable(false);
    et_certificate_no.setEnabled(false);
    et_organization_code.setClickable(false);
    et_organization_code.setEnabled(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only a successful result with request code 188 is handled here; every other result goes
    // straight to the superclass.
    if (resultCode == RESULT_OK && requestCode == 188) {
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      // Each selected picture is checked and uploaded in turn under the current pos; one oversized
      // picture ends the loop and skips the pictures after it.
      for (int i = 0; i < selectList.size(); i++) {
        // Integer division turns the size into whole megabytes before the compare: 10,485,759
        // bytes gives 9 and passes, 10,485,760 bytes gives 10 and is rejected, so the real limit
        // is 10 MiB.
        if (selectList.get(i).getSize() / 1024L / 1024L > 9.9) {
          ToastUtils.showToast("上传图片大小不能超过10M");
          return;
        }
        // Form parts are added in order, from index 0 upLoadType to index 3 code, so the file part
        // added below sits at index 4.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("upLoadType", "1").addFormDataPart("upLoadFolder", "")
            .addFormDataPart("ImageType", "Enterprise").addFormDataPart("code", "");
        // From API 29 on, the picked path is parsed as a URI and FileUriResolver turns it into a
        // file path; on older versions it is used as a file path directly.
        if (Build.VERSION.SDK_INT >= 29) {
          builder.addFormDataPart("file", selectList.get(i).getFileName(),
              RequestBody.create(MediaType.parse("image/*"),
                  new File(FileUriResolver.getFilePath(this, Uri.parse(selectList.get(i).getPath())))));
        } else {
          builder.addFormDataPart("file", new File(selectList.get(i).getPath()).getName(),
              RequestBody.create(MediaType.parse("image/*"), new File(selectList.get(i).getPath())));
        }
        showLoading();
        // pos 0 means no slot was chosen, so nothing is uploaded, even though the loading dialog
        // is already showing.
        if (pos != 0) {
          // Any pos outside 1 to 5 counts as a qualification slot. Only the file part, index 4, is
          // sent to uploadQualificationPicture for the entry at qualPos, and only when companyInfo
          // has qualifications.
          if (pos != 1 && pos != 2 && pos != 3 && pos != 4 && pos != 5) {
            //资质
            if (companyInfo.getBindQualifications().size() > 0) {
              presenter.uploadQualificationPicture(companyInfo.getBindQualifications().get(qualPos).getId(),
                  builder.build().part(4));
            }
          } else {
            // Slots 1 to 5 send the whole form; onUploadImageResult later uses pos to choose the
            // field that receives the returned file name.
            presenter.uploadImage(builder.build());
          }
        }
      }
    }
    // Runs for every result, handled or not, so the superclass still sees each one.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      // Validation stops at the first missing or invalid field and shows a toast; the checks run
      // in the order below.
      case R.id.btn_editor:                              //提交
        // 验证输入是否合理
        if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
          ToastUtils.showToast("请填写企业名称");
          return;
        }
        // The name is trimmed and then stripped of all inner whitespace before it is sent, so "a
        // b" is submitted as "ab".
        String com_name = removeWhitespace(et_company_name.getText().toString().trim());
        if (TextUtils.isEmpty(tv_province.getText())) {
          ToastUtils.showToast("请选择所属省");
          return;
        }
        if (TextUtils.isEmpty(tv_city.getText())) {
          ToastUtils.showToast("请选择所属地级市");
          return;
        }
        if (TextUtils.isEmpty(et_ship_adress.getText())) {
          ToastUtils.showToast("请填写开票地址");
          return;
        }
        if (TextUtils.isEmpty(et_name.getText())) {
          ToastUtils.showToast("请填写法人");
          return;
        }
        if (TextUtils.isEmpty(et_phone.getText())) {
          ToastUtils.showToast("请填写企业电话");
          return;
        }
        if (TextUtils.isEmpty(tv_man.getText())) {
          ToastUtils.showToast("请选择业务员");
          return;
        }
        // RateUtil.isValidCreditCode validates the credit code; an empty field fails before that
        // call.
        if (TextUtils.isEmpty(et_license.getText())
            || !RateUtil.isValidCreditCode(et_license
            .getText().toString())) {
          ToastUtils.showToast("请填写正确的统一社会信用代码");
          return;
        }
        // Only three pictures are required here. The bank picture and retail picture are not, and
        // are sent with a null Url if they were never uploaded.
        if (TextUtils.isEmpty(licensePicUrl)) {
          ToastUtils.showToast("请上传营业执照");
          return;
        }
        if (TextUtils.isEmpty(openLicencePicUrl)) {
          ToastUtils.showToast("请上传开户许可证");
          return;
        }
        if (TextUtils.isEmpty(cardPicUrl)) {
          ToastUtils.showToast("请上传法人身份证");
          return;
        }
        //组合其它证件列表数据
        JsonArray jsBusinessLicense = new JsonArray();
        JsonArray jsBankPic = new JsonArray();
        JsonObject jsBusinessLicensePic = new JsonObject();
        JsonObject jsBankLicensePic = new JsonObject();
        // Only change mode tags each picture object with a fixed Id string, one per slot; pages 0
        // and 1 send the Url alone.
        if (3 == page) {
          jsBusinessLicensePic.addProperty("Id", "0000");
        }
        jsBusinessLicensePic.addProperty("Url", licensePicUrl);
        jsBusinessLicense.add(jsBusinessLicensePic);
        if (3 == page) {
          jsBankLicensePic.addProperty("Id", "0001");
        }
        jsBankLicensePic.addProperty("Url", openAccountPicUrl);
        jsBankPic.add(jsBankLicensePic);

        JsonArray jsNewBankPic = new JsonArray();
        JsonArray jsContactsIDPic = new JsonArray();
        JsonArray jsRetailPic = new JsonArray();
        JsonObject jsNewBankLicensePic = new JsonObject();
        JsonObject jsContactsIDLicensePic = new JsonObject();
        JsonObject jsRetailLicensePic = new JsonObject();
        if (3 == page) {
          jsNewBankLicensePic.addProperty("Id", "0002");
        }
        jsNewBankLicensePic.addProperty("Url", openLicencePicUrl);
        jsNewBankPic.add(jsNewBankLicensePic);
        if (3 == page) {
          jsContactsIDLicensePic.addProperty("Id", "0003");
        }
        jsContactsIDLicensePic.addProperty("Url", cardPicUrl);
        jsContactsIDPic.add(jsContactsIDLicensePic);
        if (3 == page) {
          jsRetailLicensePic.addProperty("Id", "0004");
        }
        jsRetailLicensePic.addProperty("Url", retailPicUrl);
        jsRetailPic.add(jsRetailLicensePic);

        // Every mode asks for confirmation and sends on confirm. Page 0 sends SaveType "1" with
        // empty Code, State and Id. Page 1 also sends "1" but resends Code, ContactCardId,
        // ContactsEmail, State, Id and ContactsName from the loaded companyInfo.
        // Page 3 takes SaveType from companyInfo and sets EditMark to 1. Page 2 has no case here.
        switch (page) {
          case 0:
            final ConfirmDialog confirmDialog2 = new ConfirmDialog(this);
            confirmDialog2.show();
            confirmDialog2.setMessage("确认提交吗？",
                getResources().getColor(R.color.color151A1F), 16);
            confirmDialog2.setListener(new ConfirmDialog.ConfirmDialogListener() {
              @Override
              public void onConfirm() {
                showLoading();
                // Arguments map to buildSaveJson by position: Bank takes rankNameId, AccountBank
                // takes rankBranchId, Account takes the account text, and the certificate number
                // goes to DutyParagraph even while its row is hidden.
                presenter.saveCompany(buildSaveJson("1",0,manId,
                    com_name,"","",
                    "",et_license.getText().toString(),
                    String.valueOf(et_certificate_no.getText()),"","",
                    et_ship_adress.getText().toString(),
                    String.valueOf(et_name.getText()),
                    String.valueOf(et_phone.getText()),"","",et_rank_name.getText().toString(),
                    rankNameId,rankBranchId,"","",province,city,bankProvinceId,bankCityId,"",0,
                    isThreeInOne,String.valueOf(tv_license_time.getText()),tv_hazardous_time.getText().toString(),
                    jsBusinessLicense,jsBankPic,jsNewBankPic,jsContactsIDPic,jsRetailPic));
              }

              @Override
              public void onCancel() {
                confirmDialog2.cancel();
              }
            });
            break;
          case 1:
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show();
            confirmDialog.setMessage("确认提交吗？",
                getResources().getColor(R.color.color151A1F), 16);
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
              @Override
              public void onConfirm() {
                showLoading();
                // Code, Id, State and the contact name, card and email are reused from
                // companyInfo, because this form has no fields for them.
                presenter.saveCompany(buildSaveJson("1",0,manId,
                    com_name,"","",
                    companyInfo.getCode(),et_license.getText().toString(),
                    String.valueOf(et_certificate_no.getText()),companyInfo.getContactCardId(),
                    companyInfo.getContactsEmail(),et_ship_adress.getText().toString(),
                    String.valueOf(et_name.getText()),
                    String.valueOf(et_phone.getText()),"","",et_rank_name.getText().toString(),
                    rankNameId,rankBranchId,String.valueOf(companyInfo.getState()),companyInfo.getId(),province,
                    city,bankProvinceId,bankCityId,companyInfo.getContactsName(),0,isThreeInOne,String.valueOf(tv_license_time.getText()),
                    tv_hazardous_time.getText().toString(),
                    jsBusinessLicense,jsBankPic,jsNewBankPic,jsContactsIDPic,jsRetailPic));
              }

              @Override
              public void onCancel() {
                confirmDialog.cancel();
              }
            });
            break;
          case 3:
            final ConfirmDialog confirmDialog3 = new ConfirmDialog(this);
            confirmDialog3.show();
            confirmDialog3.setMessage("确认变更吗？",
                getResources().getColor(R.color.color151A1F), 16);
            confirmDialog3.setListener(new ConfirmDialog.ConfirmDialogListener() {
              @Override
              public void onConfirm() {
                showLoading();
                // SaveType is copied from the loaded record instead of being fixed, and EditMark
                // is 1, unlike every other save call.
                presenter.saveCompany(buildSaveJson(companyInfo.getSaveType(),1,manId,
                    com_name,"","",
                    companyInfo.getCode(),et_license.getText().toString(),
                    String.valueOf(et_certificate_no.getText()),companyInfo.getContactCardId(),companyInfo.getContactsEmail(),et_ship_adress.getText().toString(),
                    String.valueOf(et_name.getText()),
                    String.valueOf(et_phone.getText()),"","",et_rank_name.getText().toString(),
                    rankNameId,rankBranchId,String.valueOf(companyInfo.getState()),companyInfo.getId(),province,
                    city,bankProvinceId,bankCityId,companyInfo.getContactsName(),0,isThreeInOne,String.valueOf(tv_license_time.getText()),
                    tv_hazardous_time.getText().toString(),
                    jsBusinessLicense,jsBankPic,jsNewBankPic,jsContactsIDPic,jsRetailPic));
              }

              @Override
              public void onCancel() {
                confirmDialog3.cancel();
              }
            });
            break;
        }
        break;
      // Repeats the submit validation exactly; the differences are SaveType 0 and pictures without
      // Id tags.
      case R.id.btn_editor2:                            //保存
        // 验证输入是否合理
        if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
          ToastUtils.showToast("请填写企业名称");
          return;
        }
        String com_name2 = removeWhitespace(et_company_name.getText().toString().trim());
        if (TextUtils.isEmpty(tv_province.getText())) {
          ToastUtils.showToast("请选择所属省");
          return;
        }
        if (TextUtils.isEmpty(tv_city.getText())) {
          ToastUtils.showToast("请选择所属地级市");
          return;
        }
        if (TextUtils.isEmpty(et_ship_adress.getText())) {
          ToastUtils.showToast("请填写开票地址");
          return;
        }
        if (TextUtils.isEmpty(et_name.getText())) {
          ToastUtils.showToast("请填写法人");
          return;
        }
        if (TextUtils.isEmpty(et_phone.getText())) {
          ToastUtils.showToast("请填写企业电话");
          return;
        }
        if (TextUtils.isEmpty(tv_man.getText())) {
          ToastUtils.showToast("请选择业务员");
          return;
        }
        if (TextUtils.isEmpty(et_license.getText())
            || !RateUtil.isValidCreditCode(et_license
            .getText().toString())) {
          ToastUtils.showToast("请填写正确的统一社会信用代码");
          return;
        }
        if (TextUtils.isEmpty(licensePicUrl)) {
          ToastUtils.showToast("请上传营业执照");
          return;
        }
        if (TextUtils.isEmpty(openLicencePicUrl)) {
          ToastUtils.showToast("请上传开户许可证");
          return;
        }
        if (TextUtils.isEmpty(cardPicUrl)) {
          ToastUtils.showToast("请上传法人身份证");
          return;
        }
        //组合其它证件列表数据
        JsonArray jsBusinessLicense2 = new JsonArray();
        // Same picture arrays as for submit, but never tagged with an Id, because save is shown
        // only in pages 0 and 1.
        JsonArray jsBankPic2 = new JsonArray();
        JsonObject jsBusinessLicensePic2 = new JsonObject();
        JsonObject jsBankLicensePic2 = new JsonObject();
        jsBusinessLicensePic2.addProperty("Url", licensePicUrl);
        jsBusinessLicense2.add(jsBusinessLicensePic2);
        jsBankLicensePic2.addProperty("Url", openAccountPicUrl);
        jsBankPic2.add(jsBankLicensePic2);

        JsonArray jsNewBankPic2 = new JsonArray();
        JsonArray jsContactsIDPic2 = new JsonArray();
        JsonArray jsRetailPic2 = new JsonArray();
        JsonObject jsNewBankLicensePic2 = new JsonObject();
        JsonObject jsContactsIDLicensePic2 = new JsonObject();
        JsonObject jsRetailLicensePic2 = new JsonObject();
        jsNewBankLicensePic2.addProperty("Url", openLicencePicUrl);
        jsNewBankPic2.add(jsNewBankLicensePic2);
        jsContactsIDLicensePic2.addProperty("Url", cardPicUrl);
        jsContactsIDPic2.add(jsContactsIDLicensePic2);
        jsRetailLicensePic2.addProperty("Url", retailPicUrl);
        jsRetailPic2.add(jsRetailLicensePic2);


        // One dialog serves both modes, and the page is checked only after the user confirms.
        final ConfirmDialog confirmDialog4 = new ConfirmDialog(this);
        confirmDialog4.show();
        confirmDialog4.setMessage("确认保存吗？",
            getResources().getColor(R.color.color151A1F), 16);
        confirmDialog4.setListener(new ConfirmDialog.ConfirmDialogListener() {
          @Override
          public void onConfirm() {
            showLoading();
            // SaveType is 0 for save and 1 for submit; apart from that, the payloads match the
            // submit ones for the same page.
            if (page == 0) {
              presenter.saveCompany(buildSaveJson("0",0,manId,
                  com_name2,"","",
                  "",et_license.getText().toString(),
                  String.valueOf(et_certificate_no.getText()),"","",
                  et_ship_adress.getText().toString(),
                  String.valueOf(et_name.getText()),
                  String.valueOf(et_phone.getText()),"","",et_rank_name.getText().toString(),
                  rankNameId,rankBranchId,"","",province,city,bankProvinceId,bankCityId,"",0,
                  isThreeInOne,String.valueOf(tv_license_time.getText()),tv_hazardous_time.getText().toString(),
                  jsBusinessLicense2,jsBankPic2,jsNewBankPic2,jsContactsIDPic2,jsRetailPic2));
            }else if (page == 1){
              presenter.saveCompany(buildSaveJson("0",0,manId,
                  com_name2,"","",
                  companyInfo.getCode(),et_license.getText().toString(),
                  String.valueOf(et_certificate_no.getText()),companyInfo.getContactCardId(),
                  companyInfo.getContactsEmail(),et_ship_adress.getText().toString(),
                  String.valueOf(et_name.getText()),
                  String.valueOf(et_phone.getText()),"","",et_rank_name.getText().toString(),
                  rankNameId,rankBranchId,String.valueOf(companyInfo.getState()),companyInfo.getId(),province,
                  city,bankProvinceId,bankCityId,companyInfo.getContactsName(),0,isThreeInOne,String.valueOf(tv_license_time.getText()),tv_hazardous_time.getText().toString(),
                  jsBusinessLicense2,jsBankPic2,jsNewBankPic2,jsContactsIDPic2,jsRetailPic2));
            }
          }

          @Override
          public void onCancel() {
            confirmDialog4.cancel();
          }
        });
        break;
      // Each picker needs its option list first; a null list means the response has not arrived
      // yet, and a loading toast is shown.
      case R.id.tv_province:                // 所属省
        if (provinceOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_province, provinceOptions.getData(), false, "tv_province");
        break;
      // The city picker needs a chosen province, checked by its id and not by the label text.
      case R.id.tv_city:                    // 所属地市
        if (province == null) {
          ToastUtils.showToast("请先选择所属省");
          return;
        }
        if (cityOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_city, cityOptions.getData(), false, "tv_city");
        break;
      case R.id.tv_area:                // 地区
        if (city == null) {
          ToastUtils.showToast("请先选择所属地级市");
          return;
        }
        if (areaOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_area, areaOptions.getData(), false, "tv_area");
        break;
      case R.id.tv_man:                     // 业务员
        if (manOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_man, manOptions.getData(), false, "tv_man");
        break;
      case R.id.tv_bank_province:           // 开户省
        if (bankProvinceOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_bank_province, bankProvinceOptions.getData(), false, "tv_bank_province");
        break;
      case R.id.tv_bank_city:               // 开户市
        if (bankProvinceId == null) {
          ToastUtils.showToast("请先选择开户省");
          return;
        }
        if (bankCityOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_bank_city, bankCityOptions.getData(), false, "tv_bank_city");
        break;
      case R.id.tv_rank_name:                 // 开户行
        if (rankNameOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        showSelectDialog(R.id.tv_rank_name, rankNameOptions.getData(), false, "tv_rank_name");
        break;
      // A branch needs both a bank and a bank city, because the branch list is requested with both
      // ids.
      case R.id.tv_rank_branch:             // 支行
        if (rankNameId == null) {
          ToastUtils.showToast("请先选择开户行");
          return;
        }
        if (bankCityId == null) {
          ToastUtils.showToast("请先选择开户地级市");
          return;
        }
        if (rankBranchOptions == null) {
          ToastUtils.showToast("加载中");
          return;
        }
        // A loaded but empty list shows a no-data toast instead of an empty picker; a null data
        // list goes on to the picker.
        if(rankBranchOptions.getData() != null && rankBranchOptions.getData().size() == 0){
          ToastUtils.showToast("暂无数据");
          return;
        }
        showSelectDialog(R.id.tv_rank_branch, rankBranchOptions.getData(), false, "tv_rank_branch");
        break;
      // Flips the flag and keeps the switch icon and the certificate row in step with it; the row
      // is hidden while the flag is true.
      case R.id.iv_three:                   // 是否三证合一
        isThreeInOne = !isThreeInOne;
        iv_three.setImageResource(isThreeInOne ? R.mipmap.switch_open : R.mipmap.switch_clo);
        ll_certificate_no.setVisibility(isThreeInOne ? View.GONE : View.VISIBLE);
        break;
      // Date fields pass no list and put the dialog into date mode.
      case R.id.tv_license_time:            // 营业执照有效期
        showSelectDialog(R.id.tv_license_time, null, true, "tv_license_time");
        break;
      case R.id.tv_hazardous_time:          // 危险品证有效期
        showSelectDialog(R.id.tv_hazardous_time, null, true, "tv_hazardous_time");
        break;

      // All five picture slots share one handler, and the clicked view id picks the slot.
      case R.id.iv_license:    // 营业执照
      case R.id.iv_open_account:    // 银行图片
      case R.id.iv_open_licence:    // 开户许可证
      case R.id.iv_retail_qual:    // 零售资格
      case R.id.iv_card:    // 法人证件
        switch (page) {
          case 0:
          case 1:
          case 3:
            // In the editable pages, permissions are requested first, and pos is set only once
            // they are granted, just before the source dialog opens.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionConsumer<Boolean>() {
                  @Override
                  public void accept(Boolean res) throws Exception {
                    if (res) {
                      // Maps the clicked view to a slot number: retail 5, card 4, account licence
                      // 3, bank picture 2, and anything else, the business licence, 1.
                      pos = v.getId() == R.id.iv_retail_qual ? 5 : (v.getId() == R.id.iv_card ? 4 : v.getId() == R.id.iv_open_licence ? 3 :
                          (v.getId() == R.id.iv_open_account ? 2 : 1));
                      showPhotoOrVideoDialog();
                    } else {
                      ToastUtils.showToast("请授权访问照片权限哦！");
                    }
                  }
                });
            break;
          // Detail mode opens the stored picture enlarged instead of uploading one.
          case 2:
            List<String> urls = new ArrayList<>();
            // Builds one full URL from the cloud prefix and the stored name, using the same slot
            // mapping as above.
            urls.add(ApiEndpoints.getCloudSaveFileUrl() + (v.getId() == R.id.iv_retail_qual ? retailPicUrl : v.getId() ==
                R.id.iv_card ? cardPicUrl : (v.getId() == R.id.iv_open_licence ? openLicencePicUrl : (v.getId() ==
                R.id.iv_open_account ? openAccountPicUrl : licensePicUrl))));
            //bundle 传递参数
            intent = new Intent(this, ImageEnlargeActivity.class);
            // The list is passed as a serializable ArrayList, with start index 0 and downloading
            // turned off.
            intent.putExtra("images", (ArrayList) urls);
            intent.putExtra("pos", 0);
            intent.putExtra("isToDownload", false);
            startActivity(intent);
            break;
        }
        break;
    }
  }

  @Override
  public String getTitleText() {
    // Fixed title text; initData sets tv_title directly for pages 1 to 3.
    return "新增企业";
  }

  /**
   * Opens one picker for a field: isTime selects date mode, data fills the first wheel, and tag
   * names the dialog fragment. The listener writes the chosen item or date back into the field
   * given by viewId.
   */
  private void showSelectDialog(final int viewId, List<?> data, boolean isTime, final String tag) {
    SelectTimeDialog selectTimeDialog = new
        SelectTimeDialog.Builder().setDatePickerMode(isTime).setMode(1).setCurved(false)
        .setFirstWheelData(data).build();
    selectTimeDialog.setOnSelectTimeListener(new SelectTimeDialog.OnSelectTimeListener() {
      @Override
      public <T> void onTimeSelected(String time, String time2, T clickData) {
        switch (viewId) {
          case R.id.tv_province:        //所属省
            // List items arrive as a generic clickData, so each case checks for
            // SelectCompanyBean.DataBean before reading its label and id.
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_province.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              province = ((SelectCompanyBean.DataBean) clickData).getId();
              //clear city data
              if (!TextUtils.isEmpty(city)) {
                city = null;
                cityOptions = null;
                tv_city.setText("");
              }
              //加载地级市
              presenter.loadCities(buildKeyValueJson(province));
            }
            break;
          case R.id.tv_city:            // 所属地市
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_city.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              city = ((SelectCompanyBean.DataBean) clickData).getId();
              // A new city always clears the area first, then requests the area list.
              areaId = null;
              tv_area.setText("");
              presenter.loadAreas(buildKeyValueJson(city));
            }
            break;
          case R.id.tv_area:            // 地区
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_area.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              areaId = ((SelectCompanyBean.DataBean) clickData).getId();
            }
            break;
          case R.id.tv_man:            // 业务员
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_man.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              manId = ((SelectCompanyBean.DataBean) clickData).getId();
            }
            break;
          case R.id.tv_bank_province:        // 开户省
            if (clickData instanceof SelectCompanyBean.DataBean) {
              // A new bank province clears the bank city and branch choices along with their
              // cached lists, then requests the bank cities.
              tv_bank_province.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              bankProvinceId = ((SelectCompanyBean.DataBean) clickData).getId();
              //clear bank city data
              if (!TextUtils.isEmpty(bankCityId)) {
                bankCityId = null;
                bankCityOptions = null;
                tv_bank_city.setText("");
              }
              //clear branch data
              if (!TextUtils.isEmpty(rankBranchId)) {
                rankBranchId = null;
                rankBranchOptions = null;
                tv_rank_branch.setText("");
              }
              // 加载开户地级市
              presenter.loadBankCities(buildKeyValueJson(bankProvinceId));
            }
            break;
          case R.id.tv_bank_city:            // 开户地级市
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_bank_city.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              bankCityId = ((SelectCompanyBean.DataBean) clickData).getId();
              //clear branch data
              if (!TextUtils.isEmpty(rankBranchId)) {
                rankBranchId = null;
                rankBranchOptions = null;
                tv_rank_branch.setText("");
              }
              //加载支行
              if (rankNameId != null && bankCityId != null) {
                // Branches are requested only once both a bank and a bank city are chosen,
                // whichever of the two is picked last.
                presenter.loadBankBranches(buildBankCityJson(rankNameId, bankCityId));
              }
            }
            break;
          case R.id.tv_rank_name:            // 开户行
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_rank_name.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              rankNameId = ((SelectCompanyBean.DataBean) clickData).getId();
              //clear branch data
              if (!TextUtils.isEmpty(rankBranchId)) {
                rankBranchId = null;
                rankBranchOptions = null;
                tv_rank_branch.setText("");
              }
              //加载支行
              if (rankNameId != null && bankCityId != null) {
                // Same rule as for a bank city pick: both ids must be present before the branch
                // list is requested.
                presenter.loadBankBranches(buildBankCityJson(rankNameId, bankCityId));
              }
            }
            break;
          case R.id.tv_rank_branch:            // 开户行支行
            if (clickData instanceof SelectCompanyBean.DataBean) {
              tv_rank_branch.setText(((SelectCompanyBean.DataBean) clickData).getLabel());
              rankBranchId = ((SelectCompanyBean.DataBean) clickData).getId();
            }
            break;
          case R.id.tv_license_time:            //营业执照有限期
            // The picker's time text uses dots; each dot becomes a dash before display, and the
            // save body reads the date back from this text.
            tv_license_time.setText(time.replaceAll("[.]", "-"));
            break;
          case R.id.tv_hazardous_time:            //危险品证有限期
            tv_hazardous_time.setText(time.replaceAll("[.]", "-"));
            break;
          case R.id.tv_account_time:            //开户许可证有限期
            tv_account_time.setText(time.replaceAll("[.]", "-"));
            break;
          // Sets the expiry date on the qualification at qualPos and redraws the list; does
          // nothing while companyInfo is null.
          case R.id.tv_end_time:
            if (companyInfo != null) {
              companyInfo.getBindQualifications().get(qualPos).setExpirationTime(time.replaceAll("[.]", "-"));
              qualificationAdapter.notifyDataSetChanged();
            }
            break;
        }
      }
    });
    // The tag names the fragment, so each field's picker is shown under its own tag.
    selectTimeDialog.show(getSupportFragmentManager(), tag);
  }

  /**
   * 显示 拍照 || 选择
   */
  private void showPhotoOrVideoDialog() {
    // Lets the user take a photo or choose one from the gallery; each choice asks for permissions
    // again before it starts.
    PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this);
    photoSourceDialog.setOnPhotoOrVideoClickListener(new PhotoSourceDialog.PhotoVideoClickListener() {

      @Override
      public void onItemClick(int which) {
        switch (which) {
          case R.id.id_btn_photo:
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionConsumer<Boolean>() {
                  @Override
                  public void accept(Boolean granted) throws Exception {
                    if (granted) {
                      // Takes a PNG photo, using the camera file and crop file paths from
                      // ApkFileUtil.
                      PictureHelper.takePhoto(AddComMemberActivity.this, null, ".png",
                          ApkFileUtil.getCameraFile().getPath(), false, ApkFileUtil.getCropFile().getPath());
                    } else {
                      ToastUtils.showToast("请申请拍照权限!");
                    }
                  }
                });
            break;
          case R.id.id_btn_select:
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionConsumer<Boolean>() {
                  @Override
                  public void accept(Boolean granted) throws Exception {
                    if (granted) {
                      // Opens the gallery through PictureHelper, using the crop file path from
                      // ApkFileUtil.
                      PictureHelper.selectPictures(AddComMemberActivity.this, null, true, 1, false, ApkFileUtil.getCropFile().getPath(), null);
                    } else {
                      ToastUtils.showToast("请申请相册权限！");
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
   * Builds {KeyValue: {BankId, CityId}} for the branch request; returns null if Gson throws
   * JsonIOException.
   */
  private JsonObject buildBankCityJson( String bankId,String cityId) {
    JsonObject object = new JsonObject();
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.addProperty("BankId", bankId);
      jsonObject.addProperty("CityId", cityId);
      object.add("KeyValue", jsonObject);
    } catch (JsonIOException e) {
      e.printStackTrace();
      return null;
    }
    return object;
  }

  /**
   * Builds the flat save body from positional arguments. Many neighbouring parameters are Strings,
   * so a swapped argument still compiles; callers must keep the exact order. Area is read from
   * areaId instead of being passed in. Returns null on JsonIOException.
   */
  private JsonObject buildSaveJson(String saveType,int EditMark,String DefaultSalesman,String Name,String SimpleName,String EnglishName,String Code,String BusinessLicense,String DutyParagraph
      ,String ContactCardId, String ContactsEmail,String Adress,String JuridicalPerson,String Phone,String Fax,String ZipCode,String Account,
                                   String Bank,String AccountBank,String State,String Id,String Province,String City,String BankProvince,String BankCity,String ContactsName,
      int ContactCardType, boolean OnlyBusinessLicense,String BusinessLicenseTime,String DangerWHPDate,
      JsonArray BusinessLicensePic,JsonArray BankPic,JsonArray NewBankPic,JsonArray ContactsIDPic,JsonArray RetailPic) {
    JsonObject returnJson = new JsonObject();
    JsonObject json = new JsonObject();
    try {
      // SaveType is 1 from submit, 0 from save, or the record's own value in change mode.
      json.addProperty("SaveType", saveType);
      json.addProperty("EditMark", EditMark);
      json.addProperty("DefaultSalesman", DefaultSalesman);
      json.addProperty("Name", Name);
      json.addProperty("SimpleName", SimpleName);
      json.addProperty("EnglishName", EnglishName);
      json.addProperty("Code", Code);
      json.addProperty("BusinessLicense", BusinessLicense);
      json.addProperty("DutyParagraph", DutyParagraph);
      json.addProperty("ContactCardId", ContactCardId);
      json.addProperty("ContactsEmail", ContactsEmail);
      json.addProperty("Adress", Adress);
      json.addProperty("JuridicalPerson", JuridicalPerson);
      json.addProperty("Phone", Phone);
      json.addProperty("Fax", Fax);
      json.addProperty("ZipCode", ZipCode);
      json.addProperty("Account", Account);
      json.addProperty("Bank", Bank);
      json.addProperty("AccountBank", AccountBank);
      json.addProperty("State", State);
      json.addProperty("Id", Id);
      json.addProperty("Province", Province);
      json.addProperty("City", City);
      json.addProperty("Area", areaId);
      json.addProperty("BankProvince", BankProvince);
      json.addProperty("BankCity", BankCity);
      json.addProperty("ContactsName", ContactsName);
      json.addProperty("ContactCardType", ContactCardType);
      json.addProperty("OnlyBusinessLicense", OnlyBusinessLicense);
      json.addProperty("BusinessLicenseTime", BusinessLicenseTime);
      json.addProperty("DangerWHPDate", DangerWHPDate);
      json.add("BusinessLicensePic", BusinessLicensePic);
      json.add("BankPic", BankPic);
      json.add("NewBankPic", NewBankPic);
      json.add("ContactsIDPic", ContactsIDPic);
      json.add("RetailPic", RetailPic);
      // Writes the whole body, including names and phone numbers, to the debug log under DevTag.
      LogUtils.logDebug("DevTag", "String.valueOf(json)=" + json);
      return json;
    } catch (JsonIOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Wraps one id as {KeyValue: id}, the shape used to load a record and the city, area and bank
   * city lists.
   */
  private JsonObject buildKeyValueJson(String keyValue) {
    JsonObject object = new JsonObject();
    try {
      object.addProperty("KeyValue", keyValue);
    } catch (JsonIOException e) {
      e.printStackTrace();
      return null;
    }
    return object;
  }

  /**
   * Wraps the name as {Data: {CompanyName, CompanyId}}, with an empty CompanyId, for the duplicate
   * check.
   */
  private JsonObject buildCompanyNameJson(String companyName) {
    JsonObject object = new JsonObject();
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.addProperty("CompanyName", companyName);
      jsonObject.addProperty("CompanyId", "");
      object.add("Data", jsonObject);
    } catch (JsonIOException e) {
      e.printStackTrace();
      return null;
    }
    return object;
  }

  /*========================= View APIS =================================*/

  @Override
  public void setupComponent(AppComponent appComponent) {
    // Passes this activity into AddComMemberModule inside a CameraModule, then injects the built
    // component into this activity.
    AddComMemberComponent
        .builder()
        .appComponent(appComponent)
        .cameraModule(new CameraModule(new AddComMemberModule(this), null))
        .build()
        .inject(this);
  }

  @Override
  public void showLoading() {
    // Does nothing until progressDialog exists.
    if (progressDialog != null)
      progressDialog.show();
  }

  @Override
  public void hideLoading() {
    // Cancels the dialog only while it is showing.
    if (progressDialog.isShowing()) {
      progressDialog.cancel();
    }
  }

  @Override
  public void onMessage(String message) {
    // Presenter messages go only to the log and are not shown to the user.
    LogUtils2.info(message);
  }

  @Override
  public void closeView() {
    finish();
  }

  @Override
  public void onStartActivity(Intent intent) {
    // Logs the intent, then hands it to ToastUtils.startIntent to launch.
    LogUtils2.info(intent);
    ToastUtils.startIntent(intent);
  }

  @Override
  public void onCompanyInfoLoaded(BaseResultData result) {
    // A failed result leaves the form empty and requests no option lists.
    if (result.isState()) {
      // The generic result is written back to JSON and parsed again as ComMemberInfo to get typed
      // data.
      companyInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), ComMemberInfo.class).getData();
      // initData requests the record only in pages 1 to 3, and this check keeps page 0 unfilled in
      // any case.
      if (page != 0) {
        fillCompanyInfo(companyInfo);
      }
      // Option lists are requested after fillCompanyInfo has stored the ids, so the load callbacks
      // can label the saved choices.
      presenter.loadOptions(new JsonObject());
      presenter.loadExtraOptions(new JsonObject());
    }
  }

  @Override
  public void onCheckCompanyName(ResponseBody result) {
    try {
      hideLoading();
      // The body is read as plain text; only the exact text true means the name is free.
      String check = result.string();
      if (!TextUtils.equals("true", check)) {
        ToastUtils.showToast("企业名称已存在！");
        // A taken name is cleared, so submit validation then stops on the empty name.
        et_company_name.setText("");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onProvinceLoaded(BaseResultData result) {
    if (result.isState()) {
      // Same round trip as in onCompanyInfoLoaded, here into SelectCompanyBean.
      provinceOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      // Outside page 0 the saved id is looked up to show its label; the first match wins, and no
      // match leaves the label as it was.
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : provinceOptions.getData()) {
          if (data.getId().equals(province)) {
            tv_province.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onCityLoaded(BaseResultData result) {
    if (result.isState()) {
      // The city, area, salesman, bank province, bank city, bank and branch callbacks all follow
      // this pattern: store the list, then in pages 1 to 3 label the saved id.
      cityOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : cityOptions.getData()) {
          if (data.getId().equals(city)) {
            tv_city.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onAreaLoaded(BaseResultData result) {
    if (result.isState()) {
      areaOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : areaOptions.getData()) {
          if (data.getId().equals(areaId)) {
            tv_area.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onManLoaded(BaseResultData result) {
    if (result.isState()) {
      manOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : manOptions.getData()) {
          if (data.getId().equals(manId)) {
            tv_man.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onBankProvinceLoaded(BaseResultData result) {
    if (result.isState()) {
      bankProvinceOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : bankProvinceOptions.getData()) {
          if (data.getId().equals(bankProvinceId)) {
            tv_bank_province.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onBankCityLoaded(BaseResultData result) {
    if (result.isState()) {
      bankCityOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : bankCityOptions.getData()) {
          if (data.getId().equals(bankCityId)) {
            tv_bank_city.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onRankNameLoaded(BaseResultData result) {
    if (result.isState()) {
      rankNameOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : rankNameOptions.getData()) {
          if (data.getId().equals(rankNameId)) {
            tv_rank_name.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onRankBranchLoaded(BaseResultData result) {
    if (result.isState()) {
      // This stored list also feeds the empty-list check in the branch picker.
      rankBranchOptions = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), SelectCompanyBean.class);
      if (page == 1 || page == 2 || page == 3) {
        //默认选中值
        for (SelectCompanyBean.DataBean data : rankBranchOptions.getData()) {
          if (data.getId().equals(rankBranchId)) {
            tv_rank_branch.setText(data.getLabel());
            break;
          }
        }
      }
    }
  }

  @Override
  public void onPictureDeleted(BaseResultData result) {
    // Once the server confirms the deletion, clears the picture of the qualification at qualPos.
    if (result.isState()) {
      companyInfo.getBindQualifications().get(qualPos).setPicture(null);
      qualificationAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPictureUploaded(BaseResultData result) {
    if (result.isState()) {
      UpLoadImageBean bean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), UpLoadImageBean.class);
      //资质
      if (pos != 0 && pos != 1 && pos != 2 && pos != 3 && pos != 4 && pos != 5) {
        ComMemberInfo.DataBean.BindQualificationsBean.PictureBean picture = new ComMemberInfo.DataBean
            .BindQualificationsBean.PictureBean();
        picture.setId(bean.getData().getId());
        picture.setUrl(bean.getData().getUrl());
        // The returned id and url are copied into a new PictureBean on the qualification at
        // qualPos.
        companyInfo.getBindQualifications().get(qualPos).setPicture(picture);
        qualificationAdapter.notifyDataSetChanged();
      }
    } else {
      ToastUtils.showToast("图片有误，请重新上传！");
    }
  }

  @Override
  public void onSubmitResult(BaseResultData result) {
    if (result.isState()) {
      ToastUtils.showToast("提交成功");
      // Reports result code 101 to the starting activity before the screen closes.
      setResult(101);
      finish();
    } else {
      // Shows the server message and keeps the form open for another try.
      ToastUtils.showToast(result.getMessage());
    }
  }

  @Override
  public void onUploadImageResult(ResponseBody result) {
    List<UpImageBean> beans = new ArrayList<>();
    try {
      // The body is parsed as a JSON list. A read or parse failure leaves beans as the empty list,
      // and the check below also catches a null parse result.
      beans = GsonUtils.getGson().fromJson(result.string(), new TypeToken<List<UpImageBean>>() {}.getType());
    } catch (IOException | JsonParseException e) {
      e.printStackTrace();
    }
    if (beans != null && beans.size() > 0 &&
        beans.get(0).isSuccess()) {
      // The current pos decides which slot keeps the first returned file name and which image
      // shows its preview; pos 0 or a qualification slot gets the retry toast.
      switch (pos) {
        case 1:
          licensePicUrl = beans.get(0).getFileName();
          Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + licensePicUrl).into(iv_license);
          break;
        case 2:
          openAccountPicUrl = beans.get(0).getFileName();
          Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openAccountPicUrl).into(iv_open_account);
          break;
        case 3:
          openLicencePicUrl = beans.get(0).getFileName();
          Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openLicencePicUrl).into(iv_open_licence);
          break;
        case 4:
          cardPicUrl = beans.get(0).getFileName();
          Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + cardPicUrl).into(iv_card);
          break;
        case 5:
          retailPicUrl = beans.get(0).getFileName();
          Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + retailPicUrl).into(iv_retail_qual);
          break;
        default:
          ToastUtils.showToast("请重新上传！");
          break;
      }
    } else {
      ToastUtils.showToast("图片有误，请重新上传！");
    }
  }

  /**
   * Copies a loaded company into the form. The place, salesman and bank ids are stored before
   * the lists are requested, so that the load callbacks can match them by id. The business
   * licence picture is read from the first entry. The other picture slots are filled only when
   * their list is not empty. Stored values are file names, shown by prefixing the cloud file URL.
   */
  private void fillCompanyInfo(ComMemberInfo.DataBean infoBean) {
    //公共部分
    province = infoBean.getProvince();
    city = infoBean.getCity();
    manId = infoBean.getDefaultSalesman();
    areaId = infoBean.getArea();
    bankProvinceId = infoBean.getBankProvince();
    bankCityId = infoBean.getBankCity();
    rankNameId = infoBean.getBank();
    rankBranchId = infoBean.getAccountBank();
    //加载地级市
    presenter.loadCities(buildKeyValueJson(province));
    presenter.loadAreas(buildKeyValueJson(city));
    presenter.loadBankCities(buildKeyValueJson(bankProvinceId));
    // Branches are loaded only when both the bank and the bank city are stored, the same rule the
    // pickers follow.
    if(null != rankNameId && null !=bankCityId ){
      presenter.loadBankBranches(buildBankCityJson(rankNameId, bankCityId));
    }

    et_company_name.setText(infoBean.getName());
    et_ship_adress.setText(infoBean.getAdress());
    et_name.setText(infoBean.getJuridicalPerson());
    et_phone.setText(infoBean.getPhone());
    et_rank_name.setText(infoBean.getAccount());

    et_license.setText(infoBean.getBusinessLicense());
    // Restores the three-in-one switch; the certificate number is filled only when its row is
    // shown.
    if (infoBean.isOnlyBusinessLicense()) {
      isThreeInOne = true;
      iv_three.setImageResource(R.mipmap.switch_open);
      ll_certificate_no.setVisibility(View.GONE);
    } else {
      isThreeInOne = false;
      iv_three.setImageResource(R.mipmap.switch_clo);
      ll_certificate_no.setVisibility(View.VISIBLE);
      et_certificate_no.setText(infoBean.getDutyParagraph());
    }
    tv_license_time.setText(infoBean.getBusinessLicenseTime());
    tv_hazardous_time.setText(infoBean.getDangerWHPDate());
    //营业执照
    licensePicUrl = infoBean.getBusinessLicensePic().get(0).getUrl();
    Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + licensePicUrl).into(iv_license);
    // 银行图片
    if (infoBean.getBankPic().size() > 0){
      openAccountPicUrl = infoBean.getBankPic().get(0).getUrl();
      Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openAccountPicUrl).into(iv_open_account);
    }
    // 开户许可证
    if (infoBean.getNewBankPic().size() > 0){
      openLicencePicUrl = infoBean.getNewBankPic().get(0).getUrl();
      Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + openLicencePicUrl).into(iv_open_licence);
    }
    // 法人证件
    if (infoBean.getContactsIDPic().size() > 0){
      cardPicUrl = infoBean.getContactsIDPic().get(0).getUrl();
      Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + cardPicUrl).into(iv_card);
    }
    // 零售资格
    if (infoBean.getRetailPic().size() > 0){
      retailPicUrl = infoBean.getRetailPic().get(0).getUrl();
      Glide.with(this).load(ApiEndpoints.getCloudSaveFileUrl() + retailPicUrl).into(iv_retail_qual);
    }
  }

  /**
   * 去除字符串中的空白、回车、换行等符号
   *
   * @param input 原字符串，为 null 时返回空串
   */
  public static String removeWhitespace(String input) {
    // Null gives an empty string instead of throwing.
    if (input == null) return "";
    // The last alternative, \s*, matches any run of whitespace, so all whitespace is removed: "a
    // b\tc\n" becomes "abc".
    Pattern pattern = Pattern.compile("\t|\r|\n|\\s*");  // 构造去删除空格标志\s* 及回车、换行等符号
    java.util.regex.Matcher matcher = pattern.matcher(input);
    String afterReplace = matcher.replaceAll("");
    afterReplace = afterReplace.replace(" ", "");
    return afterReplace;
  }
}
