package unnamed;

/** What applying {@link CameraOptions} came to. */
public final class CaptureOutcome {
}
