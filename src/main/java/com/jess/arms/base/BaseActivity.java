package com.jess.arms.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylaza.oilbuy.R;

import unnamed.LoadingDialog;
import unnamed.PrivacyDialog;
import unnamed.RxPermissions;

/**
 * Base of every screen. onCreate runs the hooks in one order: layout (getLayoutId, else t), bind
 * views (initViews, findViews, bindViews, y, initWidget), the component setup (WEActivity), initView,
 * data (initData, u), listeners (initListener, initListeners, bindListeners, w), then q. A subclass
 * overrides one name of each group; the others stay empty.
 */
public class BaseActivity extends AppCompatActivity {
    public String logTag = getClass().getSimpleName();
    /** This screen as a Context. */
    public android.content.Context context = this;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public LoadingDialog mLoadingDialog;
    public PrivacyDialog privacyDialog;
    public PrivacyDialog policyDialog;
    public RxPermissions rxPermissions;
    /** Another name of rxPermissions. */
    public RxPermissions permissions;
    /** The title bar (R.id.tv_title) and its right-hand button (R.id.tv_right), where the layout has them. */
    public TextView titleView;
    public TextView rightView;
    public TextView submitView;
    public TextView tvRight;
    public TextView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = progressDialog = mLoadingDialog = new LoadingDialog(this);
        privacyDialog = policyDialog = new PrivacyDialog(this);
        rxPermissions = permissions = new RxPermissions(this);
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
        }
        titleView = findViewById(R.id.tv_title);
        rightView = submitView = tvRight = rightButton = findViewById(R.id.tv_right);
        initViews();
        findViews();
        bindViews();
        initWidget();
        String title = titleText();
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
        setupComponents();
        initView();
        initData();
        initData(savedInstanceState);
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        q();
    }

    private String titleText() {
        for (String s : new String[]{getTitleText(), getPageTitle(), getToolbarTitle(), getActivityTitle(), getTitleString(), getTitleName()}) {
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** Dependency-injection step between binding and initView; WEActivity fills it. */
    protected void setupComponents() {
    }

    @Override
    protected void onDestroy() {
        for (Dialog d : new Dialog[]{loadingDialog, privacyDialog}) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void findViews() {
    }

    public void bindViews() {
    }

    public void initWidget() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /** The data hook for screens that restore state (HomeActivityActivity). */
    public void initData(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void q() {
    }

    public String getTitleText() {
        return null;
    }

    public String getTitleString() {
        return null;
    }

    public String getPageTitle() {
        return null;
    }

    public String getToolbarTitle() {
        return null;
    }

    public String getActivityTitle() {
        return null;
    }

    public String getTitleName() {
        return null;
    }
}
