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
     * class is only logged and nothing starts. When z is true, setFlags replaces any flags already
     * on the intent.
     */
    public final void openUrl(String str, Context context, boolean z) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (StringsKt.contains(str, "?", false)) {
                UrlParamParser urlParamParser = UrlParamParser.INSTANCE;
                Intent intent = new Intent(context, Class.forName(urlParamParser.stripQuery(str)));
                Bundle parseToBundle = urlParamParser.parseToBundle(str);
                Intrinsics.checkNotNull(parseToBundle);
                intent.putExtras(parseToBundle);
                if (z) {
                    intent.setFlags(335544320);
                }
                context.startActivity(intent);
            } else {
                Intent intent2 = new Intent(context, Class.forName(str));
                if (z) {
                    intent2.setFlags(335544320);
                }
                context.startActivity(intent2);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
