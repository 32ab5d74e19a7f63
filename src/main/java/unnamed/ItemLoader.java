/*
 * Runs one RxJava pipeline: counter.count() yields an index, fetcher loads items for that index,
 * mapper turns them into a class list, storer saves that list, and classifier then processes the
 * injected items list. Each stage's result is converted with toObservable and joined with flatMap,
 * so a stage runs only after the previous one emits, once per emission.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public final class ItemLoader {
  private final Counter counter;
  private final Fetcher fetcher;
  private final List<ListItem> items;
  private final Classifier classifier;
  private final Storer storer;
  private final Mapper mapper = new Mapper();

  @Inject
  public ItemLoader(final DataSource dataSource, final List<ListItem> items, final String ref) {
    this.counter = new Counter(dataSource);
    this.fetcher = new Fetcher();
    this.items = items;
    this.classifier = new Classifier(dataSource);
    this.storer = new Storer(dataSource, ref);
  }

  public Observable<Integer> loadItems() {
    return counter.count()
        .flatMap(
            new Function<Integer, ObservableSource<List<ListItem>>>() {
              @Override public ObservableSource<List<ListItem>> apply(final Integer index) throws Exception {
                return fetcher.fetch(index, items).toObservable();
              }
            }
        )
        .flatMap(
            new Function<List<ListItem>, ObservableSource<List<Class>>>() {
              @Override public ObservableSource<List<Class>> apply(final List<ListItem> listItems) throws Exception {
                return mapper.map(listItems).toObservable();
              }
            }
        )
        .flatMap(
            new Function<List<Class>, ObservableSource<Integer>>() {
              @Override public ObservableSource<Integer> apply(final List<Class> classes) throws Exception {
                return storer.store(classes).toObservable();
              }
            }
        ).flatMap(
            new Function<Integer, ObservableSource<Integer>>() {
              // The Integer from storer.store is ignored; classify works on the constructor's
              // items list, not on what was fetched.
              @Override public ObservableSource<Integer> apply(final Integer index) throws Exception {
                return classifier.classify(items).toObservable();
              }
            }
        );
  }
}
