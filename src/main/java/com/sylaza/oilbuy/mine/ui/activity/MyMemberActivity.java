/*
 * Lets the user choose which kind of member to add, opening AddTescoMemberActivity or
 * AddComMemberActivity and then closing itself. The Tesco option is shown only when the "IsQuDao"
 * extra is exactly "True". bindViews looks up the views that initData and initListener use, so it
 * has to run before them. Otherwise the screen only sets the title and visibility, and the click
 * handlers do the work.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;

import unnamed.ClickAspect;
import unnamed.SingleClick;

/**
 * 选择会员类型页面
 */
public class MyMemberActivity extends BaseActivity {

    /**
     * tescoLayout's visibility is decided in initData from the channel flag. companyLayout is
     * always left as the layout defines it.
     */
    private LinearLayout tescoLayout,companyLayout;
    /**
     * Starts as "False" but initData() replaces it with the "IsQuDao" extra, which is null when the
     * caller did not pass one.
     */
    public String channelFlag = "False";
    private ImageView backButton;
    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_member;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        tescoLayout = findViewById(R.id.ll_tesco);
        companyLayout = findViewById(R.id.ll_company);

    }

    @Override
    public void initView() {

    }

    @Override
    public void q() {

    }

    @Override
    public void initData() {

        titleView.setText("选择会员类型");
        channelFlag = getIntent().getStringExtra("IsQuDao");

        // The literal-first equals makes a missing extra (null) hide the option without throwing.
        // The match is case-sensitive, so "true" or "TRUE" also hide it.
        if ("True".equals(channelFlag)) {
            //显示
            tescoLayout.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            tescoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

        // The back button just closes the chooser and sets no result.
        backButton.setOnClickListener(new View.OnClickListener(){
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                finish();
            }
        });

        tescoLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                Intent intent = new Intent(MyMemberActivity.this,AddTescoMemberActivity.class);
                // finish() runs right after the launch, so this chooser leaves the back stack.
                // Returning from the add screen lands on whatever screen was below it.
                startActivityForResult(intent,100);
                finish();
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                Intent intent = new Intent(MyMemberActivity.this,AddComMemberActivity.class);
                startActivityForResult(intent,100);
                finish();
            }
        });

    }
}
