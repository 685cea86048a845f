/*
 * LoadSir loading state: it inflates loading_layout and, once attached, spins the loadingIcon view
 * until detach clears the animation.
 */
package com.torverio.base.loading.callback;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class LoadingCallback extends Callback {

    private View animateView;
    private Context context;

    @Override
    protected int onCreateView() {
        return R.layout.loading_layout;
    }


    @Override
    public void onAttach(Context context, View view) {
        this.context = context;
        this.animateView = view.findViewById(R.id.loadingIcon);
        // Pivot type 1 is relative to the view's own size, so 0.5 and 0.5 spin it about its
        // center.
        RotateAnimation localRotateAnimation = new RotateAnimation(0.0F, 359.0F
                , 1, 0.5F, 1, 0.5F);
        localRotateAnimation.setDuration(1000L);
        // Integer.MAX_VALUE repeats of one-second turns, with a linear interpolator so the speed
        // stays even across turns.
        localRotateAnimation.setRepeatCount(2147483647);
        localRotateAnimation.setFillAfter(true);
        localRotateAnimation.setInterpolator(new LinearInterpolator());
        this.animateView.startAnimation(localRotateAnimation);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guarded because animateView stays null until onAttach has run.
        if (this.animateView != null) {
            this.animateView.clearAnimation();
        }
    }
}
