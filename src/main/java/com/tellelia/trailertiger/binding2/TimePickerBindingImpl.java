/*
 * Binds a date picker layout of three WheelTimeView wheels for year, month and day inside a
 * LinearLayout. It declares no variables and observes nothing, so it only finds the views and
 * keeps one pending-rebind flag that executeBindings clears.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public class TimePickerBindingImpl extends TimePickerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.year, 1);
		sViewsWithIds.put(R.id.month, 2);
		sViewsWithIds.put(R.id.day, 3);
	}

	@NonNull
	private final LinearLayout containerLayout;
	private long mDirtyFlags = -1L;

	public TimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count of 4 sizes the array for the root and the three wheels.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Every variable id is reported as set, and nothing is stored.
		return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
		}
		return false;
	}

	private TimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// The wheels are passed in day, month, year order, read from slots 3, 2 and 1.
		super(bindingComponent, root, 0
			, (WheelTimeView) bindings[3]
			, (WheelTimeView) bindings[2]
			, (WheelTimeView) bindings[1]
			);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so that one rebind runs, and that pass only clears the flag.
		invalidateAll();
	}
}
