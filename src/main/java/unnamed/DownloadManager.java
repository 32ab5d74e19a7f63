package unnamed;

/** The progress listener of a download, under each name its callers use (all one type: ProgressListener). */
public class DownloadManager {
    public interface ProgressListener {
        /** Bytes read so far, the whole length (-1 if unknown), and whether the body is read to its end. */
        void onProgress(long progress, long total, boolean done);
    }

    public interface Callback extends ProgressListener {
    }

    public interface DownloadListener extends ProgressListener {
    }

    public interface Listener extends ProgressListener {
    }
}
