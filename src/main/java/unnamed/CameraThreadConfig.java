package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** The executor and handler that camera work runs on. */
public abstract class CameraThreadConfig {

    @NotNull
    public abstract Executor getCameraExecutor();

    @NotNull
    public abstract Handler getSchedulerHandler();
}
