/*
 * Shows the user's bank cards in a pull-to-refresh list, and lets a row be deleted or made default
 * after a confirmation dialog. Every reload calls mPresenter.loadList with an empty JSON body, and
 * showList replaces the adapter data when the result state is true. Delete and set-default both
 * send {"KeyValue": id} through different presenter calls, and the result callbacks reload the
 * list on success. The add button opens AddRankActivity for a result, and a matching result code
 * triggers another reload.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.RanksListBean;

import common.WEActivity;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.GsonUtils;
import unnamed.LogUtils2;
import unnamed.LoginPresenter;
import unnamed.RanksActivityComponent;
import unnamed.RanksModule;
import unnamed.RanksAdapter;
import unnamed.ResultContract;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RanksActivity extends WEActivity<LoginPresenter> implements ResultContract.View2 {

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public RanksAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ImageView addButton;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ranks;
    }

    @Override
    public void findViews() {
        super.findViews();
        refreshLayout = this.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        addButton = this.findViewById(R.id.iv_add);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RanksActivityComponent.builder()
                .component(appComponent)
                .module(new RanksModule(this))
                .build()
                .injectRanksActivity(this);
    }

    @Override
    public void initData() {
        // Load-more is disabled because each request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RanksAdapter(this, R.layout.item_rank_list);

        // The adapter shows this inflated layout whenever it has no items.
        View inflate = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(inflate);

        recyclerView.setAdapter(adapter);

        // The loading dialog is shown before the first request is sent.
        showLoading();
        mPresenter.loadList(new JsonObject());
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads with an empty request. finishRefresh() runs right after the
        // request is sent, not when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadList(new JsonObject());
                refreshLayout.finishRefresh();

            }
        });

        adapter.setOnActionListener(new RanksAdapter.OnActionListener() {
            @Override
            public void onDelete(RanksListBean.DataBean item) {
                // Each tap creates its own dialog. The captured item is final, so confirm sends
                // the id of the row that was tapped.
                final ConfirmDialog dialog = new ConfirmDialog(RanksActivity.this);
                dialog.show();
                dialog.setMessage("您是否确认将此卡删除？", getResources().getColor(R.color.color151A1F), 16);

                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Deletes the card through loadLoginData, sending {"KeyValue": id}.
                        mPresenter.loadLoginData(buildKeyValueJson(item.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onSetDefault(RanksListBean.DataBean item) {
                final ConfirmDialog dialog = new ConfirmDialog(RanksActivity.this);
                dialog.show();
                dialog.setMessage("您是否确认将此卡设为默认？", getResources().getColor(R.color.color151A1F), 16);

                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Set-default sends the same {"KeyValue": id} body as delete, but through
                        // loadCodeData.
                        mPresenter.loadCodeData(buildKeyValueJson(item.getId()));
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                Intent intent = new Intent(RanksActivity.this, AddRankActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "我的银行卡";
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this method assumes loadingDialog is non-null.
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void showMessage(String message) {
        LogUtils2.logInfo(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when both the request code and the result code are 100; any
        // other result leaves the list as it is.
        if (requestCode == 100 && resultCode == 100) {
            mPresenter.loadList(new JsonObject());
        }
    }

    @Override
    public void showDetail(BaseResultData baseResultData) {
        // The server message is shown whatever the state is, but the list is reloaded only on
        // success.
        ToastUtils.showToast(baseResultData.getMessage());
        if (baseResultData.isState()) {
            mPresenter.loadList(new JsonObject());
        }
    }

    @Override
    public void showList(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            // Re-types the generic data as RanksListBean through a Gson round trip before
            // replacing the adapter data.
            RanksListBean ranksListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResultData), RanksListBean.class);
            adapter.setNewData(ranksListBean.getData());
        }
    }

    @Override
    public void showStatus(BaseResultData baseResultData) {
        if (baseResultData.isState()) {
            ToastUtils.showToast("删除成功");
            mPresenter.loadList(new JsonObject());
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        LogUtils2.logInfo(intent);
        ToastUtils.startActivity(intent);
    }

    /**
     * Example: id "12" gives {"KeyValue":"12"}. Null is returned only when a JsonIOException is
     * caught.
     */
    private JsonObject buildKeyValueJson(String str) {
        JsonObject json = null;

        try {
            json = new JsonObject();

            json.addProperty("KeyValue", str);

        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

}
