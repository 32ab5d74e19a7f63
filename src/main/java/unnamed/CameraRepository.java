package unnamed;

/** Holds the cameras a {@link CameraInternal} belongs to. */
public final class CameraRepository {
}
