/*
 * Shows one product's details and decides whether the user may go on to place an order for it.
 * initData reads the product id, business type and stock flag from the launching intent and asks
 * the presenter for the support phone, the user's companies (unless the type is 3) and the product
 * detail. The presenter answers through the on...Loaded callbacks, which fill the shared fields
 * supportPhone, companyId and detailBean. The pay button checks those fields before asking the
 * presenter whether buying is allowed, and onCanBuyLoaded then opens the order screen or explains
 * the refusal. initData writes to payText, so initViews must have run before it.
 */
package com.sylaza.oilbuy.productcenter.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.productcenter.bean.CanBuyProductBean;
import com.sylaza.oilbuy.productcenter.bean.ProductDeatailBean;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppComponent;
import unnamed.BannerHolderCreator;
import unnamed.ClickAspect;
import unnamed.DaggerProductDetailComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.Nullable;
import unnamed.PermissionConsumer;
import unnamed.PhoneUtils;
import unnamed.ProductDetailContract;
import unnamed.ProductDetailModule;
import unnamed.ProductDetailPresenter;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class ProductDetailActivity extends WEActivity<ProductDetailPresenter> implements ProductDetailContract.View {
    /**
     * Pages through the product's image list once the detail arrives.
     */
    private ConvenientBanner banner;
    public TextView nameText;
    public TextView priceLabelText;
    public TextView priceText;
    public TextView payText;
    public TextView companyText;
    public LinearLayout companyLayout;
    public LinearLayout depositLayout;
    public LinearLayout callPhoneLayout;
    public ImageView callPhoneIcon;
    public WebView contentWebView;
    /**
     * Taken from the "ProductId" extra and sent in both the detail and the can-buy requests.
     */
    public String productId;
    /**
     * Stays null until onCompanyLoaded finds at least one company; while null, the pay button
     * refuses every business type except 3.
     */
    public String companyId;
    public SelectCompanyBean companyBean;
    /**
     * Null until a successful detail response, which is why the pay click checks it before reading
     * the price.
     */
    public ProductDeatailBean detailBean;
    /**
     * Defaults to true when the launching intent carries no "IsQuantity" extra.
     */
    public boolean quantityAvailable = true;
    /**
     * Set to -1 when the extra is missing. Type 3 skips company loading and checking, and only
     * types 1 and 2 forward CompanyId to the order screen.
     */
    public int businessType = -1;
    /**
     * Empty until onSupportPhoneLoaded succeeds; while empty, the call button shows a toast
     * instead of dialing.
     */
    public String supportPhone = "";

    /**
     * Builds the can-buy request body. With a null companyId, Gson stores CompanyId as JSON null
     * rather than leaving the key out. Returns null on JsonIOException, and callers pass that on
     * unchecked.
     */
    private JsonObject buildProductCompanyJson(String productId, String companyId) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("ProductId", productId);
            object.addProperty("CompanyId", companyId);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    /**
     * 修改HTML代码，在webview中加载网络图片自适应手机屏幕
     */
    public static String fitImagesToWidth(String html) {
        // Starts as the input so that a parse failure hands back the original markup unchanged.
        String repderHtml = html;
        try {
            Document document = Jsoup.parse(html);
            Elements elements = document.getElementsByTag("img");
            for (Element element : elements) {
                // For example, <img src="a"> becomes <img src="a" width="100%" height="auto">, and
                // any size attributes already present are overwritten.
                element.attr("width", "100%").attr("height", "auto");
            }
            // Serialises the whole parsed document, including the html, head and body elements
            // Jsoup supplies when the input lacks them.
            repderHtml = document.toString();
        } catch (Exception e) {
        }

        return repderHtml;
    }

    /**
     * Asks for the configuration value stored under the key "AppSupportTel"; the answer arrives in
     * onSupportPhoneLoaded.
     */
    private JsonObject buildSupportTelJson() {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("keyValue", "AppSupportTel");
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    /**
     * Body of the product-detail request; the same null-on-failure rule as the other builders
     * applies.
     */
    private JsonObject buildProductJson(String productId) {
        JsonObject object = new JsonObject();
        try {
            object.addProperty("ProductId", productId);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    @Override
    public void initViews() {
        super.initViews();
        banner = (ConvenientBanner<String>) findViewById(R.id.banner);
        nameText = findViewById(R.id.tv_name);
        priceLabelText = findViewById(R.id.tv_price_text);
        priceText = findViewById(R.id.tv_price);
        depositLayout = findViewById(R.id.ll_deposit);
        companyLayout = findViewById(R.id.ll_company);
        companyText = findViewById(R.id.tv_company);
        contentWebView = findViewById(R.id.webview_content);
        callPhoneIcon = findViewById(R.id.iv_call_phone);
        callPhoneLayout = findViewById(R.id.ll_call_phone);
        payText = findViewById(R.id.tv_pay);
    }


    @Override
    public void onProductDetailLoaded(BaseResultData baseResultData) {
        // Handles the response to loadProductDetail issued in initData.
        if (baseResultData.isState()) {
            // Serialises the generic result back to JSON and parses it again to read it as the
            // typed ProductDeatailBean.
            detailBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), ProductDeatailBean.class);
            banner.setPages(
                    () -> new BannerHolderCreator(), detailBean.getData().getImages())
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
            nameText.setText(detailBean.getData().getName());
            priceText.setText("¥ " + detailBean.getData().getPrice());

            // A price of exactly zero marks the product as gone. The button is greyed and
            // relabelled here, and the pay click separately refuses it.
            if (detailBean.getData().getPrice() == 0.00D) {
                payText.setText("已抢光");
                payText.setTextColor(getResources().getColor(R.color.color_333333));
                payText.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));
            }

            // Wraps the NewsShow HTML fragment in a UTF-8 page; when it is null, placeholder text
            // is shown instead.
            String html = "<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>"
                    + (detailBean.getData().getNewsShow() != null ? detailBean.getData().getNewsShow() : "暂无数据")
                    + "</body></html>";

            // Loads the page with no base URL after stretching its images to the screen width.
            contentWebView.loadDataWithBaseURL(null, fitImagesToWidth(html), "text/html", "utf-8", null);

            if (detailBean.getData() != null && detailBean.getData().getImages() != null && detailBean.getData().getImages().size() >= 1) {
                // Auto-scrolling every 3000 ms starts only when there are at least two images; a
                // single image stays still.
                if (detailBean.getData().getImages().size() > 1) {
                    banner.startTurning(3000);
                }
            }
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void onSupportPhoneLoaded(BaseResultData baseResultData) {
        // Keeps the previous empty value unless the call succeeded and the data renders as a
        // non-empty string.
        if (baseResultData.isState() && baseResultData.getData() != null && !TextUtils.isEmpty(String.valueOf(baseResultData.getData()))) {
            supportPhone = String.valueOf(baseResultData.getData());
        }

    }

    @Override
    public void onCanBuyLoaded(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            CanBuyProductBean data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), CanBuyProductBean.class);
            // A value of 0 allows the purchase, 1 marks a restricted product, and any other value
            // shows which qualification the user must upload.
            switch (data.getData().getBuyQualification()) {
                case 0:
                    Intent intent = new Intent(this, CreateOrderActivity.class);
                    intent.putExtra("ProductId", productId);
                    intent.putExtra("BusinessType", businessType);
                    intent.putExtra("ProductName", detailBean.getData().getName());
                    if (businessType == 1 || businessType == 2) {
                        intent.putExtra("CompanyId", companyId);
                    }
                    // Request code 100. onActivityResult closes this page when the order screen
                    // returns result code 100.
                    startActivityForResult(intent, 100);
                    break;
                case 1:
                    ToastUtils.showToast("很抱歉，本产品为限定产品，如需购买，请与您的业务员进行联系，谢谢！");
                    break;
                default:
                    ToastUtils.showToast("很抱歉，您需要上传资质：" + data.getData().getQualificationName());
            }
        } else {
            // A failure whose message contains "不可重复下单" sends the user to OrderActivity and closes
            // this page. Other failures show the server message, or a generic one when it is null.
            if (baseResultData.getMessage() != null && baseResultData.getMessage().indexOf("不可重复下单") > -1) {
                ToastUtils.showToast(baseResultData.getMessage());
                ToastUtils.startActivity(OrderActivity.class);
                finish();
            } else if (baseResultData.getMessage() != null) {
                ToastUtils.showToast(baseResultData.getMessage());
            } else {
                ToastUtils.showToast("无法购买！");
            }
        }
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("ProductId");
        businessType = getIntent().getIntExtra("BusinessType", -1);
        // When the stock flag is false, the button is greyed here, and every pay click stops at
        // the first check.
        quantityAvailable = getIntent().getBooleanExtra("IsQuantity", true);
        if (!quantityAvailable) {
            payText.setText("已售罄");
            payText.setTextColor(getResources().getColor(R.color.color_333333));
            payText.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_shade_bg));
        }

        // One loading dialog covers all the requests issued below.
        showLoading();
        presenter.loadSupportPhone(buildSupportTelJson());

        if (businessType != 3) {//类型3无需加载企业信息
            // The company list is requested with an empty JSON body.
            presenter.loadCompanies(new JsonObject());
        }
        presenter.loadProductDetail(buildProductJson(productId));

    }

    @Override
    public void onCompanyLoaded(BaseResultData baseResultData) {
        // The company row is made visible whenever this callback runs, even when the request
        // failed.
        companyLayout.setVisibility(View.VISIBLE);
        if (baseResultData.isState()) {
            companyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), SelectCompanyBean.class);

            // Only the first company is used. An empty list leaves companyId null, so the pay
            // click stays blocked for non-type-3 products.
            if (companyBean != null && companyBean.getData() != null && companyBean.getData().size() > 0) {
                companyText.setText(companyBean.getData().get(0).getLabel());
                companyId = companyBean.getData().get(0).getId();
            } else {
                ToastUtils.showToast("暂无企业");
            }
        } else {
            ToastUtils.showToast("未认证企业，无法购买");
        }
    }

    @Override
    public void bindListeners() {
        callPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Dialing happens only inside the permission callback, after CALL_PHONE is
                // granted.
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new PermissionConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean hasPermission) throws Exception {
                                if (hasPermission) {
                                    if (!TextUtils.isEmpty(supportPhone)) {
                                        PhoneUtils.callPhone(ProductDetailActivity.this, supportPhone);
                                    } else {
                                        ToastUtils.showToast("暂无绑定业务员");
                                    }
                                } else {
                                    ToastUtils.showToast("请授权访问照片权限哦！");
                                }
                            }
                        });
            }
        });

        payText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                try {
                    // The checks run in order: stock flag, loaded detail, zero price, then
                    // company. The first one that fails returns with its own toast before any
                    // request is sent.
                    if (!quantityAvailable) {
                        ToastUtils.showToast("产品已售罄，请等待");
                        return;
                    }
                    if (detailBean == null) {
                        ToastUtils.showToast("请退出当前页面，重新进入");
                        return;
                    }
                    if (detailBean.getData().getPrice() == 0.00D) {
                        ToastUtils.showToast("产品已抢光，请等待");
                        return;
                    }
                    if (businessType == 3) {//类型3不校验企业
                        showLoading();
                        ((ProductDetailPresenter) getPresenter(ProductDetailActivity.this)).canBuy(buildProductCompanyJson(productId, null));
                    } else {//其他类型需先有认证企业
                        // companyId is still null here when onCompanyLoaded failed, found no
                        // company, or has not answered yet.
                        if (companyId == null) {
                            ToastUtils.showToast("未认证企业，请查看");
                            return;
                        }
                        showLoading();
                        ((ProductDetailPresenter) getCompanyPresenter(ProductDetailActivity.this)).canBuy(buildProductCompanyJson(productId, companyId));
                    }
                } catch (Exception e) {
                    // Any exception, such as detail data that is missing, ends in the same toast
                    // telling the user to re-enter the page.
                    e.printStackTrace();
                    ToastUtils.showToast("请退出当前页面，重新进入");
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initComponent(AppComponent appComponent) {
        // Dagger injects the presenter, and the module receives this activity as the contract's
        // view.
        DaggerProductDetailComponent.builder().appComponent(appComponent).productDetailModule(new ProductDetailModule(this)).build().inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The intent is only logged and echoed through ToastUtils; nothing is read from it here.
        LogUtils2.info(intent);
        ToastUtils.showIntent(intent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so any child activity returning 100 closes
        // this page.
        if (resultCode == 100)
            finish();
    }

    @Override
    public void showLoading() {
        // loadingDialog may still be null, in which case no dialog is shown.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are only logged and never shown to the user.
        LogUtils2.info(message);
    }

    @Override
    public String getPageTitle() {
        return "产品详情";
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Returns the same presenter as getPresenter; both are static accessors that the anonymous
     * click listeners call.
     */
    public static ProductDetailPresenter getCompanyPresenter(ProductDetailActivity productDetailActivity) {
        return productDetailActivity.presenter;
    }

    public static ProductDetailPresenter getPresenter(ProductDetailActivity productDetailActivity) {
        return productDetailActivity.presenter;
    }

    /**
     * Static wrapper that exposes the private request-body builder to callers outside the
     * instance.
     */
    public static JsonObject createProductCompanyJson(ProductDetailActivity productDetailActivity, String productId, String companyId) {
        return productDetailActivity.buildProductCompanyJson(productId, companyId);
    }
}
