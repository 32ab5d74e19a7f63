/*
 * Collects the images of one set of captures. The constructor makes one unset future per capture
 * id, addImageProxy completes the future whose id the image's tag holds under tagBundleKey, and
 * getImageProxy hands those futures to consumers to wait on.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link ImageProxyBundle} filled by {@link #addImageProxy}: an image goes to the capture id
 * its info tags under the bundle's key.
 */
public final class SettableImageProxyBundle implements ImageProxyBundle {
    private final List<Integer> captureIds;
    private final String tagBundleKey;
    private final Map<Integer, SettableFuture<ImageProxy>> futures = new HashMap<>();

    public SettableImageProxyBundle(@NonNull List<Integer> captureIds, @NonNull String tagBundleKey) {
        this.captureIds = captureIds;
        this.tagBundleKey = tagBundleKey;
        for (Integer captureId : captureIds) {
            futures.put(captureId, SettableFuture.create());
        }
    }

    public void addImageProxy(@NonNull ImageProxy imageProxy) {
        Integer captureId = (Integer) imageProxy.getImageInfo().getRequestFactory().getValue(tagBundleKey);
        // Precondition: the tag must name an id given to the constructor, otherwise get returns
        // null and set throws NullPointerException. A second image for the same id is ignored,
        // since set returns false once a future is done.
        futures.get(captureId).set(imageProxy);
    }

    @NonNull
    @Override
    public ListenableFuture<ImageProxy> getImageProxy(int captureId) {
        // An id not given to the constructor returns null here.
        return futures.get(captureId);
    }

    @NonNull
    @Override
    public List<Integer> getCaptureIds() {
        return captureIds;
    }
}
