/*
 * Click handler that opens driving route planning in the Amap app toward the given destination,
 * then dismisses the popup it was given.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup

internal class AmapNavClick(private val lat:String, private val lng:String, private val position:String, private val context: Context, private val popup:QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {
        // The start name is a fixed label, and the destination values are joined in as given; for
        // example, lat 31.2 and lng 121.4 give dlat=31.2&dlon=121.4.
        val navUrl =
            ("amapuri://route/plan?sourceApplication=maxuslife&sname=我的位置&dlat="
                    + lat + "&dlon=" + lng + "&dname=" + position + "&dev=0&t=0")
        val intent = Intent("android.intent.action.VIEW")
        // Pinning the package lets only Amap handle the intent, and MapGuidePopup shows this
        // option only when that package is installed.
        intent.setPackage("com.autonavi.minimap")
        intent.setData(Uri.parse(navUrl))
        context.startActivity(intent)
        popup.dismiss()
    }

}
