package unnamed;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/** Provides the OkHttp client, which logs through the given interceptor. */
@Module
public class NetworkModule {

    @Provides
    OkHttpClient provideOkHttpClient(LoggingInterceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }
}
