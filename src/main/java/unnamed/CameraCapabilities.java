/*
 * Declares read-only camera properties: sensor orientation, mirroring, and a frame-rate range and
 * aspect ratio that must never be null.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;
import androidx.annotation.NonNull;

public interface CameraCapabilities {
   int getSensorOrientation();

   boolean isMirrored();

   @NonNull
   Range<Integer> getFpsRange();
   @NonNull
   Rational getAspectRatio();
}
