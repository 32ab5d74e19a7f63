/*
 * Adapts a Cancelable into an RxJava Disposable by holding it in an atomic reference that disposal
 * clears.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class AtomicDisposable2 extends AtomicReference<Cancelable> implements Disposable {

  private static final long serialVersionUID = 5718521705281392066L;

  public AtomicDisposable2(Cancelable action) {
    super(action);
  }

  @Override
  public void dispose() {
    if (get() != null) {
      // swap in null so cancel runs at most once
      Cancelable old = getAndSet(null);
      if (old != null) {
        try {
          old.cancel();
        } catch (Exception ex) {
          // Fatal JVM errors are rethrown, and other failures go to the RxJava global error
          // handler.
          Exceptions.throwIfFatal(ex);
          RxJavaPlugins.onError(ex);
        }
      }
    }
  }

  @Override
  public boolean isDisposed() {
    // An instance built with a null action already reports itself disposed.
    return get() == null;
  }
}
