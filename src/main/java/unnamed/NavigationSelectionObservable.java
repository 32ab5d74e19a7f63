/*
 * Turns item selections in a NavigationView into an Observable of MenuItem values. Each
 * subscription first checks the main thread. It then installs a listener that forwards each
 * selected item and removes itself from the view on disposal. It also emits the first menu item
 * that is already checked. The view holds a single selection listener, so a newer subscription
 * replaces the listener of an earlier one.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import androidx.annotation.NonNull;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class NavigationSelectionObservable extends Observable<MenuItem> {

    private final NavigationView navigationView;

    public NavigationSelectionObservable(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void subscribeActual(Observer<? super MenuItem> observer) {
        // When the caller is not on the main thread, the check itself signals the observer, so
        // nothing more is done here.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        NavigationSelectionListener listener = new NavigationSelectionListener(navigationView, observer);
        // The observer gets its disposable before the listener is set, so it can cancel before any
        // selection is delivered.
        observer.onSubscribe(listener);
        navigationView.setNavigationItemSelectedListener(listener);
        Menu menu = navigationView.getMenu();
        int menuSize = menu.size();
        // At most one initial item is emitted, because the loop stops at the first checked item.
        // An empty menu, or one with nothing checked, emits nothing.
        for (int i = 0; i < menuSize; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                observer.onNext(item);
                break;
            }
        }

    }

    public static final class NavigationSelectionListener extends MainThreadDisposable implements NavigationView.OnNavigationItemSelectedListener {

        private final NavigationView navigationView;
        private final Observer<? super MenuItem> observer;

        public NavigationSelectionListener(NavigationView navigationView, Observer<? super MenuItem> observer) {
            this.observer = observer;
            this.navigationView = navigationView;
        }

        @Override
        public void onDispose() {
            navigationView.setNavigationItemSelectedListener(null);
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Selections after disposal are dropped, but returning true still shows the item as
            // selected.
            if (!isDisposed()) {
                observer.onNext(item);
            }
            return true;
        }
    }
}
