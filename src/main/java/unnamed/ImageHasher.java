package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/** Difference hashes of image views, cached by the view's hashCode. */
public class ImageHasher {
    public static Map<Integer, String> cache = new HashMap<>();

    /**
     * The drawable shrunk to 9x8 grey pixels; each bit tells whether a pixel is brighter than its
     * right neighbour. 16 hex digits.
     */
    public static String hash(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(9, 8, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, 9, 8);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        long bits = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                bits <<= 1;
                if (grey(bitmap.getPixel(x, y)) > grey(bitmap.getPixel(x + 1, y))) {
                    bits |= 1;
                }
            }
        }
        bitmap.recycle();
        return String.format("%016x", bits);
    }

    private static int grey(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
