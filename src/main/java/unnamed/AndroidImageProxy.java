package unnamed;

import android.media.Image;

/** An {@link ImageProxy} over a platform {@link Image}. */
public final class AndroidImageProxy implements ImageProxy {
    private final Image image;
    private final ConfigSource imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        // A platform image carries no tags and no rotation, only its timestamp.
        this.imageInfo = AmountRecord.of(ParamMap.empty(), image.getTimestamp(), 0);
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @NonNull
    @Override
    public ConfigSource getImageInfo() {
        return imageInfo;
    }
}
