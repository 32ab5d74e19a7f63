package unnamed;

/** The configuration a camera runs with. */
public interface CameraConfig {
}
