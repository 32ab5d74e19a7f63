package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import android.hardware.camera2.CaptureResult;
import androidx.annotation.NonNull;

/**
 * A source of capture results.
 */
public interface CaptureSource {

    /**
     * Returns the supported capture modes.
     */
    @NonNull
    List<Integer> getSupportedModes();

    /**
     * Submits a request in the given capture mode.
     *
     * @param captureMode the capture mode for the request.
     * @return a future holding the result of the request.
     */
    @NonNull
    ListenableFuture<CaptureResult> submitRequest(int captureMode);
}
