package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Hook for creating views while a layout is inflated.
 */
@Deprecated
public interface ViewFactory {
  /**
   * Creates the View for an inflated XML tag.
   *
   * @param parent The parent that this view will be attached to
   * @param name The name of the XML tag that specified this View
   * @param context The context used to inflate this view
   * @param attrs The attributes used to configure this view
   *
   * @return The created view
   */
  View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
