/*
 * Shows one asset account's balance screen and its two paged histories, money flow and payouts,
 * with entry points for recharge, transfer and withdrawal. The asset type comes from the launching
 * intent: 0 for deposit coupons, 1 for goods payment, and any other value for a custom asset. That
 * type decides which labels show and which presenter requests run. Requests are built as Gson
 * JsonObjects by the private builders. Results come back through the AssetContract.View callbacks,
 * which fill the adapters and finish the shared SmartRefreshLayout. Paging state (page number,
 * page count, first-page flag) is kept separately for each list and is reset by pull-to-refresh.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.CustomMoneyHistoyBean;
import com.sylaza.oilbuy.mine.bean.CustomMoneyInfoBean;
import com.sylaza.oilbuy.mine.bean.IsSupportPayBean;
import com.sylaza.oilbuy.mine.bean.PamentWithdralBean;
import com.sylaza.oilbuy.mine.bean.PayCardInfoBean;
import com.sylaza.oilbuy.mine.bean.SapBlanceBean;

import common.WEActivity;

import java.text.DecimalFormat;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.AssetContract;
import unnamed.AssetHistoryAdapter;
import unnamed.AssetModule;
import unnamed.AssetPresenter;
import unnamed.ConfirmDialog;
import unnamed.DaggerAssetComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PayTypeDialog;
import unnamed.PaymentHistoryAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 资产详情
 */

public class AssetActivity extends WEActivity<AssetPresenter> implements AssetContract.View, View.OnClickListener
{

    /**
     * Shared by both lists: pull-to-refresh reloads both, while load-more pages only the list that
     * is currently visible.
     */
    public SmartRefreshLayout refreshLayout;
    public ImageView         backIcon;
    public TextView          titleText;
    public TextView          typeText;
    public TextView          moneyText;
    /**
     * Label and value pairs whose meaning changes by asset type; see initData and
     * showMoneyInfoWithStatus for the mapping.
     */
    public TextView          frozenBalanceLabel;
    public TextView          frozenBalanceText;
    public TextView          creditLabel;
    public TextView          creditText;
    /**
     * Recharge, transfer and withdrawal entry rows; which of them show depends on the asset type
     * set in initData.
     */
    public LinearLayout      payLayout;
    public LinearLayout      transferLayout;
    public LinearLayout      withdrawalLayout;


    //请求参数>>
    //类型：0 定金券  1 易购货款
    public int assetStatus = 0;
    //资产名称
    public String assetName = "";
    //资产Id
    public String assetId;
    //实名认证状态
    public int    realNameState;
    //公司代码
    public String companyCode;
    //<<<<


    public TextView moneyHistoryTab;
    /**
     * Tab that switches to the payout list; the money-flow tab above switches back.
     */
    public TextView withdrawalRecordTab;

    /**
     * Money-flow list; its visibility also tells load-more which list to page.
     */
    public RecyclerView moneyHistoryList;

    /**
     * Payout record list, hidden or shown opposite to moneyHistoryList.
     */
    public RecyclerView paymentList;

    /**
     * Used only by the money-flow list; the payout list gets its own manager because a
     * LayoutManager can serve one RecyclerView at a time.
     */
    public LinearLayoutManager layoutManager;

    //资金流水适配器
    public AssetHistoryAdapter historyAdapter;
    //提出记录适配器
    public PaymentHistoryAdapter paymentAdapter;

    //加载更多需要的变量
    //当前加载的资金流水页数从1开始
    public int moneyPage           = 1;
    //当前加载的提出记录页数
    public int paymentPage         = 1;
    /**
     * Sent as PageSize in every paged request.
     */
    public int pageSize            = 20;
    /**
     * Start at 1 and are overwritten by the page count in each list's first non-empty response;
     * load-more stops once the next page number goes past them.
     */
    public int paymentPageCount    = 1;
    public int moneyPageCount      = 1;
    //银行id
    public String bankId;
    /**
     * Default payment type sent on to the recharge screen; the card picker in showPayCardInfo
     * overwrites it, along with bankId and rate.
     */
    public String paymentType      = "8";
    /**
     * Fee rate passed to the recharge screen; 1 until a card is chosen in the pay-type dialog.
     */
    public  double rate = 1;


    //首次加载资金记录
    public boolean moneyFirstPage   = true;
    //首次加载提现记录
    public boolean paymentFirstPage = true;
    //格式化金额
    public DecimalFormat decimalFormat = new DecimalFormat("#.###");

    /**
     * Builds the asset component with the app component and an AssetModule wrapping this activity
     * as the view, then injects into it, so presenter results come back through the show methods
     * below.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        DaggerAssetComponent.builder().appComponent(appComponent).assetModule(new AssetModule(this)).build().inject(this);
    }

    /**
     * Left empty; views are looked up in findViews and set up in initData instead.
     */
    @Override
    public void initView()
    {
    }

    @Override
    public int getLayoutId()
    {
        // Layout inflated for this screen; the ids used in findViews must exist in it.
        return R.layout.layout_asset;
    }

    @Override
    public void initData()
    {
        // A missing "status" extra defaults to 0, so the screen then behaves as the deposit-coupon
        // type.
        assetStatus = getIntent().getIntExtra("status", 0);
        // May be null if the extra is absent; it is only shown, as the title, for custom assets.
        assetName = getIntent().getStringExtra("name");
        assetId = getIntent().getStringExtra("id");
        // Defaults to 0 when absent; onClick allows recharge and transfer only when this equals 2.
        realNameState = getIntent().getIntExtra("RealNameState", 0);
        companyCode = getIntent().getStringExtra("companyCode");

        // Deposit coupons reuse the rows: the frozen-balance row shows the default deduction, the
        // credit row shows the frozen balance, and transfer is hidden.
        if (assetStatus == 0)
        {
            typeText.setText("定金券(元)");
            frozenBalanceLabel.setText("违约扣款(元)");
            creditLabel.setText("冻结余额(元)");
            transferLayout.setVisibility(View.GONE);
        } else if (assetStatus == 1)
        {
            // Goods payment hides the credit row; its frozen-balance row keeps the frozen amount.
            typeText.setText("易购货款(元)");
            creditText.setVisibility(View.GONE);
            creditLabel.setVisibility(View.GONE);
        } else
        {
            // Custom assets show their own name as title, hide recharge, and hide the credit row
            // until showSapBalance fills it and makes it visible.
            titleText.setText(assetName);
            creditText.setVisibility(View.GONE);
            creditLabel.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(this);
        moneyHistoryList.setLayoutManager(layoutManager);

        historyAdapter = new AssetHistoryAdapter(this, R.layout.item_asset_history);
        // The adapters receive the asset type so each can lay out rows for that type.
        historyAdapter.setStatus(assetStatus);
        moneyHistoryList.setAdapter(historyAdapter);

        LinearLayoutManager paymentManager = new LinearLayoutManager(this);
        paymentList.setLayoutManager(paymentManager);
        paymentAdapter = new PaymentHistoryAdapter(this, R.layout.item_payment_history);
        paymentAdapter.setStatus(assetStatus);
        paymentList.setAdapter(paymentAdapter);


        // The first load asks for the balance info, page 1 of money flow and page 1 of payouts;
        // the request bodies differ only by type, as traced in each branch.
        if (assetStatus == 0)
        {
            mPresenter.getDepositMoneyInfo(new JsonObject());
            // The loading dialog opens here; it is closed through hideLoading, which is not called
            // anywhere in this class.
            showLoading();
            mPresenter.getDepositMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
            // Deposit payouts are queried with an empty keyword and an empty type.
            mPresenter.getDepositPaymentHistory(buildEmptySearchJson(paymentPage, pageSize));
        } else if (assetStatus == 1)
        {
            mPresenter.getGoodsMoneyInfo(new JsonObject());
            showLoading();
            mPresenter.getGoodsMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
            // Goods payouts use an empty keyword and type "2".
            mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, "", "2"));
        } else
        {
            mPresenter.getCustomMoneyInfo(buildDataJson(assetId));
            showLoading();
            mPresenter.getCustomMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", assetId, ""));
            // Custom payouts pass the asset id as Keyword with type "3", and money flow carries it
            // as CustomId.
            mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, assetId, "3"));
            // Only custom assets ask for the balance keyed by company code; its result shows in
            // the credit row.
            mPresenter.getSapBalance(buildCodeJson(companyCode));
        }

    }

    @Override
    public void initListener()
    {
        // Every click goes to onClick, which tells the views apart by id.
        backIcon.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        transferLayout.setOnClickListener(this);
        withdrawalLayout.setOnClickListener(this);
        moneyHistoryTab.setOnClickListener(this);
        withdrawalRecordTab.setOnClickListener(this);

        // Pull-to-refresh starts both lists again from page 1; the first-page flags make the next
        // responses replace the adapter data with setNewData instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout handle)
            {
                moneyPage = 1;
                moneyFirstPage = true;
                paymentPage = 1;
                paymentFirstPage = true;

                if (assetStatus == 0)
                {
                    mPresenter.getDepositMoneyInfo(new JsonObject());
                    mPresenter.getDepositMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
                    mPresenter.getDepositPaymentHistory(buildEmptySearchJson(paymentPage, pageSize));
                } else if (assetStatus == 1)
                {
                    mPresenter.getGoodsMoneyInfo(new JsonObject());
                    mPresenter.getGoodsMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
                    mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, "", "2"));
                } else
                {
                    mPresenter.getCustomMoneyInfo(buildDataJson(assetId));
                    mPresenter.getCustomMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", assetId, ""));
                    mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, assetId, "3"));
                    mPresenter.getSapBalance(buildCodeJson(companyCode));
                }
                // Clears a no-more-data state left by an earlier load-more, so the footer can page
                // again after the refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle)
            {
                // Only the visible list is paged; the tab clicks in onClick switch which one that
                // is.
                if (moneyHistoryList.getVisibility() == View.VISIBLE)//资金流水
                {
                    // moneyPage already points at the next page to fetch. With a page count of 3,
                    // after pages 1, 2 and 3 have loaded it is 4, so the footer stops without a
                    // request.
                    if (moneyPage > moneyPageCount)
                    {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    if (assetStatus == 0)
                    {
                        mPresenter.getDepositMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
                    } else if (assetStatus == 1)
                    {
                        mPresenter.getGoodsMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
                    } else
                    {
                        // For custom assets each extra money-flow page also asks again for the
                        // info and the company-code balance.
                        mPresenter.getCustomMoneyInfo(buildDataJson(assetId));
                        mPresenter.getCustomMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", assetId, ""));
                        mPresenter.getSapBalance(buildCodeJson(companyCode));
                    }

                } else//提现记录
                {

                    // Same stop rule as above, using the payout page number and count.
                    if (paymentPage > paymentPageCount)
                    {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    if (assetStatus == 0)
                    {
                        mPresenter.getDepositPaymentHistory(buildEmptySearchJson(paymentPage, pageSize));
                    } else if (assetStatus == 1)
                    {
                        mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, "", "2"));
                    } else
                    {
                        // For custom assets each extra payout page also asks again for the asset
                        // info.
                        mPresenter.getCustomMoneyInfo(buildDataJson(assetId));
                        mPresenter.getPaymentHistory(buildSearchJson(paymentPage, pageSize, assetId, "3"));
                    }
                }
            }
        });
    }

    /**
     * 构建银行卡参数
     *
     * @param s bankId
     */
    private JsonObject buildBankTypeJson(String s)
    {
        // Builds {"Data":{"BankType":id}} for the bank-support check that follows a card pick; the
        // body is logged before it is returned.
        JsonObject json = new JsonObject();
        JsonObject json1 = new JsonObject();
        try
        {
            json1.addProperty("BankType", s);
            json.add("Data", json1);
            LogUtils.log("DevUser", "String.valueOf(json)=" + json);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * 构建数据请求参数
     *
     * @param id 资产id
     */
    private JsonObject buildDataJson(String id)
    {
        // Builds {"Data": id}, with the id as a plain string value and no paging fields.
        JsonObject json = new JsonObject();
        try
        {
            json.addProperty("Data", id);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * 构建资金流水参数
     *
     * @param pageIndex     页码
     * @param pageCount     每页条数
     * @param BeginTime     开始日期
     * @param EndTime       结束日期
     * @param CustomId      资产Id
     * @param OperationType 查询大类
     */
    private JsonObject buildHistoryJson(int pageIndex, int pageCount, String BeginTime, String EndTime, String CustomId,
            String OperationType)
    {
        // Builds the paged money-flow body. For example, (1, 20, "", "", "", "") gives
        // {"Data":{"BeginTime":"","EndTime":"","CustomId":"","OperationType":""},"PageIndex":1,"PageSize":20};
        // only custom assets fill CustomId.
        JsonObject json = new JsonObject();
        JsonObject json1 = new JsonObject();
        try
        {
            json1.addProperty("BeginTime", BeginTime);
            json1.addProperty("EndTime", EndTime);
            json1.addProperty("CustomId", CustomId);
            json1.addProperty("OperationType", OperationType);
            json.add("Data", json1);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageCount);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * 构建空数据的查询请求参数
     *
     * @param pageIndex 页码
     * @param pageCount 每页记录数
     */
    private JsonObject buildEmptySearchJson(int pageIndex, int pageCount)
    {
        // Same shape as buildSearchJson, with Keyword and type both fixed to empty strings; used
        // for deposit-coupon payouts.
        JsonObject json = new JsonObject();
        JsonObject json1 = new JsonObject();
        try
        {
            json1.addProperty("Keyword", "");
            json1.addProperty("type", "");
            json.add("Data", json1);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageCount);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * 构建数据的查询请求参数
     *
     * @param pageIndex 页码
     * @param pageCount 每页记录数
     * @param Keyword   关键字
     * @param type      查询类型
     */
    private JsonObject buildSearchJson(int pageIndex, int pageCount, String Keyword, String type)
    {
        // Builds {"Data":{"Keyword":k,"type":t},"PageIndex":i,"PageSize":n}; goods payouts send
        // ("", "2") and custom payouts send (assetId, "3").
        JsonObject json = new JsonObject();
        JsonObject json1 = new JsonObject();
        try
        {
            json1.addProperty("Keyword", Keyword);
            json1.addProperty("type", type);
            json.add("Data", json1);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageCount);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * 构建公司代码查询请求参数
     *
     * @param code 公司代码
     */
    private JsonObject buildCodeJson(String code)
    {
        // Builds {"Data": code} for the company-code balance query.
        JsonObject json = new JsonObject();
        try
        {
            json.addProperty("Data", code);
            return json;
        } catch (JsonIOException e1)
        {
            e1.printStackTrace();
            return null;
        }
    }

    @Override
    public void findViews()
    {
        // The base lookup runs first, then every field used by initData and initListener is bound
        // here; those methods dereference these fields, so they must run after this.
        super.findViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        backIcon = (ImageView) findViewById(R.id.iv_iconback);
        titleText = (TextView) findViewById(R.id.tv_asset_title);
        typeText = (TextView) findViewById(R.id.tv_name_type);
        moneyText = (TextView) findViewById(R.id.tv_money);
        frozenBalanceLabel = (TextView) findViewById(R.id.tv_frozen_balance_text);
        frozenBalanceText = (TextView) findViewById(R.id.tv_frozen_balancey);
        creditLabel = (TextView) findViewById(R.id.tv_credit_text);
        creditText = (TextView) findViewById(R.id.tv_credit);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        transferLayout = (LinearLayout) findViewById(R.id.ll_transfer);
        withdrawalLayout = (LinearLayout) findViewById(R.id.ll_withdrawal);

        moneyHistoryTab = (TextView) findViewById(R.id.tv_money_history);
        withdrawalRecordTab = (TextView) findViewById(R.id.tv_withdral_record);

        moneyHistoryList = (RecyclerView) findViewById(R.id.recyclerview);
        paymentList = (RecyclerView) findViewById(R.id.rc_payment);
    }

    @Override
    public void showLoading()
    {
        // Guarded because loadingDialog belongs to the base class and may not exist yet.
        if (loadingDialog != null)
        {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading()
    {
        // Unlike showLoading, this reads loadingDialog without a null check.
        if (loadingDialog.isShowing())
        {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message)
    {
        // Presenter messages are only logged and never shown to the user.
        LogUtils2.i(message);
    }

    @Override
    public void launchActivity(Intent intent)
    {
        LogUtils2.i(intent);
        // Delegates the start to ToastUtils.startActivity after logging the intent.
        ToastUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_iconback:
                finish();
                break;
            // Recharge depends on type: coupons open RechargeActivity, goods payment first fetches
            // pay cards (the flow goes on in showPayCardInfo and then handlePayCheck), and custom
            // assets open PaymentRechargeActivity with the asset id.
            case R.id.ll_pay://充值
                //判断是否需要先实名认证
                if (realNameState != 2)
                {
                    ToastUtils.show("请先进行实名认证!");
                    return;
                }

                if (assetStatus == 0)
                {
                    Intent intent = new Intent(AssetActivity.this, RechargeActivity.class);
                    intent.putExtra("status", assetStatus);
                    // Started with request code 100, so the result codes 101 to 103 set by the
                    // recharge screen are handled in onActivityResult.
                    startActivityForResult(intent, 100);
                } else if (assetStatus == 1)
                {
                    //易购货款充值，先获取支付方式
                    showLoading();
                    mPresenter.getPayCardInfo(new JsonObject());
                } else
                {
                    Intent intent = new Intent(AssetActivity.this, PaymentRechargeActivity.class);
                    intent.putExtra("status", assetStatus);
                    intent.putExtra("id", assetId);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.ll_transfer://划拨
                //判断是否需要先实名认证
                if (realNameState != 2)
                {
                    ToastUtils.show("请先进行实名认证!");
                    return;
                }

                // Transfer does nothing for coupons; that row is also hidden for them in initData.
                if (assetStatus != 0)
                {
                    Intent intent = new Intent(AssetActivity.this, TransferActivity.class);
                    intent.putExtra("status", assetStatus);
                    startActivity(intent);
                }
                break;
            case R.id.ll_withdrawal://提现
                // Withdrawal has no real-name check; it passes the balance exactly as the text
                // shown on screen, not as a number.
                Intent intent = new Intent(AssetActivity.this, WithdrawalActivity.class);
                intent.putExtra("status", assetStatus);
                intent.putExtra("money", moneyText.getText().toString());
                intent.putExtra("id", assetId);
                startActivityForResult(intent, 100);
                break;

            case R.id.tv_money_history:
                // Switching tabs changes which list load-more pages, and clears any no-more-data
                // state the other list left on the shared footer.
                moneyHistoryList.setVisibility(View.VISIBLE);
                paymentList.setVisibility(View.GONE);
                refreshLayout.setNoMoreData(false);
                break;
            case R.id.tv_withdral_record:
                moneyHistoryList.setVisibility(View.GONE);
                paymentList.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreData(false);
                break;

            default:
                break;
        }
    }

    /**
     * 展示余额
     */
    @Override
    public void showSapBalance(BaseResultData obj)
    {
        // The generic result is written back to JSON and read again as a typed bean; this round
        // trip is how every callback here gets its fields.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState())
        {
            SapBlanceBean sapBlanceBean = GsonUtils.getGson()
                                                   .fromJson(GsonUtils.getGson()
                                                                      .toJson(obj), SapBlanceBean.class);
            // decimalFormat "#.###" drops trailing zeros and keeps at most three decimals: 12.5
            // shows as "12.5", 3.0 as "3", 1.23449 as "1.234".
            creditText.setText(decimalFormat.format(sapBlanceBean.getData()
                                                                 .getBlance()));
            creditLabel.setVisibility(View.VISIBLE);
            creditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示资金流水
     */
    @Override
    public void showMoneyHistory(BaseResultData obj)
    {
        // Both STATUS_INITIAL and STATUS_THIRD count as data to show; any other state stops the
        // refresh and load-more spinners and shows the server message.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState() || ApiEndpoints.STATUS_THIRD == obj.getState())
        {
            CustomMoneyHistoyBean threeList = GsonUtils.getGson()
                                                       .fromJson(GsonUtils.getGson()
                                                                          .toJson(obj), CustomMoneyHistoyBean.class);
            if (threeList.getData() != null && threeList.getData()
                                                        .size() > 0)
            {
                // The first non-empty page sets the page count, replaces the data and moves to
                // page 2; later pages append. For example, page 1 with a page count of 2 sets
                // moneyPage to 2, and the next load-more fetches page 2 and sets it to 3.
                if (moneyFirstPage)
                {
                    moneyFirstPage = false;
                    moneyPageCount = threeList.getPageCount();
                    historyAdapter.setNewData(threeList.getData());
                    moneyPage++;
                    refreshLayout.finishRefresh();
                } else
                {
                    moneyPage++;
                    historyAdapter.addData(threeList.getData());
                    refreshLayout.finishLoadMore();
                }
            } else
            {
                //没有更多数据
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else
        {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtils.show(obj.getMessage());
        }

    }


    /**
     * 展示提出记录
     */
    @Override
    public void showPaymentHistory(BaseResultData obj)
    {
        // Same paging rules as showMoneyHistory, applied to the payout adapter and its counters; a
        // failed state ends the spinners without a toast.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState() || ApiEndpoints.STATUS_THIRD == obj.getState())
        {
            PamentWithdralBean pamentWithdralBean = GsonUtils.getGson()
                                                             .fromJson(GsonUtils.getGson()
                                                                                .toJson(obj), PamentWithdralBean.class);
            if (pamentWithdralBean.getData() != null && pamentWithdralBean.getData()
                                                                          .size() > 0)
            {
                if (paymentFirstPage)
                {
                    paymentFirstPage = false;
                    paymentPageCount = pamentWithdralBean.getPageCount();
                    paymentAdapter.setNewData(pamentWithdralBean.getData());
                    paymentPage++;
                    refreshLayout.finishRefresh();
                } else
                {
                    paymentPage++;
                    paymentAdapter.addData(pamentWithdralBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else
            {
                //没有更多数据
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else
        {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 展示提出记录
     */
    @Override
    public void showWithdrawalRecord(BaseResultData obj)
    {
        // Fills the same payout adapter and shares paymentPage and paymentFirstPage with
        // showPaymentHistory, so both feed one paging sequence.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState() || ApiEndpoints.STATUS_THIRD == obj.getState())
        {
            PamentWithdralBean pamentWithdralBean = GsonUtils.getGson()
                                                             .fromJson(GsonUtils.getGson()
                                                                                .toJson(obj), PamentWithdralBean.class);
            if (pamentWithdralBean.getData() != null && pamentWithdralBean.getData()
                                                                          .size() > 0)
            {
                if (paymentFirstPage)
                {
                    paymentFirstPage = false;
                    paymentPageCount = pamentWithdralBean.getPageCount();
                    paymentAdapter.setNewData(pamentWithdralBean.getData());
                    paymentPage++;
                    refreshLayout.finishRefresh();
                } else
                {
                    paymentPage++;
                    paymentAdapter.addData(pamentWithdralBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else
            {
                //没有更多数据
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else
        {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 按类型展示资金信息
     */
    @Override
    public void showMoneyInfoWithStatus(BaseResultData obj)
    {
        // Balance always goes to moneyText. Coupons then show the default deduction and the frozen
        // amount in the credit row; goods payment shows the frozen amount in the frozen-balance
        // row. Other types set only the balance.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState())
        {
            CustomMoneyInfoBean customMoneyInfoBean = GsonUtils.getGson()
                                                               .fromJson(GsonUtils.getGson()
                                                                                  .toJson(obj), CustomMoneyInfoBean.class);
            //设置余额
            moneyText.setText(customMoneyInfoBean.getData()
                                                 .getBalance());
            if (assetStatus == 0)//定金券
            {
                //设置违约扣款
                frozenBalanceText.setText(customMoneyInfoBean.getData()
                                                             .getDefaultPayment());
                //设置冻结余额
                creditText.setText(customMoneyInfoBean.getData()
                                                      .getFreezingMoney());
            } else if (assetStatus == 1)//易购货款
            {
                //设置冻结余额
                frozenBalanceText.setText(customMoneyInfoBean.getData()
                                                             .getFreezingMoney());
            }
        }
    }

    /**
     * 展示资金信息
     */
    @Override
    public void showMoneyInfo(BaseResultData obj)
    {
        // Sets the balance and the frozen amount for any type, with no per-type mapping.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState())
        {
            CustomMoneyInfoBean customMoneyInfoBean = GsonUtils.getGson()
                                                               .fromJson(GsonUtils.getGson()
                                                                                  .toJson(obj), CustomMoneyInfoBean.class);
            //设置余额
            moneyText.setText(customMoneyInfoBean.getData()
                                                 .getBalance());
            //设置冻结余额
            frozenBalanceText.setText(customMoneyInfoBean.getData()
                                                         .getFreezingMoney());
        }
    }

    /**
     * 处理接口返回
     */
    @Override
    public void handlePayCheck(BaseResultData obj)
    {
        // Answers the bank-support check sent after a card pick: 0 shows that online banking
        // recharge is not supported, 1 opens the recharge screen with the chosen card, and 2 opens
        // transfer. Other values do nothing.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState())
        {
            IsSupportPayBean isSupportPayBean = GsonUtils.getGson()
                                                         .fromJson(GsonUtils.getGson()
                                                                            .toJson(obj), IsSupportPayBean.class);
            if (isSupportPayBean.getData() != null)
            {
                switch (isSupportPayBean.getData()
                                        .getIsOrNotSupport())
                {
                    case 0://此银行不支持网银充值
                        ToastUtils.show("此银行暂不支持网银充值");
                        break;
                    case 1://跳转充值页面
                        Intent intent = new Intent(AssetActivity.this, PaymentRechargeActivity.class);
                        intent.putExtra("status", assetStatus);
                        intent.putExtra("bankId", bankId);
                        intent.putExtra("id", assetId);
                        // bankId, paymentType and rate were stored by the pay-type dialog callback
                        // just before the check was requested.
                        intent.putExtra("PaymentType", paymentType);
                        intent.putExtra("rate",rate);
                        startActivityForResult(intent, 100);
                        break;
                    case 2://跳转划拨页面
                        Intent intent1 = new Intent(AssetActivity.this, TransferActivity.class);
                        intent1.putExtra("status", assetStatus);
                        startActivity(intent1);
                        break;
                }
            }

        } else
        {
            ToastUtils.show(obj.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 reloads only the info and money-flow page 1; the payout list and its paging
        // state are left as they were.
        if (requestCode == 100 && resultCode == 101)
        {
            moneyPage = 1;
            moneyFirstPage = true;
            if (assetStatus == 0)
            {
                mPresenter.getDepositMoneyInfo(new JsonObject());
                showLoading();
                mPresenter.getDepositMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
            } else if (assetStatus == 1)
            {
                mPresenter.getGoodsMoneyInfo(new JsonObject());
                showLoading();
                mPresenter.getGoodsMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", "", ""));
            } else
            {
                mPresenter.getCustomMoneyInfo(buildDataJson(assetId));
                showLoading();
                mPresenter.getCustomMoneyHistory(buildHistoryJson(moneyPage, pageSize, "", "", assetId, ""));
            }
        }

        //充值申请成功
        if (requestCode == 100 && resultCode == 102)
        {
            // Result 102 shows a notice that funds arrive within 24 hours. Title and cancel are
            // hidden so one button remains, and both callbacks only close the dialog.
            final ConfirmDialog dialog = new ConfirmDialog(AssetActivity.this);
            dialog.show();
            dialog.setContent("1.若充值成功，金额将在24小时内到账.\n2.若充值失败，请重新充值.", getResources().getColor(R.color.color151A1F), 16);
            dialog.titleView.setVisibility(View.GONE);
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener()
            {
                @Override
                public void onConfirm()
                {
                    dialog.cancel();
                }

                @Override
                public void onCancel()
                {
                    dialog.cancel();
                }
            });
        }

        // Result 103 shows the same kind of notice, with a 10-minute arrival time.
        if (requestCode == 100 && resultCode == 103)
        {
            final ConfirmDialog dialog = new ConfirmDialog(AssetActivity.this);
            dialog.show();
            dialog.setContent("1.若充值成功，金额将在10分钟内到账.\n2.若充值失败，请重新充值.", getResources().getColor(R.color.color151A1F), 16);
            dialog.titleView.setVisibility(View.GONE);
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener()
            {
                @Override
                public void onConfirm()
                {
                    dialog.cancel();
                }

                @Override
                public void onCancel()
                {
                    dialog.cancel();
                }
            });
        }

    }

    /**
     * 显示支付方式
     */
    @Override
    public void showPayCardInfo(BaseResultData obj)
    {
        // Only runs the picker when the state is STATUS_INITIAL and card data is present;
        // otherwise nothing is shown and the loading dialog stays as it is.
        if (ApiEndpoints.STATUS_INITIAL == obj.getState())
        {
            PayCardInfoBean o = GsonUtils.getGson()
                                         .fromJson(GsonUtils.getGson()
                                                            .toJson(obj), PayCardInfoBean.class);
            if (o.getData() != null)
            {
                // The dialog is built inside runOnUiThread so it is created on the main thread
                // whichever thread delivers this callback.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //银行卡弹窗
                        final PayTypeDialog dialog = new PayTypeDialog(AssetActivity.this);
                        dialog.show();
                        dialog.setTitleText("选择支付方式");
                        dialog.setPayCards(o.getData());
                        dialog.setCallback(new PayTypeDialog.PayTypeCallback()
                        {
                            @Override
                            public void onCancel()
                            {
                                dialog.cancel();
                            }

                            @Override
                            public void onConfirm(String id, String type, double rate)
                            {
                                dialog.cancel();
                                // The choice is stored before the support check is sent, because
                                // handlePayCheck reads these fields when it opens the recharge
                                // screen.
                                bankId = id;
                                paymentType = type;
                                AssetActivity.this.rate = rate;
                                mPresenter.checkSupportPay(buildBankTypeJson(id));
                            }
                        });
                    }
                });

            }

        }
    }


}
