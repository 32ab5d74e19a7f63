/*
 * Image transformation that applies a GPU brightness filter on top of GpuFilterTransformation. The
 * three shorter constructors all lead to the four-argument one. When no pool is given they take
 * Glide's bitmap pool for the context, and when no value is given they use 0.0 brightness. The
 * four-argument constructor sets the filter's level once.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;

public class BrightnessFilterTransformation extends GpuFilterTransformation {

    private float brightness;

    public BrightnessFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BrightnessFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 0.0f);
    }

    public BrightnessFilterTransformation(Context context, float brightness) {
        this(context, Glide.get(context).getBitmapPool(), brightness);
    }

    public BrightnessFilterTransformation(Context context, BitmapPool pool, float brightness) {
        super(context, pool, new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
    }

    @Override
    public String key() {
        // The brightness is part of the key, so instances with different levels give different
        // keys; for example, 0.5 yields BrightnessFilterTransformation(brightness=0.5).
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
