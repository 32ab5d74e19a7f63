package unnamed;

/** What a camera tells of itself. */
public interface CameraInfo {
}
