/*
 * Lets callers set and read a background tint list and a Porter-Duff tint mode; both accept null
 * and may return it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.annotation.Nullable;

public interface TintableBackground {
    void setSupportBackgroundTintList(@Nullable ColorStateList tint);

    @Nullable
    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    PorterDuff.Mode getSupportBackgroundTintMode();
}
