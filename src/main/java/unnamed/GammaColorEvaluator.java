/*
 * Blends two packed ARGB ints. Alpha is interpolated directly; red, green and blue are first
 * raised to the power 2.2, interpolated, then raised to 1/2.2, scaled to 0..255 and rounded.
 */
package unnamed;

import android.animation.TypeEvaluator;
import androidx.annotation.RestrictTo;

/**
 * {@link android.animation.TypeEvaluator} implementation for colors that interpolates
 * in linear color space.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class GammaColorEvaluator implements TypeEvaluator {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Start and end must be Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing. Each channel is masked out and scaled to 0..1.
        int startInt = (Integer) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0.5 per channel in linear
        // space. Then 0.5^(1/2.2) ≈ 0.730, and times 255 that is about 186, so the midpoint is
        // 0xFFBABABA rather than 0xFF808080.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Alpha 255 shifted left by 24 sets the sign bit, so opaque results come out as negative
        // ints, which is the normal packed ARGB form.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

}
