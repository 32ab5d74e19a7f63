/*
 * Shows a success or failure line from the "isSuccess" extra, which counts as failure when
 * missing, and returns a result when the button closes the page.
 */
package com.sylaza.oilbuy.productcenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** The payment outcome page the order screens open with "isSuccess"; its button closes it. */
public class CallBackResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_callback_result);
        boolean success = getIntent().getBooleanExtra("isSuccess", false);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? "支付成功" : "支付失败");
        findViewById(R.id.tv_result_done).setOnClickListener(v -> {
            // The caller sees 100 only after success. Failure returns 0, the same as leaving with
            // the back key, which keeps the default cancelled result.
            setResult(success ? 100 : 0);
            finish();
        });
    }
}
