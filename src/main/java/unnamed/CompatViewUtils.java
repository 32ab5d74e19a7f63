/*
 * Forwards animation-matrix and matrix-transform calls to the View methods of the same names, and
 * turns each one into a silent no-op once that method proves missing at runtime.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

@ApiRequired(21)
public class CompatViewUtils extends ViewUtilsBase {

    /**
     * These flags are static and shared by all instances: after one NoSuchMethodError a flag stays
     * false, so later calls skip the View method without retrying.
     */
    private static boolean canSetAnimationMatrix = true;
    private static boolean canTransformMatrixToGlobal = true;
    private static boolean canTransformMatrixToLocal = true;

    @Override
    @SuppressLint("NewApi")
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        if (canSetAnimationMatrix) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                // Only NoSuchMethodError is caught; other errors still propagate to the caller.
                canSetAnimationMatrix = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        if (canTransformMatrixToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformMatrixToGlobal = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        if (canTransformMatrixToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformMatrixToLocal = false;
            }
        }
    }
}
