/*
 * Binds one coupon row. A CouponList supplies the money and title text, and its state picks pay_on
 * or pay_off colours and one of two backgrounds. A CouponListVModel handler turns that state into
 * a status icon and text. Setting the coupon marks 0x2, setting or changing the handler marks 0x1,
 * and invalidateAll marks 0x8. executeBindings refreshes the coupon views when 0x2 or 0x8 is set
 * and the status views on any bit. Only the handler is observed; the coupon is read on each pass
 * but not watched.
 */
package com.tellelia.trailertiger.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.CouponList;
import com.tellelia.trailertiger.viewmodel.CouponListVModel;
import com.torverio.base.ui.ImageBindingKt;
import androidx.appcompat.content.res.AppCompatResources;

public class CouponListBindingImpl extends CouponListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final LinearLayout headerLayout;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView moneyLabel;
	@NonNull
	private final TextView moneyText;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final ImageView iconImage;
	@NonNull
	private final TextView statusText;
	/**
	 * Starts with every bit set, so hasPendingBindings is true until the constructor's
	 * invalidateAll narrows the flags to 0x8.
	 */
	private long mDirtyFlags = -1L;

	public CouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private boolean onChangeHandler(CouponListVModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Ids 35, 13 and 25 select handler, coupon and position. Each value is cast to that
		// setter's type, and any other id returns false.
		if (35 == variableId) {
			setHandler((CouponListVModel) variable);
		} else if (13 == variableId) {
			setCoupon((CouponList) variable);
		} else if (25 == variableId) {
			setPosition((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCoupon(@Nullable CouponList Coupon) {
		this.coupon = Coupon;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	public void setHandler(@Nullable CouponListVModel Handler) {
		// Moves the slot 0 observer onto the new handler, so onChangeHandler marks 0x1 when that
		// handler changes.
		updateRegistration(0, Handler);
		this.handler = Handler;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable Integer Position) {
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CouponList couponCoupon = coupon;
		CouponListVModel handlerHandler = handler;
		Drawable rootLayoutBackground = null;
		int moneyLabelColor = 0;
		String couponCouponMoney = null;
		String couponCouponTitle = null;
		String handlerStatusText = null;
		int moneyTextColor = 0;
		int titleTextColor = 0;
		int handlerStatusIcon = 0;

		// 0xb is handler (0x1), coupon (0x2) and full (0x8); 0xa leaves out the handler bit.
		// Example: a handler-only change (0x1) skips the colour and text work but still reads the
		// coupon state for the status lookup.
		long Adp0 = dirtyFlags & 0xbL;
		if (Adp0 != 0) {
			long Adp1 = dirtyFlags & 0xaL;
			if (Adp1 != 0 && couponCoupon != null) {
				// read coupon.getMoney()
				couponCouponMoney = couponCoupon.getMoney();
				// read coupon.getTitle()
				couponCouponTitle = couponCoupon.getTitle();
			}
			// With no coupon the state stays 0, so the handler is asked for the icon and text of
			// state 0.
			int couponCouponState = 0;
			if (couponCoupon != null) {
				// read coupon.getState()
				couponCouponState = couponCoupon.getState();
			}
			if (handlerHandler != null) {
				handlerStatusIcon = handlerHandler.getStatusIcon(couponCouponState);
				handlerStatusText = handlerHandler.getStatusText(couponCouponState);
			}
			if (Adp1 != 0) {
				// coupons in state 2 use the "off" colors and the second background
				boolean couponStateTwo = couponCouponState == 2;
				if (Adp1 != 0) {
					if (couponStateTwo) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400L;
					}
				}
				// Each colour is resolved from its own view; any state other than 2 gets pay_on
				// and the ic_coupon_one background.
				moneyLabelColor = couponStateTwo ? ViewDataBinding.getColorFromResource(this.moneyLabel, R.color.pay_off) : ViewDataBinding.getColorFromResource(this.moneyLabel, R.color.pay_on);
				titleTextColor = couponStateTwo ? ViewDataBinding.getColorFromResource(this.titleText, R.color.pay_off) : ViewDataBinding.getColorFromResource(this.titleText, R.color.pay_on);
				moneyTextColor = couponStateTwo ? ViewDataBinding.getColorFromResource(this.moneyText, R.color.pay_off) : ViewDataBinding.getColorFromResource(this.moneyText, R.color.pay_on);
				rootLayoutBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), couponStateTwo ? R.drawable.ic_coupon_two : R.drawable.ic_coupon_one);
			}
		}
		// Example: setCoupon with a state-2 coupon yields 0x2, so this block applies the pay_off
		// colours and ic_coupon_two. With a null coupon the texts are cleared and state 0 gives
		// the pay_on colours.
		if ((dirtyFlags & 0xaL) != 0) {
			ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
			this.moneyLabel.setTextColor(moneyLabelColor);
			TextViewBindingAdapter.setText(this.moneyText, couponCouponMoney);
			this.moneyText.setTextColor(moneyTextColor);
			TextViewBindingAdapter.setText(this.titleText, couponCouponTitle);
			this.titleText.setTextColor(titleTextColor);
		}
		// Runs on any bit; with no handler the icon resource is 0 and the status text is null.
		if ((dirtyFlags & 0xbL) != 0) {
			ImageBindingKt.setImageRes(this.iconImage, handlerStatusIcon);
			TextViewBindingAdapter.setText(this.statusText, handlerStatusText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0: {
			return onChangeHandler(((CouponListVModel) object), fieldId);
		}
		}
		return false;
	}

	/**
	 * The slot count of 1 covers the observed handler; array indices 0 to 6 fill the seven private
	 * view fields.
	 */
	private CouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 1);
		this.headerLayout = (LinearLayout) bindings[0];
		this.headerLayout.setTag(null);
		this.rootLayout = (LinearLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.moneyLabel = (TextView) bindings[2];
		this.moneyLabel.setTag(null);
		this.moneyText = (TextView) bindings[3];
		this.moneyText.setTag(null);
		this.titleText = (TextView) bindings[4];
		this.titleText.setTag(null);
		this.iconImage = (ImageView) bindings[5];
		this.iconImage.setTag(null);
		this.statusText = (TextView) bindings[6];
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
