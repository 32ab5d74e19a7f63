package unnamed;

/** Another name of ImageLoader (which extends it). */
public class SettingsStore {
}
