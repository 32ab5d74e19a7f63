/*
 * Turns a SearchView's query text into an Observable. Each subscription installs a listener that
 * forwards every text change to the observer until it is disposed. getValue supplies the current
 * query. Subscribing off the main thread makes the precondition check report an error to the
 * observer and return early.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SearchViewQueryObservable extends AbstractObservable<CharSequence> {
  private final SearchView searchView;

  public SearchViewQueryObservable(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void subscribeActual(Observer<? super CharSequence> observer) {
    // 检查是否在主线程操作
    if (!Preconditions.checkMainThread(observer)) {
      // The precondition check has already signalled the observer, so nothing is attached.
      return;
    }
    // 创建监听器
    QueryTextListener listener = new QueryTextListener(searchView, observer);
    // 设置监听器
    observer.onSubscribe(listener);
    // Setting the listener replaces any earlier one, so only the latest subscriber receives
    // changes.
    searchView.setOnQueryTextListener(listener);
  }

  @Override
  public CharSequence getValue() {
    return searchView.getQuery();
  }

  public final class QueryTextListener extends MainThreadDisposable
      implements SearchView.OnQueryTextListener {
    private final SearchView searchView;
    private final Observer<? super CharSequence> observer;

    public QueryTextListener(SearchView searchView, Observer<? super CharSequence> observer) {
      this.searchView = searchView;
      this.observer = observer;
    }

    @Override public void onDispose() {
      // Clears whichever listener is set at the time of disposal.
      searchView.setOnQueryTextListener(null);
    }

    @Override public boolean onQueryTextSubmit(String query) {
      // Submits are not emitted. Returning false leaves the SearchView's default submit handling
      // in place.
      return false;
    }

    @Override public boolean onQueryTextChange(String newText) {
      // After disposal nothing is emitted, and false reports the change as not handled.
      if (!isDisposed()) {
        observer.onNext(newText);
        return true;
      }
      return false;
    }
  }
}
