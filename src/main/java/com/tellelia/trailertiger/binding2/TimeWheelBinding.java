/*
 * Base binding whose only exposed view is a WheelTimeView, set once by the subclass constructor;
 * it declares no variable setters.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public abstract class TimeWheelBinding extends ViewDataBinding {

	public final WheelTimeView timeView;
	protected TimeWheelBinding(Object _bindingComponent, View _root, int _localFieldCount 
		, WheelTimeView timeView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
		this.timeView = timeView;
		
	}
	
}
