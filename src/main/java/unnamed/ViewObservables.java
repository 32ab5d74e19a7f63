package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;

public final class ViewObservables {
  private ViewObservables() {
    // Thrown so that even reflective instantiation fails.
    throw new AssertionError("No instances.");
  }

  /**
   * Create an observable of clicks on {@code view}.
   */
  @CheckResult @NonNull public static Observable<Object> clicks(@NonNull Toolbar view) {
    // Null is rejected at the call rather than at subscription.
    Preconditions.checkNotNull(view, "view == null");
    return new ToolbarClickObservable(view);
  }

  /**
   * Create an observable of menu item clicks on {@code view}.
   */
  @CheckResult @NonNull
  public static Observable<MenuItem> menuItemClicks(@NonNull Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new MenuItemClickObservable(view);
  }
}
