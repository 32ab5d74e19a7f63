/*
 * Glide bitmap transformation that runs a GPUImage swirl filter over an already decoded image. All
 * constructors chain to the full one, which creates the filter, hands it to the superclass and
 * then applies radius, angle and center to it. The defaults are radius 0.5, angle 1.0 and center
 * (0.5, 0.5), and the Glide bitmap pool is used when none is given. getId builds a key from these
 * values.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;

/**
 * A GPU-generated "swirl" transformation that can be used on an already decoded Bitmap.
 */
public class SwirlFilterTransformation extends GpuFilterTransformation {
    private float radius;
    private float angle;
    private PointF center;

    /**
     * Different radius, angle or center settings yield different ids; a null center throws
     * NullPointerException here.
     */
    @Override
    public String getId() {
        return "SwirlFilterTransformation(radius=" + radius + ",angle=" + angle + ","
                + "center=" + center.toString() + ")";
    }

    public SwirlFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public SwirlFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 0.5f, 1.0f, new PointF(0.5f, 0.5f));
    }

    public SwirlFilterTransformation(Context context, float radius, float angle, PointF center) {
        this(context, Glide.get(context).getBitmapPool(), radius, angle, center);
    }

    public SwirlFilterTransformation(Context context, BitmapPool pool, float radius, float angle,
                                     PointF center) {
        super(context, pool, new GPUImageSwirlFilter());
        this.radius = radius;
        this.angle = angle;
        this.center = center;

        // Relies on getFilter returning the GPUImageSwirlFilter passed to super, so the parameters
        // reach the filter actually used.
        GPUImageSwirlFilter filter = (GPUImageSwirlFilter) getFilter();
        filter.setRadius(this.radius);
        filter.setAngle(this.angle);
        filter.setCenter(this.center);
    }
}
