package unnamed;

import java.io.File;

/** Configuration kept in the files directory, read from a {@link ConfigSource} and coded by a {@link JsonCodec}. */
public final class ConfigStore {
    private final File filesDir;

    private final ConfigSource configSource;

    private final JsonCodec jsonCodec;

    public ConfigStore(File filesDir, ConfigSource configSource, JsonCodec jsonCodec) {
        this.filesDir = filesDir;
        this.configSource = configSource;
        this.jsonCodec = jsonCodec;
    }
}
