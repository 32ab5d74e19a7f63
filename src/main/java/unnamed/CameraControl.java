/*
 * Asynchronous camera control contract. Zoom, torch, exposure and option requests each report
 * their result through a ListenableFuture, while getConfig returns the configuration directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

   @NonNull
   ListenableFuture<Void> setZoomRatio(@FloatRange(from = 0.0, to = 1.0) float ratio);

   @NonNull
   ListenableFuture<Void> resetZoom();

   @NonNull
   ListenableFuture<Integer> getZoomLevel(int index);

   @NonNull
   ListenableFuture<Void> setTorchEnabled(boolean enabled);

   @NonNull
   ListenableFuture<Void> setExposureCompensation(float index);

   @NonNull
   ListenableFuture<CaptureOutcome> applyOptions(@NonNull CameraOptions options);

   @NonNull
   CameraConfig getConfig();

   /**
    * Checked exception that carries a message and, optionally, a cause; its constructors are
    * limited to the library group.
    */
   final class CameraControlException extends Exception {

      @LibraryRestriction(LibraryRestriction.Scope.LIBRARY_GROUP)
      public CameraControlException(@NonNull String message) {
         super(message);
      }

      @LibraryRestriction(LibraryRestriction.Scope.LIBRARY_GROUP)
      public CameraControlException(@NonNull String message, @NonNull Throwable cause) {
         super(message, cause);
      }

   }

}
