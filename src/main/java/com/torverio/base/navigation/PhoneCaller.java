package com.torverio.base.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.torverio.base.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneCaller {
    public static final PhoneCaller instance = new PhoneCaller();

    private PhoneCaller() {
    }

    /**
     * A null or empty number only shows a toast. Otherwise the dialer opens once CALL_PHONE is
     * granted; nothing runs on denial.
     */
    public final void callPhone(@Nullable Context context, @NotNull String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            // With a null context the toast text is null.
            ToastUtils.instance.show(context, context != null ? context.getString(StringRes.phoneEmpty) : null, 0);
            return;
        }
        PermissionRequest request = AndPermission.with(context).runtime().permission("android.permission.CALL_PHONE");
        request.onGranted(new DialOnGranted<>(phoneNum,context));
        request.start();
    }
}
