/*
 * View side of the notice list. showNotices gets each page response, and the other methods set up
 * the list, close the page or navigate.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The notice list (NoticeListActivity). */
public interface NoticeListContract {
    interface View extends LifecycleProvider {
        void showNotices(BaseResultData data);

        void initRecycler();

        void closePage();

        void startIntent(Intent intent);
    }
}
