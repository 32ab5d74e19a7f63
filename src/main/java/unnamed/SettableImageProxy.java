/*
 * Wraps an ImageProxy and reports a size and info fixed at construction instead of the wrapped
 * image's own. Width and height come from that Size, so they can differ from the underlying
 * image's real dimensions.
 */
package unnamed;

import android.util.Size;

/** An image given another size and {@link ConfigSource} than it came with. */
public final class SettableImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final Size size;
    private final ConfigSource imageInfo;

    public SettableImageProxy(@NonNull ImageProxy image, @NonNull Size size,
            @NonNull ConfigSource imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @NonNull
    @Override
    public ConfigSource getImageInfo() {
        return imageInfo;
    }
}
