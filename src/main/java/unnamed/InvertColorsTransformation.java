/*
 * A Glide image transformation that runs each bitmap through GPUImage's color-invert filter by way
 * of GpuFilterTransformation.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;

/**
 * Transformation that inverts the colors of an image.
 */
public class InvertColorsTransformation extends GpuFilterTransformation {

  public InvertColorsTransformation(Context context) {
    this(context, Glide.get(context).getBitmapPool());
  }

  public InvertColorsTransformation(final Context context, final BitmapPool bitmapPool) {
    super(context, bitmapPool, new GPUImageColorInvertFilter());
  }

  /**
   * The id is fixed because the invert filter takes no parameters, so every instance shares one
   * cache identity.
   */
  @Override
  public String getId() {
    return "InvertFilterTransformation()";
  }
}
