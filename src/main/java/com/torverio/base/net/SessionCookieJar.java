/*
 * Persists cookies in MMKV under the key cookie as a set of cookie strings shared by all hosts,
 * and replays them on each request.
 */
package com.torverio.base.net;

import com.torverio.base.navigation.MmkvStore;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class SessionCookieJar implements CookieJar {

    @NotNull
    @Override
    public List<Cookie> loadForRequest(@NotNull HttpUrl httpUrl) {
        List<Cookie> cookies = new ArrayList<>();

        // Each stored string is parsed against the request URL; if Cookie.parse yields null,
        // requireNonNull throws and the load fails.
        Set<String> cookieSet = MmkvStore.getKv().decodeStringSet("cookie");

        if(cookieSet!=null){
            for (String s : cookieSet) {
                Cookie cookie = Cookie.parse(httpUrl,s);
                Objects.requireNonNull(cookie);
                cookies.add(cookie);
            }
        }

        String domain;
        domain = httpUrl.topPrivateDomain();

        if(domain!=null){
            Cookie cookie = new Cookie.Builder().domain(domain).
                    name("XDEBUG_SESSION").expiresAt(1000L).
                    value("PHPSTORM").build();
            cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveFromResponse(@NotNull HttpUrl httpUrl, @NotNull List<Cookie> list) {
        // The stored set is replaced, not merged: the cookies of one response overwrite all
        // earlier ones, and duplicates collapse in the HashSet.
        HashSet<String> hashSet = new HashSet<>();

        for (Cookie cookie : list) {
            hashSet.add(cookie.toString());
        }

        MmkvStore.getKv().encode("cookie",hashSet);
    }

}
