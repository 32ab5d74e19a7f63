package unnamed;

/** A configured element: its view path and index, and the image hash of its last click. */
public class EventField {
    public String path;
    public int index;
    public String dhash;
}
