package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * Maps a point given in view coordinates to the point it stands for.
 */
public abstract class AbstractTransformer {

    @NonNull
    public abstract PointF mapPoint(float x, float y);
}
