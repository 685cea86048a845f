/*
 * Starts ImagePagerActivity with the url list and a start index, under the "urls" and "position"
 * keys that the activity reads back. Both static fields refer to the same instance, and start
 * itself is static.
 */
package com.tellelia.lookimg.launcher;

import android.content.Context;

import com.tellelia.lookimg.ImagePagerActivity;
import com.torverio.base.navigation.ActivityNavigator;
import com.torverio.base.navigation.BundleBuilder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerLauncher {
    public static final ImagePagerLauncher instance = new ImagePagerLauncher();
    public static final ImagePagerLauncher INSTANCE = instance;

    private ImagePagerLauncher() {
    }

    public static void start(Context context, ArrayList<String> arrayList, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "urls");
        BundleBuilder builder = BundleBuilder.obtain();
        builder.putStringArrayList("urls", arrayList);
        // position is passed through unchecked; the activity uses it as a 0-based page index.
        builder.putInt("position", position);
        ActivityNavigator.startActivityWithExtras(context, ImagePagerActivity.class, builder.getBundle());
    }
}
