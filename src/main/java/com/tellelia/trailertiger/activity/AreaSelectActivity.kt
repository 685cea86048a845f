package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.AreaSelectAdapter
import com.tellelia.trailertiger.base.BaseRecyclerActivity
import com.tellelia.trailertiger.binding2.ActivityAreaselectBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.AreaBean
import com.tellelia.trailertiger.viewmodel.AreaSelectVModel
import com.torverio.base.net.ApiResult
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class AreaSelectActivity : BaseRecyclerActivity<AreaSelectVModel, AreaSelectAdapter, ActivityAreaselectBinding>() {
    //1 省 2 市 3 区县
    var type = 1
    var name = ""
    var province_code = ""
    var city_code = ""
    var area_code = ""
    var cityname = ""
    /**
     * 0 (the default when the key is absent) ends the pick at city level; any other value,
     * including null when there are no extras, goes on to district.
     */
    var chose : Int? = 0
    var choseType: Int? = 0
    override fun __before() {
        super.__before()
        chose = intent?.extras?.getInt("chose", 0)
        choseType = intent?.extras?.getInt("choseType", 0)
    }

    /**
     * Event handler for the "GET_ORDER" tag. It leaves everything alone once context() is null.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id:String) {
        if(context() == null) return
        Log.e("-shy-", "flag=: ${getFlag()}")
        if (getFlag()) {
            App.setBadge(1)
            App.orders.add(order_id)
            // orderCount is set from the set size after the add, so the two stay equal.
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }
    override fun title(): String {
        return getStr(R.string.chose_city)!!
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<AreaSelectVModel> {
        return AreaSelectVModel::class.java
    }

    override fun binding(): ActivityAreaselectBinding {
        return ActivityAreaselectBinding.inflate(layoutInflater)
    }

    override fun initAdapter(): AreaSelectAdapter {
        return AreaSelectAdapter(vm)
    }

    override fun needLoadMore(): Boolean {
        return false
    }

    override fun listeners() {
        super.listeners()
        // Returns only the province under the "city_code" key with type 1, whatever level is
        // showing.
        titleBar()?.tvRight?.onClick {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("city_code",province_code)
            bundle.putString("cityname",name)
            bundle.putInt("type",1)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With choseType 1 the title bar shows the confirm action set up in listeners().
        if (choseType == 1) {
            titleBar()?.tvRight?.text = "确定"
        }
        adapter().setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)!!
            item as AreaBean
            // Each tap sets vm.parentId to the tapped code and increments type, so onRefresh()
            // loads that region's children.
            if (type == 1) {
                vm.parentId = item.code
                province_code = item.code
                name = item.name
                type++
                onRefresh()
            } else if (type == 2) {
                vm.parentId = item.code
                city_code = item.code
                // cityname keeps just the city, while name gathers every level.
                cityname = item.name
                if(chose != null && chose == 0){
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("city_code",city_code)
                    bundle.putString("cityname",cityname)
                    bundle.putInt("type",type)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }else{
                    // Names are joined with no separator: province "A" then city "B" gives "AB".
                    name = "$name${item.name}"
                    type++
                    onRefresh()
                }
            } else if (type == 3) {
                area_code = item.code
                name = "$name${item.name}"

                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("name",name)
                bundle.putString("province_code",province_code)
                bundle.putString("city_code",city_code)
                bundle.putString("area_code",area_code)
                bundle.putString("cityname",cityname)
                bundle.putInt("type",type)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // An empty child list at level 2 or 3 means the tapped region has no children. The picks
        // so far are returned, and type is the level that came back empty. An empty list at level
        // 1 does not close the screen.
        if (res.empty() && type > 1) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("name",name)
            bundle.putString("province_code",province_code)
            bundle.putString("city_code",city_code)
            bundle.putString("area_code",area_code)
            bundle.putString("cityname",cityname)
            bundle.putInt("type",type)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


}
