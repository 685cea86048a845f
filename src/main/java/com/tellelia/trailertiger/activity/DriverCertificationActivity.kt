package com.tellelia.trailertiger.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.luck.picture.lib.PictureSelector
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.DriverCertificationBinding
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.utils.ImageUploader
import com.tellelia.trailertiger.utils.UriPathUtil
import com.tellelia.trailertiger.viewmodel.DriverCertificationVModel
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * Collects four images, one per vm.step (1 to 4), and takes upload results through UploadCallback.
 */
class DriverCertificationActivity :
    BaseActivity<DriverCertificationVModel, DriverCertificationBinding>(), UploadCallback<String> {


    /**
     * Records an order id posted under the GET_ORDER tag while [flag] is set.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null) {
            return
        }
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.Companion.badge = 1;
            App.Companion.orders.add(order_id)
            App.Companion.orderCount = App.Companion.orders.size
            FloatWindowManager.attach(this)
        }
    }


    override fun init(bundle: Bundle?) {
        super.init(bundle)
        vm.info()

    }

    override fun vmClass(): Class<DriverCertificationVModel> {
        return DriverCertificationVModel::class.java
    }

    override fun binding(): DriverCertificationBinding {
        return DriverCertificationBinding.inflate(
            layoutInflater
        )

    }

    override fun title(): String {
        return "司机认证"
    }


    override fun isRxbus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with request code 10088 is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10088) {
                // Only the first selected image is uploaded.
                val images = PictureSelector.obtainMultipleResult(data)
                val image = ArrayList<String>()
                if (images != null) {
                    var localPath = images!![0].path
                    if (localPath.startsWith("content://")) {
                        val uri = Uri.parse(images!![0].getPath())
                        image.add(UriPathUtil.getFilePath(uri, contentResolver))
                    } else {
                        image.add(images[0].path)
                    }
                    // Steps outside 1 to 4 set no uploading flag but are still uploaded.
                    when (vm.step) {
                        1 -> vm.faceUploading.setValue(true)
                        2 -> vm.licenseFrontUploading.setValue(true)
                        3 -> vm.nationalUploading.setValue(true)
                        4 -> vm.licenseBackUploading.setValue(true)
                    }
                    // vm.step is passed along so the result can be matched back to its slot in
                    // onUploadSuccess.
                    ImageUploader(this, vm).uploadImagesAt(
                        "car",
                        image,
                        vm.step,
                        this
                    )
                }
            } else if (requestCode == 10088) {
                val images = PictureSelector.obtainMultipleResult(data)
                if (images != null) {
                    val image = ArrayList<String>()
                    var localPath = images!![0].path
                    if (localPath.startsWith("content://")) {
                        val uri = Uri.parse(images!![0].getPath())
                        image.add(UriPathUtil.getFilePath(uri, contentResolver))
                    } else {
                        image.add(images[0].path)
                    }
                    when (vm.step) {
                        1 -> vm.faceUploading.setValue(true)
                        2 -> vm.licenseFrontUploading.setValue(true)
                        3 -> vm.nationalUploading.setValue(true)
                        4 -> vm.licenseBackUploading.setValue(true)
                    }
                    ImageUploader(this, vm).uploadImagesAt(
                        "car",
                        image,
                        vm.step,
                        this
                    )
                }

            }
        }
    }

    override fun onUploadSuccess(args: String) {
        // args is "step,value". For example, "3,abc.jpg" gives step 3 and stores "abc.jpg". A
        // non-numeric first part throws NumberFormatException, and a missing second part throws an
        // index error.
        val strings = args.split(",".toRegex()).toTypedArray()
        val step = strings[0].toInt()
        when (step) {
            1 -> {
                vm.idCardFace.setValue(strings[1])
                vm.faceUploading.setValue(false)
            }
            // Each step clears the same uploading flag that onActivityResult set for that step
            // number (2 = licenseFrontUploading, 3 = nationalUploading). Keep the pairs matched.
            2 -> {
                vm.idCardNational.setValue(strings[1])
                vm.licenseFrontUploading.setValue(false)
            }
            3 -> {
                vm.driverLicenseMain.setValue(strings[1])
                vm.nationalUploading.setValue(false)
            }
            4 -> {
                vm.driverLicenseSub.setValue(strings[1])
                vm.licenseBackUploading.setValue(false)
            }
        }
    }


    fun onUploadError(args: String?) {

    }
}
