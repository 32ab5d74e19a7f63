/*
 * Callback that receives a fling gesture's two motion events and velocities.
 */
package unnamed;

import android.view.MotionEvent;

public interface OnFlingListener {
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY);
}
