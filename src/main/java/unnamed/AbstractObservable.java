package unnamed;

import io.reactivex.Observable;

/** An Observable of a view's value that can also tell that value now. */
public abstract class AbstractObservable<T> extends Observable<T> {
  public abstract T getValue();
}
