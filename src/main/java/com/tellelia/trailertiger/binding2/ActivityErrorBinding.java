/*
 * Holds typed references to an error screen's details text and its two restart buttons, and
 * inflates that screen's layout into a binding of this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public abstract class ActivityErrorBinding extends ViewDataBinding {

	@NonNull
	public final TextView errorDetails;
	@NonNull
	public final Button restartButton;
	@NonNull
	public final Button restartCopy;

	protected ActivityErrorBinding(Object bindingComponent, View root, int localFieldCount
		, TextView errorDetails
		, Button restartButton
		, Button restartCopy
		) {
		super(bindingComponent, root, localFieldCount);
		this.errorDetails = errorDetails;
		this.restartButton = restartButton;
		this.restartCopy = restartCopy;
	}

	@NonNull
	public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default binding component set through DataBindingUtil.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater
		, @Nullable Object bindingComponent) {
		// Inflates with no parent and attachToParent false, so the returned root is not yet in any
		// view hierarchy and the caller must add it.
		return (ActivityErrorBinding) inflateInternal(inflater, R.layout.activity_error, null, false, bindingComponent);
	}
}
