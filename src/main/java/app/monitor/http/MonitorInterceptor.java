/*
 * Logs each OkHttp call with its method, URL, status code and elapsed milliseconds, then passes
 * the response on unchanged.
 */
package app.monitor.http;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with its status and time taken.
 */
public final class MonitorInterceptor implements Interceptor {

    public MonitorInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception propagates to the caller.
        Response response = chain.proceed(request);
        Log.d("http", request.method() + " " + request.url() + " -> " + response.code() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
