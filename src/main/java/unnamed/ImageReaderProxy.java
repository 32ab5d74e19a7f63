package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A reader of images, as {@link ImageProxy} each. */
public interface ImageReaderProxy {
    @Nullable
    ImageProxy acquireLatestImage();

    @Nullable
    ImageProxy acquireNextImage();

    void close();

    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    @Nullable
    Surface getSurface();

    void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener,
            @NonNull Executor executor);

    void clearOnImageAvailableListener();

    /** Told when the reader has a new image. */
    interface OnImageAvailableListener {
        void onImageAvailable(@NonNull ImageReaderProxy imageReader);
    }
}
