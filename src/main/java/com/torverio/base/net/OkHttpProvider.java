/*
 * Lazily builds one shared OkHttpClient with timeouts, retry, a cookie jar and a chain of
 * interceptors, then returns that same client on later calls. The client sits in a volatile static
 * field and is built under a lock with double-checked locking, so concurrent first callers build
 * it only once. Whether a signing interceptor is added depends on the current application's item
 * state at build time, and later changes to that state do not reach the built client.
 */
package com.torverio.base.net;

import android.app.Application;
import android.content.Context;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.model2.ItemProvider;
import com.torverio.base.model2.Stateful;

import app.net.SignInterceptor;
import app.monitor.http.MonitorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpProvider {
    private static volatile OkHttpClient client;
    public static final OkHttpProvider instance = new OkHttpProvider();

    private OkHttpProvider() {

    }

    public final OkHttpClient getClient() {
        OkHttpClient okHttpClient = client;
        if (okHttpClient == null) {
            synchronized(this) {
                okHttpClient = client;
                if (okHttpClient != null) {
                    return okHttpClient;
                }
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Read and connect time out after 15676 ms, about 15.7 s; writes are allowed ten
                // times that, 156760 ms.
                builder.readTimeout(15676L, TimeUnit.MILLISECONDS);
                builder.writeTimeout(156760L, TimeUnit.MILLISECONDS);
                builder.connectTimeout(15676L, TimeUnit.MILLISECONDS);
                builder.retryOnConnectionFailure(true);
                Application application = BaseApplication.Companion.getCurrent();
                Context context = application != null? application.getApplicationContext(): null;
                builder.addInterceptor(new MonitorInterceptor(context));

                // The current application is read again as an ItemProvider; the signing
                // interceptor is added only when its item exists and is enabled, and it receives
                // that item's visibility, which is false when the item is unavailable.
                ItemProvider provider = BaseApplication.Companion.getCurrent();
                Stateful item;
                if(provider != null
                        && (item = provider.getItem()) != null && item.isEnabled()) {
                    boolean visible = false;
                    ItemProvider current = BaseApplication.Companion.getCurrent();
                    if (current != null) {
                        Stateful currentItem = current.getItem();
                        if (currentItem != null) {
                            visible = currentItem.isVisible();
                        }
                    }
                    builder.addInterceptor(new SignInterceptor(visible, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpk3FnPYXzQrydZSgPMIbyqE2WTKzw0/lCgx1dKcKapMFUql+z8trMG1xtBqw+7oY9rE6NYMvANYyhI4i6fLv0aIZykvnd+JIeqFwhHZYqCof0K4EuaG5CUsz4OlUUdRDzhdId/yuSfhW6srCJDOcvZfYWblXT/Dl1YBEDPE22fwIDAQAB"));
                }
                // OkHttp runs application interceptors in the order they are added: monitor first,
                // then signing if present, then CommonInterceptor.
                builder.cookieJar(new SessionCookieJar()).addInterceptor(new CommonInterceptor());
                okHttpClient = builder.build();
                client = okHttpClient;
            }
        }

        return okHttpClient;
    }
}
