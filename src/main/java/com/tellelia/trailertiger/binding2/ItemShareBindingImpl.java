/*
 * Shows one OrderList in a share card layout. setOrder stores the order, marks bit 0x1 and
 * requests a rebind, and invalidateAll does the same with 0x2. executeBindings takes the flags
 * under the object lock and resets them to zero. It then reads every field it needs from the order
 * and its driver and frame-image objects into locals, and writes texts, two images and four
 * visibilities. The private constructor picks the 24 mapped views by index, clears their tags and
 * ends with invalidateAll, so the first pass fills every view.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.OrderList;
import com.torverio.base.ui.ImageBindingKt;

/**
 * Binds an OrderList to the order detail layout. Dirty bits: 0x1 order, 0x2 full rebind. Mask 0x3
 * covers both, so any change rebinds every view.
 */
public class ItemShareBindingImpl extends ItemShareBinding {

	/**
	 * No included layouts, so mapBindings gets null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to the binding slot that mapBindings stores that view in.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Views that have ids but no binding expressions, at indices 18 to 23. Indices 0 to 17 are
		// the tagged views, 24 in total.
		sViewsWithIds.put(R.id.ll, 18);
		sViewsWithIds.put(R.id.iv_close, 19);
		sViewsWithIds.put(R.id.tv_brand_name, 20);
		sViewsWithIds.put(R.id.ll_phone, 21);
		sViewsWithIds.put(R.id.ll_copy, 22);
		sViewsWithIds.put(R.id.ll_link, 23);
	}

	/**
	 * These three views are bound here but are not fields of the superclass, so this class keeps
	 * its own references.
	 */
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView orderNumberText;
	@NonNull
	private final TextView statusHintText;
	/**
	 * Starts with every bit set, so hasPendingBindings is true until the constructor's
	 * invalidateAll assigns 0x2.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * 24 is the size of the bindings array, covering tagged indices 0 to 17 and id-only indices 18
	 * to 23.
	 */
	public ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 13 is the id of the order variable. Any other id leaves the binding unchanged and
		// returns false.
		if (13 == variableId) {
			setOrder((OrderList) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOrder(@Nullable OrderList Order) {
		this.order = Order;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	/**
	 * Assigns instead of ORing. Any pending 0x1 is dropped, and 0x2 still passes the 0x3 test, so
	 * nothing is lost.
	 */
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing in one locked step means a setOrder that arrives during the pass
		// sets 0x1 again and leads to another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The order is read once into a local, so every getter in this pass uses the same
		// instance.
		OrderList order = this.order;
		String orderConsignorPosition = null;
		String orderDriverInfoJl = null;
		String orderDriverInfoAvatar = null;
		String orderConsignorAddress = null;
		String orderDriverInfoName = null;
		String orderDriverInfoNumsText = null;
		String orderMileageNameStringBuilderKm = null;
		String orderReceiverPosition = null;
		String orderReceiverAddress = null;
		String orderTakingTimeNameStringBuilder = null;
		String orderFrameImgPhotoImg = null;
		String orderSnText = null;
		String orderTypeNameText = null;
		// Both stay 0, which is View.VISIBLE, unless the 0x3 block below assigns them.
		int state20Visibility = 0;
		int state10Visibility = 0;

		// 0x3 is true for a new order or a full rebind. Since no other bit is ever set on the
		// field, any pending change enters this block.
		long Adp0 = dirtyFlags & 0x3L;
		if (Adp0 != 0) {
			// With no order every value stays null and the state stays 0, so all state-driven
			// views remain visible.
			int orderOrderState = 0;
			String orderTypeName = null;
			OrderList.FrameImg orderFrameImg = null;
			OrderList.DriverInfo orderDriverInfo = null;
			String orderSn = null;
			String orderMileage = null;
			String orderTakingTime = null;
			if (order != null) {
				orderOrderState = order.getOrder_state();
				orderTypeName = order.getType_name();
				orderFrameImg = order.getFrame_img();
				orderConsignorPosition = order.getConsignor_position();
				orderDriverInfo = order.getDriver_info();
				orderSn = order.getSn();
				orderConsignorAddress = order.getConsignor_address();
				orderMileage = order.getMileage();
				orderTakingTime = order.getTaking_time();
				orderReceiverPosition = order.getReceiver_position();
				orderReceiverAddress = order.getReceiver_address();
			}
			boolean orderOrderState20 = orderOrderState == 20;
			boolean orderOrderState10 = orderOrderState == 10;
			// Each label is a fixed prefix plus the raw value. Java concatenation turns a null
			// value into the text "null".
			orderTypeNameText = "\u677f\u8f66\u7c7b\u578b\uff1a" + orderTypeName;
			orderSnText = "\u8ba2\u5355\u7f16\u53f7\uff1a" + orderSn;
			// Example: mileage "12.5" shows as "12.5km", and a null mileage shows as "nullkm".
			orderMileageNameStringBuilderKm = orderMileage + "km";
			orderTakingTimeNameStringBuilder = "\u63a5\u5355\u65f6\u95f4\uff1a" + orderTakingTime;
			if (Adp0 != 0) {
				dirtyFlags |= orderOrderState20 ? 0x8L : 0x4L;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= orderOrderState10 ? 0x20L : 0x10L;
			}
			// A missing frame image gives a null URL, which loadImage receives as it is.
			orderFrameImgPhotoImg = orderFrameImg != null ? orderFrameImg.getPhoto_img() : null;
			String orderDriverInfoNums = null;
			// Without driver info the name, rating and avatar stay null, and the count text shows
			// its prefix, null and suffix.
			if (orderDriverInfo != null) {
				orderDriverInfoJl = orderDriverInfo.getJl();
				orderDriverInfoAvatar = orderDriverInfo.getAvatar();
				orderDriverInfoName = orderDriverInfo.getName();
				orderDriverInfoNums = orderDriverInfo.getNums();
			}
			// State 20 hides the status hint, item list and header. State 10 hides the card
			// layout. Any other state shows all four.
			state20Visibility = orderOrderState20 ? View.GONE : View.VISIBLE;
			state10Visibility = orderOrderState10 ? View.GONE : View.VISIBLE;
			// The count sits between a fixed prefix and a fixed one-character suffix.
			String orderDriverInfoNumsPrefix = "\u63a5\u5355\u6b21\u6570\uff1a" + orderDriverInfoNums;
			orderDriverInfoNumsText = orderDriverInfoNumsPrefix + "\u5355";
		}
		// Same mask as the block above, so the locals written here are the ones computed in this
		// pass.
		if ((dirtyFlags & 0x3L) != 0) {
			// The third argument is null, so no fallback drawable is passed for the avatar or the
			// status icon.
			ImageBindingKt.loadImage(this.avatar, orderDriverInfoAvatar, null);
			ImageBindingKt.loadImage(this.statusIcon, orderFrameImgPhotoImg, null);
			this.cardLayout.setVisibility(state10Visibility);
			TextViewBindingAdapter.setText(this.orderNumberText, orderSnText);
			this.statusHintText.setVisibility(state20Visibility);
			this.recyclerVoucher.setVisibility(state20Visibility);
			this.rlImg.setVisibility(state20Visibility);
			TextViewBindingAdapter.setText(this.dateText, orderDriverInfoName);
			TextViewBindingAdapter.setText(this.tvEndAddress, orderReceiverPosition);
			TextViewBindingAdapter.setText(this.tvEndAddressTo, orderReceiverAddress);
			TextViewBindingAdapter.setText(this.actionButton, orderDriverInfoJl);
			TextViewBindingAdapter.setText(this.priceText, orderMileageNameStringBuilderKm);
			TextViewBindingAdapter.setText(this.weightText, orderDriverInfoNumsText);
			TextViewBindingAdapter.setText(this.tvStartAddress, orderConsignorPosition);
			TextViewBindingAdapter.setText(this.tvStartAddressTo, orderConsignorAddress);
			TextViewBindingAdapter.setText(this.noteText, orderTakingTimeNameStringBuilder);
			TextViewBindingAdapter.setText(this.statusText, orderTypeNameText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// True from creation until the first pass clears the flags, and again after each setOrder
		// or invalidateAll.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor declares 0 observed slots, so no field change ever arrives. This returns
		// false and requests no rebind.
		switch (localFieldId) {
		}
		return false;
	}

	private ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// Views are passed by binding index in the superclass constructor's parameter order. If
		// the layout's indices change, these casts must change with them.
		super(bindingComponent, root, 0
			, (QMUIRadiusImageView) bindings[10]
			, (ImageView) bindings[15]
			, (ImageView) bindings[19]
			, (QMUIRoundLinearLayout) bindings[18]
			, (QMUIRoundLinearLayout) bindings[7]
			, (LinearLayout) bindings[22]
			, (LinearLayout) bindings[23]
			, (LinearLayout) bindings[21]
			, (RecyclerView) bindings[17]
			, (RelativeLayout) bindings[14]
			, (TextView) bindings[20]
			, (TextView) bindings[12]
			, (TextView) bindings[4]
			, (TextView) bindings[5]
			, (QMUIRoundButton) bindings[11]
			, (TextView) bindings[6]
			, (TextView) bindings[13]
			, (TextView) bindings[2]
			, (TextView) bindings[3]
			, (TextView) bindings[8]
			, (TextView) bindings[9]
			);
		// mapBindings located each view through its layout tag. Once the view is held in a field,
		// the tag is cleared.
		this.avatar.setTag(null);
		this.statusIcon.setTag(null);
		this.cardLayout.setTag(null);
		// Index 0 is the root LinearLayout and index 1 the order number text. Both are held only
		// in this class.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.orderNumberText = (TextView) bindings[1];
		this.orderNumberText.setTag(null);
		// Index 16 is the status hint, which is hidden together with the voucher list and the
		// image header in state 20.
		this.statusHintText = (TextView) bindings[16];
		this.statusHintText.setTag(null);
		this.recyclerVoucher.setTag(null);
		this.rlImg.setTag(null);
		this.dateText.setTag(null);
		this.tvEndAddress.setTag(null);
		this.tvEndAddressTo.setTag(null);
		this.actionButton.setTag(null);
		this.priceText.setTag(null);
		this.weightText.setTag(null);
		this.tvStartAddress.setTag(null);
		this.tvStartAddressTo.setTag(null);
		this.noteText.setTag(null);
		this.statusText.setTag(null);
		// Links the root view to this binding so the root can later be resolved back to it.
		setRootTag(root);
		// Runs after every view field is assigned, so the first pass never meets a null view.
		invalidateAll();
	}
}
