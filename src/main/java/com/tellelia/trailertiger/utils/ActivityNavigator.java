/*
 * Opens the login, one-login and register screens from any Context through one shared helper. When
 * the context is not an Activity, the helper adds the new-task flag. When it is an Activity, the
 * helper applies the enter and exit animations held as static fields by the base navigation class.
 */
package com.tellelia.trailertiger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tellelia.trailertiger.activity.LoginActivity;
import com.tellelia.trailertiger.activity.OneLoginActivity;
import com.tellelia.trailertiger.activity.RegisterActivity;

public final class ActivityNavigator {
    public static final ActivityNavigator INSTANCE = new ActivityNavigator();
    
    private ActivityNavigator() {
    }
    
    public final void startWithTransition(final Context context, final Class<?> cls) {
        final Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, and it must come right after
        // startActivity to change this transition.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(com.torverio.base.navigation.ActivityNavigator.enterAnim, com.torverio.base.navigation.ActivityNavigator.exitAnim);
        }
    }
    
    public final void toLogin(final Context context) {
        startWithTransition(context, LoginActivity.class);
    }
    
    public final void toOneLogin(final Context context) {
        startWithTransition(context, OneLoginActivity.class);
    }
    
    public final void toRegister(final Context context) {
        startWithTransition(context, RegisterActivity.class);
    }
}
