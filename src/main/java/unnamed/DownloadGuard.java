package unnamed;

/** Ignores a repeated tap on a download button within a second of the last one. */
public final class DownloadGuard {
    private static long lastClick;

    private DownloadGuard() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 1000;
        lastClick = now;
        return fast;
    }
}
