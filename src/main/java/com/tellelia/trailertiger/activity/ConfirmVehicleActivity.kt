/*
 * Handles one image upload for a vehicle delivery and puts the returned URL into vm.imageUrl. init
 * copies order_id and is_add from the intent into vm. A picker result is converted to a file path
 * and uploaded through ImageUploader.uploadImages, and onUploadSuccess takes the URL from the
 * callback string. GET_ORDER bus events are handled by adding the order to App.orders and
 * attaching the float window.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.luck.picture.lib.PictureSelector
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.databinding.ActivityConfirmVehicleBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.utils.ImageUploader
import com.tellelia.trailertiger.utils.UriPathUtil
import com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel

class ConfirmVehicleActivity : BaseActivity<ConfirmVehicleVModel, ActivityConfirmVehicleBinding>(),
    UploadCallback<String> {
    override fun vmClass(): Class<ConfirmVehicleVModel> = ConfirmVehicleVModel::class.java
    override fun binding(): ActivityConfirmVehicleBinding = ActivityConfirmVehicleBinding.inflate(layoutInflater)


    /**
     * Delivered through RxBus because isRxbus returns true. It does nothing unless flag is set,
     * and it also returns when context() is null.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null)
            return
        Log.e("-shy-", "flag=: $flag")
        if (flag) {
            App.badge = 1
            App.orders.add(order_id);
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this);
        }

    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // Read in init. When the intent has no extras, both fields stay null.
        vm.orderId = intent?.extras?.getString("order_id")
        // getInt returns 0 when extras exist but the "is_add" key does not.
        vm.ownerId = intent?.extras?.getInt("is_add")
    }


    override fun listeners() {
        super.listeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result is ignored.
        if (resultCode != Activity.RESULT_OK) return

        //图片选择结果回调
        if (requestCode == 10088) {
            val single = PictureSelector.obtainMultipleResult(data)
            val strs = ArrayList<String>()
            if (single != null) {
                if (single[0].path.startsWith("content://")) {
                    val uri = Uri.parse(single[0].path)
                    strs.add(UriPathUtil.getFilePath(uri, contentResolver))
                } else {
                    strs.add(single[0].path)
                }
                // No slot index is passed here, unlike uploadImagesAt, because this screen keeps
                // only one image.
                ImageUploader(this, vm).uploadImages("car", strs, this)
            }
            return
        }

        if (requestCode == 10088) {
            val single = PictureSelector.obtainMultipleResult(data)
            if (single != null) {
                val strs = ArrayList<String>()
                if (single[0].path.startsWith("content://")) {
                    val uri = Uri.parse(single[0].path)
                    strs.add(UriPathUtil.getFilePath(uri, contentResolver))
                } else {
                    strs.add(single[0].path)
                }
                ImageUploader(this, vm).uploadImages("car", strs, this)
            }
        }
    }

    override fun onUploadSuccess(t: String) {
        // Only the second comma-separated field is used. For example, "0,x" sets imageUrl to x.
        val split = t.split(",".toRegex()).toTypedArray()
        vm.imageUrl.value = "${split[1]}"
    }

    override fun onUploadError(msg: String?) {
        TODO("Not yet implemented")
    }

    override fun isRxbus(): Boolean = true

    override fun title(): String {
        return "车辆交付"
    }

}
