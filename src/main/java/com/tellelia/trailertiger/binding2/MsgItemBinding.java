/*
 * Declares the binding for a message list item: a LinearLayout, a TextView and a stored MsgList.
 * Subclasses supply setMsgList and setMsgHandler; the handler is a MsgViewModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.MsgList;
import com.tellelia.trailertiger.viewmodel.MsgViewModel;

public abstract class MsgItemBinding extends ViewDataBinding {

	public final LinearLayout ll;
	public final TextView tvMsg;
	protected MsgList msgList;
	protected MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount 
		, LinearLayout ll
		, TextView tvMsg
	) {
		super(_bindingComponent, _root, _localFieldCount);
		
		this.ll = ll;
		this.tvMsg = tvMsg;
		
	}

	public abstract void setMsgList(MsgList value);
	
	public abstract void setMsgHandler(MsgViewModel value);
	
}
