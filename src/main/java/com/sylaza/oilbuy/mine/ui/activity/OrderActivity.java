/*
 * Shows the user's orders as five status lists (All, WaitPay, Lading, Finish, Close), each an
 * OrderListFragment page in a ViewPager kept in step with a JDTabLayout. initData reads the
 * starting tab from the "stutas" extra, builds the fragments in tabTitles order, attaches the
 * adapter and selects that tab. initListener then links tab taps to page changes and page swipes
 * back to the tab strip, and both paths update the static currentTab. onPageNeedReload refreshes
 * only the lists an order action can affect. Most contract callbacks here are empty, messages are
 * only logged, and intent results are logged and handed to ToastUtils.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mvp.ui.view.JDTabLayout;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.DaggerOrderListComponent;
import unnamed.LogUtils2;
import unnamed.OilOrderPresenter;
import unnamed.OnTabSelectListener;
import unnamed.OrderListContract;
import unnamed.OrderListFragment;
import unnamed.OrderListModule;
import unnamed.OrderPagerAdapter;
import unnamed.ToastUtils;

/**
 * 我的订单
 */
public class OrderActivity extends WEActivity<OilOrderPresenter> implements OrderListContract.View{


    /**
     * The position of each fragment in this list is its page index, and it must line up with
     * tabTitles.
     */
    private ArrayList<Fragment> fragments;
    private OrderPagerAdapter pagerAdapter;
    public JDTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * 全部
     */
    public OrderListFragment allFragment;

    /**
     * 待支付
     */
    public OrderListFragment waitPayFragment;

    /**
     * 提货中
     */
    public OrderListFragment ladingFragment;

    /**
     * 完成
     */
    public OrderListFragment finishFragment;

    /**
     * 关闭
     */
    public OrderListFragment closeFragment;


    /**
     * The order must match the order fragments are added in initData(). Index 0..4 is All, WaitPay,
     * Lading, Finish, Close. The "stutas" extra and currentTab use these same indices.
     */
    private String[] tabTitles = {"全部", "待支付", "提货中", "订单完成", "已关闭"};
    /**
     * Static, so the value is shared by every instance and outlives this screen until initData() reads
     * the next extra.
     */
    public static int currentTab = 0;
    public static boolean pendingRefresh = false;

    @Override
    public void setupComponent(AppComponent appComponent) {

        // Builds the generated component with this activity passed into OrderListModule as the
        // contract view, then injects this activity's fields.
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);

    }

    /**
     * Reloads only the lists an action can change, and always includes the All list. An unknown
     * action does nothing. A null action throws NullPointerException from the String switch. The
     * fragments exist only after initData() has run.
     */
    public void onPageNeedReload(String action) {
        // Each case lists the pages it touches. For example, "pay" reloads four lists and leaves
        // Finish alone, while "createBill" touches only All and Lading.
        switch (action) {
            case "deleteOrder":// 删除订单
                allFragment.reloadOrderList();
                finishFragment.reloadOrderList();
                closeFragment.reloadOrderList();
                break;

            case "pay":// 支付
                allFragment.reloadOrderList();
                waitPayFragment.reloadOrderList();
                ladingFragment.reloadOrderList();
                closeFragment.reloadOrderList();
                break;
            case "orderAppeal":// 违约申诉
                allFragment.reloadOrderList();
                ladingFragment.reloadOrderList();
                finishFragment.reloadOrderList();
                break;
            case "createBill":// 创建账单
                allFragment.reloadOrderList();
                ladingFragment.reloadOrderList();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        LogUtils2.logInfo(message);
    }

    /**
     * A retry request closes the screen instead of reloading.
     */
    @Override
    public void onRetry() {
        finish();
    }

    @Override
    public void onIntentResult(Intent intent) {
        LogUtils2.logInfo(intent);
        ToastUtils.showIntent(intent);
    }

    @Override
    public void onOrderListLoaded(BaseResultData resposne) {

    }

    @Override
    public void onPayResult(BaseResultData response) {

    }

    @Override
    public void onSubmitResult(BaseResultData response) {

    }

    @Override
    public void onCompanyListLoaded(BaseResultData response) {

    }

    @Override
    public void onBillCreated(BaseResultData response) {

    }

    @Override
    public void onAppealResult(BaseResultData response) {

    }

    @Override
    public void onModifyResult(BaseResultData response) {

    }

    @Override
    public void onCancelPayResult(BaseResultData response) {

    }

    @Override
    public void onDeleteResult(BaseResultData response) {

    }

    @Override
    public void showCancelCountDialog(BaseResultData response) {

    }

    @Override
    public void onCancelBillResult(BaseResultData response) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        tabLayout =findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        // The default is 0 (All). A value outside 0..4 gives no fragment setFromOrderDetail(true),
        // and ViewPager clamps the selected page into range.
        currentTab = getIntent().getIntExtra("stutas", 0);

        fragments = new ArrayList<>();

        allFragment = OrderListFragment.newInstance();
        allFragment.setKeywordFromObject("All");
        // Only the fragment whose index equals currentTab gets true. For example, "stutas" = 2
        // flags only ladingFragment.
        allFragment.setFromOrderDetail(currentTab == 0);

        waitPayFragment = OrderListFragment.newInstance();
        waitPayFragment.setKeywordFromObject("WaitPay");
        waitPayFragment.setFromOrderDetail(currentTab == 1);

        ladingFragment = OrderListFragment.newInstance();
        ladingFragment.setKeywordFromObject("Lading");
        ladingFragment.setFromOrderDetail(currentTab == 2);

        finishFragment = OrderListFragment.newInstance();
        finishFragment.setKeywordFromObject("Finish");
        finishFragment.setFromOrderDetail(currentTab == 3);

        closeFragment = OrderListFragment.newInstance();
        closeFragment.setKeywordFromObject("Close");
        closeFragment.setFromOrderDetail(currentTab==4);

        fragments.add(allFragment);
        fragments.add(waitPayFragment);
        fragments.add(ladingFragment);
        fragments.add(finishFragment);
        fragments.add(closeFragment);
        // The adapter receives the fragment manager, the pager and the ordered list, so page i is
        // fragments.get(i).
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so every page stays alive. onPageNeedReload can
        // then call reloadOrderList on any of them without that page having been torn down.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip is built with the same starting index before the pager is moved, so both
        // show the same tab.
        tabLayout.setTabTitles(tabTitles)
                .setCurrentTab(currentTab)
                .build();
        // This has to follow setAdapter, because the pager has no pages to select before an
        // adapter is set.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void initListener() {
        // The titles are supplied again together with the select listener, and the strip is
        // rebuilt.
        tabLayout.setTabTitles(tabTitles)
                .setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // A tap records the index and moves the pager. The page-change listener
                        // below then reports the same position back to the tab strip.
                        currentTab = position;
                        viewPager.setCurrentItem(position);
                    }
                })
                .build();
        // Every pager event is forwarded so the tab indicator follows swipes. currentTab is
        // updated on selection as well, so it holds the last page shown by either input.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                currentTab = position;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }


}
