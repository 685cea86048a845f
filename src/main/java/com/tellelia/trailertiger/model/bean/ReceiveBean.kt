package com.tellelia.trailertiger.model.bean

/**
 * Every field is a non-null String, even numeric values such as lat, price and total; ids are
 * stored apart from their names, so changing one never updates the other.
 */
data class ReceiveBean(
        var lat: String,
        var lng: String,
        var province: String,//卸车省id
        var city: String,//卸车城市id
        var area: String,//卸车地区id
        var address: String,//卸车地址
        var name: String,//对方姓名
        var mobile: String,//对方电话
        var time: String,//装车/卸车时间
        var type: String,//车厢类型id
        var goods: String,//货物名称id
        var goods_type: String,//规格id
        var nums: String,//车辆数量
        var nums_type: String,//车厢单位id
        var nums_type_name: String,//车厢单位名称
        var price: String,//价格
        var total: String,//总价
        var pca: String,//地址信息
        var goods_type_name: String,//规格名称
        var city_name:String//城市名称
)
