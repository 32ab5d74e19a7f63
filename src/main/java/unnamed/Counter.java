/*
 * Sums the sizes of all DataSource lists each time the returned Observable is subscribed.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;

/** Counts the classes the data source holds, over all refs. */
public class Counter {
  private final DataSource dataSource;

  public Counter(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  public Observable<Integer> count() {
    return Observable.fromCallable(() -> {
      int count = 0;
      // Locks the same DataSource monitor as the synchronized classesOf, so no list can be added
      // while the map is being iterated.
      synchronized (dataSource) {
        for (List<Class> list : dataSource.classes.values()) {
          count += list.size();
        }
      }
      return count;
    });
  }
}
