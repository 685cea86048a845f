/*
 * Holds one map address: position, detail, region names, city and area codes, street and a chose
 * flag, with the latitude and longitude kept as strings.
 */
package com.tellelia.trailertiger.model.bean

data class ChoseMapAddress(
    var position: String,//点击的位置
    var address: String,//详细地址
    var latitude: String,
    var longitude: String,
    var provincename: String,//省名称
    var cityname: String,//城市名称
    var areaname: String,//区名称
    var chose: Boolean,
    var cityCode: String,
    var adCode: String,
    var snippet: String,//街道名称
)
