package unnamed;

/** An image: its size and the {@link ConfigSource} it came with. */
public interface ImageProxy {
    int getWidth();

    int getHeight();

    @NonNull
    ConfigSource getImageInfo();
}
