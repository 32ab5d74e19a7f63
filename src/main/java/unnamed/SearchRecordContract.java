/*
 * View callbacks for the product search: the search answer, closing the screen and starting
 * another screen's intent.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The product search (SearchRecordActivity). */
public interface SearchRecordContract {
    interface SearchRecordView extends LifecycleProvider {
        void showSearchResult(BaseResultData data);

        void finishView();

        void launchIntent(Intent intent);
    }
}
