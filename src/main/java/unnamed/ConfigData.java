package unnamed;

/** What a {@link ConfigSource} hands to its registered listener. */
public final class ConfigData {

    private ConfigData() {
    }

    /** Receives the count of a {@link ConfigSource}. */
    public interface ConfigListener {
        void setCount(int count);
    }
}
