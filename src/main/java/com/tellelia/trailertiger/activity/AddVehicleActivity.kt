package com.tellelia.trailertiger.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.luck.picture.lib.PictureSelector
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.CarAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityAddVehicleBinding
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.utils.ImageUploader
import com.tellelia.trailertiger.utils.SpaceItemDecoration
import com.tellelia.trailertiger.utils.UriPathUtil
import com.tellelia.trailertiger.viewmodel.AddVehicleVModel
import com.torverio.base.navigation.DimenUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * Each of the five upload slots (1 to 5) pairs one image field on vm with its own busy flag. The
 * flag is raised before the upload starts and cleared when the upload succeeds.
 */
class AddVehicleActivity : BaseActivity<AddVehicleVModel, ActivityAddVehicleBinding>(), UploadCallback<String> {
    var type: Int? = 0
    private fun showCarList(list: MutableList<TypeGet>) {
        val carAdapter = CarAdapter(vm)
        with(binding.recyclerCar) {
            adapter = carAdapter
        }
        carAdapter.setList(list)

        carAdapter.setOnItemClickListener { _, _, position ->
            val car = list[position]
            // Single selection: every item's chose flag is recomputed, so choosing one item clears
            // any earlier choice. vm.setCarType receives the chosen type_id.
            list.forEach {
                it.chose = it.type_id == car.type_id
                if (it.chose) {
                    vm.setCarType(it.type_id)
                }
            }

            // The previously chosen row can be anywhere in the list, so the whole list is redrawn
            // rather than one item.
            carAdapter.notifyDataSetChanged()
        }
    }

    override fun __before() {
        super.__before()
        // Without extras this is null, and title() then shows the add_vehicle string. When extras
        // exist but lack "type", getInt returns 0.
        type = intent?.extras?.getInt("type")
    }

    override fun onUploadError(param: String?) {
        TODO("Not yet implemented")
    }

    override fun onUploadSuccess(t: String) {
        // The result is "<slot>,<value>". For example, "2,x.jpg" stores "x.jpg" in
        // drivingLicenseMain and clears isPosting. A slot outside 1 to 5 changes nothing.
        val split = t.split(",")
        when (split[0].toInt()) {
            1 -> {
                vm.carImage.setValue(split[1])
                vm.isRequesting.setValue(false)
            }
            2 -> {
                vm.drivingLicenseMain.setValue(split[1])
                vm.isPosting.setValue(false)
            }
            3 -> {
                vm.drivingLicenseCopy.setValue(split[1])
                vm.isEditable.setValue(false)
            }

            4 -> {
                vm.commercialInsurance.setValue(split[1])
                vm.isReady.setValue(false)
            }
            5 -> {
                vm.cargoInsurance.setValue(split[1])
                vm.isEnabled.setValue(false)
            }
        }
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        context()?.let {
            Log.e("-shy-", "flag=: $flag")

            // Only when flag is set is the order recorded and the float window attached.
            // orderCount always equals the size of App.orders after an add.
            if (flag) {
                App.badge = 1
                App.orders.add(order_id)
                App.orderCount = App.orders.size
                FloatWindowManager.attach(this)
            }
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // Spacing is given in dp and converted to pixels for this screen's density.
        binding.recyclerCar.addItemDecoration(
            SpaceItemDecoration(
                2,
                DimenUtils.dpToPx(this, 22f),
                DimenUtils.dpToPx(this, 9f)
            )
        )
        vm.loadTypeList()
        // Null emissions are ignored, so the list keeps its last contents.
        vm.typeList.observe(this, {
            if (it != null) {
                showCarList(it)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result is dropped before any busy flag is raised.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            10088 -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                val list: MutableList<String> = mutableListOf()
                if (selectList != null) {
                    if (selectList[0].path.startsWith("content://")) {
                        val uri = Uri.parse(selectList[0].path)
                        val photoPath = UriPathUtil.getFilePath(uri, contentResolver)
                        list.add(photoPath)
                    } else {
                        list.add(selectList[0].path)
                    }
                    // The flag raised here must match the one onUploadSuccess clears for the same
                    // slot.
                    when (vm.selectedType) {
                        1 -> vm.isRequesting.setValue(true)
                        2 -> vm.isPosting.setValue(true)
                        3 -> vm.isEditable.setValue(true)
                        4 -> vm.isReady.setValue(true)
                        5 -> vm.isEnabled.setValue(true)
                    }
                    ImageUploader(this@AddVehicleActivity, vm).uploadImagesAt(
                        "car",
                        list,
                        vm.selectedType,
                        this@AddVehicleActivity
                    )
                }
            }

            10088 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null) {
                    val list: MutableList<String> = mutableListOf()

                    if (selectList[0].path.startsWith("content://")) {
                        val uri = Uri.parse(selectList[0].path)
                        val photoPath = UriPathUtil.getFilePath(uri, contentResolver)
                        list.add(photoPath)
                    } else {
                        list.add(selectList[0].path)
                    }
                    when (vm.selectedType) {
                        1 -> vm.isRequesting.setValue(true)
                        2 -> vm.isPosting.setValue(true)
                        3 -> vm.isEditable.setValue(true)
                        4 -> vm.isReady.setValue(true)
                        5 -> vm.isEnabled.setValue(true)
                    }
                    ImageUploader(this, vm).uploadImagesAt(
                        "car",
                        list,
                        vm.selectedType,
                        this@AddVehicleActivity
                    )
                }
            }
        }
    }

    override fun title(): String? {
        return if (type == 0) "车辆管理" else getString(R.string.add_vehicle)
    }

    override fun vmClass(): Class<AddVehicleVModel> = AddVehicleVModel::class.java
    override fun binding(): ActivityAddVehicleBinding = ActivityAddVehicleBinding.inflate(layoutInflater)
    override fun isRxbus(): Boolean  = true

}
