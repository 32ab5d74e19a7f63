package unnamed;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Fetches a file by its full URL, streamed. */
public interface DownloadApi {
    @Streaming
    @GET
    ApiCall<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    ApiCall<ResponseBody> downloadFile(@Url String url);
}
