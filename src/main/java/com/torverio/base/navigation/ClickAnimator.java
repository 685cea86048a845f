/*
 * Plays a short press animation on a view and only then delivers the click. The view scales toward
 * 0.9 and back under SineInterpolator, and the listener fires from onAnimationEnd.
 */
package com.torverio.base.navigation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ClickAnimator {

    public void applyClickAnimation(View view, View.OnClickListener clickListener) {
        ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(view);
        viewPropertyAnimatorCompat.setDuration(150);
        // The sine curve reaches the 0.9 target mid-way: at fraction 0.5 the curve gives 1, so
        // scale is 0.9; at fraction 1 it gives about 0, so scale is back near 1.
        viewPropertyAnimatorCompat.scaleX(0.9f);
        viewPropertyAnimatorCompat.scaleY(0.9f);
        viewPropertyAnimatorCompat.setInterpolator(new SineInterpolator());
        viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationEnd(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }

            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationCancel(View view) {

            }
        });
        // withLayer draws the view on a hardware layer while the animation runs.
        viewPropertyAnimatorCompat.withLayer();
        viewPropertyAnimatorCompat.start();
    }

    // Runs 0 -> 1 -> 0, so the view shrinks and returns to its original size.
    public static class SineInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float v) {
            return (float) Math.sin(Math.PI * v);
        }
    }
}
