/*
 * Callback that receives a RectF when an implementer reports a matrix change.
 */
package unnamed;

import android.graphics.RectF;

/**
 * MatrixChange的接口
 *
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
