package com.sylaza.oilbuy.mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;

/**
 * The bank's pay page for a recharge. Extras: "ID" the page's address as the server named it,
 * "title", and "page" (1 deposit coupons by UnionPay, 2 goods money by the bank's web pay). The
 * screen is started with FLAG_ACTIVITY_FORWARD_RESULT, so closing it answers the asset screen
 * with 102 (page 1: money arrives within 24 hours) or 103 (page 2: within 10 minutes).
 */
public class PayWebviewActivity extends BaseActivity {
    public WebView webView;
    public TextView titleView;
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pay_webview;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        page = getIntent().getIntExtra("page", 1);
        titleView.setText(getIntent().getStringExtra("title"));
        setResult(page == 1 ? 102 : 103);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("ID"));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
    }
}
