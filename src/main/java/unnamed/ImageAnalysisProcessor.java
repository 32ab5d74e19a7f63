/*
 * Runs a two-stage capture pipeline. process records the image info of the bundle's first capture
 * and forwards the bundle to nextProcessor, which renders into the YUV_420_888 ImageReader created
 * by onResolutionUpdate. Each image arriving there is paired on the executor with the stored info
 * and sent on to outputProcessor as a single-image bundle. onResolutionUpdate must run before
 * images can arrive, and each process call must come before the image it produces, since
 * processImage consumes the stored info once.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import androidx.core.util.Preconditions;

/**
 * A {@link CaptureProcessor} that feeds a first processor into an {@link ImageReaderProxy},
 * then passes each image it produces, with the {@link ConfigSource} of the last processed bundle,
 * on to an output processor.
 */
public class ImageAnalysisProcessor implements CaptureProcessor {
    private final Executor executor;
    private final CaptureProcessor outputProcessor;
    private final int maxImages;
    private final CaptureProcessor nextProcessor;
    private ImageReaderProxy imageReaderProxy = null;
    /**
     * Shared between process and the image callback, so it is guarded by this. It holds one info
     * at a time, so a second process before an image arrives replaces the first.
     */
    private ConfigSource imageInfo = null;

    public ImageAnalysisProcessor(@NonNull CaptureProcessor nextImageProcessor,
            int maxImages, @NonNull CaptureProcessor outputProcessor, @NonNull Executor executor) {
        this.nextProcessor = nextImageProcessor;
        this.outputProcessor = outputProcessor;
        this.executor = executor;
        this.maxImages = maxImages;
    }

    @Override
    public void onOutputSurface(@NonNull Surface surface, int imageFormat) {
        outputProcessor.onOutputSurface(surface, imageFormat);
    }

    @Override
    public void onResolutionUpdate(@NonNull Size size) {
        ImageReaderProxy previousReaderProxy = imageReaderProxy;
        imageReaderProxy = new ImageReaderWrapper(ImageReader.newInstance(size.getWidth(),
                size.getHeight(), ImageFormat.YUV_420_888, maxImages));
        // The next processor is pointed at the new surface before the old reader is closed, so it
        // is not left with a surface whose reader is gone.
        nextProcessor.onOutputSurface(imageReaderProxy.getSurface(), ImageFormat.YUV_420_888);
        if (previousReaderProxy != null) {
            previousReaderProxy.clearOnImageAvailableListener();
            previousReaderProxy.close();
        }
        nextProcessor.onResolutionUpdate(size);
        outputProcessor.onResolutionUpdate(size);
        // The listener is installed last, after both processors know the new size.
        imageReaderProxy.setOnImageAvailableListener(
                new ImageReaderProxy.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(@NonNull ImageReaderProxy imageReader) {
                        processImage(imageReader.acquireNextImage());
                    }
                }, executor);
    }

    @Override
    public void process(@NonNull ImageProxyBundle imageSource) {
        List<Integer> types = (List<Integer>) imageSource.getCaptureIds();
        Future<ImageProxy> imageInfoSession =
                imageSource.getImageProxy(types.get(0));
        // The future must already be complete; get only unwraps it, and a failure there becomes an
        // IllegalArgumentException.
        Preconditions.checkState(imageInfoSession.isDone());
        try {
            ImageProxy imageInfoProxy = imageInfoSession.get();
            synchronized (this) {
                imageInfo = imageInfoProxy.getImageInfo();
            }
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalArgumentException(
                    "Can not successfully extract ImageProxy from the ImageProxyBundle.");
        }
        nextProcessor.process(imageSource);
    }

    public void closeImageReader() {
        if (imageReaderProxy != null) {
            imageReaderProxy.clearOnImageAvailableListener();
            imageReaderProxy.close();
        }
    }

    /**
     * Wraps the image with the stored image info and sends it to the output processor.
     */
    public void processImage(ImageProxy imageProxy) {
        Size size = new Size(imageProxy.getWidth(), imageProxy.getHeight());

        ConfigSource imageInfo;
        synchronized (this) {
            // Taking and clearing the info under the lock ties each info to exactly one image; an
            // image that arrives with no info pending fails this check.
            Preconditions.checkNotNull(this.imageInfo);
            imageInfo = this.imageInfo;
            this.imageInfo = null;
        }

        // The first key of the request's tag bundle becomes the bundle key, and its Integer value
        // becomes the capture id of the one-element bundle sent on.
        String tagBundleKey =
                (String) imageInfo.getRequestFactory().getKeys().iterator().next();
        int id = (Integer) imageInfo.getRequestFactory().getValue(tagBundleKey);
        SettableImageProxy processedImageProxy = new SettableImageProxy(imageProxy, size, imageInfo);

        SettableImageProxyBundle imageBundle = new SettableImageProxyBundle(
                Collections.singletonList(id), tagBundleKey);
        imageBundle.addImageProxy(processedImageProxy);
        outputProcessor.process(imageBundle);
    }
}
