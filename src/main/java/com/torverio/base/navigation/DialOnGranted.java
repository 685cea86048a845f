/*
 * Permission-library callback that, when run, opens the dialer with the stored number filled in;
 * the list argument is not read.
 */
package com.torverio.base.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yanzhenjie.permission.Action;

import java.util.List;

final class DialOnGranted<T> implements Action<List<String>> {
    final String phoneNumber;
    final Context context;

    @Override
    public final void onAction(List<String> list) {
        // ACTION_DIAL only shows the number in the dialer, so the user still places the call; with
        // a null context nothing is started.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (context != null) {
            context.startActivity(intent);
        }
    }

    DialOnGranted(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }
}
