/*
 * Callback given the ImageView when a tap lands outside its photo.
 */
package unnamed;

import android.widget.ImageView;

public interface OutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
