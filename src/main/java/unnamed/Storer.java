package unnamed;

import java.util.List;

import io.reactivex.Single;

/** Adds classes to the data source under its ref and gives how many the ref then holds. */
public class Storer {
  private final DataSource dataSource;
  private final String ref;

  public Storer(DataSource dataSource, String ref) {
    this.dataSource = dataSource;
    this.ref = ref;
  }

  public Single<Integer> store(List<Class> classes) {
    return Single.fromCallable(() -> {
      synchronized (dataSource) {
        List<Class> stored = dataSource.classesOf(ref);
        stored.addAll(classes);
        return stored.size();
      }
    });
  }
}
