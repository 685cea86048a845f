/*
 * Handles a tap on a SelectData row by reading the element at the tapped position, reporting its
 * code and name, and then dismissing the sheet.
 */
package com.tellelia.trailertiger.utils;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.model.SelectData;

import java.util.ArrayList;

final class SelectItemListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
	final TwoStringCallback callback;
	final ArrayList list;
	@Override
	public final void onClick(QMUIBottomSheet dialog, View view, int i, String s) {
		if (callback!=null){
			callback.onResult(((SelectData)list.get(i)).getCode(),((SelectData)list.get(i)).getName());
		}
		// Dismissal runs even when the callback is null, so the sheet closes either way.
		dialog.dismiss();
	}
	SelectItemListener(TwoStringCallback callback, ArrayList list){
		this.callback=callback;
		this.list=list;
	}
}
