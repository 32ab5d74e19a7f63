// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.Holder): makes one page's
// view and fills it with that page's data (UpdateUI; bindData is the name a pager copy here uses).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);

    default void bindData(Context context, int position, T data) {
        UpdateUI(context, position, data);
    }
}
