package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** Gives the items from an index to the end of the list. */
public class Fetcher {

  public Single<List<ListItem>> fetch(int index, List<ListItem> items) {
    return Single.fromCallable(() -> new ArrayList<>(items.subList(Math.min(index, items.size()), items.size())));
  }
}
