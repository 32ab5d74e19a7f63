/*
 * Builds its tabs only when build runs. The chained setters just store the titles, the current
 * index and the listener, so they must come first. build drops any earlier tabs, adds one
 * equal-width TextView per title, then colours the current one. onPageSelected is the single place
 * the selection and colours change, called both by tab taps and by whoever forwards the pager's
 * page changes.
 */
package com.sylaza.oilbuy.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnTabSelectListener;

/**
 * A row of text tabs that follows a ViewPager: titles and the current tab are set, build() lays
 * them out, a tap is reported to the listener, and the pager's page changes move the selection.
 */
public class JDTabLayout extends LinearLayout {
    /**
     * Starts empty, so build before setTabTitles yields no tabs instead of failing.
     */
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;

    public JDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public JDTabLayout setTabTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    public JDTabLayout setCurrentTab(int tab) {
        this.currentTab = tab;
        return this;
    }

    public JDTabLayout setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public JDTabLayout build() {
        // Clearing first lets build run again after new titles without duplicating tabs.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                // The tap colours the tab before the listener runs. A listener that moves the
                // pager will call onPageSelected again with the same index.
                onPageSelected(position);
                if (listener != null) listener.onTabSelect(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(currentTab);
        return this;
    }

    /**
     * Blue #158BF9 marks the chosen tab and dark grey the rest. An index outside the tabs leaves
     * every tab grey but is still stored.
     */
    public void onPageSelected(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#158BF9") : Color.parseColor("#333333"));
        }
    }

    /**
     * Scrolling between pages changes nothing. Colours switch only when a page is selected.
     */
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
