/*
 * Lists the phone numbers linked to one object, whose id arrives as the "rowId" extra, and lets
 * the user add or delete them. initData must read objectId before the first request, because every
 * list, add and delete body carries it. One page of up to 65 rows is loaded, and load-more is
 * disabled. Adding goes through an InputDialog opened from the inherited tvRight view. Deleting
 * goes through a ConfirmDialog. A successful add or remove result resets pageIndex to 1 and
 * reloads the list.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.RelationPhoneListBean;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.AppComponent;
import unnamed.ConfirmDialog;
import unnamed.GsonUtils;
import unnamed.InputDialog;
import unnamed.LogUtils;
import unnamed.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.RelationPhoneAdapter;
import unnamed.VehicleUnitModule;
import unnamed.TranUnitPresenter;
import unnamed.RiskRegComponent;
import unnamed.RiskRegContract;
import unnamed.ToastUtils;

public class RelationPhoneActivity extends WEActivity<TranUnitPresenter> implements RiskRegContract.View2, View.OnClickListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RelationPhoneAdapter adapter;

    public RelationPhoneListBean listData;
    /**
     * Id of the object whose phone numbers are listed. It is taken from the "rowId" extra.
     */
    public String objectId;
    public int pageIndex = 1;
    /**
     * With load-more disabled, this size is the most rows the screen can show.
     */
    public int pageSize = 65;
    public int pageCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_relation_phone;
    }

    @Override
    public void initView() {

    }

    /**
     * Required by View.OnClickListener but does nothing. Clicks are handled by anonymous listeners
     * registered in initListeners.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public String getActivityTitle() {
        return "关联手机号";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        refreshLayout = this.findViewById(R.id.refreshLayout);
        recyclerView = this.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        objectId = this.getIntent().getStringExtra("rowId");
        // Turns the inherited tvRight view into the add button.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        // Only pull-to-refresh stays active, so just the first page of up to 65 numbers is ever
        // loaded.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RelationPhoneAdapter(this, R.layout.item_relation_phone);
        View emptyView = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        showLoading();
        presenter.getPhoneList(buildPhoneListParams(objectId, pageIndex));
    }

    @Override
    public void initListeners() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog inputDialog = new InputDialog(RelationPhoneActivity.this);
                inputDialog.show();
                inputDialog.setTitle("新增手机号");
                inputDialog.setHint("请填写手机号");
                inputDialog.setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel() {
                        inputDialog.cancel();
                    }

                    @Override
                    public void onConfirm(String text) {
                        // The dialog is closed first. The number is then sent as typed in
                        // {"F_ObjectId":objectId,"F_TelNo":text,"F_Type":0}, and the reply reaches
                        // showAddResult.
                        inputDialog.cancel();
                        JsonObject object = new JsonObject();
                        object.addProperty("F_ObjectId", objectId);
                        object.addProperty("F_TelNo", text);
                        object.addProperty("F_Type", 0);
                        showLoading();
                        presenter.addPhone(object);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshable) {
                // Refresh shows the loading dialog and restarts from page 1. The indicator itself
                // closes after 500 ms regardless of the response.
                showLoading();
                pageIndex = 1;
                presenter.getPhoneList(buildPhoneListParams(objectId, pageIndex));
                refreshLayout.finishRefresh(500);
            }
        });
        adapter.setOnDeleteListener(new RelationPhoneAdapter.OnDeleteListener() {
            @Override
            public void onDelete(RelationPhoneListBean.DataBean.DataBeanX item) {
                ConfirmDialog confirmDialog = new ConfirmDialog(RelationPhoneActivity.this);
                confirmDialog.show();
                // Sets the message with a text colour from resources and a size of 16.
                confirmDialog.setStyledMessage("确认删除吗？", RelationPhoneActivity.this.getResources().getColor(R.color.color151A1F), 16);
                confirmDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        showLoading();
                        // Sends {"keyValue":F_Id} for the chosen row after the user confirms.
                        presenter.deletePhone(buildKeyValueParams(item.getF_Id()));
                    }
                });
            }
        });
    }

    /**
     * Builds {"Data":{"keyValue":objectId},"PageIndex":pageIndex,"PageSize":65} and logs the JSON
     * before returning it. The method returns null only if JsonIOException is caught.
     */
    private JsonObject buildPhoneListParams(String data, int pageIndex) {
        JsonObject json = new JsonObject();
        JsonObject dataObject = new JsonObject();
        try {
            dataObject.addProperty("keyValue", data);
            json.add("Data", dataObject);
            json.addProperty("PageIndex", pageIndex);
            json.addProperty("PageSize", pageSize);
            LogUtils.log("Wangwu", "String.valueOf(json)=" + String.valueOf(json));
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private JsonObject buildKeyValueParams(String id) {
        JsonObject json = new JsonObject();
        try {
            json.addProperty("keyValue", id);
            return json;
        } catch (JsonIOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void startRequest(AppComponent appComponent) {
        // Builds RiskRegComponent from the app-wide component and a VehicleUnitModule bound to
        // this activity, then injects this screen through injectRelationPhone.
        RiskRegComponent.builder().appComponent(appComponent).vehicleUnitModule(new VehicleUnitModule(this)).build().injectRelationPhone(this);

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();

        }
    }

    /**
     * showToast, closePage, handleIntent and the info, modify, check, save and upload callbacks
     * are no-ops. Only list, add and remove results change this screen.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void closePage() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void showInfoResult(BaseResultData resultData) {

    }

    @Override
    public void showModifyResult(BaseResultData resultData) {

    }

    @Override
    public void showCheckResult(BaseResultData baseResultData) {

    }

    @Override
    public void showSaveResult(BaseResultData baseResultData) {

    }

    @Override
    public void showUploadResult(ResponseBody baseResultData) {

    }

    @Override
    public void showListResult(BaseResultData dataList) {
        if (dataList.isState()) {
            listData = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(dataList), RelationPhoneListBean.class);
            pageCount = listData.getData() == null ? 0 : listData.getData().getPageCount();
            if (listData.getData() != null && listData.getData().getData() != null && pageCount >= pageIndex) {
                if (pageIndex == 1) {
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listData.getData().getData());
                } else {
                    adapter.addData(listData.getData().getData());
                }
                pageIndex = pageIndex + 1;
                refreshLayout.finishLoadMore();
            } else {
                // A page count of 0 with a data object present sets the returned list so the empty
                // view replaces old rows.
                if (pageCount == 0 && listData.getData() != null) {
                    adapter.setNewData(listData.getData().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On failure the server message is shown and the rows from the last response are
            // cleared. The refresh layout's footer is not touched in this branch.
            ToastUtils.showToast(dataList.getMessage());
            if (listData != null && listData.getData() != null && listData.getData().getData() != null && listData.getData().getData().size() > 0) {
                listData.getData().getData().clear();
                adapter.setNewData(listData.getData().getData());
            }

        }
    }

    @Override
    public void showAddResult(BaseResultData baseResultData) {
        // On success the toast is shown and the list is reloaded from page 1, so the new number
        // appears. On failure only the server message is shown.
        if (baseResultData.isState()) {
            ToastUtils.showToast("新增成功");
            pageIndex = 1;
            presenter.getPhoneList(buildPhoneListParams(objectId, pageIndex));
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }

    @Override
    public void showRemoveResult(BaseResultData baseResultData) {
        // A successful delete reloads page 1 so the removed number disappears. A failure leaves
        // the rows unchanged and shows the server message.
        if (baseResultData.isState()) {
            ToastUtils.showToast("删除成功");
            pageIndex = 1;
            presenter.getPhoneList(buildPhoneListParams(objectId, pageIndex));
        } else {
            ToastUtils.showToast(baseResultData.getMessage());
        }
    }
}
