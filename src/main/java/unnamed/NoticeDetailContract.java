/*
 * View side of one notice. showNoticeDetail gets the fetched notice, saveFile gets the downloaded
 * attachment body, and the last two methods close or navigate.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** A notice's detail and its attachment (NoticeDetailActivity). */
public interface NoticeDetailContract {
    interface View extends LifecycleProvider {
        void showNoticeDetail(BaseResultData data);

        void saveFile(ResponseBody body);

        void killMyself();

        void launchIntent(Intent intent);
    }
}
