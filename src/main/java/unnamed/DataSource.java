package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Where ItemLoader keeps what it loaded: the classes stored under each ref. */
public class DataSource {
  public final Map<String, List<Class>> classes = new HashMap<>();

  public synchronized List<Class> classesOf(String ref) {
    List<Class> list = classes.get(ref);
    if (list == null) {
      list = new ArrayList<>();
      classes.put(ref, list);
    }
    return list;
  }
}
