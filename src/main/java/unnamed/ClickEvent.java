package unnamed;

/** A click on a view: its path, its index and the hash of its image. */
public class ClickEvent {
    public String path;
    public int index;
    public String dhash;
}
