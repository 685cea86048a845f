/*
 * Holds ten mutable string fields, compared and copied together through generated data-class
 * members.
 */
package com.tellelia.trailertiger.model.bean

data class SendBean(
    var lat: String,
    var lng: String,
    var province: String,
    var city: String,
    var area: String,
    var address: String,
    var name: String,
    var mobile: String,
    var time: String,
    var type: String
)
