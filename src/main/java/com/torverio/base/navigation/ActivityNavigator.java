/*
 * Static helpers that build an explicit Intent for a target class, optionally attach a Bundle of
 * extras, a request code or task flags, and start it. After starting, the Activity-based helpers
 * apply the shared enter and exit animations with overridePendingTransition; when the caller
 * passes a plain Context that is not an Activity, the start still happens but without the
 * animation. The Fragment helper starts through the Fragment so the result comes back to it, and
 * it applies no animation.
 */
package com.torverio.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torverio.base.AnimRes;

public class ActivityNavigator {

    /**
     * Transition resources read once from AnimRes and used by every animated start.
     */
    public static final int enterAnim = AnimRes.activityEnter;
    public static final int exitAnim = AnimRes.activityExit;

    public static void startActivityWithExtras(Context context,Class the,Bundle bundle){
        Intent intent=new Intent(context,the);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResultWithExtras(Activity activity,Class the,Bundle bundle,int requestCode){
        Intent intent=new Intent(activity,the);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
        if (activity instanceof Activity) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }

    }
    /**
     * Starting through the Fragment routes onActivityResult to that Fragment; the Fragment must be
     * attached so getContext() yields a context for the Intent.
     */
    public static void startFragmentForResult(Fragment fragment,Class the,Bundle bundle,int requestCode){
        Intent intent = new Intent(fragment.getContext(), the);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startActivity(Context context,Class the){
        context.startActivity(new Intent(context,the));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void startActivityForResult(Activity activity,Class the,int requestCode){
        activity.startActivityForResult(new Intent(activity,the),requestCode);
        if (activity instanceof Activity) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Opens the screen as the only one of a new task (CLEAR_TASK works only with NEW_TASK).
     */
    public static void startActivityNewTask(Context context,Class the){
        Intent intent=new Intent(context,the);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }

    }
}
