package com.tellelia.trailertiger.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.b;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.model.SelectData;

import java.util.ArrayList;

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
    public static void showSelectDialog(Context context, ArrayList<SelectData> list, TwoStringCallback callback) {
        /**
         * 创建列表弹框
         */
        b.e_2 builder = new b.e_2(context);
        builder.o(true);
        builder.k(i.j.a.o.f_2.h(context));
        builder.l("请选择");
        builder.i(true);
        builder.j(false);
        builder.p(false);
        builder.q(new SelectItemListener(callback, list));
        // Each row shows only the name. The code is recovered later from the list by position.
        for (SelectData s : list) {
            builder.n(s.getName());
        }
        builder.a().show();
    }

    /**
     * Same dialog as showSelectDialog, but for plain strings. The clicked position indexes back
     * into list.
     */
    public final void showStringSelectDialog(Context context, ArrayList<String> list, StringCallback callback) {
        /**
         * 创建列表弹框
         */
        b.e_2 builder = new b.e_2(context);
        builder.o(true);
        builder.k(i.j.a.o.f_2.h(context));
        builder.l("请选择");
        builder.i(true);
        builder.j(false);
        builder.p(false);
        builder.q(new StringSelectItemListener(callback,list));
        for (String s : list) {
            builder.n(s);
        }
        builder.a().show();
    }
}
