/*
 * Shows a QMUI loading tip dialog and keeps a reference to it so it can be dismissed; each show
 * closes the previous dialog first.
 */
package com.torverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.torverio.base.R;

public class LoadingDialogHelper {


    /**
     * Holds only the latest dialog; showing another closes the one before.
     */
    private QMUITipDialog dialog;

    /**
     * 显示 加载中
     */
    @SuppressLint("CheckResult")
    public QMUITipDialog showDialog(Context context, String msg) {
        // A null context returns null and leaves any open dialog showing.
        if (context == null) {
            return null;
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg);

        // Runs after the builder is ready, so the old dialog closes just before its replacement
        // appears.
        dismissDialog();
        dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog=null;
        }
    }

    public QMUITipDialog showDefaultDialog(Context context) {
        // Needs a non-null context, because getString runs before the null check in showDialog.
        return showDialog(context, context.getString(R.string.loading));
    }
}
