/*
 * Describes a camera session: its config, name, optional id, flags, surface and latest capture
 * result, plus adding a callback paired with an executor and removing it again.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraSession extends CameraControl {

    @Override
    @NotNull
    CameraConfig getConfig();

    @NotNull
    String getName();

    @MaybeNull
    Integer getId();

    @NotNull
    CameraFlags getFlags();

    @NotNull
    CameraSurface getSurface();

    @MaybeNull
    CaptureResult getCaptureResult();

    void setCallback(@NotNull Executor executor, @NotNull CallbackAdapter callback);

    void removeCallback(@NotNull CallbackAdapter callback);

}
