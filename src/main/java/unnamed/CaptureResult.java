package unnamed;

/** The result a {@link CameraSession} holds until it is closed. */
public interface CaptureResult {
    void close();
}
