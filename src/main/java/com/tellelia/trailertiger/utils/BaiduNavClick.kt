package com.tellelia.trailertiger.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup

/**
 * The Intent has no action and no package, so only the baidumap scheme picks the handler.
 * popup.dismiss() runs after startActivity returns.
 */
internal class BaiduNavClick(private val position:String, private val lat:String, private val lng:String, private val context: Context, private val popup:QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {
        val intent = Intent()
        intent.setData(
            Uri.parse(
                "baidumap://map/direction?origin=我的位置&destination=" + position + "&latlng:" + lat + "," + lng +
                        "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"
            ))
        context.startActivity(intent)
        popup.dismiss()
    }

}
