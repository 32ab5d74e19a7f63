/*
 * Keeps one lazily created instance holding a shared Retrofit.Builder. The builder is preset with
 * a Gson converter, two call adapter factories, and an OkHttp client that has 30 second connect,
 * read and write timeouts and a LoggingInterceptor. ApiCallAdapterFactory is added first, so
 * Retrofit offers return types to it before the RxJava 2 factory. buildRetrofit sets the base URL
 * on the shared builder and builds under the class lock, since every call changes the same
 * builder.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {
    private static Retrofit.Builder retrofitBuilder;
    private static RetrofitClient2 instance;

    private RetrofitClient2() {
        initRetrofit();
    }

    public static RetrofitClient2 getInstance() {
        synchronized (RetrofitClient2.class) {
            if (instance == null) {
                synchronized (RetrofitClient2.class) {
                    if (instance == null) {
                        instance = new RetrofitClient2();
                    }
                }
            }
            return instance;
        }
    }

    private void initRetrofit() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
    }

    public Retrofit buildRetrofit(String baseUrl) {
        synchronized (RetrofitClient2.class) {
            return retrofitBuilder.baseUrl(baseUrl).build();
        }
    }

    /**
     * Builds a new Retrofit on every call; nothing is cached per base URL.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl);
    }
}
