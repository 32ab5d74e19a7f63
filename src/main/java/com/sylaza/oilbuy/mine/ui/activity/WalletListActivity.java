/*
 * Lists the user's wallets. initData reads the auth flag and an asset list from the intent,
 * attaches the adapter, shows progress and asks the presenter for wallets with an empty JSON body.
 * The answer comes through showAssets, which converts the generic result into a WalletListBean and
 * fills the adapter, or shows the server message on failure. Tapping a wallet opens WalletActivity
 * with its formatted balance, name and code, then closes this list.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;
import com.sylaza.oilbuy.mine.bean.WalletListBean;

import common.WEActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.DaggerWalletListComponent;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.ToastUtils;
import unnamed.WalletAdapter;
import unnamed.WalletListContract;
import unnamed.WalletListModule;
import unnamed.WalletListPresenter;

public class WalletListActivity extends WEActivity<WalletListPresenter> implements WalletListContract.View {

    /**
     * Read from the serializable "assetsLst" extra with an unchecked cast; it is null when the
     * extra is absent.
     */
    public ArrayList<MineAssetBean.DataBean.CompanyLstBean> assetsList;
    public int authStatus = -99;
    public LinearLayoutManager layoutManager;
    public WalletAdapter walletAdapter;

    public RecyclerView recyclerView;

    @Override
    public void showMessage(String message) {
        LogUtils2.i(message);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWalletListComponent //如找不到该类,请编译一下项目
                .builder()
                .setComponent(appComponent)
                .setModule(new WalletListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_assets_list;
    }

    @Override
    public String getToolbarTitle() {
        return "我的钱包";
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindViews() {
        super.bindViews();
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        // Defaults to -99 when absent and is passed unchanged to WalletActivity.
        authStatus = getIntent().getIntExtra("isAuth", -99);
        assetsList = (ArrayList<MineAssetBean.DataBean.CompanyLstBean>) getIntent().getSerializableExtra("assetsLst");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        walletAdapter = new WalletAdapter(this, R.layout.item_assets_list);
        recyclerView.setAdapter(walletAdapter);
        // Progress is shown before the request is sent.
        showProgress();
        // The wallet request body is an empty object, {}.
        JsonObject json = new JsonObject();
        presenter.loadWalletList(json);
    }

    @Override
    public void initListener() {
        // walletAdapter is created in initData, so initData must run before this call.
        walletAdapter.setOnItemClickListener(new WalletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WalletListBean.DataBean lst, int position) {
                try {
                    Intent intent = new Intent(WalletListActivity.this, WalletActivity.class);
                    intent.putExtra("isAuth", authStatus);
                    // Formats the balance with two decimals; a balance of 12.5 is sent as "12.50".
                    // WalletActivity shows this string directly.
                    intent.putExtra("balance", new DecimalFormat("0.00").format(lst.getBalance()));
                    intent.putExtra("name", lst.getWarehouseName());
                    intent.putExtra("companyCode", lst.getWarehouseCode());
                    startActivity(intent);
                    // Finishing removes the list from the back stack, so leaving the wallet screen
                    // does not return here.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void showProgress() {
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

    @Override
    public void handleIntent(Intent intent) {
        LogUtils2.i(intent);
        ToastUtils.handleIntent(intent);
    }

    @Override
    public void showAssets(BaseResultData data) {
        if (data.isState()) {
            // Serializes the result to JSON and parses it back, turning the loosely typed payload
            // into a typed WalletListBean.
            WalletListBean walletBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), WalletListBean.class);
            walletAdapter.setNewData(walletBean.getData());
        } else {
            // On a failed state, the list keeps its current data and only the server message is
            // shown.
            ToastUtils.show(data.getMessage());
        }
    }
}
