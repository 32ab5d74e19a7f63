/*
 * Turns a fling gesture into wheel scrolling: only the vertical velocity is passed to the wheel's
 * scrollBy, the horizontal velocity is ignored, and returning true tells the GestureDetector the
 * fling was handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
   private final WheelView wheelView;

   @Override
   public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      this.wheelView.scrollBy(velocityY);
      return true;
   }

   public WheelFlingListener(WheelView wheelView) {
      this.wheelView = wheelView;
   }
}
