/*
 * Pairs a view that shows info, data and a downloaded file with a presenter whose methods return
 * ApiCall wrappers for an info request, a data post and a file download that reports progress.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

public interface DataContract {
    interface View2 extends LifecycleProvider {
        void showInfo(BaseResultData baseResultData);

        void showData(BaseResultData baseResultData);

        void showFile(ResponseBody responseBody);
    }

    interface Presenter extends ModelContract {
        ApiCall<BaseResultData> requestInfo(JsonObject jsonObject);

        ApiCall<BaseResultData> postData(JsonObject jsonObject);

        ApiCall<ResponseBody> downloadFile(String url, DownloadManager.ProgressListener listener);
    }
}
