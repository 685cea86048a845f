/*
 * Adds a press effect to the layout's existing background when the view is built. On API 21 and up
 * the background is wrapped in a ripple. On older releases, a solid-color or bitmap background is
 * replaced by a state list that shows a translucent copy while pressed. It then asks the page-view
 * registration hook whether to join the RxBus event bus.
 */
package com.tellelia.trailertiger.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.torverio.base.view.PageView;

import com.hwangjr.rxbus.RxBus;

public class PressableLinearLayout extends LinearLayout implements PageView {

	public PressableLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PressableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs after the super constructor has applied the XML attributes, so getBackground
		// returns the background declared in the layout; attrs and defStyleAttr are passed on but
		// not read.
		applyPressEffect(context, attrs, defStyleAttr);
	}

	private void applyPressEffect(Context context, AttributeSet attrs, int defStyleAttr) {
		Drawable backgroundDrawable = getBackground();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The existing background, which may be null, becomes the ripple content. The
			// ColorDrawable becomes the mask, so the ripple stays inside the view's bounds.
			RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf( Color.parseColor("#9B9B9B")), backgroundDrawable, new ColorDrawable(Color.parseColor("#8AF9EE")));
			setBackground(rippleDrawable);
		} else {
			// A background of any other type, or a null background, is left as it is, and this
			// branch does not make the view clickable.
			if (backgroundDrawable instanceof ColorDrawable) {
				int solidColor = ((ColorDrawable) backgroundDrawable).getColor();
				// setAlphaComponent replaces only the alpha byte, so an opaque 0xFF336699 becomes
				// 0xA0336699, about 63% opaque, while pressed.
				ColorDrawable overlay = new ColorDrawable(ColorUtils.setAlphaComponent(solidColor, 160));
				StateListDrawable stateListDrawable = new StateListDrawable();
				stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, overlay);
				// The empty state set matches every state, so it must come after the pressed
				// entry, which is then matched first.
				stateListDrawable.addState(new int[] {}, backgroundDrawable);
				ViewCompat.setBackground(this, stateListDrawable);
				// The view has to be clickable to receive the pressed state that selects the
				// overlay.
				setClickable(true);
			} else if (backgroundDrawable instanceof BitmapDrawable) {
				Bitmap image = ((BitmapDrawable) backgroundDrawable).getBitmap();
				// The overlay draws the same Bitmap as the original background, at alpha 160 of
				// 255.
				BitmapDrawable overlay = new BitmapDrawable(getResources(), image);
				overlay.setAlpha(160);
				StateListDrawable stateListDrawable = new StateListDrawable();
				stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, overlay);
				stateListDrawable.addState(new int[] {}, backgroundDrawable);
				ViewCompat.setBackground(this, stateListDrawable);
				setClickable(true);
			}

		}

		// Called from the constructor, so an override in a subclass runs before that subclass's
		// field initialisers.
		registerIfNeeded();
	}

	@Override public void registerIfNeeded() {
		if (needsRegistration()) {
			RxBus.get().register(this);
		}
	}

	@Override public boolean needsRegistration() {
		// Because this returns false, the event bus is joined only by a subclass that overrides
		// it.
		return false;
	}

}
