package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Takes the result a {@link CameraSession} holds and closes it. */
public abstract class SessionCloseBase {

    @Nullable
    public abstract CaptureResult acquireSession(@NonNull CameraSession cameraSession);

    public abstract void closeSessionAsync(@NonNull CaptureResult result);

    public abstract void release();

    /** Closes the result; the future fails with what closing threw. */
    @NonNull
    protected ListenableFuture<Void> closeSessionFuture(@NonNull CaptureResult result) {
        return Futures.submit(result::close, MoreExecutors.directExecutor());
    }
}
