/*
 * Lets PictureSelector's screens show pictures by loading each URL into its ImageView with Glide.
 * Every loading variant, including folder covers and grid cells, ends in the three-argument
 * loadImage, so a change there changes them all.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** How PictureSelector's screens show pictures (it requires one): with Glide. */
public final class GlidePictureEngine implements ImageEngine {
    /**
     * The class has no other field, so one instance serves every caller.
     */
    static final GlidePictureEngine INSTANCE = new GlidePictureEngine();

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The long-image view and the completion callback go unused here; the picture is loaded
        // into imageView as in the plain case.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
