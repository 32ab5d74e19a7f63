/*
 * Base class for transition propagation that records each view's visibility and its on-screen
 * centre, and exposes both through getters for subclasses. When the data is missing, the getters
 * return View.GONE for visibility and -1 for either coordinate.
 */
package unnamed;

import android.view.View;
import androidx.transition.TransitionPropagation;
import androidx.transition.TransitionValues;

public abstract class VisibilityPropagation extends TransitionPropagation {

    private static final String PROP_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROP_CENTER = "android:visibilityPropagation:center";

    /**
     * Keys returned by getPropagationProperties, which tell the transition framework which
     * captured values this propagation adds.
     */
    private static final String[] PROP_KEYS = {
            PROP_VISIBILITY,
            PROP_CENTER
    };

    private static int getCenterCoordinate(TransitionValues values, int index) {
        if (values == null) {
            return -1;
        }
        int [] coordinates = (int[]) values.values.get(PROP_CENTER);
        if (coordinates == null) {
            return -1;
        }

        // Index 0 is the x coordinate and index 1 is y, matching the array that captureValues
        // stores.
        return coordinates[index];
    }


    @Override
    public void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Reuses the visibility already captured under the Visibility transition's key when
        // present; otherwise it reads the view's current visibility.
        Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = view.getVisibility();
        }
        transitionValues.values.put(PROP_VISIBILITY, visibility);
        // Center of the view on screen, including its translation
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Example: a view at screen position (100, 200) with translation (10.4, -3.6) and size 50
        // by 30 gets the centre (100+10+25, 200-4+15) = (135, 211).
        loc[0] += Math.round(view.getTranslationX());
        loc[0] += view.getWidth()/2;
        loc[1] += Math.round(view.getTranslationY());
        loc[1] += view.getHeight()/2;
        transitionValues.values.put(PROP_CENTER, loc);
    }

    @Override
    public String[] getPropagationProperties() {
        return PROP_KEYS;
    }

    public int getViewVisibility(TransitionValues transitionValues) {
        if (transitionValues == null) {
            return View.GONE;
        }
        Integer visibility = (Integer) transitionValues.values.get(PROP_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    public int getViewX(TransitionValues transitionValues) {
        return getCenterCoordinate(transitionValues, 0);
    }

    public int getViewY(TransitionValues transitionValues) {
        return getCenterCoordinate(transitionValues, 1);
    }
}
