/*
 * Static factories tie an Android Toolbar to RxJava: two return Observables of menu-item and
 * navigation clicks, and four return Consumers that push each received value into the toolbar's
 * title or subtitle. Every factory rejects a null toolbar up front with the same "view == null"
 * message, and the private constructor throws, so the class is never instantiated.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.jakewharton.rxbinding2.internal.Preconditions;

import unnamed.Observable;
import io.reactivex.functions.Consumer;

@RequiresApi(21)
public final class RxToolbar {
    @NonNull
    @CheckResult
    public static Observable<MenuItem> itemClicks(@NonNull Toolbar view) {
        // The null check runs at call time, so a bad argument fails here rather than on
        // subscription.
        Preconditions.checkNotNull(view, "view == null");
        return new ToolbarItemClickObservable(view);
    }

    @NonNull
    @CheckResult
    public static Observable<Object> navigationClicks(@NonNull Toolbar view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ToolbarNavigationClickObservable(view);
    }

    @NonNull
    @CheckResult
    public static Consumer<? super CharSequence> subtitle(@NonNull final Toolbar toolbar) {
        Preconditions.checkNotNull(toolbar, "view == null");
        return new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                // Each emitted value replaces the subtitle, so the toolbar always shows the latest
                // item.
                toolbar.setSubtitle(charSequence);
            }
        };
    }

    @NonNull
    @CheckResult
    public static Consumer<? super Integer> subtitleRes(@NonNull final Toolbar toolbar) {
        Preconditions.checkNotNull(toolbar, "view == null");
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer num) {
                // The Integer is unboxed and treated as a string resource id, so a null emission
                // throws NullPointerException.
                toolbar.setSubtitle(num.intValue());
            }
        };
    }

    @NonNull
    @CheckResult
    public static Consumer<? super CharSequence> title(@NonNull final Toolbar toolbar) {
        Preconditions.checkNotNull(toolbar, "view == null");
        return new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) {
                toolbar.setTitle(charSequence);
            }
        };
    }

    @NonNull
    @CheckResult
    public static Consumer<? super Integer> titleRes(@NonNull final Toolbar toolbar) {
        Preconditions.checkNotNull(toolbar, "view == null");
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer num) {
                // As with subtitleRes, the value must be a valid string resource id.
                toolbar.setTitle(num.intValue());
            }
        };
    }

    private RxToolbar() {
        throw new AssertionError("No instances.");
    }
}
