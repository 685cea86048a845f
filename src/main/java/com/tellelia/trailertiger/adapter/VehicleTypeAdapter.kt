/*
 * Binds each vehicle series row. Tapping one hands series_name and series_id back to the activity
 * that started this page, then closes the page.
 */
package com.tellelia.trailertiger.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.binding2.SeriesItemBinding
import com.tellelia.trailertiger.model.SeriesGet
import com.torverio.base.base.BAdapter
import com.qmuiteam.qmui.kotlin.onClick

class VehicleTypeAdapter : BAdapter<SeriesGet, BaseDataBindingHolder<SeriesItemBinding>>(R.layout.item_vehicle_type) {

    /*
    * 函数描述
    * 车型分类适配器设置，点击后将所选车型返回给上一页面
    @param: holder 数据绑定的ViewHolder
    @param: item 车型分类的对象
    */
    override fun convert(holder: BaseDataBindingHolder<SeriesItemBinding>, item: SeriesGet) {
        holder.dataBinding?.series = item
        //注册监听器，消除秒点多窗口
        holder.dataBinding?.container?.onClick {
            val intent = Intent()
            (context as Activity).run {
                val bundle=  Bundle()
                bundle.putString("series_name",item.series_name)
                bundle.putString("series_id",item.series_id)
                intent.putExtras(bundle)
                // The result is set before finish() so the caller receives RESULT_OK with both
                // extras.
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }
}
