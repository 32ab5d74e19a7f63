/*
 * Turns a Toolbar's menu clicks into an RxJava Observable. Each subscription installs a Listener
 * as the toolbar's click listener, and it passes every clicked item to its observer. When the
 * subscription is disposed, it clears the toolbar's listener.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/** Emits each menu item clicked in a toolbar. */
final class MenuItemClickObservable extends Observable<MenuItem> {
    private final Toolbar view;

    MenuItemClickObservable(Toolbar view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super MenuItem> observer) {
        // Subscribing off the main thread fails the observer through rxbinding's check and
        // installs nothing.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        // onSubscribe runs before the listener is set, so the observer holds the disposable before
        // any click arrives.
        observer.onSubscribe(listener);
        // A toolbar keeps one click listener, so a later subscription replaces an earlier one.
        view.setOnMenuItemClickListener(listener);
    }

    static final class Listener extends MainThreadDisposable implements Toolbar.OnMenuItemClickListener {
        private final Toolbar view;
        private final Observer<? super MenuItem> observer;

        Listener(Toolbar view, Observer<? super MenuItem> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (!isDisposed()) {
                observer.onNext(item);
                return true;
            }
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnMenuItemClickListener(null);
        }
    }
}
