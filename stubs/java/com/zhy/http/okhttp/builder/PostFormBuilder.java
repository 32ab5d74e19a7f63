// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.builder.PostFormBuilder): a form POST to a URL
// (no fields are added by callers, so the form is empty).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    private String url;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).post(new FormBody.Builder().build()).build());
    }
}
