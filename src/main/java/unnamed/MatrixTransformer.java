/*
 * Maps points through a matrix that the main thread rebuilds from an image source when the window
 * size changes, while any thread may map points. Both methods lock on this instance, so readers
 * always see the most recently stored matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Size;

import androidx.annotation.CheckResult;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

/**
 * 基于matrix的指示点变换计算器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MatrixTransformer extends AbstractTransformer {

    /**
     * 未设置matrix时返回的点
     */
    public static final PointF DEFAULT_SCALE = new PointF(2.0f, 2.0f);

    /**
     * Supplies the matrix for each new window size; never replaced after construction.
     */
    @NonNull
    private final ImageSource source;

    @Nullable
    @GuardedBy("this")
    private Matrix matrix;

    public MatrixTransformer(@NonNull ImageSource source) {
        this.source = source;
    }

    /**
     * Maps x and y in place inside a copy array under the lock. With no matrix, it returns the
     * shared DEFAULT_SCALE instance, so mutating the result would change it for every caller.
     */
    @CheckResult
    @NonNull
    @Override
    public PointF mapPoint(float x, float y) {
        float[] points = {x, y};
        synchronized (this) {
            if (matrix == null) {
                return DEFAULT_SCALE;
            }
            matrix.mapPoints(points);
        }
        return new PointF(points[0], points[1]);
    }

    @UiThread
    public void updateMatrix(@NonNull Size windowSize, int flag) {

        ThreadChecks.assertMainThread();

        synchronized (this) {

            // A zero width or height clears the matrix, so mapPoint falls back to DEFAULT_SCALE
            // until a nonzero size arrives.
            if (windowSize.getWidth() == 0 || windowSize.getHeight() == 0) {
                matrix = null;
                return;
            }

            matrix = source.computeMatrix(windowSize, flag);
        }
    }
}
