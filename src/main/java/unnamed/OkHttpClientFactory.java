/*
 * Dagger-style factory that builds an OkHttpClient by passing a LoggingInterceptor from its
 * provider to NetworkModule.provideOkHttpClient.
 */
package unnamed;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements MapProvider<OkHttpClient> {
  
  private final NetworkModule module;

  private final Provider<LoggingInterceptor> sessionProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<LoggingInterceptor> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static MapProvider<OkHttpClient> create(NetworkModule module,
      Provider<LoggingInterceptor> sessionProvider) {
    return new OkHttpClientFactory(module, sessionProvider);
  }

  /**
   * Static path that skips the provider and the null check, for callers that already hold the
   * interceptor.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      LoggingInterceptor session) {
    return module.provideOkHttpClient(session);
  }

  /**
   * Nothing is cached: each get fetches an interceptor from the provider and asks the module for a
   * client. It fails with a NullPointerException if the module returns null.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
