/*
 * Binds each car brand row, and hides the first-letter header when the previous brand has the same
 * letter, so each letter group shows its header once. Tapping a row records its position in the
 * view model. It then opens VehicleTypeActivity for a result, passing the brand's brand_id;
 * VehicleTypeAdapter is what sends that result back.
 */
package com.tellelia.trailertiger.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.VehicleTypeActivity
import com.tellelia.trailertiger.binding2.BaseBrandItemBinding
import com.tellelia.trailertiger.model.BrandGet
import com.tellelia.trailertiger.viewmodel.CarBrandViewModel
import com.torverio.base.base.BAdapter
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.qmuiteam.qmui.kotlin.onClick

// 车辆品牌列表适配器，同一首字母的品牌只显示一次字母标题
class CarBrandAdapter(val vm: CarBrandViewModel) : BAdapter<BrandGet, BaseDataBindingHolder<BaseBrandItemBinding>>(R.layout.item_car_brand) {

    override fun convert(holder: BaseDataBindingHolder<BaseBrandItemBinding>, item: BrandGet) {
        holder.dataBinding?.brand = item
        if (holder.adapterPosition == 0) {
            holder.dataBinding?.let {
                it.firstLetter?.visibility = View.VISIBLE
            }
        } else {
            // The previous item is read from vm.brands rather than from the adapter data, so that
            // list must be non-null and in the same order. For example, letters A, A, B give
            // headers visible, gone, visible.
            val list = vm.brands.value!!
            val previous = list[holder.adapterPosition - 1].first_letter
            // An empty previous letter always shows the header.
            if (!TextUtils.isEmpty(previous) && previous == item.first_letter) {
                holder.dataBinding?.let {
                    it.firstLetter?.visibility = View.GONE
                }
            } else {
                holder.dataBinding?.let {
                    it.firstLetter?.visibility = View.VISIBLE
                }
            }

        }
        holder.dataBinding?.container?.onClick {
            //获取选择车辆类型
            vm.selectedIndex = holder.adapterPosition
            // The result for this launch comes back under request code 10086.
            ActivityNavigator.startActivityForResultWithExtras(context as Activity, VehicleTypeActivity::class.java, BundleBuilder().apply {
                putString("brand_id", item.brand_id)
            }.bundle, 10086)
        }
    }
}
