/*
 * Static helper for testing a capture request against a camera control; matches returns false for
 * any input.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class PredicateHelper {

    public static boolean matches(CameraControl cameraControl,
                                  CaptureRequest captureRequest) {
        return false;
    }

}
