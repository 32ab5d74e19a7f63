package unnamed;

/** Another name of AppManager (which extends it). */
public class CacheManager {
}
