/*
 * Glide bitmap transformation that draws the source image through a colour filter with zero
 * saturation, making a greyscale copy of the same size. The target bitmap comes from Glide's
 * BitmapPool when one is free. The result is wrapped so the pool can take the bitmap back later.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GrayscaleTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    public GrayscaleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public GrayscaleTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * outWidth and outHeight are ignored; the output always has the source's width and height.
     */
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        // A null source config falls back to ARGB_8888, so the pool lookup and createBitmap get a
        // concrete format.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap dest = bitmapPool.get(width, height, config);
        if (dest == null) {
            dest = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(dest);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps each pixel's colour to its grey level and leaves alpha unchanged.
        colorMatrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0, 0, paint);

        return BitmapResource.obtain(dest, bitmapPool);
    }

    public String getId() {
        // The id is constant, so every instance counts as the same transformation.
        return "GrayscaleTransformation()";
    }

}
