package unnamed;

/** Options a {@link CameraControl} applies in one go. */
public final class CameraOptions {
}
