package com.tellelia.trailertiger.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.model.SelectData;

import java.util.ArrayList;
import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * 选择框提示
 */
public final class SelectDialogHelper {
    public static final SelectDialogHelper INSTANCE = new SelectDialogHelper();

    private SelectDialogHelper() {
    }


    /**
     * Rows are shown in list order. SelectItemListener maps the clicked position back to the same
     * list, so the list must not change while the dialog is open. An empty list shows a dialog
     * with no rows.
     */
    public final void showSelectDialog(Context context, ArrayList<SelectData> list, TwoStringCallback callback) {
        /**
         * 创建列表弹框
         */
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true);
        builder.setSkinManager(QMUISkinManager.defaultInstance(context));
        builder.setTitle("请选择");
        builder.setAddCancelBtn(true);
        builder.setAllowDrag(false);
        builder.setNeedRightMark(false);
        builder.setOnSheetItemClickListener(new SelectItemListener(callback, list));
        // Each row shows only the name. The code is recovered later from the list by position.
        for (SelectData s : list) {
            builder.addItem(s.getName());
        }
        builder.build().show();
    }

    /**
     * Same dialog as showSelectDialog, but for plain strings. The clicked position indexes back
     * into list.
     */
    public final void showStringSelectDialog(Context context, ArrayList<String> list, StringCallback callback) {
        /**
         * 创建列表弹框
         */
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true);
        builder.setSkinManager(QMUISkinManager.defaultInstance(context));
        builder.setTitle("请选择");
        builder.setAddCancelBtn(true);
        builder.setAllowDrag(false);
        builder.setNeedRightMark(false);
        builder.setOnSheetItemClickListener(new StringSelectItemListener(callback,list));
        for (String s : list) {
            builder.addItem(s);
        }
        builder.build().show();
    }
}
