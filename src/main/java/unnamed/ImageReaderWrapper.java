/*
 * Adapts ImageReader to ImageReaderProxy, with each public method holding the wrapper's lock.
 * Images come back wrapped in AndroidImageProxy, or as null when the reader has none or reports
 * itself uninitialized. Listener registration takes two hops: the reader calls back on the handler
 * from MainThreadAsyncHandler, which then hands the wrapper to the caller's listener on the
 * caller's executor.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An {@link ImageReaderProxy} backed by an {@link ImageReader}; every operation locks this
 * instance while using the underlying reader.
 */
public final class ImageReaderWrapper implements ImageReaderProxy {
    @GuardedBy("this")
    private final ImageReader imageReader;

    /**
     * Construct an instance wrapping the given {@link ImageReader}.
     *
     * @param imageReader the instance to wrap.
     */
    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    private boolean isUninitializedError(RuntimeException e) {
        // Matches only this exact message; any other RuntimeException, including one with a null
        // message, yields false and is rethrown by the callers.
        return "ImageReaderContext is not initialized".equals(e.getMessage());
    }

    @Nullable
    @Override
    public synchronized ImageProxy acquireLatestImage() {
        Image image = null;

        try {
            image = imageReader.acquireLatestImage();
        } catch (RuntimeException e) {
            // an uninitialized reader yields no image
            if (!isUninitializedError(e)) {
                throw e;
            }
        }

        // Null also covers an empty queue, since ImageReader returns null when no image is ready.
        if (image == null) {
            return null;
        }
        return new AndroidImageProxy(image);
    }

    @Override
    public synchronized int getHeight() {
        return imageReader.getHeight();
    }

    @Override
    public synchronized int getImageFormat() {
        return imageReader.getImageFormat();
    }

    @Override
    public synchronized void close() {
        imageReader.close();
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        // Passing null for both removes the callback, so later images go unannounced.
        imageReader.setOnImageAvailableListener(null, null);
    }

    @Nullable
    @Override
    public synchronized Surface getSurface() {
        return imageReader.getSurface();
    }

    @Override
    public synchronized int getMaxImages() {
        return imageReader.getMaxImages();
    }

    @Nullable
    @Override
    public synchronized ImageProxy acquireNextImage() {
        Image image = null;
        try {
            image = imageReader.acquireNextImage();
        } catch (RuntimeException e) {
            // an uninitialized reader yields no image
            if (!isUninitializedError(e)) {
                throw e;
            }
        }

        if (image == null) {
            return null;
        }
        return new AndroidImageProxy(image);
    }

    @Override
    public synchronized int getWidth() {
        return imageReader.getWidth();
    }

    @Override
    public synchronized void setOnImageAvailableListener(
            @NonNull OnImageAvailableListener imageListener, @NonNull Executor executor) {
        ImageReader.OnImageAvailableListener onImageAvailableListener =
                reader -> dispatchImageAvailable(executor, imageListener, reader);

        // The handler only schedules; the listener itself runs on the given executor.
        imageReader.setOnImageAvailableListener(onImageAvailableListener, MainThreadAsyncHandler.getInstance());
    }

    private void notifyListener(OnImageAvailableListener imageListener) {
        imageListener.onImageAvailable(this);
    }

    private void dispatchImageAvailable(Executor executor, OnImageAvailableListener imageListener,
            ImageReader reader) {
        // The listener receives this wrapper, not the raw reader, so it acquires images through
        // the synchronized methods.
        executor.execute(() -> notifyListener(imageListener));
    }
}
