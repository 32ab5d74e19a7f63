package unnamed;

import android.util.Size;
import android.view.Surface;

/** Processes the images of a capture into an output surface. */
public interface CaptureProcessor {
    void onOutputSurface(@NonNull Surface surface, int imageFormat);

    void process(@NonNull ImageProxyBundle bundle);

    void onResolutionUpdate(@NonNull Size size);
}
