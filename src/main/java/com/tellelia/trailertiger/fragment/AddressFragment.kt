/*
 * Lists addresses with an alphabetical side bar. Each received list is scanned for its py values,
 * which are de-duplicated in first-seen order and passed to the side bar; if there are none, the
 * side bar is hidden. Tapping a letter scrolls to the first address with that py. The add button
 * opens AddressAddActivity with request code 10086, and a RESULT_OK result reloads the list.
 * __before reads type and isShow from the arguments before init and initAdapter use them.
 */
package com.tellelia.trailertiger.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellelia.trailertiger.activity.AddressAddActivity
import com.tellelia.trailertiger.adapter.AddressAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.binding2.FragmentAddressBinding
import com.tellelia.trailertiger.model.AddressBean
import com.tellelia.trailertiger.viewmodel.AddressVModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult

/**
 * 地址列表
 * FileName: AddressFragment
 */
class AddressFragment :
    BaseRecyclerFragment<AddressVModel, AddressAdapter, FragmentAddressBinding>() {

    /**
     * Comes from the "type" argument and is sent both to vm.setParams and to the add screen. It
     * stays "" when there are no arguments.
     */
    var type: String = ""
    /**
     * Stays "" when there are no arguments, but becomes "1" when arguments exist without an
     * "isShow" key.
     */
    var isShow = ""
    /**
     * Cleared in onListReceive before each updateSideBar call, so it only holds letters from the
     * latest list, repeats included.
     */
    private val sideBarData: ArrayList<String> = arrayListOf()

    /**
     * Keeps the first occurrence of each value in its original order, because HashSet.add returns
     * false for a repeat: [B, A, B, C] gives [B, A, C].
     */
    private fun distinct(list: List<String>): ArrayList<String> {
        val set = HashSet<String>()
        val list1 = ArrayList<String>()
        list.forEach {
            if (set.add(it)) {
                list1.add(it)
            }
        }
        return list1
    }

    private fun updateSideBar(list: List<AddressBean>) {
        for (i in 0 until list.size) {
            // Null or empty py values are skipped, so the !! on the next line cannot throw.
            if (!TextUtils.isEmpty(list[i].py)) {
                sideBarData.add(list[i].py!!)
            }
        }
        val list1 = distinct(sideBarData)
        // sideBarData is empty only when the de-duplicated list is empty, so this check decides
        // between showing letters and hiding the bar.
        if (sideBarData.size > 0) {
            binding.sideBar.setData(list1)
        } else {
            binding.sideBar.hide()
        }
    }

    override fun binding(inflater: LayoutInflater?, container: ViewGroup?): FragmentAddressBinding {
        return FragmentAddressBinding.inflate(layoutInflater)
    }

    override fun title(): String? {
        return null
    }

    override fun initAdapter(): AddressAdapter {
        return AddressAdapter(vm, isShow)
    }

    override fun __before(savedInstanceState: Bundle?) {
        super.__before(savedInstanceState)
        arguments?.let {
            // When arguments exist but have no "type" key, the !! throws.
            type = it.getString("type")!!
            isShow = it.getString("isShow", "1")
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.setParams(type, this)
        // Connects the tvLetter view to the side bar.
        binding.sideBar.setTextView(binding.tvLetter)
    }

    override fun listeners() {
        super.listeners()
        binding.btnAdd.setOnClickListener {
            val bundleBuilder = BundleBuilder.obtain()
            bundleBuilder.putString("type", type)
            ActivityNavigator.startFragmentForResult(
                this,
                AddressAddActivity::class.java,
                bundleBuilder.bundle,
                10086
            )
        }
        // The first address with the picked letter is scrolled to the top. position is not used.
        binding.sideBar.setOnSelectedListener { position, letter ->
            if (adapter().data.size > 0) {
                // Linear scan in adapter order that stops at the first match. A letter with no
                // matching address changes nothing.
                for (i in 0 until adapter().data.size) {
                    if (letter == adapter().data[i].py) {
                        (binding.recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        sideBarData.clear()
        // Treats the result data as a list of AddressBean when building the letters.
        updateSideBar(res.data() as List<AddressBean>)
    }

    override fun vmClass(): Class<AddressVModel> {
        return AddressVModel::class.java
    }
}
