/*
 * Shows a dialog-styled screen that asks the user to rate the app. Confirm, cancel and close each
 * save the intent's "endTime" extra (0 if absent) as "VVpraisetime" in the "THtime" preferences
 * and then finish. Confirm also opens rating through RateUtil and saves "VVispraise" as true.
 * showPraiseDialog does the same through a PraiseDialog and its listener.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

import unnamed.SharedPrefsHelper;
import unnamed.PraiseDialog;
import unnamed.SingleClick;
import unnamed.ClickAspect;
import unnamed.Nullable;
import unnamed.RateUtil;

/**
 * 点赞提示页面
 */

public class PraiseDialogActivity extends Activity{

    public TextView contentText;
    public LinearLayout buttonLayout;
    public TextView confirmText;
    public TextView cancelText;
    public ImageView imageView;
    public ImageView closeButton;
    public LinearLayout secondaryLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Touching outside does not close the screen, so it ends only through a button, and each
        // button saves the time first.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.layout_praise_dialog);
        contentText = (TextView) findViewById(R.id.tv_content);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_common_bt);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
        imageView = (ImageView) findViewById(R.id.iv_image);
        closeButton = (ImageView) findViewById(R.id.closeDialogButton);
        bindClickListeners();

    }



/*
* 为按钮 关闭按钮 监听
* */
    private void bindClickListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The time is saved before the rating screen opens, and the "VVispraise" flag is
                // set afterwards.
                SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVpraisetime",getIntent().getLongExtra("endTime",new Long("0")));
                RateUtil.openRating(PraiseDialogActivity.this);

                SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVispraise",true);
                finish();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Cancel saves only the time, so "VVispraise" is left unchanged.
                SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVpraisetime",getIntent().getLongExtra("endTime",new Long("0")));
                finish();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public  void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The close icon acts the same as cancel: it saves the time and finishes.
                SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVpraisetime",getIntent().getLongExtra("endTime",new Long("0")));
                finish();
            }
        });
    }

    private void showPraiseDialog(){
        PraiseDialog dialog = new PraiseDialog(this);
        // The dialog is shown only while the activity is not finishing, but its listener is still
        // attached either way.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setListener(new PraiseDialog.Listener() {
            @Override
            public void onClose() {
                dialog.cancel();
                finish();
            }

            @Override
            public void onRate() {
                // Rating sets "VVispraise" and finishes the activity without calling cancel on the
                // dialog, unlike onClose and onLater.
                RateUtil.openRating(PraiseDialogActivity.this);

                SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVispraise",true);
                finish();
            }

            @Override
            public void onLater() {
                dialog.cancel();
                finish();
            }
        });
        // The time is saved as soon as the dialog is set up, whatever the user later picks.
        SharedPrefsHelper.put(PraiseDialogActivity.this,"THtime","VVpraisetime",getIntent().getLongExtra("endTime",new Long("0")));
    }

}
