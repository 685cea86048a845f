package com.tellelia.trailertiger.floatwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellelia.trailertiger.R;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
    /**
     * Both lists only grow here, so every added view stays referenced.
     */
    private static List<View> mViews = new ArrayList<>();
    private static List<ViewGroup> mAttach = new ArrayList<>();

    /**
     * Adds a fresh full-screen overlay to the decor view on every call. Repeated calls stack
     * overlays that share the id myview.
     */
    public static void attach(Activity act) {
        ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
        FloatOrderView mView = new FloatOrderView(act);
        mView.setId(R.id.myview);
        mViews.add(mView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        decorView.addView(mView, lp);
        mAttach.add(decorView);
    }
}
