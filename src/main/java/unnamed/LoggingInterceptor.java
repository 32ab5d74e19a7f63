package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method and URL and the answer's code. */
public class LoggingInterceptor implements okhttp3.Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogUtils.d("OkHttp", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
