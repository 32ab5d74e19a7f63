/*
 * Shows one company wallet: the balance, the title and an auth flag come from the launching
 * intent, and the balance-history and payment-record lists each get their own adapter. Taps open
 * recharge, transfer or withdrawal screens, or switch which of the two lists is visible.
 * Pull-to-refresh resets the paging state of both lists. Load-more checks the page index of
 * whichever list is visible against that list's page total. Results returned under request code
 * 100 either reset balance-history paging (101) or show an informational dialog (102, 103).
 * bindViews must run before initData and initListener, because both use the views it looks up.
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

import common.WEActivity;

import java.text.DecimalFormat;

import unnamed.AppComponent;
import unnamed.AssetHistoryAdapter;
import unnamed.ConfirmDialog;
import unnamed.DaggerWalletComponent;
import unnamed.LogUtils;
import unnamed.LogUtils2;
import unnamed.NonNull;
import unnamed.Nullable;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PaymentHistoryAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.WalletContract;
import unnamed.WalletModule;
import unnamed.WalletPresenter;

/**
 * 公共的资产界面
 */
public class WalletActivity extends WEActivity<WalletPresenter> implements WalletContract.View, View.OnClickListener {

    /**
     * Stays -99 when the intent has no "isAuth" extra. In initData, only the value 1 changes the
     * screen: it hides the recharge button.
     */
    public int authStatus = -99;//-99默认
    /**
     * Both defaults are overwritten in initData by getStringExtra, which yields null when the
     * extra is absent.
     */
    public String balance = "0", companyName = "";
    public String companyCode;
    /**
     * Set to true together with resetting moneyPageIndex to 1, both on pull-to-refresh and on
     * result code 101.
     */
    public boolean refreshMoneyHistory = true;
    /**
     * Set to true together with resetting recordPageIndex to 1 on pull-to-refresh.
     */
    public boolean refreshRecords = true;
    public int moneyPageIndex = 1;//余额流水记录当前页
    public int recordPageIndex = 1;//充值记录当前页
    public int pageSize = 20;//每页加载数
    /**
     * Starts at 1, so a load-more on page 1 does not report no more data (1 > 1 is false).
     */
    public int recordTotalPages = 1;//记录总页数
    public int moneyTotalPages = 1;//余额总页数
    public LinearLayoutManager historyLayoutManager;
    public String historyType = "8";
    public String extraText;

    /**
     * "#.###" keeps up to three decimals and drops trailing zeros, so 2.5 formats as "2.5" and
     * 2.12345 as "2.123".
     */
    public double rate = 1.0;
    public DecimalFormat decimalFormat = new DecimalFormat("#.###");
    public AssetHistoryAdapter assetAdapter;
    public PaymentHistoryAdapter paymentAdapter;

    public SmartRefreshLayout refreshLayout;
    public TextView moneyHistoryTab, withdrawalRecordTab;
    public RecyclerView moneyHistoryList, paymentHistoryList;
    public ImageView backButton;
    public TextView titleText;
    public TextView moneyText, creditLabel, creditText;
    public TextView frozenBalanceLabel, frozenBalanceText;
    public TextView nameTypeText;
    public LinearLayout historyLayout;
    public LinearLayout payButton, transferButton, withdrawalButton;

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.handleIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is shared by the recharge and withdrawal launches. WithdrawalActivity
        // returns 101 after a successful request, which sends balance history back to page 1.
        if (requestCode==100&&resultCode==101){//刷新
            moneyPageIndex = 1;
            refreshMoneyHistory = true;
        }
        // Results 102 and 103 build the same dialog; only the message text differs.
        if (requestCode == 100 && resultCode == 102) {
            // The dialog is shown before setMessage and before its confirm and cancel views are
            // hidden. The listener cancels it on either callback.
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show();
            dialog.setMessage("1.若充值成功，金额将在24小时内到账.\n" +
                            "2.若充值失败，请重新充值.",
                    getResources().getColor(R.color.color151A1F),
                    16);
            dialog.confirmView.setVisibility(View.GONE);
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }
        if (requestCode == 100 && resultCode == 103) {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.show();
            dialog.setMessage("1.若充值成功，金额将在10分钟内到账.\n" +
                            "2.若充值失败，请重新充值.",
                    getResources().getColor(R.color.color151A1F),
                    16);
            dialog.confirmView.setVisibility(View.GONE);
            dialog.cancelView.setVisibility(View.GONE);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.cancel();
                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_iconback://返回
                finish();
                break;
            case R.id.ll_pay://充值
                Intent intent2 = new Intent(WalletActivity.this, PaymentRechargesActivity.class);
                // Started for a result under request code 100, so its result codes arrive in
                // onActivityResult.
                startActivityForResult(intent2, 100);
                break;
            case R.id.ll_transfer://转账
                startActivity(new Intent(WalletActivity.this, TransferActivity.class));
                break;
            case R.id.ll_withdrawal://提现
                Intent intent3 = new Intent(WalletActivity.this, WithdrawalActivity.class);
                // Passes the balance exactly as displayed, for example "12.50", as the "money"
                // extra. No "status" extra is put, so WithdrawalActivity falls back to status 0.
                intent3.putExtra("money", moneyText.getText().toString());
                startActivityForResult(intent3, 100);
                break;
            case R.id.tv_money_history://余额历史
                // onLoadMore picks its paging state from moneyHistoryList's visibility, so the two
                // tab branches must keep the lists mutually exclusive. setNoMoreData(false) clears
                // any no-more-data footer left over from the other list.
                moneyHistoryList.setVisibility(View.VISIBLE);
                paymentHistoryList.setVisibility(View.GONE);
                refreshLayout.setNoMoreData(false);
                break;
            case R.id.tv_withdral_record://充值记录
                moneyHistoryList.setVisibility(View.GONE);
                paymentHistoryList.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreData(false);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponen) {

        // Builds the generated component from the app component and a module holding this view,
        // then injects the presenter into this activity.
        DaggerWalletComponent //如找不到该类,请编译一下项目
                .builder()
                .component(appComponen)
                .module(new WalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_asset;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        backButton = findViewById(R.id.iv_iconback);
        titleText = findViewById(R.id.tv_asset_title);

        nameTypeText = findViewById(R.id.tv_name_type);
        moneyText = findViewById(R.id.tv_money);

        frozenBalanceLabel = findViewById(R.id.tv_frozen_balance_text);
        frozenBalanceText = findViewById(R.id.tv_frozen_balancey);
        creditLabel = findViewById(R.id.tv_credit_text);
        creditText = findViewById(R.id.tv_credit);

        payButton = findViewById(R.id.ll_pay);
        transferButton = findViewById(R.id.ll_transfer);
        withdrawalButton = findViewById(R.id.ll_withdrawal);

        moneyHistoryTab = findViewById(R.id.tv_money_history);
        withdrawalRecordTab = findViewById(R.id.tv_withdral_record);

        moneyHistoryList = findViewById(R.id.recyclerview);
        paymentHistoryList = findViewById(R.id.rc_payment);

        historyLayout = findViewById(R.id.ll_history);
    }

    @Override
    public void initData() {
        // Reads the extras put by WalletListActivity: "isAuth", "balance" already formatted with
        // two decimals, "name" and "companyCode".
        authStatus = getIntent().getIntExtra("isAuth", -99);
        balance = getIntent().getStringExtra("balance");
        companyName = getIntent().getStringExtra("name");
        companyCode = getIntent().getStringExtra("companyCode");
        if (authStatus == 1) {
            payButton.setVisibility(View.GONE);
        }
        nameTypeText.setText("货款(元)");
        moneyText.setText(balance);
        titleText.setText(companyName);

        // Only the balance, title and action buttons remain. Frozen balance, credit, withdrawal
        // and the history tab bar are hidden whatever the intent holds.
        frozenBalanceLabel.setVisibility(View.GONE);
        frozenBalanceText.setVisibility(View.GONE);
        creditText.setVisibility(View.GONE);
        creditLabel.setVisibility(View.GONE);
        withdrawalButton.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);

        // The balance-history layout manager is kept in a field; the payment one below stays
        // local.
        historyLayoutManager = new LinearLayoutManager(WalletActivity.this);
        moneyHistoryList.setLayoutManager(historyLayoutManager);
        assetAdapter = new AssetHistoryAdapter(WalletActivity.this, R.layout.item_asset_history);
        moneyHistoryList.setAdapter(assetAdapter);

        LinearLayoutManager paymentHistoryLayoutManager = new LinearLayoutManager(WalletActivity.this);
        paymentHistoryList.setLayoutManager(paymentHistoryLayoutManager);
        paymentAdapter = new PaymentHistoryAdapter(WalletActivity.this, R.layout.item_payment_history);
        paymentHistoryList.setAdapter(paymentAdapter);
    }

    @Override
    public void initListener() {
        // Load-more is disabled here, so the load-more listener set below runs only after
        // load-more is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        withdrawalButton.setOnClickListener(this);
        moneyHistoryTab.setOnClickListener(this);
        withdrawalRecordTab.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets both lists to page 1, whichever list is visible.
                moneyPageIndex = 1;
                refreshMoneyHistory = true;
                recordPageIndex = 1;
                refreshRecords = true;
                WalletActivity.this.refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares against the visible list's totals. For example, moneyPageIndex 2 with
                // moneyTotalPages 1 gives 2 > 1, so the footer finishes with no more data.
                if (moneyHistoryList.getVisibility() == View.VISIBLE) {
                    if (moneyPageIndex > moneyTotalPages) {
                        WalletActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (recordPageIndex > recordTotalPages) {
                        WalletActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // Guarded because progressDialog may not exist yet.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds
     * {"Data":{"BeginTime","EndTime","CustomId","OperationType"},"PageIndex":n,"PageSize":n}. For
     * example, page 1 with size 20 puts those two numbers beside the nested Data object. Returns
     * null if Gson throws JsonIOException, so callers must allow for null.
     */
    private JsonObject buildHistoryQuery(int pageIndex, int pageSize, String beginTime, String endTime, String customId, String operationType) {
        JsonObject data = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            Data.addProperty("BeginTime", beginTime);
            Data.addProperty("EndTime", endTime);
            Data.addProperty("CustomId", customId);
            Data.addProperty("OperationType", operationType);

            data.add("Data", Data);
            data.addProperty("PageIndex", pageIndex);
            data.addProperty("PageSize", pageSize);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Same envelope as buildSearchQuery, but with "Keyword" and "type" fixed to empty strings.
     */
    private JsonObject buildPageQuery(int pageIndex, int pageSize) {

        JsonObject data = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            Data.addProperty("Keyword", "");
            Data.addProperty("type", "");

            data.add("Data", Data);
            data.addProperty("PageIndex", pageIndex);
            data.addProperty("PageSize", pageSize);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Wraps the keyword and type in a nested Data object alongside the paging fields. Returns null
     * on JsonIOException.
     */
    private JsonObject buildSearchQuery(int pageIndex, int pageSize, String keyword, String type) {

        JsonObject data = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            Data.addProperty("Keyword", keyword);
            Data.addProperty("type", type);

            data.add("Data", Data);
            data.addProperty("PageIndex", pageIndex);
            data.addProperty("PageSize", pageSize);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Produces a flat {"Data": customId} with the id as a plain string rather than a nested
     * object.
     */
    private JsonObject buildDataBodyJson(String customId){
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Data",customId);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces the same flat {"Data": customId} shape as buildDataBodyJson.
     */
    private JsonObject buildDataJson(String customId){
        JsonObject data = new JsonObject();
        try {
            data.addProperty("Data",customId);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Nests the bank type as {"Data":{"BankType":...}} and logs the built body before returning
     * it.
     */
    private JsonObject buildBankTypeJson(String bankType){
        JsonObject data = new JsonObject();
        JsonObject Data = new JsonObject();
        try {
            Data.addProperty("BankType",bankType);
            data.add("Data",Data);
            LogUtils.log("Zhangsan","String.valueOf(json)="+data);
            return data;
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
