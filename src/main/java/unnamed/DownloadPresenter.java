/*
 * Holds the model, the view and the application used to find the cache directory; download blocks
 * until the whole body is written to disk.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Downloads a file into {external cache}/WebDownload/{fileName}.temp on the calling thread (the
 * service's worker thread); the listener hears the progress. A failed download throws.
 */
public class DownloadPresenter {
    private final DownloadContract.Model model;
    private final DownloadContract.View view;
    private final Application application;

    public DownloadPresenter(DownloadContract.Model model, DownloadContract.View view, Application application) {
        this.model = model;
        this.view = view;
        this.application = application;
    }

    public void download(String url, String fileName, DownloadManager.ProgressListener listener) throws IOException {
        // blockingLast waits for the Flowable to finish and takes its last body; a Flowable that
        // completes empty throws NoSuchElementException.
        ResponseBody body = model.getDownloadCall(url, listener).blockingLast();
        File dir = new File(application.getExternalCacheDir(), "WebDownload");
        dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName + ".temp"))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        // The view gets the body only after its bytes are on disk and its stream has been closed
        // by the try block.
        view.onDownloadResponse(body);
    }
}
