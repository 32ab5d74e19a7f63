/*
 * Turns a Snackbar's dismiss callbacks into an Observable of dismiss event codes. subscribeActual
 * runs only on the main thread. It creates a DismissListener, hands it to the observer as its
 * Disposable, then installs the listener's Callback on the Snackbar. Disposing clears the callback
 * again.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class SnackbarDismissObservable extends Observable<Integer> {

  private final Snackbar snackbar;

  public SnackbarDismissObservable(Snackbar snackbar) {
    this.snackbar = snackbar;
  }

  @Override public void subscribeActual(Observer<? super Integer> observer) {
    // Off the main thread, checkMainThread reports an error to the observer and returns false, so
    // no callback is installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }

    final DismissListener dismissListener = new DismissListener(snackbar, observer);
    observer.onSubscribe(dismissListener);
    // setCallback replaces any callback set earlier, so only the latest subscriber receives
    // dismiss events.
    snackbar.setCallback(dismissListener.callback);
  }

  public final class DismissListener extends MainThreadDisposable {

    private final Snackbar snackbarRef;
    private final Snackbar.Callback callback;

    public DismissListener(final Snackbar snackbar, final Observer<? super Integer> observer) {
      this.snackbarRef = snackbar;
      this.callback = new Snackbar.Callback() {
        @Override public void onDismissed(Snackbar transientBottomBar, int event) {
          // Events after disposal are dropped. No completion is ever sent, so the stream stays
          // open for further dismissals.
          if (!isDisposed()) {
            observer.onNext(event);
          }
        }
      };
    }

    @Override public void onDispose() {
      snackbarRef.setCallback(null);
    }
  }
}
