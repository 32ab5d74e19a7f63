/*
 * Glide bitmap transformation that applies a GPUImage contrast filter. Every constructor chains to
 * the four-argument one, defaulting the pool to Glide's shared bitmap pool and the contrast to
 * 1.0.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;

public class ContrastFilterTransformation extends GpuFilterTransformation {
    private float contrast;

    public ContrastFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public ContrastFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 1.0f);
    }

    public ContrastFilterTransformation(Context context, float contrast) {
        this(context, Glide.get(context).getBitmapPool(), contrast);
    }

    public ContrastFilterTransformation(Context context, BitmapPool pool,
                                        float contrast) {
        super(context, pool, new GPUImageContrastFilter());
        this.contrast = contrast;
        ((GPUImageContrastFilter) getFilter()).setContrast(contrast);
    }

    @Override
    public String getId() {
        // Includes the contrast so transformations with different settings get different ids.
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }
}
