/*
 * Factory that builds a ConfigStore from three injected providers: a files directory, a
 * ConfigSource and a JsonCodec. The static create method wraps the providers.
 */
package unnamed;

import java.io.File;

import javax.inject.Provider;

public final class ConfigStoreFactory implements MapProvider<ConfigStore> {
  private final Provider<File> filesDirProvider;

  private final Provider<ConfigSource> configSourceProvider;

  private final Provider<JsonCodec> jsonCodecProvider;

  public ConfigStoreFactory(
      Provider<File> filesDirProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<JsonCodec> jsonCodecProvider) {
    this.filesDirProvider = filesDirProvider;
    this.configSourceProvider = configSourceProvider;
    this.jsonCodecProvider = jsonCodecProvider;
  }

  @Override
  public ConfigStore get() {
    return new ConfigStore(
        filesDirProvider.get(), configSourceProvider.get(), jsonCodecProvider.get());
  }

  public static MapProvider<ConfigStore> create(
      Provider<File> filesDirProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<JsonCodec> jsonCodecProvider) {
    return new ConfigStoreFactory(filesDirProvider, configSourceProvider, jsonCodecProvider);
  }
}
