/*
 * Shows a paged, searchable list of escort (supercargo) records, with actions to add, view, edit,
 * delete and link a phone. Each list request is built by buildListJson and sent through the
 * injected presenter. The page that comes back is handled in onErrorResult, which parses it,
 * replaces or appends adapter rows, and advances pageIndex. searchKeyword, pageIndex and
 * totalPages are shared by search, refresh, load-more and reload-after-change. Child screens
 * opened with request code 100 trigger a reload from page 1 when they finish with result code 101.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.SuperCargoListBean;

import common.WEActivity;

import okhttp3.ResponseBody;

import unnamed.DaggerSuperCargoComponent;
import unnamed.SupercargoContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SupercargoPresenter;
import unnamed.LogUtils;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.SuperCargoAdapter;
import unnamed.ConfirmDialog;
import unnamed.SupercargoPresenterModule;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.NonNull;
import unnamed.GsonUtils;
import unnamed.Nullable;

public class SuperCargoListActivity extends WEActivity<SupercargoPresenter> implements SupercargoContract.View {
    public EditText searchEdit;
    public ImageView backIcon;
    public ImageView searchIcon;
    public TextView addButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the keyword from the last search-button tap. Refresh, load-more and reloads reuse it,
     * so text typed but not yet searched has no effect.
     */
    public String searchKeyword = "";
    /**
     * Always holds the next page to request. It starts at 1, goes up by one after each accepted
     * page, and goes back to 1 on search, refresh, delete or a returning child screen.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * Starts at 1 so the first load-more is allowed before any response. After that it is
     * overwritten by each response's page count.
     */
    public int totalPages = 1;
    public SuperCargoAdapter adapter;
    public SuperCargoListBean listBean;
    public String pendingKeyword;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view. This is what
        // fills the presenter field used by every request in this class.
        DaggerSuperCargoComponent.builder()
                .appComponent(appComponent)
                .supercargoPresenterModule(new SupercargoPresenterModule(this))
                .build()
                .injectSuperCargoList(this);
    }

    @Override
    public String getPageTitle() {
        return "押运员管理";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backIcon = findViewById(R.id.iv_icback);
        searchEdit = findViewById(R.id.et_search);
        searchIcon = findViewById(R.id.iv_search);
        addButton = findViewById(R.id.tv_add);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initView() {
    }

    @Override
    public void
    initData() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SuperCargoAdapter(this, R.layout.item_tractor_list);
        // The adapter shows this view whenever it has no rows, for example after a response with
        // zero pages.
        View examine_empty = getLayoutInflater().inflate(R.layout.examine_empty, null);
        adapter.setEmptyView(examine_empty);
        recyclerView.setAdapter(adapter);
        showLoading();
        // The first request uses an empty keyword and page 1.
        presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
    }

    @Override
    public void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.beforeClick(this, view);
                finish();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.beforeClick(this, view);
                // Going back to page 1 makes onErrorResult replace the rows rather than append
                // them to the previous search's results.
                pageIndex = 1;
                searchKeyword = searchEdit.getText().toString();
                presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                pageIndex = 1;
                presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
                // The refresh indicator is closed after a 500 ms delay, independently of when the
                // response arrives.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Since pageIndex already points past the last loaded page, this asks whether that
                // next page exists. For example, with totalPages 3 and pages 1 to 3 loaded,
                // pageIndex is 4, so 3 >= 4 fails and the footer switches to no-more-data.
                if (totalPages >= pageIndex) {
                    presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
                } else {
                    refreshLayout.finishRefresh(500);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ClickAspect.beforeClick(this, view);
                Intent intent = new Intent(SuperCargoListActivity.this, AddSuperCargoActivity.class);
                // Request code 100 is paired with result code 101 in onActivityResult, which
                // reloads the list after a successful add.
                startActivityForResult(intent, 100);
            }
        });


        adapter.setActionListener(new SuperCargoAdapter.CargoActionListener() {
            @Override
            public void onItemClick(SuperCargoListBean.DataBean.DataBeanX data) {
                Intent intent = new Intent(SuperCargoListActivity.this, AddSuperCargoActivity.class);
                // Opens the detail screen with from = 2 and the row's F_Id. It uses startActivity
                // rather than startActivityForResult, so returning from it never reloads the list.
                intent.putExtra("from", 2);
                intent.putExtra("rowId", data.getF_Id());
                startActivity(intent);
            }

            @Override
            public void onFirstActionClick(SuperCargoListBean.DataBean.DataBeanX data) {
                Intent intent = new Intent(SuperCargoListActivity.this, AddSuperCargoActivity.class);
                // Same target screen as an item tap, but with from = 1 and a result request. A 101
                // result therefore refreshes the list.
                intent.putExtra("from", 1);
                intent.putExtra("rowId", data.getF_Id());
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSecondActionClick(SuperCargoListBean.DataBean.DataBeanX data) {
                ConfirmDialog dialog = new ConfirmDialog(SuperCargoListActivity.this);
                dialog.show();
                dialog.setMessage("将删除此条信息，是否继续?");
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // Deletion is keyed by the row's F_Id. The outcome arrives in
                        // onDeleteResult.
                        presenter.deleteSuperCargo(buildKeyValueJson(data.getF_Id()));

                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onThirdActionClick(SuperCargoListBean.DataBean.DataBeanX data) {
                // The phone-linking screen also reports back through request code 100. A 101
                // result reloads the list.
                Intent intent = new Intent(SuperCargoListActivity.this, RelationPhoneActivity.class);
                intent.putExtra("rowId", data.getF_Id());
                startActivityForResult(intent, 100);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so cancelled or failed child screens leave
        // the list unchanged.
        if (requestCode == 100 && resultCode == 101) {
            pageIndex = 1;
            presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
    }

    @Override
    public void showLoading() {
        // The null check skips the dialog when none exists rather than failing.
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

    @Override
    public void startIntent(Intent intent) {

        LogUtils.log(intent);
        ToastUtils.startActivity(intent);
    }

    @Override
    public void onUploadResult(ResponseBody register) {


    }

    @Override
    public void onCheckResult(BaseResultData body) {

    }

    @Override
    public void onSaveResult(BaseResultData body) {

    }

    @Override
    public void onDetailResult(BaseResultData body) {

    }

    @Override
    public void onSubmitResult(BaseResultData body) {


    }

    @Override
    public void onUpdateResult(BaseResultData body) {

    }

    @Override
    public void onDeleteResult(BaseResultData body) {
        // A successful delete reloads from page 1, so the deleted row disappears and the paging
        // restarts.
        if (body.isState()) {
            ToastUtils.showToast("删除成功");
            pageIndex = 1;
            presenter.getSuperCargoList(buildListJson(searchKeyword, pageIndex));
        } else {

            ToastUtils.showToast(body.getMessage());
        }
    }

    @Override
    public void onErrorResult(BaseResultData body) {
        if (body.isState()) {
            // The generic result is serialized back to JSON and parsed as SuperCargoListBean,
            // turning the untyped payload into typed pages and rows.
            listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(body), SuperCargoListBean.class);
            totalPages = listBean.getData().getPageCount();
            // A page is accepted only if it has rows and its number is within the server's page
            // count.
            if (listBean.getData().getData() != null && totalPages >= pageIndex) {
                if (pageIndex == 1) {
                    // Clears the no-more-data flag, so load-more works again after an earlier
                    // search or refresh had reached the end.
                    refreshLayout.setNoMoreData(false);
                    adapter.setNewData(listBean.getData().getData());
                } else {
                    adapter.addData(listBean.getData().getData());
                }

                pageIndex++;
                refreshLayout.finishLoadMore();
            } else {
                // A page count of 0 means there are no records. Replacing the rows with the
                // returned list keeps old rows from an earlier search from staying on screen.
                if (totalPages == 0) {
                    adapter.setNewData(listBean.getData().getData());

                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }


        } else {

            // On a failed response the last parsed row list is emptied and set on the adapter, so
            // the screen falls back to its empty view.
            ToastUtils.showToast(body.getMessage());
            refreshLayout.finishLoadMore();
            if (listBean != null && listBean.getData().getData() != null && listBean.getData().getData().size() > 0) {
                listBean.getData().getData().clear();
                adapter.setNewData(listBean.getData().getData());
            }
        }

    }

    /**
     * Builds the paged query body. For example, keyword "" and page 2 give
     * {"Data":{"d1":"","d2":"","keyword":""},"PageIndex":2,"PageSize":15}. d1 and d2 are always
     * sent empty. It returns null only if the catch block runs.
     */
    private JsonObject buildListJson(String keyword, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        JsonObject dataObj = new JsonObject();
        try {

            dataObj.addProperty("d1", "");
            dataObj.addProperty("d2", "");
            dataObj.addProperty("keyword", keyword);
            jsonObject.add("Data", dataObj);
            jsonObject.addProperty("PageIndex", pageIndex);
            jsonObject.addProperty("PageSize", pageSize);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Wraps a single record id as {"keyValue": id}, the body the delete request receives.
     */
    private JsonObject buildKeyValueJson(String keyValue) {
        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty("keyValue", keyValue);
            return jsonObject;
        } catch (JsonIOException e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_trans_list;
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
