package com.torverio.base.net;

import com.torverio.base.navigation.MmkvStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the session token, which every login stores under MMKV key "token", in the X-TOKEN header.
 */
public final class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = MmkvStore.getKv().getString("token", "");
        return chain.proceed(chain.request().newBuilder().header("X-TOKEN", token == null ? "" : token).build());
    }
}
