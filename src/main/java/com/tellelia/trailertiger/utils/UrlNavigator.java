package com.tellelia.trailertiger.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlNavigator {
    public static final UrlNavigator INSTANCE = new UrlNavigator();

    private UrlNavigator() {
    }

    /**
     * Without a query, url must be a fully qualified class name. With one, stripQuery's result
     * names the class and parseToBundle must return a non-null bundle for the extras. An unknown
     * class is only logged and nothing starts. When newTask is true, setFlags replaces any flags
     * already on the intent.
     */
    public final void openUrl(String url, Context context, boolean newTask) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (StringsKt.contains(url, "?", false)) {
                UrlParamsUtil urlParamParser = UrlParamsUtil.INSTANCE;
                Intent intent = new Intent(context, Class.forName(urlParamParser.getBaseUrl(url)));
                Bundle parseToBundle = urlParamParser.getUrlParamsBundle(url);
                Intrinsics.checkNotNull(parseToBundle);
                intent.putExtras(parseToBundle);
                if (newTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(intent);
            } else {
                Intent intent2 = new Intent(context, Class.forName(url));
                if (newTask) {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(intent2);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
