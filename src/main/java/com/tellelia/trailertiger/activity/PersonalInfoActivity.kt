/*
 * A profile edit screen that loads the user's info when it starts. It turns picker results into
 * either an avatar upload or a new mobile number. Results from ImageUploader come back through the
 * UploadCallback methods, which write the avatar URL into PersonalInfoVModel. It also listens for
 * GET_ORDER events on RxBus and records each order in App-wide state.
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
import com.tellelia.trailertiger.binding2.ActivityPersonalInfoBinding
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.utils.ImageUploader
import com.tellelia.trailertiger.utils.UriPathUtil
import com.tellelia.trailertiger.viewmodel.PersonalInfoVModel

class PersonalInfoActivity : BaseActivity<PersonalInfoVModel, ActivityPersonalInfoBinding>(),UploadCallback<String> {
    override fun title(): String {
        return "编辑资料"
    }

    override fun vmClass(): Class<PersonalInfoVModel> = PersonalInfoVModel::class.java
    override fun binding(): ActivityPersonalInfoBinding = ActivityPersonalInfoBinding.inflate(layoutInflater)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.loadUserInfo()
    }

    override fun isRxbus(): Boolean  = true
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id:String){
        if(context()==null)return

        Log.e("-dev-","flag=: $flag")
        // Only when flag is true: the badge is forced to 1, and orderCount is re-read from the
        // collection size after the add, so it always matches App.orders.
        if(flag){
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size.toInt()
            FloatWindowManager.attach(this)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here for every request code, before any branch
        // runs.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 10088) {
            val list = PictureSelector.obtainMultipleResult(data)
            val paths = ArrayList<String>()
            if (list != null) {
                if (list[0].path.startsWith("content://")) {
                    paths.add(
                        UriPathUtil.getFilePath(Uri.parse(list[0].path), getContentResolver())
                    )
                } else {
                    paths.add(list[0].path)
                }
                // Uploads under the "avatar" key with this activity as the callback, so the result
                // lands in onUploadSuccess or onUploadError.
                ImageUploader( this, vm).uploadImages(
                    "avatar",
                    paths,
                    this
                )
            }
        } else if (requestCode == 10088) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list != null) {
                val paths = ArrayList<String>()

                if (list[0].path.startsWith("content://")) {
                    paths.add(
                        UriPathUtil.getFilePath(Uri.parse(list[0].path), getContentResolver())
                    )
                } else {
                    paths.add(list[0].path)
                }
                ImageUploader( this, vm).uploadImages(
                    "avatar",
                    paths,
                    this
                )
            }
        }
        if (requestCode == 10086) {
            if (data != null) {
                // If the "phone" extra is missing, vm.mobile is set to null.
                var phone = data.extras?.getString(("phone"))
                vm.mobile.value = phone
            }
        }
    }

    override fun onUploadError(error: String?) {
        TODO("Not yet implemented")
    }

    override fun onUploadSuccess(t: String) {
        // The response is split on commas, and the second field becomes the avatar URL. For
        // example, "a,b" yields "b".
        val datas = t.split(",".toRegex()).toTypedArray()
         vm.avatarUrl.value = datas[1]
    }

}
