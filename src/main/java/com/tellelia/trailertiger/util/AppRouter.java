/*
 * Singleton helper that opens URLs through UrlNavigator and posts a token on RxBus under the
 * ADD_ONELOGIN tag.
 */
package com.tellelia.trailertiger.util;

import android.content.Context;

import com.tellelia.trailertiger.utils.UrlNavigator;

import com.hwangjr.rxbus.RxBus;

public final class AppRouter {

    public static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {

    }

    public final void openUrl(Context context, String url) {
        // The url comes before the context in this call, unlike this method's own parameters.
        UrlNavigator.INSTANCE.openUrl(url, context, true);
    }

    public final void saveToken(String token) {
        // The token goes only to RxBus subscribers of the ADD_ONELOGIN tag; this class keeps no
        // copy.
        RxBus.get().post("ADD_ONELOGIN", token);
    }
}
