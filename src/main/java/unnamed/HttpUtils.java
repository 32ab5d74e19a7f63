package unnamed;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain OkHttp requests with a JSON body or none (the screens that do not go through Retrofit).
 * The callback runs on OkHttp's thread.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new LoggingInterceptor())
            .build();

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /** Posts the object as the JSON body. */
    public void postJson(String url, JsonObject body, Callback callback) {
        String json = body == null ? "{}" : body.toString();
        client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()).enqueue(callback);
    }

    public void post(String url, JsonObject body, Callback callback) {
        postJson(url, body, callback);
    }

    public void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }

    /** The answer (onResponse) or the failure (onFailure), on OkHttp's thread. */
    public interface Callback extends okhttp3.Callback {
    }
}
