// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.listener.OnItemClickListener): a tap
// on a page, with the page's index in the list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
