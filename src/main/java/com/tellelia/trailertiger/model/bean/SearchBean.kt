package com.tellelia.trailertiger.model.bean

/**
 * Time, mileage and price ranges each use two non-null String bounds, so every bound must be
 * supplied even when unused.
 */
data class SearchBean(
        var city_out: String,//装货城市
        var city_in: String,//卸货城市
        var pro_out: String,//装货省
        var pro_in: String,//卸货省
        var k: String,//企业或联系人
        var type_id: String,//车厢id
        var s_time1: String,//开始时间1
        var s_time2: String,//结束时间2
        var mileage1: String,//里程开始
        var mileage2: String,//里程结束
        var price1: String,//价格1
        var price2: String,//价格2
        var sort: String,//排序依据
        var asc: String//排序升序降序
)
