/*
 * Handles a tap on a string row by returning the string stored at the tapped position, not the row
 * text argument, and then closing the sheet.
 */
package com.tellelia.trailertiger.utils;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tellelia.trailertiger.callback.StringCallback;

import java.util.ArrayList;

final class StringSelectItemListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
	final StringCallback callback;
	final ArrayList list;
	@Override
	public final void onClick(QMUIBottomSheet dialog, View view, int i, String s) {
		if (callback!=null){
			callback.onResult(((String)list.get(i)));
		}
		// The sheet closes whether or not a callback was given.
		dialog.dismiss();
	}
	StringSelectItemListener(StringCallback callback, ArrayList list){
		this.callback=callback;
		this.list=list;
	}
}
