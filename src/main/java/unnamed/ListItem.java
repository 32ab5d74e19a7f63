package unnamed;

/** An item ItemLoader loads: the class it stands for. */
public class ListItem {
  public final Class type;

  public ListItem(Class type) {
    this.type = type;
  }
}
