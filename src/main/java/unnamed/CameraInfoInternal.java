package unnamed;

/** The {@link CameraInfo} of a {@link CameraInternal}. */
public interface CameraInfoInternal extends CameraInfo {
}
