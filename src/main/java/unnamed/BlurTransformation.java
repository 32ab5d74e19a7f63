/*
 * Glide transformation that shrinks the source bitmap by the sampling factor and blurs the smaller
 * copy with the given radius. Every constructor ends in the four-argument one, which fills in
 * Glide's shared pool, radius 25 or sampling 1 when they are not given. transform reuses a pooled
 * ARGB_8888 bitmap when one fits and tries the RenderScript blur on API 18 and up, falling back to
 * FastBlur. It then wraps the result so the bitmap can go back to the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BlurTransformation implements Transformation<Bitmap> {

    // 使用默认大小
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    private BitmapPool bitmapPool;
    private Context context;
    private int radius;
    private int sampling;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so different radius or sampling values are cached
        // apart.
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // Integer division: a 401 x 300 source with sampling 4 gives 100 x 75, and the leftover
        // pixels are dropped.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;

        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Drawing at source size under a 1/sampling scale, for example 0.25, makes the image
        // exactly fill the smaller bitmap.
        canvas.scale(1 / (float) this.sampling, 1 / (float) this.sampling);

        Paint paint = new Paint();
        // Filtering smooths the downscaled pixels instead of picking the nearest source pixel.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RenderScriptBlur.blur(this.context, bitmap, this.radius);
            } catch (RSRuntimeException ex) {
                // RenderScript failures at runtime fall back to FastBlur rather than failing the
                // load.
                bitmap = FastBlur.blur(bitmap, this.radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, this.radius, true);
        }

        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
