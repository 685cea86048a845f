/*
 * Declares the coupon list layout binding and static factories that inflate fragment_coupon_list
 * and cast the result to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.torverio.base.widget.ListEmptyView;

/**
 * Binding for the coupon list layout; it exposes only listEmpty and container as fields.
 */
public abstract class FragmentCouponListBinding extends ViewDataBinding {

	public final ListEmptyView listEmpty;
	public final LinearLayout container;
	protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount 
		, ListEmptyView listEmpty
		, LinearLayout container
		, RecyclerView list
		, SwipeRefreshLayout swipeRefresh
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
		this.listEmpty = listEmpty;
		this.container = container;
		
	}

	/**
	 * Takes the app-wide default DataBindingComponent from DataBindingUtil and delegates to the
	 * two-argument form.
	 */
	public static FragmentCouponListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentCouponListBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with a null parent and attachToParent false, so the caller must add the
		// returned root view to a container itself.
		return (FragmentCouponListBinding)inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
	}
	
}
