/*
 * Session close strategy that reads the capture result from a CameraSession and closes a result
 * asynchronously. It closes the result directly only when the close future fails.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public final class SessionCloseHandler extends SessionCloseBase {

   @Nullable
   @Override
   public CaptureResult acquireSession(@NonNull CameraSession cameraSession) {
      return cameraSession.getCaptureResult();
   }

   @Override
   public void closeSessionAsync(@NonNull final CaptureResult result) {
      // directExecutor runs the callback on whichever thread completes the future.
      Futures.addCallback(closeSessionFuture(result), new FutureCallback<Void>() {
         @Override
         public void onSuccess(@Nullable Void aVoid) {
            // No action required when successful.
         }

         @Override
         public void onFailure(@NonNull Throwable t) {
            result.close();
         }
      }, MoreExecutors.directExecutor());
   }

   /**
    * Holds no resources of its own, so there is nothing to release.
    */
   @Override
   public void release() {

   }
}
