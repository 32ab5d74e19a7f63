/*
 * Counts, when the Single is subscribed, how many items have a type held in any class list of the
 * data source. It holds the data source's lock for the whole scan.
 */
package unnamed;

import java.util.List;

import io.reactivex.Single;

/** Counts the items whose class the data source holds under some ref. */
public class Classifier {
  private final DataSource dataSource;

  public Classifier(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  public Single<Integer> classify(List<ListItem> items) {
    return Single.fromCallable(() -> {
      int known = 0;
      synchronized (dataSource) {
        for (ListItem item : items) {
          for (List<Class> stored : dataSource.classes.values()) {
            // The break stops at the first list that matches, so each item counts once. For
            // example, three items of which two have known types give 2.
            if (stored.contains(item.type)) {
              known++;
              break;
            }
          }
        }
      }
      return known;
    });
  }
}
