/*
 * Gives every presenter screen one base. During component setup it fetches the app-wide component
 * from WEApplication, passes it to a row of empty hooks a subclass may override to inject itself,
 * then makes both presenter fields point to the same object. The view callbacks, such as loading,
 * messages, starting screens and closing, are implemented once. The many alias names all forward
 * to showLoading, hideLoading, showMessage, launchActivity or killMyself, so a change there
 * reaches every alias.
 */
package common;

import android.content.Intent;

import com.jess.arms.base.BaseActivity;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.AppComponentDependency;
import unnamed.IPresenter;
import unnamed.ToastUtils;
import unnamed.IView;

/**
 * Base of the screens with a presenter: the component setup hook (under each of its names) gets the
 * app component and injects presenter and mPresenter; the view methods of the contracts have their
 * default behaviour here.
 */
public class WEActivity<P> extends BaseActivity implements IView {
    /**
     * Both fields have the same type and are injected alike, so subclasses can use either name.
     */
    @Inject
    public P presenter;
    @Inject
    public P mPresenter;

    @Override
    protected void setupComponents() {
        AppComponent ac = ((WEApplication) getApplication()).getAppComponent();
        // All hooks get the same component in this fixed order. A subclass overrides whichever
        // name it uses, and the rest stay empty.
        setupActivityComponent(ac);
        setupComponent(ac);
        injectComponent(ac);
        initComponent(ac);
        injectDependencies(ac);
        startRequest(ac);
        sendBillRequest(ac);
        // Whichever field injection filled is copied into both. If neither was filled, both stay
        // null.
        P p = presenter != null ? presenter : mPresenter;
        presenter = mPresenter = p;
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void setupComponent(AppComponent appComponent) {
    }

    public void injectComponent(AppComponent appComponent) {
    }

    public void initComponent(AppComponent appComponent) {
    }

    public void injectDependencies(AppComponent appComponent) {
    }

    public void startRequest(AppComponent appComponent) {
    }

    public void sendBillRequest(AppComponentDependency appComponent) {
    }

    @Override
    protected void onDestroy() {
        // Presenters that are not IPresenter get no onDestroy call.
        if (presenter instanceof IPresenter) {
            ((IPresenter) presenter).onDestroy();
        }
        // After setupComponents both fields usually hold one object. This check stops it from
        // being destroyed twice.
        if (mPresenter instanceof IPresenter && mPresenter != presenter) {
            ((IPresenter) mPresenter).onDestroy();
        }
        presenter = mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // A dialog is not shown on a finishing activity, whose window may already be going away.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so extra calls from several finished requests
        // do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchIntent(Intent intent) {
        launchActivity(intent);
    }

    public void startIntent(Intent intent) {
        launchActivity(intent);
    }

    public void handleIntent(Intent intent) {
        launchActivity(intent);
    }

    public void jumpTo(Intent intent) {
        launchActivity(intent);
    }

    public void startActivityIntent(Intent intent) {
        launchActivity(intent);
    }

    public void onIntent(Intent intent) {
        launchActivity(intent);
    }

    public void onIntentResult(Intent intent) {
        launchActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void closePage() {
        killMyself();
    }

    public void finishPage() {
        killMyself();
    }

    public void closeActivity() {
        killMyself();
    }

    public void finishView() {
        killMyself();
    }

    public void closeView() {
        killMyself();
    }

    public void onBackClick() {
        killMyself();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onRetry() {
    }
}
