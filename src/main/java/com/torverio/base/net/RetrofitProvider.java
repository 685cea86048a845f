/*
 * Builds and caches one Retrofit per base URL, each sharing the OkHttpProvider client and using an
 * RxJava2 call adapter. getRetrofit returns the cached instance or calls createRetrofit, which
 * builds and stores a new one. The cache is a WeakHashMap keyed by URL string, so an entry can
 * vanish once its key string is no longer strongly held, and the next call then rebuilds it.
 */
package com.torverio.base.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.model2.ItemProvider;
import com.torverio.base.model2.Stateful;

import app.converter.gson.GsonConverterFactory2;

import org.jetbrains.annotations.NotNull;

import java.util.WeakHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {

    public static final RetrofitProvider instance = new RetrofitProvider();
    private static final WeakHashMap<String, Retrofit> retrofitCache = new WeakHashMap<>();

    private RetrofitProvider() {

    }

    private final Retrofit createRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl).client(OkHttpProvider.instance.getClient());
        ItemProvider provider = BaseApplication.Companion.getCurrent();
        Stateful item;
        ItemProvider current;
        Stateful currentItem;
        // The alternative Gson converter is used only when the current item exists and is both
        // visible and selected; otherwise the standard GsonConverterFactory is used.
        if (provider != null && (item = provider.getItem()) != null && item.isVisible() && (current = BaseApplication.Companion.getCurrent()) != null && (currentItem = current.getItem()) != null && currentItem.isSelected()) {
            builder.addConverterFactory(GsonConverterFactory2.createDefault());
        } else {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        retrofitCache.put(baseUrl, retrofit);

        return retrofit;
    }

    public final Retrofit getRetrofit(@NotNull String url) {
        WeakHashMap<String, Retrofit> map = retrofitCache;
        Retrofit retrofit;
        // A key that is present but maps to a null value is rebuilt as well.
        if (map.containsKey(url)) {
            Retrofit cached = map.get(url);
            if (cached == null) {
                cached = instance.createRetrofit(url);
            }
            retrofit = cached;
        } else {
            retrofit = instance.createRetrofit(url);
        }
        return retrofit;
    }
}
