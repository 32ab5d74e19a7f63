package unnamed;

/** The flags a {@link CameraSession} was opened with. */
public final class CameraFlags {
}
