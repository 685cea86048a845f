/*
 * Lets the user attach one photo to each of sixteen body-panel slots plus one separate image, then
 * submits them all as JSON through vm.setImgData. Tapping a slot saves its position and sets
 * vm.carType to 1. The picker result then marks that slot busy with isFrame, or sets vm.finished
 * when the image is the separate one, and hands the file path to ImageUploader with an index.
 * onUploadSuccess reads the index and URL back out of the result string. isSurePull recomputes
 * vm.loading3 after every change, and that value gates the submit button.
 */
package com.tellelia.trailertiger.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.qmuiteam.qmui.kotlin.onClick
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.luck.picture.lib.PictureSelector
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.VoucherAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.databinding.ActivityCarCondtionBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.bean.VoucherBean
import com.tellelia.trailertiger.utils.ImageUploader
import com.tellelia.trailertiger.utils.SpaceItemDecoration
import com.tellelia.trailertiger.utils.UriPathUtil
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel
import com.torverio.base.navigation.DimenUtils

class CarConditionActivity : BaseActivity<CarConditionViewModel, ActivityCarCondtionBinding>(),UploadCallback<String> {
    var adapter: VoucherAdapter? = null
    /**
     * Position of the most recently tapped slot, read in onActivityResult so the upload result can
     * be tied back to that row.
     */
    var positio = 0


    override fun vmClass(): Class<CarConditionViewModel> = CarConditionViewModel::class.java
    override fun binding(): ActivityCarCondtionBinding = ActivityCarCondtionBinding.inflate(layoutInflater)

    override fun __before() {
        super.__before()
        // Defaults to 0 when the key is missing, but becomes null if the intent carries no extras
        // at all.
        val isAdd = intent?.extras?.getInt("isAdd", 0)
        vm.goingStatus = isAdd
        vm.orderId = intent?.extras?.getString("order_id", "")
    }


    /**
     * Called through RxBus because isRxbus returns true. orderCount is reassigned from the
     * collection size after each add, so the two stay in step.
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

    /**
     * Needs adapter to be set first, which init does just before calling this; otherwise the !!
     * calls throw.
     */
    fun iniVoucherData() {
        val list = ArrayList<VoucherBean>()
        list.add(VoucherBean("引擎盖", "", "2", false))
        list.add(VoucherBean("前保险杠", "", "2", false))
        list.add(VoucherBean("左前翼子板", "", "2", false))
        list.add(VoucherBean("左前门", "", "2", false))
        list.add(VoucherBean("左后门", "", "2", false))
        list.add(VoucherBean("左后翼子板", "", "2", false))
        list.add(VoucherBean("左底边梁", "", "2", false))
        list.add(VoucherBean("后保险杠", "", "2", false))
        list.add(VoucherBean("后备箱盖", "", "2", false))
        list.add(VoucherBean("右底边梁", "", "2", false))
        list.add(VoucherBean("右后翼子板", "", "2", false))
        list.add(VoucherBean("右后门", "", "2", false))
        list.add(VoucherBean("右前门", "", "2", false))
        list.add(VoucherBean("右前翼子板", "", "2", false))
        list.add(VoucherBean("车顶", "", "2", false))
        list.add(VoucherBean("自定义", "", "2", false))
        adapter!!.setList(list)
        // Setting carType to 1 makes the next picker result go to this slot instead of to the
        // separate image.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            positio = position
            vm.carType = 1
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        binding.recyclerVoucher.addItemDecoration(
                SpaceItemDecoration(
                        4,
                        DimenUtils.dpToPx(this, 16f),
                        DimenUtils.dpToPx(this, 10f)
                )
        )
        // The adapter receives vm, and it is created before iniVoucherData fills it.
        adapter = VoucherAdapter(vm)
        binding.recyclerVoucher.adapter = adapter
        iniVoucherData()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun isSurePull() {
        var flag = true
        for (bean in adapter!!.data) {
            if (bean.isFrame || vm.finished.value!!) {
                flag = false
            }
        }
        vm.loading3.value = flag
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun listeners() {
        super.listeners()

        binding.butSure.onClick { view ->
            if (!vm.loading3.value!!) {
                if (TextUtils.isEmpty(vm.message.value)) {
                    toast("请上传车况图片")
                } else {
                    toast("请等待上传图片")
                }
                return@onClick
            }
            val list = ArrayList<VoucherBean>()
            // The separate image always goes first in the list with type "1". Slots follow in
            // adapter order, and only those that have a photo_img.
            list.add(VoucherBean("车架号", vm.message.value!!, "1", false))
            for (bean in adapter!!.data) {
                if (!TextUtils.isEmpty(bean.photo_img)) {
                    list.add(bean)
                }
                // Busy state is checked again here, so a slot that went busy after loading3 was
                // computed still blocks the submit.
                if (bean.isFrame) {
                    toast("请等待上传图片")
                    return@onClick
                }
            }
            if (vm.finished.value!!) {
                toast("请等待上传图片")
                return@onClick
            }
            // Gson serializes the whole list, including the message entry, into one string.
            val imgData = Gson().toJson(list)
            vm.setImgData(imgData)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result is ignored.
        if (resultCode != Activity.RESULT_OK) return

        //图片选择结果回调
        if (requestCode == 10088) {
            val single = PictureSelector.obtainMultipleResult(data)
            val strs = ArrayList<String>()
            if(single!=null){
                if (single[0].path.startsWith("content://")) {
                    val uri = Uri.parse(single[0].path)
                    strs.add(UriPathUtil.getFilePath(uri, contentResolver))
                } else {
                    strs.add(single[0].path)
                }
                // An index of -1 tells onUploadSuccess to store the URL in vm.message instead of
                // in a slot.
                var index = -1
                if(vm.carType==1) {
                    index = positio
                    val bean = adapter!!.getItem(positio)
                    bean.isFrame = true
                    adapter!!.notifyItemChanged(positio)
                }else {
                    vm.finished.value = true
                }
                // Run before the upload starts so the submit button is disabled while it is in
                // flight.
                isSurePull()
                ImageUploader(this,vm).uploadImagesAt("car",strs,index,this)
            }
            return
        }

        if (requestCode == 10088) {
            val single = PictureSelector.obtainMultipleResult(data)
            if(single!=null){
                val strs = ArrayList<String>()
                if (single[0].path.startsWith("content://")) {
                    val uri = Uri.parse(single[0].path)
                    strs.add(UriPathUtil.getFilePath(uri, contentResolver))
                } else {
                    strs.add(single[0].path)
                }
                var index = -1
                if(vm.carType==1) {
                    val bean = adapter!!.getItem(positio)
                    bean.isFrame = true
                    index = positio
                    adapter!!.notifyItemChanged(positio)
                }else {
                    vm.finished.value = true
                }
                isSurePull()
                ImageUploader(this,vm).uploadImagesAt("car",strs,index,this)
            }
        }
    }

    override fun isRxbus(): Boolean = true

    override fun title(): String {
        return getString(R.string.upload_vehicle_status)
    }

    override fun onUploadError(msg: String?) {
        TODO("Not yet implemented")
    }

    override fun onUploadSuccess(t: String) {
        // The string is split on commas, with the first field read as an integer index. For
        // example, "3,x" stores x as slot 3's photo_img and clears its isFrame, while "-1,x" sets
        // vm.message to x and clears vm.finished.
        val split = t.split(",".toRegex()).toTypedArray()
        if(split[0].toInt()==-1){
            vm.finished.value = false
            vm.message.value = "${split[1]}"
        }else {
            val bean = adapter!!.getItem(split[0].toInt())
            bean.photo_img = "${split[1]}"
            bean.isFrame = false
            adapter!!.notifyItemChanged(split[0].toInt())
        }
        // Recomputed after each result, so loading3 becomes true again once all pending uploads
        // have reported.
        isSurePull()
    }
}
