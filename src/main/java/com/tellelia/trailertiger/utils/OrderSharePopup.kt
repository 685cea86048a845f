/*
 * Builds a QMUI popup that shows one OrderList as a share card and anchors it to the given view.
 * The item_share layout is inflated through data binding and filled from the order. Click handlers
 * then send the address rows to MapGuidePopup through openMapNavigation, open image rows in
 * ImagePagerLauncher, call the driver, and copy share text or the share link to the clipboard.
 * Each handler captures the context, the order and the popup created at the start, so the close
 * icon dismisses the same popup that is shown at the end.
 */
package com.tellelia.trailertiger.utils

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.lookimg.launcher.ImagePagerLauncher
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.DriverOrderAdapter
import com.tellelia.trailertiger.binding2.ItemShareBinding
import com.tellelia.trailertiger.model.OrderList
import com.torverio.base.navigation.DimenUtils

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.util.ArrayList

object OrderSharePopup {


    /**
     * A no-op dismiss listener registered on every popup, so closing the popup does no extra work.
     */
    internal object EmptyDismissListener : PopupWindow.OnDismissListener {

        override fun onDismiss() {}
    }


    fun showSharePopup(context: Context, item: OrderList, view: View) {
        val normalPopup = QMUIPopups.popup(context)
        val builder = QMUISkinValueBuilder.acquire()

        // This wrapper becomes the popup's content view, and the bound root is added to it later
        // with explicit layout params.
        val layout = QMUIFrameLayout(context)


        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null parent and attachToRoot false, so its size comes only
        // from the params passed to addView further down.
        val bind = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_share, null, false)
        // Throws ClassCastException if item_share's generated binding is not ItemShareBinding.
        val itemOrderBinding = bind as ItemShareBinding
        itemOrderBinding.order = item
        itemOrderBinding.tvBrandName.text = item.car_type
        // The decoration is added even when no adapter is attached below.
        itemOrderBinding.recyclerVoucher.addItemDecoration(
            SpaceItemDecoration(
                3,
                DimenUtils.dpToPx(context, 10f),
                DimenUtils.dpToPx(context, 10f)
            )
        )

        // This is true only for a non-null, non-empty list; a null list compares null to false and
        // skips the adapter, leaving the recycler empty.
        if (item.other_img?.isEmpty() == false) {
            val adapter = DriverOrderAdapter()
            itemOrderBinding.recyclerVoucher.adapter = adapter
            adapter.setList(item.other_img)
            // On each tap the URL list is rebuilt from other_img in adapter order, so the tapped
            // position i opens the matching image in the pager.
            adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
                val photoList: ArrayList<String> = ArrayList()
                for (img in item.other_img!!) {
                    photoList.add(img.photo_img)
                }
                ImagePagerLauncher.start(
                    context, photoList, i
                )
            }
        }
        // Both start-address views open navigation to the consignor point, and both end-address
        // views further down do the same for the receiver.
        itemOrderBinding.tvStartAddress.onClick {
            openMapNavigation(
                context,
                item.consignor_position,
                item.consignor_address,
                item.start_lat,
                item.start_lng,
                view
            )
        }
        itemOrderBinding.tvStartAddressTo.onClick {
            openMapNavigation(
                context,
                item.consignor_position,
                item.consignor_address,
                item.start_lat,
                item.start_lng,
                view
            )
        }
        itemOrderBinding.tvEndAddress.onClick {
            openMapNavigation(
                context,
                item.receiver_position,
                item.receiver_address,
                item.end_lat,
                item.end_lng,
                view
            )
        }
        itemOrderBinding.tvEndAddressTo.onClick {
            openMapNavigation(
                context,
                item.receiver_position,
                item.receiver_address,
                item.end_lat,
                item.end_lng,
                view
            )
        }
        itemOrderBinding.llPhone.onClick {
            val mobile = item.driver_info?.mobile
            // TextUtils.isEmpty is true for null or an empty string, so the call below runs only
            // with a non-empty number.
            if (TextUtils.isEmpty(mobile)) {
                com.torverio.base.navigation.ToastUtils.instance.show(context, "该司机未添加电话！！")
                return@onClick
            }
            com.torverio.base.navigation.PhoneCaller.instance.callPhone(
                context, mobile!!,
            )
        }
        itemOrderBinding.rlImg.onClick {
            // Nothing happens when frame_img or its photo_img is null; otherwise the pager opens a
            // one-item list at index 0.
            if (item.frame_img?.photo_img == null) {
                return@onClick
            }
            val photoList: ArrayList<String> = ArrayList()
            photoList.add(item.frame_img!!.photo_img)
            ImagePagerLauncher.start(context, photoList, 0)
        }

        itemOrderBinding.llCopy.onClick {
            val cmb = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Assigning text replaces the clipboard contents with share_txt, and a toast then
            // confirms the copy.
            cmb.text = item.share_txt
            com.torverio.base.navigation.ToastUtils.instance.show(context, "文字已复制到粘贴板")
        }
        itemOrderBinding.llLink.onClick {
            // When share_url is null, only a toast is shown and the clipboard is left unchanged.
            if (item.share_url == null) {
                com.torverio.base.navigation.ToastUtils.instance.show(context, "暂时无法复制链接")
                return@onClick
            }
            val cmb = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            cmb.text = item.share_url
            com.torverio.base.navigation.ToastUtils.instance.show(context, "链接已复制到粘贴板")
        }
        itemOrderBinding.ivClose.onClick {
            // This dismisses the popup captured above, which then triggers EmptyDismissListener.
            normalPopup.dismiss()
        }
        builder.release()

        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        // Full width from QMUIDisplayHelper.getScreenWidth, height wrapping the inflated content.
        val params = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addView(itemOrderBinding.root, params)
        // The content view must be set before show, which anchors the popup to the view passed in,
        // with no arrow and the Gravity.LEFT animation style.
        normalPopup.view(layout)
        normalPopup.onDismiss(EmptyDismissListener)
        normalPopup.arrow(false)
        normalPopup.animStyle(Gravity.LEFT)
        normalPopup.show(view)
    }


    //打开地图导航
    fun openMapNavigation(
        context: Context,
        position: String,
        address: String,
        lat: String,
        lng: String,
        view: View
    ) {
        // The same anchor view is passed through, so the guide popup is anchored where this share
        // popup was opened.
        MapGuidePopup.showGuidePopup(context, position, address, lat, lng, view)
    }
}
