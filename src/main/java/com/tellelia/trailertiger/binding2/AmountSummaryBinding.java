/*
 * Base binding for an amount summary layout. It keeps final references to an icon, a container and
 * five text views supplied by a subclass constructor, and holds the bound AmountList in a
 * protected field. setAmountList is left for subclasses to implement.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.AmountList;

public abstract class AmountSummaryBinding extends ViewDataBinding {

	public final ImageView icon;
	public final LinearLayout container;
	public final TextView titleText;
	public final TextView amountText;
	public final TextView balanceText;
	public final TextView feeText;
	public final TextView totalText;
	/**
	 * Protected so a subclass's binding pass can read the current list when filling the text
	 * views.
	 */
	protected AmountList amountList;
	protected AmountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount 
		, ImageView icon
		, LinearLayout container
		, TextView titleText
		, TextView amountText
		, TextView balanceText
		, TextView feeText
		, TextView totalText
	) {
		// _localFieldCount tells ViewDataBinding how many observable slots a subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		
		this.icon = icon;
		this.container = container;
		this.titleText = titleText;
		this.amountText = amountText;
		this.balanceText = balanceText;
		this.feeText = feeText;
		this.totalText = totalText;
		
	}

	public abstract void setAmountList(AmountList value);
	
}
