/*
 * RxJava Observable that emits Notification.INSTANCE for each click on a Toolbar's navigation
 * button. Subscribing installs a Listener as the navigation click listener, and disposing that
 * Listener removes it again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/** Emits on each click of a toolbar's navigation button. */
final class ToolbarClickObservable extends Observable<Object> {
    private final Toolbar view;

    ToolbarClickObservable(Toolbar view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // checkMainThread reports an error to the observer when called off the main thread, and
        // then nothing is subscribed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        observer.onSubscribe(listener);
        // onSubscribe runs first, so the observer holds the disposable before any click arrives.
        // Setting this listener replaces any earlier navigation listener, so only the latest
        // subscriber receives clicks.
        view.setNavigationOnClickListener(listener);
    }

    static final class Listener extends MainThreadDisposable implements View.OnClickListener {
        private final Toolbar view;
        private final Observer<? super Object> observer;

        Listener(Toolbar view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Drops a click that arrives after dispose but before onDispose has run on the main
            // thread.
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            view.setNavigationOnClickListener(null);
        }
    }
}
