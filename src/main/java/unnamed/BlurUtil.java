/*
 * Produces blurred bitmaps. Both entry points scale the input to a target size, draw it into a
 * bitmap one eighth as wide and tall, blur that small copy with stackBlur at radius 15, and log
 * the elapsed time. blurView takes the view's measured size, offsets the drawing by the view's
 * left and top, and sets the result as the view's background; blurBitmap returns the result
 * instead. stackBlur runs a horizontal pass into per-channel arrays, then a vertical pass that
 * writes back into the pixel array, each a sliding triangular-weighted window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Array;

public class BlurUtil {

    public static void blurView(Context context, Bitmap bitmap, View view) {
        long start = System.currentTimeMillis();
        Bitmap scaled = BitmapHelper.scale(bitmap, view.getMeasuredWidth(), view.getMeasuredHeight());
        float f = 8.0F;
        // The view must already be measured. The overlay is the measured size divided by 8 and
        // truncated, e.g. 1080x1920 gives 135x240; a side under 8 pixels gives zero, which
        // createBitmap rejects.
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / f), (int) (view.getMeasuredHeight() / f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        float left = -view.getLeft();
        // The translate comes before the scale, so it works in overlay pixels; that is why the
        // view offset is divided by f.
        canvas.translate(left / f, -view.getTop() / f);
        float scale = 1.0F / f;
        // With the 1/8 scale, the full-size scaled bitmap can be drawn at its own coordinates and
        // still land shrunk inside the overlay.
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // 2 = Paint.FILTER_BITMAP_FLAG
        paint.setFlags(2);
        canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
        // The overlay is a temporary created above, so it is blurred in place rather than copied.
        Bitmap blurred = stackBlur(overlay, 15, true);
        // The small blurred bitmap is stretched back over the view's bounds when the background is
        // drawn.
        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), blurred));
        Log.w("test", "cost " + (System.currentTimeMillis() - start) + "ms");
    }

    public static Bitmap blurBitmap(Bitmap bitmap, int width, int height) {
        long start = System.currentTimeMillis();
        float scaledWidth = width;
        float scaledHeight = height;
        // Unlike blurView, this draws from the top-left corner with no position offset.
        Bitmap scaled = BitmapHelper.scale(bitmap, scaledWidth, scaledHeight);
        float f = 8.0F;
        Bitmap overlay = Bitmap.createBitmap((int) (scaledWidth / f), (int) (scaledHeight / f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        float scale = 1.0F / f;
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
        Bitmap blurred = stackBlur(overlay, 15, true);
        Log.w("test", "cost " + (System.currentTimeMillis() - start) + "ms");
        return blurred;
    }

    // Stack blur over the RGB channels; the alpha channel is kept.
    public static Bitmap stackBlur(Bitmap source, int radius, boolean reuseSource) {
        Bitmap bitmap;
        // With reuseSource true the source itself is changed and returned; otherwise a mutable
        // copy is blurred and the source keeps its pixels.
        if (reuseSource) {
            bitmap = source;
        } else {
            bitmap = source.copy(source.getConfig(), true);
        }
        // A radius below 1 returns null instead of a bitmap, so a caller passing such a radius
        // must check the result.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        // pixels holds ARGB ints row by row, so pixel (x, y) is at y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int maxX = width - 1;
        int maxY = height - 1;
        // Window length; radius 15 gives 31 taps.
        int div = radius + radius + 1;
        int[] reds = new int[size];
        int[] greens = new int[size];
        int[] blues = new int[size];

        // Caches, per column or per row, where the pixel entering the window comes from, so the
        // edge clamp is computed only on the first row or column of each pass.
        int[] edges = new int[Math.max(width, height)];
        int divSum = div + 1 >> 1;
        // divSum is (radius + 1) squared, the sum of the triangular weights 1..radius+1..1; for
        // radius 15 that is 16 * 16 = 256.
        divSum *= divSum;
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        // Weighted sums go up to 255 * divSum, so a table of 256 * divSum entries replaces a
        // division per pixel; e.g. with divSum 256, an all-255 window sums to 65280 and
        // divTable[65280] is 255.
        for (int i = 0; i < tableSize; i++) divTable[i] = i / divSum;
        // Ring of div entries, each holding the red, green and blue of one tap in the current
        // window; both passes reuse it.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[] { div, 3 });
        // Tap weight is weightBase minus its distance from the centre: radius + 1 at the centre,
        // down to 1 at the ends.
        int weightBase = radius + 1;
        int index = 0;
        int rowOffset = 0;
        int[] entry;

        for (int y = 0; y < height; y++) {
            // redSum is the weighted window sum. redOut sums the centre and left half, whose
            // weights drop as the window moves; redIn sums the right half, whose weights rise.
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;

            for (int i = -radius; i <= radius; i++) {
                // The first window is centred on x = 0; taps off either end are clamped to the
                // row's edge pixels, so pixel 0 is repeated radius + 1 times.
                int pixel = pixels[index + Math.min(maxX, Math.max(i, 0))];
                entry = stack[i + radius];
                entry[0] = (pixel & 0xFF0000) >> 16;
                entry[1] = (pixel & 0xFF00) >> 8;
                entry[2] = pixel & 0xFF;
                int weight = weightBase - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (i > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
            }
            // Points at the ring slot of the window's centre pixel.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];

                // Moving one step lowers every centre and left-half weight by one, so subtracting
                // the out sum updates those taps in the weighted sum.
                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;

                // This slot holds the oldest tap, which leaves the window; it is removed from the
                // out sum and then overwritten with the entering pixel.
                entry = stack[(stackPointer - radius + div) % div];

                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];

                if (y == 0) {
                    // The entering column is x + radius + 1, clamped to the last column; e.g.
                    // radius 15 and width 100 give 99 for x = 90. It is the same for every row, so
                    // only the first row computes it.
                    edges[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowOffset + edges[x]];

                entry[0] = (pixel & 0xFF0000) >> 16;
                entry[1] = (pixel & 0xFF00) >> 8;
                entry[2] = pixel & 0xFF;

                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];

                // The entering pixel joins the in sum at weight 1, and adding the in sum raises
                // every right-half weight by one, which completes the shift.
                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;

                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];

                // The new centre moves from the in side to the out side, since its weight falls
                // from now on.
                redOut += entry[0];
                greenOut += entry[1];
                blueOut += entry[2];

                redIn -= entry[0];
                greenIn -= entry[1];
                blueIn -= entry[2];
                index++;
            }
            rowOffset += width;
        }

        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            // Starts radius rows above row 0; Math.max clamps those taps to row 0.
            int offset = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int source1 = Math.max(0, offset) + x;
                entry = stack[i + radius];
                entry[0] = reds[source1];
                entry[1] = greens[source1];
                entry[2] = blues[source1];

                int weight = weightBase - Math.abs(i);

                redSum += reds[source1] * weight;
                greenSum += greens[source1] * weight;
                blueSum += blues[source1] * weight;

                if (i > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }

                // Stops advancing at the last row, so when the image is shorter than the window
                // the lower taps repeat the last row.
                if (i < maxY) {
                    offset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces red, green and blue with the vertical
                // averages of the horizontal results.
                pixels[target] = pixels[target] & 0xFF000000 | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];

                redSum -= redOut;
                greenSum -= greenOut;
                blueSum -= blueOut;

                entry = stack[(stackPointer - radius + div) % div];

                redOut -= entry[0];
                greenOut -= entry[1];
                blueOut -= entry[2];

                if (x == 0) {
                    // Row offset of the row entering below, y + radius + 1 clamped to the last
                    // row; only the first column computes it.
                    edges[y] = Math.min(y + weightBase, maxY) * width;
                }
                int next = edges[y] + x;

                entry[0] = reds[next];
                entry[1] = greens[next];
                entry[2] = blues[next];

                redIn += entry[0];
                greenIn += entry[1];
                blueIn += entry[2];

                redSum += redIn;
                greenSum += greenIn;
                blueSum += blueIn;

                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];

                redOut += entry[0];
                greenOut += entry[1];
                blueOut += entry[2];

                redIn -= entry[0];
                greenIn -= entry[1];
                blueIn -= entry[2];

                target += width;
            }
        }

        // Writing back needs a mutable bitmap. Both callers pass one from createBitmap with a size
        // and config, and the copy branch asks for a mutable copy.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
