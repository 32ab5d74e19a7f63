/*
 * Static helpers that pad numbers to two-digit strings and convert dp and sp to pixels using the
 * display metrics of a Context.
 */
package unnamed;

import android.content.Context;

/**
 * 尺寸相关(dp,sp)的工具类
 *
 */
public final class DimensionUtils {
    public DimensionUtils() {
    }

    /**
     * Values below 10 gain a leading zero: 7 gives "07" and 12 gives "12". A negative value such
     * as -3 gives "0-3".
     */
    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatTwoDigits(int value) {
        // Values over 99 lose their last digit, so 123 gives "12". Values up to 9 are padded, so 5
        // gives "05".
        return value > 99 ? String.valueOf(value / 10) :
                (value <= 9 ? "0" + value : String.valueOf(value));
    }

    /**
     * dp→px
     *
     * @param context 上下文对象
     * @param dp      dp
     * @return px
     */
    public static int dpToPx(Context context, float dp) {
        // Zero or negative dp returns 0. Otherwise adding 0.5 before the int cast rounds the
        // result: 3 dp at density 1.5 gives 4.5 + 0.5, which becomes 5.
        if (dp <= 0) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    /**
     * sp→px
     *
     * @param context 上下文对象
     * @param sp      sp
     * @return px
     */
    public static float spToPx(Context context, float sp) {
        if (sp <= 0) return 0;
        // Unlike dpToPx, this result is not rounded: 14 sp at scaledDensity 2.0 returns 28.0.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
