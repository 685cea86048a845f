/*
 * Holds a start point and an end point with matching fields (address text, detailed address, city,
 * latitude, longitude, phone, name), plus a car type and its name.
 */
package com.tellelia.trailertiger.model.bean

/**
 * Every field is nullable, so any of them may be left unset.
 */
data class ChoseCityDatas(
    var startPosition: String?,
    var startDetailsPosition: String?,
    var startCity: String?,
    var startLat: Double?,
    var startLng: Double?,
    var startPhone: String?,
    var startName:String?,
    var endPosition: String?,
    var endDetailsPosition: String?,
    var endCity: String?,
    var endLat: Double?,
    var endLng: Double?,
    var endPhone: String?,
    var endName:String?,
    var carType:String?,
    var carTypeName:String?
)
