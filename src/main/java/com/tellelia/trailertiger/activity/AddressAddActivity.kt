package com.tellelia.trailertiger.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityAddressAddBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.bean.ChoseMapAddress
import com.tellelia.trailertiger.viewmodel.AddressAddViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.eazypermissions.common.model.PermissionResult

class AddressAddActivity : BaseActivity<AddressAddViewModel, ActivityAddressAddBinding>() {
    var type: String = "1"
    var addr_id: String = "0"

    override fun __before() {
        super.__before()
        // A missing "type" key yields "", which skips vm.setType and gives the receiver-address
        // title.
        intent.extras?.getString("type", "")?.let {
            type = it
        }
        // This throws when the intent has no extras. A missing "addr_id" key yields "", which is
        // treated as adding a new address.
        addr_id = intent.extras!!.getString("addr_id", "")
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        context()?.let {
            Log.e("-shy-", "flag=: $flag")

            if (flag) {
                App.badge = 1
                App.orders.add(order_id)
                App.orderCount = App.orders.size
                FloatWindowManager.attach(this)
            }
        }
    }

    override fun vmClass(): Class<AddressAddViewModel> = AddressAddViewModel::class.java
    override fun binding(): ActivityAddressAddBinding =
        ActivityAddressAddBinding.inflate(layoutInflater)

    override fun listeners() {
        super.listeners()
        binding.llChoseMap.onClick {
            lifecycleScope.launch {
                val result = PermissionManager.requestPermissions(
                    this@AddressAddActivity, 1,                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
                // The place chooser opens only when the request returns a PermissionResult.PermissionGranted. Its
                // request code 10086 is the one handled in onActivityResult.
                if (result is PermissionResult.PermissionGranted) {
                    ActivityNavigator.startActivity(
                        this@AddressAddActivity,
                        ChosePlaceActivity::class.java,
                        BundleBuilder.obtain().apply {
                            putString("city", vm.cityName)
                            putString("address", "")
                        }.bundle, requestCode = 10086
                    )
                }

            }

        }
    }

    override fun isRxbus(): Boolean = true
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each region key must be present, or the !! throws. The "name" value is passed as the
        // adcode.
        if (10087 == requestCode && resultCode == Activity.RESULT_OK) {
            data!!.extras?.let {
                //获取上个页面的bundle
                vm.cityName = it.getString("cityname")!!
                val province = it.getString("province_code")!!
                val city = it.getString("city_code")!!
                val county = it.getString("area_code")!!
                val adcode = it.getString("name")!!
                vm.setRegion(province, city, county, adcode)
            }
        } else if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            data!!.extras?.let {
                val s = it.getString("item")
                val bean = Gson().fromJson(s, ChoseMapAddress::class.java)
                // Names are joined with no separator, e.g. province "A", city "B", area "C" gives
                // "ABC".
                val region = bean.provincename + bean.cityname + bean.areaname
                vm.cityName = bean.cityname
                vm.selectArea(bean.adCode, region)
                vm.setLocation(bean.latitude, bean.longitude, bean.position, bean.address)
            }
        }
    }

    override fun title(): String {
        // An addr_id that is empty or "0" means a new address. Any other value means editing.
        return if (TextUtils.isEmpty(addr_id) || addr_id == "0") {
            if (type == "1") {
                "添加发车人地址"
            } else {
                "添加收车人地址"
            }
        } else {
            if (type == "1") {
                "编辑发车人地址"
            } else {
                "编辑收车人地址"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before loadAddress so loaded data has a layout to fill.
        vm.bindParentLayout(binding.parentLayout)
        if (!TextUtils.isEmpty(type))
            vm.setType(type)
        // Edit mode: the save button reads "确定", the stored address is loaded, and the right title
        // text deletes this addr_id.
        if (!TextUtils.isEmpty(addr_id) && addr_id != "0") {
            binding.butSave.text = "确定"
            vm.loadAddress(addr_id)
            titleBar()?.rightText = "删除"
            titleBar()?.tvRight!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    vm.deleteAddress(addr_id)
                }
            })
        }
    }
}
