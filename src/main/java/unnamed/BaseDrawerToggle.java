package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

/**
 * Base of the drawer toggles: holds the themed context and the drawer config; a subclass shows the
 * home indicator and the title on its own bar.
 */
public abstract class BaseDrawerToggle {
    protected final Context context;
    protected final DrawerConfig config;

    public BaseDrawerToggle(Context context, DrawerConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract void setHomeIndicator(Drawable drawable, @StringRes int contentDescription);

    public abstract void setActionBarTitle(CharSequence title);
}
