package unnamed;

/** The surface a {@link CameraSession} draws into. */
public final class CameraSurface {
}
