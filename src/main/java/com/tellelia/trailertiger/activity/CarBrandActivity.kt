/*
 * Shows the car brand list with a letter side bar that jumps to brands. `init` starts `loadBrands`
 * and observes `vm.brands`. Each emission rebuilds the side-bar letters and installs a fresh
 * adapter. Picking a letter scrolls to the first brand with that `first_letter`. When the screen
 * opened with request code 10086 returns OK, the brand at `vm.selectedIndex` is added to the
 * returned extras and passed back to this activity's caller.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.adapter.CarBrandAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityCarBrandBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.BrandGet
import com.tellelia.trailertiger.view.SideBar
import com.tellelia.trailertiger.viewmodel.CarBrandViewModel
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class CarBrandActivity : BaseActivity<CarBrandViewModel, ActivityCarBrandBinding>() {


    /**
     * Collects the brands' first letters in list order, repeats included. It is cleared before
     * each refill.
     */
    var sideBarData: ArrayList<String> = ArrayList()
    /**
     * Stays null until the first brand list arrives, so side-bar taps before then do nothing.
     */
    var adapter: CarBrandAdapter? = null

    override fun title(): String {
        return "托运车型"
    }
    override fun isRxbus(): Boolean {
        return true
    }
    override fun vmClass(): Class<CarBrandViewModel> {
        return CarBrandViewModel::class.java
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id:String) {
        if(context() == null) return
        Log.e("-shy-", "flag=: ${flag}")
        if (flag) {
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }
    override fun binding(): ActivityCarBrandBinding {
        return ActivityCarBrandBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Loading starts before the observer is attached; LiveData hands the current value to an
        // observer once it becomes active, so an early result still arrives.
        vm.loadBrands()
        vm.brands.observe(this, Observer {
            it?.let {
                sideBarData.clear()
                fillSideBar(it)
                // A new adapter replaces the old one on every emission.
                adapter = CarBrandAdapter(vm)
                binding.recyclerView.adapter = adapter
                adapter!!.setList(it)
            }
        })
    }

    override fun listeners() {
        super.listeners()
        binding.sideBar.setOnSelectedListener(object :
            SideBar.OnSelectedListener {
            // Scans the brands in order and stops at the first match. With letters ["A", "A",
            // "B"], choosing "B" scrolls to position 2 with its top at offset 0. The cast assumes
            // the list uses a LinearLayoutManager.
            override fun onSelected(position: Int, s: String) {
                adapter?.apply {
                    if (data.size > 0) {
                        for (i in data.indices) {
                            if (s == data[i].first_letter) {
                                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                    i,
                                    0
                                )
                                break
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // `vm.selectedIndex` must point into `vm.brands.value` when this result arrives,
                // or the lookups below fail.
                10086 -> {
                    data?.apply {
                        val intent = Intent()
                        // getExtras() returns a copy, so read it once and fill that same bundle
                        val extras = this.extras
                        extras?.apply {
                            // Any `brand_id` or `brand_name` already in the returned extras is
                            // overwritten.
                            putString("brand_id",vm.brands.value!![vm.selectedIndex].brand_id)
                        }
                        extras?.apply {
                            putString("brand_name",vm.brands.value!![vm.selectedIndex].brand_name)
                        }
                        // The returned intent must carry extras, because `extras!!` throws on
                        // null.
                        intent.putExtras(extras!!)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    private fun fillSideBar(bannerData: List<BrandGet>) {
        for (i in bannerData.indices) {
            // `TextUtils.isEmpty` skips null and empty letters alike.
            if (!TextUtils.isEmpty(bannerData[i].first_letter)) {
                sideBarData.add(bannerData[i].first_letter)
            }
        }
        val titles_all = removeDuplicateWithOrder(sideBarData)
        // The side bar is cleared when no brand has a letter.
        if (sideBarData.size > 0) {
            binding.sideBar.setData(titles_all)
        } else {
            binding.sideBar.clear()
        }
    }


    /**
     * `set.add` returns false for a value already seen, so the first occurrence of each value is
     * kept in order: ["A", "A", "B", "A"] gives ["A", "B"].
     */
    fun removeDuplicateWithOrder(list: List<String>): ArrayList<String> {
        val set: MutableSet<Any> =  mutableSetOf<Any>()
        val newList: MutableList<Any> = ArrayList()
        val myIterator = list.iterator()
        while (myIterator.hasNext()) {
            val next = myIterator.next()
            if (set.add(next)) {
                newList.add(next)
            }
        }
        // The cast holds because `newList` was created as an ArrayList.
        return newList as ArrayList<String>
    }
}
