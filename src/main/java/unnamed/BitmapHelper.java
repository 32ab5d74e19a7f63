package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** BlurUtil's helper: a copy of a bitmap scaled to the given width and height. */
final class BitmapHelper {
    private BitmapHelper() {
    }

    static Bitmap scale(Bitmap bitmap, float width, float height) {
        Matrix matrix = new Matrix();
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
