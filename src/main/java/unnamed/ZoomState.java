/*
 * Read-only holder of four zoom values set once in the constructor; three getters are restricted
 * to the library group, and the aspect ratio may be null.
 */
package unnamed;

import android.util.Rational;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Represents zooming-related states.
 */
public class ZoomState {
    private float zoomRatio;
    private float linearZoom;
    /**
     * May be null; getAspectRatio passes null through.
     */
    @Nullable
    private Rational aspectRatio;
    private float minZoomRatio;

    /**
     * The argument order differs from the field order: the minimum ratio comes second and the
     * linear zoom third, so callers must pass them in that order.
     */
    public ZoomState(float zoomRatio, float minZoomRatio, float linearZoom,
            @Nullable Rational aspectRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Gets the linear zoom value.
     */
    public float getLinearZoom() {
        return linearZoom;
    }

    /**
     * Gets the aspect ratio.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    public Rational getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Gets the zoom ratio.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getZoomRatio() {
        return zoomRatio;
    }

    /**
     * Get the minimum zoom ratio.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getMinZoomRatio() {
        return minZoomRatio;
    }
}
