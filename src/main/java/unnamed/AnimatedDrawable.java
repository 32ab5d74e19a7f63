package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A drawable that plays an animation and tells its listeners of the animation's events. */
public abstract class AnimatedDrawable extends Drawable {
    public final List<AnimationListener> listeners = new ArrayList<>();
}
