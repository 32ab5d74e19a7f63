/*
 * Shows the company accounts a user can transfer money to. On start it picks a company name from
 * ApiEndpoints.companyState, shows an instruction dialog and posts an empty JSON body to the
 * enterprise payment info endpoint. The reply is read as BaseResultData, then converted to
 * TransferCardBean, and its account list is handed to the adapter through runOnUiThread.
 * fetchBankCardList asks for the user's bound cards and shows a second dialog naming them together
 * with bankName.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mine.bean.RanksListBean;
import com.sylaza.oilbuy.mine.bean.TransferCardBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.ConfirmDialog;
import unnamed.GsonUtils;
import unnamed.HttpUtils;
import unnamed.LogUtils;
import unnamed.SingleClick;
import unnamed.TransferAdapter;

/**
 * 转账
 */

public class TransferActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TransferAdapter adapter;
    /**
     * Read from the launching intent's "status" extra; 0 when the extra is absent.
     */
    public int status;
    /**
     * Company name inserted into the bank-card dialog text; chosen in initData from companyState.
     */
    public String bankName;

    @Override
    public void initData() {
        tvTitle.setText("转账");
        // Maps companyState "1" to "4" to a company name; any other value leaves bankName
        // unchanged, which is null the first time.
        if (ApiEndpoints.companyState.equals("1")) {
            bankName = "测试环境-示例公司一";
        } else if (ApiEndpoints.companyState.equals("2")) {
            bankName = "示例公司一";
        } else if (ApiEndpoints.companyState.equals("3")) {
            bankName = "示例公司二";
        } else if (ApiEndpoints.companyState.equals("4")) {
            bankName = "示例公司三";
        }
        status = getIntent().getIntExtra("status", 0);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransferAdapter(this, R.layout.item_tranfer_list);
        recyclerView.setAdapter(adapter);
        // The instruction dialog shows only its ok button, and both listener callbacks just close
        // it.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        String content = "请使用具体企业的对公账户转款至我公司账户，如：请使用北京***科技有限公司的对公账户转款至以下任意企业账户中，到账成功后系统将自动记账.";
        dialog.setContent(content, getResources().getColor(R.color.color151A1F), 15);
        dialog.okButton.setVisibility(View.VISIBLE);
        dialog.cancelButton.setVisibility(View.GONE);
        dialog.confirmButton.setVisibility(View.GONE);
        dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.cancel();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
        // The account request starts right after the dialog is shown.
        fetchPaymentInfo();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Reports the click to ClickAspect before the screen closes.
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public void q() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_transfer;
    }

    /**
     * 查询企业收款账户信息
     */
    private void fetchPaymentInfo() {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        loadingDialog.show();
        String url = ApiEndpoints.getCommonApiUrl() + "api/OnlinePay/GetEnterprisePaymentInfo";
        try {
            // Posts an empty JSON object as the body; an exception thrown while starting the call
            // is caught and only printed.
            HttpUtils.getInstance().postJson(url, new JsonObject(), new HttpUtils.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    loadingDialog.dismiss();
                    // The toast is posted through runOnUiThread, as are the adapter updates below,
                    // so all UI work is moved off the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TransferActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    loadingDialog.dismiss();
                    // The whole body is read as BaseResultData, then round-tripped through Gson
                    // into TransferCardBean to get typed account rows; a false state or null data
                    // leaves the list unchanged.
                    final BaseResultData mData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                    LogUtils.info("Zhangsan+success", mData.toString());
                    if (mData.isState()) {
                        final TransferCardBean cardBean = GsonUtils.getGson().fromJson(GsonUtils.getGson()
                                .toJson(mData), TransferCardBean.class);
                        if (cardBean.getData() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setNewData(cardBean.getData());
                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchBankCardList() {

        // Requests the user's bound bank cards; this method does not show the loading dialog,
        // though its onFailure dismisses it.
        String url = ApiEndpoints.getCommonApiUrl() + "api/Custom/GetCustomBankCardList";
        try {
            HttpUtils.getInstance().postJson(url, new JsonObject(), new HttpUtils.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final BaseResultData mData = GsonUtils.getGson().fromJson(response.body().string(), BaseResultData.class);
                    // The reply is accepted when its state equals either STATUS_INITIAL or
                    // STATUS_THIRD.
                    if (ApiEndpoints.STATUS_INITIAL == mData.getState()||ApiEndpoints.STATUS_THIRD==mData.getState()) {
                        final RanksListBean ranksListBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mData), RanksListBean.class);
                        StringBuilder cardNums = new StringBuilder();
                        // Joins card numbers with commas and no trailing comma: cards A, B and C
                        // give "A,B,C"; one card gives just its number, and an empty list gives an
                        // empty string.
                        for (int i = 0; i < ranksListBean.getData().size(); i++) {
                            if (i == (ranksListBean.getData().size() - 1)) {
                                cardNums.append(ranksListBean.getData().get(i).getBankCardNum());
                            } else {
                                cardNums.append(ranksListBean.getData().get(i).getBankCardNum()).append(",");
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final ConfirmDialog dialog = new ConfirmDialog(TransferActivity.this);
                                dialog.show();
                                // The message embeds the joined card numbers and bankName, which
                                // holds whatever initData set.
                                String content = "请使用您已绑定的以下银行卡:" + cardNums.toString() + "中的一张转款至我公司("+bankName+")以下任意企业账户中，到账成功后系统将自动记账.";
                                dialog.setContent(content, getResources().getColor(R.color.color151A1F), 15);
                                dialog.okButton.setVisibility(View.VISIBLE);
                                dialog.cancelButton.setVisibility(View.GONE);
                                dialog.confirmButton.setVisibility(View.GONE);
                                dialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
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
                        });

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
