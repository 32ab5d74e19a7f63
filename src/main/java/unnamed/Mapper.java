package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** Maps items to the classes they stand for. */
public class Mapper {

  public Single<List<Class>> map(List<ListItem> items) {
    return Single.fromCallable(() -> {
      List<Class> classes = new ArrayList<>();
      for (ListItem item : items) {
        classes.add(item.type);
      }
      return classes;
    });
  }
}
