/*
 * Stand-in for StatusBarCompat (com.githang.statusbar), which no registry serves: sets the
 * status bar's colour.
 */
package com.githang.statusbar;

import android.app.Activity;
import android.view.WindowManager;

public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
