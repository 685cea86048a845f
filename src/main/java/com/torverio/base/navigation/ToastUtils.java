package com.torverio.base.navigation;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.Nullable;

public final class ToastUtils {
    public static final ToastUtils instance = new ToastUtils();

    private ToastUtils() {
    }

    private static Toast lastToast;

    /**
     * Mask bit 4 means the duration was left out, so it falls back to 0 (Toast.LENGTH_SHORT).
     */
    public static void showResId$default(ToastUtils toastUtils, Context context, int i2, int i3, int i4, Object obj) {
        if ((i4 & 4) != 0) {
            i3 = 0;
        }
        toastUtils.showResId(context, i2, i3);
    }

    /**
     * Same rule: mask bit 4 sets the duration to 0.
     */
    public static void show$default(ToastUtils toastUtils, Context context, CharSequence charSequence, int i2, int i3, Object obj) {
        if ((i3 & 4) != 0) {
            i2 = 0;
        }
        toastUtils.show(context, charSequence, i2);

    }

    public final void showResId(@Nullable Context context, int resId, int duration) {
        show(context, context != null ? context.getString(resId) : null, duration);
    }

    public final void show(@Nullable Context context, @Nullable CharSequence charSequence, int duration) {
        // Only the newest toast is kept in the field; earlier ones are not cancelled.
        lastToast = Toast.makeText(context, charSequence, duration);
        if (lastToast != null) {
            lastToast.show();
        }
    }

}
