package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** The images of one capture, one per capture id. */
public interface ImageProxyBundle {
    @NonNull
    ListenableFuture<ImageProxy> getImageProxy(int captureId);

    @NonNull
    List<Integer> getCaptureIds();
}
