package unnamed;

import java.util.List;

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

  /**
   * Steps run in this order: count, fetch from the counted index, map the fetched items, store the
   * mapped classes, then classify.
   */
  public u92<Integer> loadItems() {
    return counter.count()
        .flatMap(
            new dc2<Integer, z92<List<ListItem>>>() {
              @Override public z92<List<ListItem>> a(final Integer index) throws Exception {
                return fetcher.fetch(index, items).a();
              }
            }
        )
        .flatMap(
            new dc2<List<ListItem>, z92<List<Class>>>() {
              @Override public z92<List<Class>> a(final List<ListItem> listItems) throws Exception {
                return mapper.map(listItems).b();
              }
            }
        )
        .flatMap(
            new dc2<List<Class>, z92<Integer>>() {
              @Override public z92<Integer> a(final List<Class> classes) throws Exception {
                return storer.store(classes).b();
              }
            }
        ).flatMap(
            new dc2<Integer, z92<Integer>>() {
              // The integer from the store step is ignored; classify works on the injected items
              // list, not on the fetched or mapped lists.
              @Override public z92<Integer> a(final Integer index) throws Exception {
                return classifier.classify(items).a();
              }
            }
        );
  }
}
