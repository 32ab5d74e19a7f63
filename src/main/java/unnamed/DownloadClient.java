/*
 * Builds Retrofit DownloadApi services whose OkHttp client wraps every network response body in
 * ProgressBody, so reading the body reports the bytes read to the listener. getInstance returns
 * one shared DownloadClient, but each createService call builds a new client and a new Retrofit
 * for its base URL and listener.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Builds a download service whose response bodies report their progress to a listener while read. */
public class DownloadClient {
    private static DownloadClient instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DownloadClient getInstance() {
        if (instance == null) {
            instance = new DownloadClient();
        }
        return instance;
    }

    /**
     * Timeouts are 30 s to connect and 60 s between reads; a null listener is allowed and simply
     * gets no progress calls.
     */
    public DownloadApi createService(String baseUrl, final DownloadManager.ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        // ApiCallAdapterFactory is added first, so Retrofit tries it before the RxJava2 factory
        // for each method's return type.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadApi.class);
    }

    /**
     * Same as createService, under the name its callers use.
     */
    public DownloadApi createDownloadService(String baseUrl, DownloadManager.ProgressListener listener) {
        return createService(baseUrl, listener);
    }

    public DownloadApi createDownloadApi(String baseUrl, DownloadManager.ProgressListener listener) {
        return createService(baseUrl, listener);
    }

    /** A response body that tells the listener how much of it has been read. */
    static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadManager.ProgressListener listener;
        /**
         * Built lazily once, so repeated source() calls share one counting stream and the count
         * never restarts.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadManager.ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source in) {
            return new ForwardingSource(in) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // At the end of the stream n is -1, so 0 is added; a 100-byte body read as 60,
                    // 40, then -1 gives onProgress(60,100,false), (100,100,false), then
                    // (100,100,true).
                    read += n != -1 ? n : 0;
                    if (listener != null) {
                        listener.onProgress(read, body.contentLength(), n == -1);
                    }
                    return n;
                }
            };
        }
    }
}
