/*
 * Runs the account tab. On first display, on pull-to-refresh and from reloadData it sends three
 * presenter requests: authentication state, customer info and power data. Each result arrives in
 * its own callback, which fills the views and caches values in fields and SharedPreferences for
 * later clicks. Until those responses arrive, authState stays -99 and the profile fields stay
 * null. Clicks are routed to activities by view id, and the membership and wallet rows branch on
 * authState. A fixed HTML fragment is shown in a dialog after every img tag is rewritten to full
 * width.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CustomInfoBean;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;
import com.sylaza.oilbuy.mine.ui.activity.AssetActivity;
import com.sylaza.oilbuy.mine.ui.activity.CarsActivity;
import com.sylaza.oilbuy.mine.ui.activity.CompanyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.MyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;
import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;
import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;
import com.sylaza.oilbuy.mine.ui.activity.TescoMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.WalletListActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.RiskRegListActivity;
import com.sylaza.oilbuy.utils.ImageViewRoundOval;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The fragment is both the MVP view the presenter calls back into and the one click listener for
 * every row registered in bindListeners. A new row therefore needs its id handled in both places.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.MineView, View.OnClickListener {

    public ImageViewRoundOval headImage;
    public TextView nameText, empNameText, phoneText, companyText,bindCompanyText, rankText, integralText,isAuthText,
            bindCompanyPointText,agreementText;
    public ImageView settingIcon;
    public LinearLayout rankLayout, banksLayout, payLayout, deliveryLayout, defaultOrderLayout, takeEndLayout, allOrderLayout,
            contractLayout, tescoLayout, companyLayout,carsLayout, qualificationLayout, settingsLayout, walletLayout, riskRegisterLayout;
    /**
     * Pages through the company list with assetAdapter; its pages are replaced each time
     * onCustomInfoResult gets asset data.
     */
    public ConvenientBanner banner;
    private SmartRefreshLayout refreshLayout;
    /**
     * A single adapter instance serves every banner page; its item listener is attached in
     * bindListeners.
     */
    public AssetListAdapter assetAdapter = new AssetListAdapter();

    /**
     * -99 is the not-yet-loaded value that onClick checks. onAuthStatusResult overwrites it on a
     * successful response, and onClick treats 1, 0 and -1 as distinct states.
     */
    public int authState = -99;
    public int pageIndex = 0;

    /**
     * Copy of the last company list parsed in onCustomInfoResult; it stays null until then and is
     * handed as-is to WalletListActivity.
     */
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> companyList;

    /**
     * Plain factory with no arguments; all data is requested only once the view is ready.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        ImageView iv_back = v.findViewById(R.id.iv_back);
        TextView tv_title = v.findViewById(R.id.tv_title);
        // Hides the title bar's back arrow and sets the tab's title text.
        iv_back.setVisibility(View.GONE);
        tv_title.setText("我的");
        //顶部
        headImage = v.findViewById(R.id.iv_head);
        nameText = v.findViewById(R.id.tv_name);
        empNameText = v.findViewById(R.id.tv_emp_name);
        phoneText = v.findViewById(R.id.tv_phone);
        companyText = v.findViewById(R.id.tv_company);
        companyText = v.findViewById(R.id.tv_company);
        settingIcon = v.findViewById(R.id.iv_setting);
        //资产
        bindCompanyText = v.findViewById(R.id.tv_bind_company);
        rankText = v.findViewById(R.id.tv_rank);
        integralText = v.findViewById(R.id.tv_integral);
        rankLayout = v.findViewById(R.id.ll_rank);
        banksLayout = v.findViewById(R.id.ll_banks);
        banner = v.findViewById(R.id.banner);
        carsLayout = v.findViewById(R.id.ll_cars);
        isAuthText = v.findViewById(R.id.tv_isauth);
        bindCompanyPointText = v.findViewById(R.id.tv_bind_company_point);

        //我的业务
        payLayout = v.findViewById(R.id.ll_loading_pay);
        deliveryLayout = v.findViewById(R.id.ll_take_de);
        defaultOrderLayout = v.findViewById(R.id.ll_default_order);
        takeEndLayout = v.findViewById(R.id.ll_take_end);
        allOrderLayout = v.findViewById(R.id.ll_all_order);

        //合同
        contractLayout = v.findViewById(R.id.ll_contract);

        //会员
        tescoLayout = v.findViewById(R.id.ll_tesco);
        companyLayout = v.findViewById(R.id.ll_company);
        qualificationLayout = v.findViewById(R.id.ll_qualification);

        //设置
        settingsLayout = v.findViewById(R.id.ll_set);
        walletLayout = v.findViewById(R.id.ll_wallet);
        riskRegisterLayout = v.findViewById(R.id.ll_risk_register);
        agreementText = v.findViewById(R.id.tv_agreement);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in initViews, because findViewById returns
        // null for a missing id and bindListeners would then throw a NullPointerException.
        return R.layout.layout_mine;
    }

    @Override
    public void onAuthStatusResult(BaseResultData authResp) {
        // A failed response leaves authState unchanged, so it can stay at -99 and block the wallet
        // and membership rows.
        if (authResp.isState()) {
            // The data is turned into text and parsed as a double before truncation, so both "1"
            // and "1.0" give 1 and "-1.0" gives -1. Text that is not numeric throws
            // NumberFormatException here.
            authState = (int) Double.parseDouble(String.valueOf(authResp.getData()));
            // Only the -1 state sends the config request built by buildAuthDisplayJson.
            if (authState == -1) {
                presenter.requestConfig(buildAuthDisplayJson());
            }
        }
    }

    @Override
    public void bindListeners() {
        // Every view registered here is dispatched by onClick, whose switch needs a case for each
        // id.
        settingIcon.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        banksLayout.setOnClickListener(this);
        carsLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        deliveryLayout.setOnClickListener(this);
        defaultOrderLayout.setOnClickListener(this);
        takeEndLayout.setOnClickListener(this);
        allOrderLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        tescoLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        qualificationLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        riskRegisterLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutHandle) {
                // finishRefresh(800) ends the pull-to-refresh animation after 800 ms, whether or
                // not the three requests below have completed.
                refreshLayout.finishRefresh(800);
                // Same three requests as onViewReady and reloadData; each answer comes back
                // through its own result callback.
                presenter.requestAuthState(new JsonObject());
                presenter.requestCustomInfo(new JsonObject());
                presenter.requestPower();
            }
        });
        // Banner pages report taps here with their company bean. Every branch opens AssetActivity
        // and passes the realNameState cached from customer info, which is 0 before that response.
        assetAdapter.setOnAssetItemListener(new AssetListAdapter.OnAssetItemListener() {
            @Override
            public void onItemClick(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                // isYIGou chooses the status extra, 0 when true and 2 when false, and only the
                // false branch also sends companyCode.
                if (bean.isYIGou()){
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 0);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    intent.putExtra("RealNameState", realNameState);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 2);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    intent.putExtra("companyCode",bean.getCompanyCode());
                    intent.putExtra("RealNameState", realNameState);
                    startActivity(intent);
                }
            }

            @Override
            public void onBannerReset(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                // Makes the banner redraw all pages from the adapter's current data.
                banner.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(MineAssetBean.DataBean.CompanyLstBean bean, int position) {
                // A long press opens AssetActivity with status 1 only for isYIGou entries; other
                // entries ignore it.
                if (bean.isYIGou()){
                    Intent intent = new Intent(getContext(), AssetActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("name", bean.getCompanyName());
                    intent.putExtra("id", bean.getCompanyId());
                    intent.putExtra("RealNameState", realNameState);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onChannelResult(BaseResultData channelResp) {
        if (channelResp.isState()){
            // The data is kept in text form and later sent as the IsQuDao extra; a failed response
            // leaves the previous value, which is null at first.
            channelId = String.valueOf(channelResp.getData());
        }
    }

    @Override
    public void onCustomInfoResult(BaseResultData infoResp) {
        if (infoResp.isState()) {
            // The whole response is serialized back to JSON and parsed into CustomInfoBean.
            // Further down, the same JSON is parsed again into MineAssetBean, so one response
            // feeds both the profile and the asset views.
            CustomInfoBean customInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(infoResp), CustomInfoBean.class);
            // A null data object skips every update below, including the asset banner and all
            // saved preferences.
            if (customInfoBean.getData() != null) {
                phoneText.setText(customInfoBean.getData().getPhoneNumberStr());
                nameText.setText(customInfoBean.getData().getUserName());
                // These cached fields are read later by onClick for SetUpActivity and by the asset
                // item listener for the RealNameState extra.
                phoneNumber = customInfoBean.getData().getPhoneNumber();
                userName = customInfoBean.getData().getUserName();
                password = customInfoBean.getData().getPassword();
                paymentPassword = customInfoBean.getData().getPaymentPassword();
                realNameState = customInfoBean.getData().getRealNameState();

                // Written to the THregister preferences file, where other screens can read the id
                // and phone.
                SharedPrefsHelper.save(getContext(), "THregister", "VVcompanyid", customInfoBean.getData().getCustomId());
                SharedPrefsHelper.save(getContext(), "THregister", "VVphone", this.phoneNumber);
                // An empty or null payment password is saved as an empty string; otherwise the
                // output of KeystoreCipher.encrypt is saved. Readers of VVpayment must therefore
                // handle both forms.
                if (TextUtils.isEmpty(customInfoBean.getData().getPaymentPassword())) {
                    SharedPrefsHelper.save(getContext(), "THregister", "VVpayment", "");
                } else {
                    SharedPrefsHelper.save(getContext(), "THregister", "VVpayment", KeystoreCipher.encrypt(customInfoBean.getData().getPaymentPassword()));
                }
                MineAssetBean assets = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(infoResp), MineAssetBean.class);
                if (assets.getData() != null && assets.getData().getCompanyLst() != null) {
                    // Copies the parsed list into a new ArrayList, which the banner and the wallet
                    // intent both use.
                    companyList = new ArrayList<>(assets.getData().getCompanyLst());
                    bindCompanyText.setText(assets.getData().getCompanyNum());
                    rankText.setText(assets.getData().getCardNum());
                    // setPages replaces the banner's pages with the new list each time this
                    // response arrives.
                    banner.setPages(assetAdapter, companyList);
                }
            }
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // Logs the received intent and passes it to ToastUtils.launchIntent to start it.
        LogUtils2.i(intent);
        ToastUtils.launchIntent(intent);
    }

    /**
     * Profile values copied from the last successful customer info response. The strings are null
     * and realNameState is 0 until that response arrives.
     */
    public String phoneNumber;
    public String userName;
    public String password;
    public String paymentPassword;
    public int realNameState = 0;

    @Override
    public void fetchData(AppComponent appComponent) {
        // Builds the component with a MineRequestCallback bound to this fragment, then injects
        // this fragment from it.
        HttpClientManager.builder().appComponent(appComponent)
                .requestCallback(new MineRequestCallback(MineFragment.this))
                .build()
                .inject(this);
    }


    @Override
    public void onRefreshFinished() {
        // Hides the loading indicator shown by loadInitialData.
        hideLoading();
    }

    @Override
    public void onPowerResponse(ResponseBody responseBody) {
        try {
            // ResponseBody.string reads the whole body and closes it, so the body can be read only
            // once. The raw JSON text is cached under THM_power in the THother file.
            String jsonString = responseBody.string();
            SharedPrefsHelper.save(getContext(), "THother", "THM_power", jsonString);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static HTML body fragment for the policy dialog; showPrivacyPolicy wraps it in a full
     * document before loading it.
     */
    public String privacyPolicyHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;" +
            "font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; " +
            "font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-style: normal; font-variant-ligatures: normal; " +
            "font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; " +
            "text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; " +
            "background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">隐私政策" +
            "</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; " +
            "font-family: 'Microsoft YaHei', 微软雅黑, 宋体; font-size: 14px; font-style: normal; font-variant-ligatures: normal; " +
            "font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; " +
            "text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; " +
            "-webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; " +
            "text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "本应用名为示例购物平台（下面简称APP，本应用），由示例商贸集团开发以及拥有所有权。本应用" +
            "非常重视用户隐私政策并严格遵守相关的法律规定。本应用非常重视用户隐私政策并严格遵守相关的法律规定。" +
            "<strong>请您仔细阅读《隐私政策》后再继续使用。</strong>如果您继续使用我们的服务，表示您已经充分" +
            "阅读和理解我们协议的全部内容。</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">本app尊重并保护所有使用服务用户的个人隐私" +
            "权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。除本隐私权政策另有" +
            "规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。" +
            " 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. 适用范围</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)在您注册本应用app帐号时，您根据app要求提供的个人注册信息，本应用会使用第三方" +
            "SDK：七牛云（上传图片），微信（第三方登录使用），腾讯Bugly(用于收集报错信息)，会收集用户的信息（包括但不限于IMEI、" +
            "IMSI、设备MAC地址、软件列表、设备序列号、android ID，手机号）" +
            "用于注册，登录使用，，若您不同意，请不要使用示例购物平台APP提供的服务；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2)在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、" +
            "浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3)本应用通过合法途径从商业伙伴处取得的用户个人数据。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">4)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容及其它法律法规所禁止的内容，" +
            "发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. 信息使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2)本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。" +
            "任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务" +
            "协议。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，" +
            "包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. 信息披露</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)未经您事先同意，我们不会向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">2)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">4) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">5)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. 信息存储和交换</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)注销用户账号功能。您可以在APP的我的页面-我的设置-注销账号，去注销账号。您申请注销账号后，" +
            "示例商贸集团会在15个工作日内完成核查和处理。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie的使用</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的" +
            "本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: " +
            "justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) 您有权选择接受或拒绝接受cookies。" +
            "您可以通过修改浏览器设置的方式拒绝接受cookies。但如果" +
            "您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">3) 通过本应用所设cookies所取得的有关信息，将适用本政策。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.本隐私政策的更改</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; " +
            "padding: 20px !important 0px 20px 0px;\">1)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "2) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; " +
            "overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">" +
            "注：本隐私政策版本更新日期为2021年12月9日，将于2021年12月9日正式生效。</p>\n" +
            "</div>\n" +
            "</div> ";

    private void showPrivacyPolicy(){
        // Wraps the fragment in html, head and body tags with a UTF-8 meta charset, matching the
        // encoding passed to the WebView below.
        String privacyData = "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"UTF-8\">\n" +
                "\t</head>\n" +
                "\t\n" +
                "\t<body>"+privacyPolicyHtml+"</body></html>";
        // The dialog is shown first, and its title, page and listener are set afterwards on its
        // public views.
        privacyDialog.show();
        privacyDialog.titleText.setText("隐私政策");
        // The markup goes through adjustImageWidth first and is loaded with null base and history
        // URLs, so relative links in it have no base to resolve against.
        privacyDialog.webView.loadDataWithBaseURL(null, adjustImageWidth(privacyData), "text/html", "utf-8", null);
        // Confirm and cancel both just close the dialog; neither records any choice.
        privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onConfirm() {
                privacyDialog.cancel();
            }

            @Override
            public void onCancel() {
                privacyDialog.cancel();
            }
        });
    }

    /**
     * Parses the HTML with Jsoup, sets width 100% and height auto on every img tag, and returns
     * the reserialized document. For example, <img src=a.png> becomes <img src="a.png"
     * width="100%" height="auto">. Any exception is swallowed and the input is returned unchanged.
     */
    public static String adjustImageWidth(String html) {
        try {
            Document document = Jsoup.parse(html);
            Elements imgs = document.getElementsByTag("img");
            for (Element element : imgs) {
                element.attr("width", "100%").attr("height", "auto");
            }
            html = document.toString();
        } catch (Exception e) {
        }
        return html;
    }

    @Override
    public void onViewReady() {
        headImage.setType(0);
        // Load-more is turned off, so the refresh layout only offers pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        // Shows the loading indicator before the three requests start.
        loadInitialData();
        presenter.requestAuthState(new JsonObject());
        presenter.requestCustomInfo(new JsonObject());
        presenter.requestPower();
    }

    /**
     * Builds the request body {"keyValue":"CustomAuthDisplay"} sent when authState is -1; returns
     * null if a JsonIOException is caught.
     */
    private JsonObject buildAuthDisplayJson() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("keyValue", "CustomAuthDisplay");
        } catch (JsonIOException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Wraps the given text as {"Data": info}; returns null if a JsonIOException is caught.
     */
    private JsonObject buildDataJson(String info) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("Data", info);
        } catch (JsonIOException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed falls to the default case and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_setting:
            case R.id.ll_set:
                // Passes the cached profile fields, which are still null if the customer info
                // response has not arrived.
                Intent setUpIntent = new Intent(getContext(), SetUpActivity.class);
                setUpIntent.putExtra("phone", phoneNumber);
                setUpIntent.putExtra("userName", userName);
                setUpIntent.putExtra("password", password);
                setUpIntent.putExtra("paymentpwd", paymentPassword);
                startActivity(setUpIntent);
                break;
            // The rank and banks rows open the same screen.
            case R.id.ll_rank:
            case R.id.ll_banks:
                ToastUtils.launchActivity(RanksActivity.class);
                break;
            case R.id.ll_cars:
                ToastUtils.launchActivity(CarsActivity.class);
                break;
            // All order rows open OrderActivity and differ only in the stutas extra: 1, 2, 3 and 4
            // for the four rows, and 0 for all orders.
            case R.id.ll_loading_pay:
                Intent payIntent = new Intent(getContext(), OrderActivity.class);
                payIntent.putExtra("stutas", 1);
                startActivity(payIntent);
                break;
            case R.id.ll_take_de:
                Intent takeIntent = new Intent(getContext(), OrderActivity.class);
                takeIntent.putExtra("stutas", 2);
                startActivity(takeIntent);
                break;
            case R.id.ll_default_order:
                Intent defaultOrderIntent = new Intent(getContext(), OrderActivity.class);
                defaultOrderIntent.putExtra("stutas", 3);
                startActivity(defaultOrderIntent);
                break;
            case R.id.ll_take_end:
                Intent endIntent = new Intent(getContext(), OrderActivity.class);
                endIntent.putExtra("stutas", 4);
                startActivity(endIntent);
                break;
            case R.id.ll_all_order:
                Intent allOrderIntent = new Intent(getContext(), OrderActivity.class);
                allOrderIntent.putExtra("stutas", 0);
                startActivity(allOrderIntent);
                break;
            case R.id.ll_contract:
                ToastUtils.launchActivity(com.sylaza.oilbuy.mine.ui.activity.LongContractActivity.class);
                break;
            case R.id.ll_tesco:
                ToastUtils.launchActivity(TescoMemberActivity.class);
                break;
            case R.id.ll_company:
                // authState picks the screen. 1 opens the company member screen and 0 opens the
                // activity the ll_tesco row opens. -1 starts MyMemberActivity for a result, and
                // -99 shows a prompt to refresh. Any other value does nothing.
                switch (authState) {
                    case 1:
                        ToastUtils.launchActivity(CompanyMemberActivity.class);
                        break;
                    case 0:
                        ToastUtils.launchActivity(TescoMemberActivity.class);
                        break;
                    case -1:
                        Intent intent = new Intent(getContext(), MyMemberActivity.class);
                        intent.putExtra("IsQuDao",channelId);
                        // Request code 100 is matched in onActivityResult, which then asks for the
                        // auth state again.
                        startActivityForResult(intent,100);
                        break;
                    case -99:
                        ToastUtils.showText("未获取到认证信息，请刷新页面");
                        break;
                }
                break;
            case R.id.ll_wallet:
                // Only the -99 state is blocked. Every loaded state opens the wallet list with
                // authState and companyList, and the list is still null if assets have not
                // arrived.
                if (authState == -99) {
                    ToastUtils.showText("未获取到认证信息，请刷新页面");
                } else {
                    Intent walletIntent = new Intent(getContext(), WalletListActivity.class);
                    walletIntent.putExtra("isAuth",authState);
                    walletIntent.putExtra("assetsLst", companyList);
                    startActivity(walletIntent);
                }
                break;
            // The qualification row sends the same stutas value 0 as the all-orders row.
            case R.id.ll_qualification:
                Intent qual = new Intent(getContext(), OrderActivity.class);
                qual.putExtra("stutas", 0);
                startActivity(qual);
                break;
            case R.id.ll_risk_register:
                ToastUtils.launchActivity(RiskRegListActivity.class);
                break;
            case R.id.tv_agreement:
                showPrivacyPolicy();
                break;
            default:
                break;
        }
    }


    @Override
    public void showMessage(String message) {
        // Messages from the presenter are only logged, never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void loadInitialData() {
        // Called from onViewReady; the indicator stays until onRefreshFinished hides it.
        showLoading();
    }

    @Override
    public void onViewShown() {
    }

    @Override
    public void onLazyLoad() {
    }

    // ------------------------- 公共方法区 -------------------------
    public void reloadData() {
        // Does nothing while presenter is null; otherwise it repeats the three requests made on
        // first display.
        if (presenter != null) {
            presenter.requestAuthState(new JsonObject());
            presenter.requestCustomInfo(new JsonObject());
            presenter.requestPower();
        }
    }

    /**
     * Set by onChannelResult and sent as the IsQuDao extra when authState is -1.
     */
    public String channelId;
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> companyListBackup;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, from the membership row, triggers a refresh. It does so whatever
        // resultCode comes back, and only authState is requested again.
        if (requestCode == 100) {
            //刷新数据
            presenter.requestAuthState(new JsonObject());
        }
    }
}
