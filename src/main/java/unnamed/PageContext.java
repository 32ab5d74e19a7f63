package unnamed;

/** The page an event happened on, and when it was shown. */
public class PageContext {
    public String page;
    public long time;
}
