/*
 * Fetches an image URL into a bitmap and saves it as a PNG on a worker thread. It then switches to
 * the UI thread to dismiss the progress dialog and show a toast.
 */
package com.tellelia.trailertiger.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class SaveImageRunnable(
    private val mImageUrl: String, private val context: Context,
    private val progressDialog: QMUITipDialog
) : Runnable {

    override fun run() {
        val bitmap = SaveLocalUtils.returnBitMap(
            mImageUrl
        )
        // Named loc plus current milliseconds, so each save gets its own file.
        SaveLocalUtils.saveBitmap(
            context,
            bitmap,
            "loc" + System.currentTimeMillis() + ".png"
        )
        (context as Activity).runOnUiThread {
            // The context must be an Activity, because the UI-thread switch casts it.
            progressDialog.dismiss()
            Toast.makeText(context, "图片已保存在手机相册下！", Toast.LENGTH_LONG).show()
        }
    }
}
