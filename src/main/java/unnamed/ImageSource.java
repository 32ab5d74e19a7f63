package unnamed;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives the matrix that maps points of a window of the given size, laid out by flag, onto the image.
 */
public interface ImageSource {

    @Nullable
    Matrix computeMatrix(@NonNull Size windowSize, int flag);
}
