package unnamed;

import java.util.LinkedHashSet;

/** A camera: its control, its info, the cameras it links and its configuration. */
public interface CameraBase {
    @NonNull
    CameraControl getCameraControl();

    @NonNull
    CameraInfo getCameraInfo();

    @NonNull
    LinkedHashSet<CameraInternal> getLinkedCameras();

    @NonNull
    CameraConfig getConfig();

    void setConfig(@Nullable CameraConfig config);
}
