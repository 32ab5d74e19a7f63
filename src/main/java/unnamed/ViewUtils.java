/*
 * Gives transitions one static entry point for view operations whose implementation depends on the
 * Android version. A ViewUtilsImpl is chosen once, when the class is initialised, and most methods
 * forward to it. Overlay and window-id wrappers are instead chosen per call, with SDK 18 as the
 * dividing line. Two Property objects expose translation alpha and clip bounds so animators can
 * drive them by property.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/**
 * View工具类，按系统版本委托给不同实现
 */
public class ViewUtils {
    private static final String TAG = "ViewUtils";

    /**
     * Assigned once in the static block, before any static method of this class can run.
     */
    private static ViewUtilsImpl impl;

    /**
     * Routes through getTranslationAlpha and setTranslationAlpha, so an animator uses the same
     * version-specific impl as direct calls.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewUtils.getTranslationAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            ViewUtils.setTranslationAlpha(view, alpha);
        }
    };

    /**
     * Delegates both directions to ViewCompat rather than the impl.
     */
    public static final Property<View, Rect> CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
        @Override
        public Rect get(View view) {
            return ViewCompat.getClipBounds(view);
        }

        @Override
        public void set(View view, Rect clipBounds) {
            ViewCompat.setClipBounds(view, clipBounds);
        }
    };

    /**
     * Only static members; no instances are made.
     */
    private ViewUtils() {
    }

    static {
        // Takes the first branch whose minimum level the device meets. Example: SDK 26 fails the
        // 29 test and passes 23, giving ViewUtilsApi23. SDK 21 gets CompatViewUtils, and anything
        // below 19 gets ViewUtilsImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new ViewUtilsApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            impl = new ViewUtilsApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new CompatViewUtils();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new ViewUtilsBase();
        } else {
            impl = new ViewUtilsImpl();
        }
    }

    public static void resetNonTransitionAlpha(@NonNull View view) {
        impl.resetNonTransitionAlpha(view);
    }

    public static ViewOverlayImpl getOverlay(@NonNull View view) {
        // Builds a new wrapper on each call; below SDK 18 the static factory
        // ViewOverlayApi14.createFrom is used instead of a constructor.
        return Build.VERSION.SDK_INT >= 18 ? new ViewOverlayApi18(view) : ViewOverlayApi14.createFrom(view);
    }

    public static float getTranslationAlpha(@NonNull View view) {
        return impl.getTranslationAlpha(view);
    }

    public static WindowIdImpl getWindowId(@NonNull View view) {
        // Below SDK 18 the wrapper is built from the view's window token rather than the view
        // itself.
        return (WindowIdImpl) (Build.VERSION.SDK_INT >= 18 ? new WindowIdApi18(view) : new WindowIdApi14(view.getWindowToken()));
    }

    public static void saveNonTransitionAlpha(@NonNull View view) {
        impl.saveNonTransitionAlpha(view);
    }

    public static void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        impl.setAnimationMatrix(view, matrix);
    }

    public static void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTranslationAlpha(@NonNull View view, float alpha) {
        impl.setTranslationAlpha(view, alpha);
    }

    public static void setTransitionVisibility(@NonNull View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

    public static void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        impl.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        impl.transformMatrixToLocal(view, matrix);
    }
}
