/*
 * Glide transformation that applies GPUImage's sketch filter; the one-argument constructor uses
 * Glide's shared bitmap pool.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;

/**
 * Glide图片处理--铅笔画
 */
public class SketchFilterTransformation extends GpuFilterTransformation {

    public SketchFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public SketchFilterTransformation(Context context, BitmapPool pool) {
        super(context, pool, new GPUImageSketchFilter());
    }

    @Override
    public String getId() {
        // A fixed id, so every instance shares one cache key.
        return "SketchFilterTransformation()";
    }


}
