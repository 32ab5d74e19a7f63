package unnamed;

/** Describes one camera, as an {@link Interceptor} sees it. */
public interface CameraDescriptor {
}
