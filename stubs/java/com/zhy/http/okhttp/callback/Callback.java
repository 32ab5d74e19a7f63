// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.callback.Callback): turns the answer into T
// off the main thread, then receives it (or the error) on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
