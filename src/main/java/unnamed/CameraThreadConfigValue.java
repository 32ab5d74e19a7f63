/*
 * Immutable value holding a camera Executor and a scheduler Handler. The constructor rejects null
 * for both, so equals, hashCode and toString can use the fields without null checks.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfigValue extends CameraThreadConfig {

    private final Executor cameraExecutor;
    private final Handler schedulerHandler;

    public CameraThreadConfigValue(
            Executor cameraExecutor,
            Handler schedulerHandler) {
        // Each check throws NullPointerException naming the missing argument before any field is
        // set.
        if (cameraExecutor == null) {
            throw new NullPointerException("Null cameraExecutor");
        }
        this.cameraExecutor = cameraExecutor;
        if (schedulerHandler == null) {
            throw new NullPointerException("Null schedulerHandler");
        }
        this.schedulerHandler = schedulerHandler;
    }

    @NotNull
    @Override
    public Executor getCameraExecutor() {
        return cameraExecutor;
    }

    @NotNull
    @Override
    public Handler getSchedulerHandler() {
        return schedulerHandler;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any CameraThreadConfig, so another subclass with equal
        // executor and handler counts as equal.
        if (o instanceof CameraThreadConfig) {
            CameraThreadConfig that = (CameraThreadConfig) o;
            return this.cameraExecutor.equals(that.getCameraExecutor())
                    && this.schedulerHandler.equals(that.getSchedulerHandler());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, so equal
        // fields give equal hashes, as equals requires; field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= cameraExecutor.hashCode();
        h$ *= 1000003;
        h$ ^= schedulerHandler.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints both fields inside braces, labelled with the base type name.
        return "CameraThreadConfig{"
                + "cameraExecutor=" + cameraExecutor + ", "
                + "schedulerHandler=" + schedulerHandler
                + "}";
    }

}
