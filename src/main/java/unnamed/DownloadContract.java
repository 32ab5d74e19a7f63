/*
 * View callbacks and the model call for a file download; the model returns a Flowable of the
 * response body and takes the listener that hears its progress.
 */
package unnamed;

import android.content.Intent;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;

/** A file download with progress (WebviewDownLoadService is both view and model). */
public interface DownloadContract {
    interface View {
        void showMessage(String message);

        void onDownloadResponse(ResponseBody body);

        void finishView();

        void hideLoading();

        void launchActivity(Intent intent);

        void showLoading();
    }

    interface Model {
        Flowable<ResponseBody> getDownloadCall(String url, DownloadManager.ProgressListener listener);
    }
}
