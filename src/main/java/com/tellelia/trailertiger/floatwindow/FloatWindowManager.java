/*
 * Adds a FloatOrderView covering each activity passed to attach, placing it on that activity's
 * window decor view. Each view and its decor view are kept in two static lists at matching
 * indexes. Stale pairs are pruned before every new attach.
 */
package com.tellelia.trailertiger.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellelia.trailertiger.R;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
    /**
     * Entries whose activity is finishing or destroyed are dropped on the next attach.
     */
    private static List<View> mViews = new ArrayList<>();
    private static List<ViewGroup> mAttach = new ArrayList<>();

    public static void attach(Activity act) {
        pruneDestroyed();
        ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
        FloatOrderView mView = new FloatOrderView(act);
        // A fixed id lets the overlay be found with findViewById(R.id.myview).
        mView.setId(R.id.myview);
        mViews.add(mView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        decorView.addView(mView, lp);
        mAttach.add(decorView);
    }

    private static void pruneDestroyed() {
        // Walking backwards keeps unvisited indexes valid after remove(i). Removing from both
        // lists together keeps them aligned.
        for (int i = mViews.size() - 1; i >= 0; i--) {
            Context c = mViews.get(i).getContext();
            // The view's context is the activity passed to attach, so this checks whether that
            // activity is finishing or destroyed.
            if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
                mViews.remove(i);
                mAttach.remove(i);
            }
        }
    }
}
