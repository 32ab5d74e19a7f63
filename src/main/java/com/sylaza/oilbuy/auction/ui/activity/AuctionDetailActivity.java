/*
 * Shows one auction: its details, live status, price list and countdown. It also lets the user
 * call the seller, place a bid or abandon the auction. initData reads the auction id from the
 * intent and fires three independent presenter requests for the seller phone, the server time and
 * the detail. The presenter answers through the on* callbacks in whatever order the responses
 * arrive. onDetailLoaded parses the detail into auctionDetail, which the bid and abandon listeners
 * and the countdown later read. A successful bid or abandon reloads the server time and detail so
 * the screen reflects the new state.
 */
package com.sylaza.oilbuy.auction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.auction.bean.AuctionDeatailBean;
import com.sylaza.oilbuy.auction.bean.AuctionPriceListBean;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import common.WEActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppComponent;
import unnamed.DaggerAuctionDetailComponent;
import unnamed.AuctionDetailContract;
import unnamed.AuctionDetailModule;
import unnamed.AuctionDetailPresenter;
import unnamed.AuctionPriceAdapter;
import unnamed.BannerHolderCreator;
import unnamed.BidDialog;
import unnamed.ClickAspect;
import unnamed.CountDownHelper;
import unnamed.GsonUtils;
import unnamed.InputDialog;
import unnamed.LogUtils2;
import unnamed.PermissionConsumer;
import unnamed.PhoneUtils;
import unnamed.RuleDialog;
import unnamed.SingleClick;
import unnamed.ToastUtils;

/**
 * Acts as the view side of the auction detail contract; the presenter field it calls is filled in
 * by setupComponent before any request is made.
 */
public class AuctionDetailActivity extends WEActivity<AuctionDetailPresenter> implements AuctionDetailContract.AuctionDetailView {
    public TextView idText;
    private ConvenientBanner banner;
    public TextView statusText;
    public TextView timeText;
    public TextView nameText;
    public TextView priceLabelText;
    public TextView priceText;
    public TextView auctionNumText;
    public TextView startPriceText;
    public TextView minNumText;
    public TextView addQuaText;
    public TextView minAddPriceText;
    public WebView contentWebView;
    public LinearLayout tipLayout;
    public LinearLayout priceListLayout;
    public TextView priceNumText;
    public RecyclerView recyclerView;
    public LinearLayout auctionResultLayout;
    public TextView auctionResultText;
    public ImageView callPhoneIcon;

    public LinearLayout callPhoneLayout;
    public TextView payButton;
    public TextView outPayButton;

    /**
     * Holds the price list rows shown horizontally in recyclerView; onPriceList replaces its whole
     * data set on each load.
     */
    public AuctionPriceAdapter priceAdapter;
    /**
     * Taken from the "Id" intent extra and reused for every detail reload, so it stays fixed for
     * the life of the page.
     */
    public String auctionId;
    public SelectCompanyBean selectCompany;
    /**
     * Null until the first successful detail load; the bid listener guards with a catch-all and
     * the abandon listener with a null check because a click can come first.
     */
    public AuctionDeatailBean auctionDetail;
    /**
     * Created once by startCountdown; onDetailLoaded checks it is null, so reloads after a bid or
     * abandon never start a second countdown.
     */
    public CountDownHelper countDownHelper;
    /**
     * Last server time string received, in the "yyyy/MM/dd HH:mm:ss" form timeDifference parses;
     * an empty value makes timeDifference return 0.
     */
    public String serverTime = "";
    /**
     * Frozen copy of serverTime taken when the countdown starts, so later server time reloads do
     * not shift the running countdown.
     */
    private String countdownStartTime = "";
    /**
     * Stays empty until onSellerPhone gets a non-empty value; the call button checks it before
     * dialing.
     */
    public String sellerPhone = "";
    /**
     * Status passed in by the caller; it only decides whether the rule dialog opens, while the
     * buttons follow the status in the loaded detail.
     */
    public int auctionStatus = 0;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that receives this view, then injects the
        // presenter into this activity.
        DaggerAuctionDetailComponent
                .builder()
                .appComponent(appComponent)
                .auctionDetailModule(new AuctionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void findViews() {
        // The base class runs its own view lookups first; the fields below are then bound to this
        // layout's widgets.
        super.findViews();
        idText = findViewById(R.id.tv_id);
        banner = findViewById(R.id.banner);
        statusText = findViewById(R.id.tv_status);
        timeText = findViewById(R.id.tv_time);
        nameText = findViewById(R.id.tv_name);
        priceLabelText = findViewById(R.id.tv_price_text);
        priceText = findViewById(R.id.tv_price);
        auctionNumText = findViewById(R.id.tv_auction_num);
        startPriceText = findViewById(R.id.tv_start_price);
        minNumText = findViewById(R.id.tv_min_num);
        addQuaText = findViewById(R.id.tv_add_qua);
        minAddPriceText = findViewById(R.id.tv_min_add_price);
        contentWebView = findViewById(R.id.webview_content);
        tipLayout = findViewById(R.id.ll_tip);
        priceListLayout = findViewById(R.id.ll_price_list);
        priceNumText = findViewById(R.id.tv_price_num);
        recyclerView = findViewById(R.id.recyclerview);
        auctionResultLayout = findViewById(R.id.ll_auction_result);
        auctionResultText = findViewById(R.id.tv_auction_result);
        callPhoneIcon = findViewById(R.id.iv_call_phone);
        callPhoneLayout = findViewById(R.id.ll_call_phone);
        payButton = findViewById(R.id.tv_pay);
        outPayButton = findViewById(R.id.tv_out_pay);
    }

    @Override
    public String getPageTitle() {
        return "招标详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auction_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //设置数据
        auctionId = getIntent().getStringExtra("Id");
        // Defaults to 0 when the extra is missing; 2 matches the in-progress code that
        // onDetailLoaded's switch uses.
        auctionStatus = getIntent().getIntExtra("status", 0);
        // The rules dialog appears only for an auction that the caller reports as in progress;
        // both callbacks just close it.
        if (2 == auctionStatus) {
            final RuleDialog dialog = new RuleDialog(this);
            dialog.show();
            String content = "1、您如果想参与此次招标请在招标开始前线下缴纳保证金（详见招标公告）并第一时间通知销售经理您参与此次招标。\n" +
                    "2、招标开始后点击参与招标，在招标时间范围内：\n" +
                    " a.您可以不进行出价，视同您放弃此次招标。\n" +
                    " b.您可以只出价一次，此出价为有效出价，并以您此次出价为最终出价。\n" +
                    " c.您可多次进行出价，系统以您最后一次出价为最终出价（最后一次出价之前的价格系统视同为无效出价）。\n" +
                    " d.您可以在参与过程中弃标，弃标需填写您的弃标原因，您一旦确定弃标后您所有出价将作废，且不能再参与此次招标。\n" +
                    "3、招标结束后系统会依据您最终出价确定是否中标（出价最高者中标，相同价格时出价早者中标），中标后销售经理会与您联系。";
            dialog.setTitleText("招标规则",
                    getResources().getColor(R.color.color33), 17);
            dialog.setContentText(content,
                    getResources().getColor(R.color.color33), 14);
            dialog.setButtonText("我已知晓");
            // Hiding the cancel view leaves the single acknowledge button as the only way to close
            // the dialog.
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setCallback(new RuleDialog.RuleDialogCallback() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm() {
                    dialog.cancel();
                }
            });
        }

        // Horizontal layout, so the price entries scroll sideways inside the price list area.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        priceAdapter = new AuctionPriceAdapter(this, R.layout.item_auction_price_list);
        recyclerView.setAdapter(priceAdapter);
        // The three requests below are not chained. onDetailLoaded uses whatever serverTime holds
        // when it starts the countdown. If the detail answer lands before the time answer, the
        // countdown starts from an empty time and computes a gap of 0.
        showLoading();
        presenter.loadSellerPhone(new JsonObject());
        presenter.loadServerTime(new JsonObject());
        // Sends {"KeyValue": auctionId}; the same request body is rebuilt on every reload.
        presenter.loadAuctionDetail(createKeyValueRequest(auctionId));
    }

    @Override
    public void initListeners() {
        callPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Reports the click to ClickAspect before the permission request is made.
                ClickAspect.onViewClick(this, v);
                // The consumer gets true only when the call permission is granted; a denial shows
                // a toast and does not dial.
                rxPermissions.request("android.permission.CALL_PHONE").subscribe(new PermissionConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            // An empty sellerPhone means onSellerPhone has not yet stored a usable
                            // number.
                            if (!TextUtils.isEmpty(sellerPhone)) {
                                PhoneUtils.callPhone(AuctionDetailActivity.this, sellerPhone);
                            } else {
                                ToastUtils.show("暂无绑定业务员");
                            }
                        } else {
                            ToastUtils.show("请授权拨打电话权限哦！");
                        }
                    }
                });
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // auctionDetail is still null before the detail loads, so the catch turns the
                // resulting exception into a toast asking the user to reopen the page.
                try {
                    // Status codes map to the labels onDetailLoaded sets: 0 and 1 mean not
                    // started, 2 means in progress, 3 means ended and 4 means public notice. Any
                    // other value makes the click do nothing.
                    switch (auctionDetail.getData().getF_Status()) {
                        case 4:
                        case 3:
                            ToastUtils.show("招标已结束");
                            break;
                        case 0:
                        case 1:
                            ToastUtils.show("招标未开始，请等待");
                            break;
                        case 2:
                            final BidDialog dialog = new BidDialog(AuctionDetailActivity.this);
                            dialog.show();
                            // Passes the start price, start weight, auction quantity, add
                            // quantity, auction type and add price to the dialog for its bid
                            // input.
                            dialog.setAuctionInfo(auctionDetail.getData().getF_StartPrice(),
                                    auctionDetail.getData().getF_StartWeight(),
                                    auctionDetail.getData().getF_AutionNum(),
                                    auctionDetail.getData().getF_AddQuantity(),
                                    auctionDetail.getData().getF_AutionType(),
                                    auctionDetail.getData().getF_AddPrice());
                            dialog.setCallback(new BidDialog.BidDialogCallback() {
                                @Override
                                public void onCancel() {
                                    dialog.cancel();
                                }

                                @Override
                                public void onConfirm(String price, String quantity) {
                                    // Price and quantity go to the server as the strings the
                                    // dialog returned. The dialog closes without waiting, and
                                    // onBidResult reports the outcome.
                                    presenter.submitBid(buildBidParams(auctionDetail.getData().getF_Id(),
                                            price, quantity));
                                    dialog.cancel();
                                }
                            });
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("请退出当前页面，重新进入");
                }
            }
        });
        outPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abandoning is offered only after the detail has loaded and while F_IsAbandon is
                // not "1"; in any other case the click is ignored.
                if (auctionDetail != null && !"1".equals(auctionDetail.getData().getF_IsAbandon())) {
                    final InputDialog dialog = new InputDialog(AuctionDetailActivity.this);
                    dialog.show();
                    dialog.setTitleText("弃标原因");
                    dialog.setHintText("请输入弃标原因");
                    dialog.setButtonText("确定");
                    dialog.setCallback(new InputDialog.InputDialogCallback() {
                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }

                        @Override
                        public void onConfirm(String content) {
                            // An empty reason keeps the dialog open with a prompt, so no request
                            // is sent without a reason.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.show("请输入弃标原因");
                            } else {
                                dialog.cancel();
                                // Loading is shown before the request; onAbandonResult then
                                // reloads the page data.
                                showLoading();
                                presenter.abandonAuction(buildAbandonParams(auctionDetail.getData().getF_Id(), content));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        // Logs the intent, then hands it to ToastUtils.startActivity to open the target screen.
        LogUtils2.log(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Guarded because loadingDialog may not exist yet when showLoading is first called.
        if (null != loadingDialog)
            loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    @Override
    public void logMessage(String msg) {
        LogUtils2.log(msg);
    }

    @Override
    public void onSellerPhone(final BaseResultData result) {
        // Only a successful answer can change sellerPhone; failures keep the previous value.
        if (result.isState()) {
            // The server answers its salesmen as select items; the phone is the first one's value.
            Object phone = result.getData() instanceof java.util.List ? (((java.util.List<?>) result.getData()).isEmpty() ? ""
                    : ((java.util.Map<?, ?>) ((java.util.List<?>) result.getData()).get(0)).get("value")) : result.getData();
            // For example, data [{"value":"13800000000"}] stores that number; an empty list yields
            // "", and "" is skipped, so sellerPhone keeps its previous value.
            if (phone != null && !TextUtils.isEmpty(String.valueOf(phone)))
                sellerPhone = String.valueOf(phone);
        }

    }

    @Override
    public void onPriceList(final BaseResultData result) {
        if (result.isState()) {
            // Serializes the generic result back to JSON and parses it as AuctionPriceListBean to
            // get typed rows.
            AuctionPriceListBean resultData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), AuctionPriceListBean.class);
            if (resultData.getData() != null) {
                // The count shown is the size of the returned page, which createPriceListRequest
                // asks to hold up to 80 rows.
                priceAdapter.setNewData(resultData.getData().getData());
                priceNumText.setText(String.valueOf(resultData.getData().getData().size()));
            }
        }
    }

    @Override
    public void onBidResult(final BaseResultData result) {
        // On success, reloads the time and then the detail so the status, buttons and price list
        // refresh; the countdown keeps running because countDownHelper is already set.
        if (result.isState()) {
            ToastUtils.show("出价成功");
            showLoading();
            presenter.loadServerTime(new JsonObject());
            presenter.loadAuctionDetail(createKeyValueRequest(auctionId));
        } else {
            // On failure, the server's message is shown and nothing is reloaded.
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onAbandonResult(final BaseResultData result) {
        if (result.isState()) {
            // Same refresh as after a bid; with F_IsAbandon now "1", the in-progress branch hides
            // the bid button.
            ToastUtils.show("弃标成功");
            showLoading();
            presenter.loadServerTime(new JsonObject());
            presenter.loadAuctionDetail(createKeyValueRequest(auctionId));
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onServerTime(final BaseResultData result) {
        // serverTime is replaced only on a successful result, and it feeds the countdown start.
        if (result.isState()) {
            if (!TextUtils.isEmpty(String.valueOf(result.getData()))) {
                serverTime = String.valueOf(result.getData());
            }
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onDetailLoaded(BaseResultData result) {
        if (result.isState()) {
            // Uses the same Gson round trip as onPriceList to turn the generic result into
            // AuctionDeatailBean.
            auctionDetail = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(result), AuctionDeatailBean.class);
            ArrayList<String> imgs = new ArrayList<>();
            // The banner gets at most one page, the product image, and an empty list when there is
            // no URL.
            if (!TextUtils.isEmpty(auctionDetail.getData().getF_ProductImgUrl())) {
                imgs.add(auctionDetail.getData().getF_ProductImgUrl());
            }
            banner.setPages(() -> new BannerHolderCreator(), imgs)
                    .setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});

            idText.setText("招标编码：" + auctionDetail.getData().getF_Id());

            // Each status branch sets its own labels, colors and visibility; a status outside 0 to
            // 4 leaves those widgets as they were.
            switch (auctionDetail.getData().getF_Status()) {
                case 0:
                case 1:
                    statusText.setText("未开始");
                    statusText.setBackgroundColor(getResources().getColor(R.color.color66));
                    payButton.setText("未开始");
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bg_auction_90));
                    priceListLayout.setVisibility(View.GONE);
                    auctionResultLayout.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.VISIBLE);
                    // Before the start, the time text shows the start–end range, with no countdown
                    // running.
                    timeText.setText(auctionDetail.getData().getF_AutionStartTimeStr() + "-" + auctionDetail.getData().getF_AutionEndTimeStr());
                    break;
                case 2:
                    statusText.setText("正在进行");
                    statusText.setBackgroundColor(getResources().getColor(R.color.red));

                    // A "1" means this user has already abandoned, so the bid button is hidden and
                    // the abandon button shows that state.
                    if ("1".equals(auctionDetail.getData().getF_IsAbandon())) {
                        payButton.setVisibility(View.GONE);
                        outPayButton.setVisibility(View.VISIBLE);
                        outPayButton.setText("已弃标");
                        outPayButton.setTextColor(getResources().getColor(R.color.white));
                        outPayButton.setBackground(getResources().getDrawable(R.drawable.bg_auction_90));
                    } else {
                        payButton.setText("马上出价");
                        payButton.setTextColor(getResources().getColor(R.color.white));
                        payButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_bg));
                        outPayButton.setVisibility(View.VISIBLE);
                        outPayButton.setTextColor(getResources().getColor(R.color.white));
                        outPayButton.setBackground(getResources().getDrawable(R.drawable.bottom_navigation_tab_bg));
                    }

                    // The countdown starts only when an end time exists and none is running yet.
                    // It then takes over timeText, which is why this branch sets no time range.
                    if (!TextUtils.isEmpty(auctionDetail.getData().getF_AutionEndTimeStr()) && auctionDetail.getData().getF_AutionEndTimeStr() != null
                            && countDownHelper == null) {
                        startCountdown();
                    }

                    tipLayout.setVisibility(View.GONE);
                    auctionResultText.setText(auctionDetail.getData().getF_AuctionResultStr());
                    // The price list is requested only for statuses 2, 3 and 4; in the not-started
                    // branch the list area is hidden.
                    presenter.loadPriceList(createPriceListRequest(auctionDetail.getData().getF_Id()));
                    break;
                case 3:
                    statusText.setText("已结束");
                    statusText.setBackgroundColor(getResources().getColor(R.color.color66));
                    payButton.setText("已结束");
                    payButton.setTextColor(getResources().getColor(R.color.white));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bg_auction_90));
                    tipLayout.setVisibility(View.GONE);
                    auctionResultText.setTextColor(getResources().getColor(R.color.colorAccent));
                    auctionResultText.setText(auctionDetail.getData().getF_AuctionResultStr());
                    presenter.loadPriceList(createPriceListRequest(auctionDetail.getData().getF_Id()));
                    timeText.setText(auctionDetail.getData().getF_AutionStartTimeStr() + "-" + auctionDetail.getData().getF_AutionEndTimeStr());
                    break;
                case 4:
                    statusText.setText("公示中");
                    // Only this branch changes the status text color; the other branches set just
                    // its text and background.
                    statusText.setTextColor(getResources().getColor(R.color.color_FF6F00));
                    statusText.setBackgroundColor(getResources().getColor(R.color.color66));
                    payButton.setText("公示中");
                    payButton.setTextColor(getResources().getColor(R.color.color_FF6F00));
                    payButton.setBackground(getResources().getDrawable(R.drawable.bg_auction_90));
                    tipLayout.setVisibility(View.GONE);
                    auctionResultText.setTextColor(getResources().getColor(R.color.colorAccent));
                    auctionResultText.setText(auctionDetail.getData().getF_AuctionResultStr());
                    presenter.loadPriceList(createPriceListRequest(auctionDetail.getData().getF_Id()));
                    timeText.setText(auctionDetail.getData().getF_AutionStartTimeStr() + "-" + auctionDetail.getData().getF_AutionEndTimeStr());
                    break;
            }

            // Shows the product and warehouse names joined by a dash.
            nameText.setText(auctionDetail.getData().getF_ProductName() + "-" + auctionDetail.getData().getF_WarehouseName());
            priceText.setText(String.valueOf(auctionDetail.getData().getF_StartPrice()));
            auctionNumText.setText(auctionDetail.getData().getF_AutionNum() + "吨");

            startPriceText.setText(String.valueOf(auctionDetail.getData().getF_StartPrice()));
            minNumText.setText(auctionDetail.getData().getF_StartWeight() + "吨");
            addQuaText.setText("单向加价量：" + auctionDetail.getData().getF_AddQuantity());

            // The minimum add price is shown only for auction type 2; for other types its
            // visibility stays as the layout defines it.
            if (2 == auctionDetail.getData().getF_AutionType()) {
                minAddPriceText.setVisibility(View.VISIBLE);
                minAddPriceText.setText("最小加价幅度：" + auctionDetail.getData().getF_AddPrice());
            }

            // Wraps the product HTML fragment in a minimal document with a UTF-8 meta tag, using
            // placeholder text when the fragment is null.
            StringBuilder webData = new StringBuilder();
            webData.append("<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>");
            webData.append(auctionDetail.getData().getF_ProductNewShow() != null ? auctionDetail.getData().getF_ProductNewShow() : "暂无数据");
            webData.append("</body></html>");

            // The base URL is null, and the images are first resized to the WebView width by
            // fitImagesToWidth.
            contentWebView.loadDataWithBaseURL(null, fitImagesToWidth(webData.toString()), "text/html", "utf-8", null);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * Builds {"KeyValue": id}, the body used for the detail request.
     */
    private JsonObject createKeyValueRequest(final String id){
        final JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("KeyValue", id);
        }catch (JsonIOException e){
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Builds {"Data":{"AuctionId":id},"PageIndex":1,"PageSize":80}, so only the first page of up
     * to 80 bids is ever fetched.
     */
    private JsonObject createPriceListRequest(final String auctionId) {
        final JsonObject jsonObject = new JsonObject();
        final JsonObject data = new JsonObject();
        try {
            data.addProperty("AuctionId", auctionId);
            jsonObject.add("Data", data);
            jsonObject.addProperty("PageIndex", 1);
            jsonObject.addProperty("PageSize", 80);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Builds {"AuctionId","Price","Quantity"}, with price and quantity kept as the strings the
     * user typed.
     */
    private JsonObject buildBidParams(String id, final String price, final String quantity) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("AuctionId", id);
            jsonObject.addProperty("Price", price);
            jsonObject.addProperty("Quantity", quantity);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Wraps the id and the reason in an object under a lowercase "keyValue" key, a different shape
     * from the detail request's "KeyValue" string.
     */
    private JsonObject buildAbandonParams(String id, final String content) {
        JsonObject jsonObject = new JsonObject();
        JsonObject params = new JsonObject();
        try {
            params.addProperty("AuctionId", id);
            params.addProperty("Reason", content);

            jsonObject.add("keyValue", params);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * The helper gets the whole gap in seconds. For example, an end time 90 seconds after
     * countdownStartTime gives 90000 ms / 1000 = 90.
     */
    private void startCountdown() {
        countdownStartTime = serverTime;
        countDownHelper = new CountDownHelper();
        countDownHelper.start(timeDifference(auctionDetail.getData().getF_AutionEndTimeStr(), countdownStartTime) / 1000,
                (currentSecond, isFinished) -> updateCountdown(currentSecond, isFinished));
    }

    private void updateCountdown(Integer currentSecond, Boolean isFinished) {
        if (!isFinished) {
            // The gap is recomputed on each tick from the stored end time and the server time the
            // countdown started from, minus currentSecond seconds. That start time is not advanced
            // between ticks, so the helper's count is what moves the display.
            long time = timeDifference(auctionDetail.getData().getF_AutionEndTimeStr(), countdownStartTime);
            // For example, with a 90000 ms gap and currentSecond 30, 90000 - 30000 = 60000 ms,
            // which formats as "0天0小时1分0秒".
            String value = formatCountdown(time - currentSecond * 1000);
            timeText.setText(value);
        }
    }

    //时间差,单位毫秒
    private long timeDifference(String starTime, String currentTime) {
        // Both strings are parsed with the same pattern and time zone, so the result is the plain
        // millisecond gap, negative when the end is earlier. A null or unparseable string makes
        // the catch return 0.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date current;
        Date end;
        try {
            end = df.parse(starTime);
            current = df.parse(currentTime);
            long currentLong = current.getTime();
            long endLong = end.getTime();
            return endLong - currentLong;
        } catch (Exception e) {
            return 0;
        }
    }

    private String formatCountdown(long differenceValue) {
        // Splits the milliseconds into days, hours, minutes and seconds by subtracting each larger
        // unit. For example, 90061000 gives 1 day (86400000), leaving 3661000 for 1 hour, 61000
        // for 1 minute and 1000 for 1 second. A negative input gives negative parts, because Java
        // division truncates toward zero.
        long differenceDay = differenceValue / (24 * 3600 * 1000);
        long differenceHour = (differenceValue - (24 * 3600 * 1000) * differenceDay) / (3600 * 1000);
        long differenceMinute = (differenceValue - (3600 * 1000) * differenceHour -
                (24 * 3600 * 1000) * differenceDay) / (60 * 1000);
        long differenceSecond = (differenceValue - differenceMinute * (60 * 1000) - (3600 * 1000) * differenceHour -
                (24 * 3600 * 1000) * differenceDay) / 1000;
        return differenceDay + "天"
                + differenceHour + "小时" + differenceMinute + "分" + differenceSecond + "秒";
    }

    /**
     * Converts "yyyy/MM/dd HH:mm:ss" to just "HH:mm:ss", and returns "" when the input does not
     * parse.
     */
    private String formatTime(String timeValue) {
        SimpleDateFormat source = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date = source.parse(timeValue);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sets width 100% and height auto on every img tag so images scale to the WebView. If parsing
     * fails, the input HTML comes back unchanged; otherwise Jsoup's serialized document is
     * returned.
     */
    public static String fitImagesToWidth(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements images = doc.getElementsByTag("img");

            for (Element image : images) {
                image.attr("width", "100%").attr("height", "auto");
            }
            html = doc.toString();
        } catch (Exception e) {
        }
        return html;
    }
}
