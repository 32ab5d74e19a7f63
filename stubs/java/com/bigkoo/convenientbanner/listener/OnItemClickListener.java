// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.listener.OnItemClickListener): a tap
// on a page, with the page's index in the list. Callers override onItemClick or the short name a.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    default void onItemClick(int position) {
        a(position);
    }

    default void a(int position) {
    }
}
