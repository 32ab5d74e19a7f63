/*
 * Gives tab pages one lifecycle. The view is inflated from getLayoutId, then onViewCreated makes
 * the permission, privacy and loading dialogs and calls the empty hooks in a fixed order; onResume
 * runs the lazy load once and the shown hook every time. The injected presenter is destroyed with
 * the fragment if it is an IPresenter, and the loading dialog is closed with the view. The IView
 * calls map onto the loading dialog, a toast and the host activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import common.WEApplication;

/**
 * Base of the tab pages with a presenter. Hooks in one order: layout (getLayoutId), bind views
 * (bindViews, initViews), the component setup under its names, initView, data (initData,
 * loadInitialData), listeners (setListeners, bindListeners), onViewReady; onLazyLoad the first time
 * the page shows, onViewShown each time.
 */
public class BaseMvpFragment<P> extends Fragment implements IView {
    @Inject
    public P presenter;
    public RxPermissions rxPermissions;
    public PrivacyDialog privacyDialog;
    public LoadingDialog loadingDialog;
    public android.content.Context context;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.context = context;
    }
    /**
     * Set on the first onResume and never reset, so onLazyLoad runs once per fragment instance,
     * even if the view is later rebuilt.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId();
        // Zero means no layout, so the fragment's default onCreateView is used instead.
        return layout == 0 ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These use getActivity(), so they need the fragment attached. The dialogs exist before
        // any hook runs, so hooks may show the loading dialog.
        rxPermissions = new RxPermissions(getActivity());
        privacyDialog = new PrivacyDialog(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        bindViews(view);
        initViews(view);
        // The application must be a WEApplication. Each component hook gets the same AppComponent,
        // in this order, before initView.
        AppComponent ac = ((WEApplication) getActivity().getApplication()).getAppComponent();
        setupComponent(ac);
        loadProductPrice(ac);
        fetchData(ac);
        loadList(ac);
        initView();
        initData();
        loadInitialData();
        setListeners();
        bindListeners();
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
        onViewShown();
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first, while the views still exist. Then an open loading dialog is
        // dismissed so it does not outlive the view.
        releaseResources();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only an IPresenter gets onDestroy; any presenter is then dropped.
        if (presenter instanceof IPresenter) {
            ((IPresenter) presenter).onDestroy();
        }
        presenter = null;
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    public void bindViews(View view) {
    }

    public void initViews(View view) {
    }

    public void setupComponent(AppComponent appComponent) {
    }

    public void loadProductPrice(AppComponent appComponent) {
    }

    public void fetchData(AppComponent appComponent) {
    }

    public void loadList(AppComponent appComponent) {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadInitialData() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void onViewReady() {
    }

    public void onLazyLoad() {
    }

    public void onViewShown() {
    }

    public void onRetry() {
    }

    public void releaseResources() {
    }

    public void onResultReceived(Object data) {
    }

    /**
     * Both forwarders end in default hooks: keywords reach onResultReceived, and intents are
     * started as activities unless a subclass overrides handleIntent.
     */
    public void setKeywordFromObject(Object data) {
        onResultReceived(data);
    }

    public void handleIntent(Intent intent) {
        startActivity(intent);
    }

    public void onIntentReceived(Intent intent) {
        handleIntent(intent);
    }

    @Override
    public void showLoading() {
        // Showing needs the dialog made in onViewCreated. Hiding dismisses only a dialog that is
        // showing, so repeated hides do nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows the dialog itself: subclasses' showLoading calls it (AuctionFragment). */
    public void showProgress() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /** Dismisses the dialog itself: subclasses' hideLoading calls it (HomeFragment). */
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // The dialog itself: subclasses' showLoading/hideLoading may call these.
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // A detached fragment has no activity, so then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
