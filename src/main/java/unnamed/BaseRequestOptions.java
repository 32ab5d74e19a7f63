package unnamed;

import android.widget.ImageView;

/** The settings every image request has; ImageLoadOptions sets them from its Builder. */
public class BaseRequestOptions {
    protected String url;
    protected ImageView imageView;
    protected int placeholderResId;
    protected int errorResId;
}
