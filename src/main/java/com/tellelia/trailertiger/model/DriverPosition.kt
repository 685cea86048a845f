/*
 * Immutable position record whose lat and lng stay strings; delete_time is typed Any, so it
 * accepts any non-null value.
 */
package com.tellelia.trailertiger.model

data class DriverPosition(
    val create_time: String,
    val delete_time: Any,
    val lat: String,
    val lng: String,
    val order_id: Int,
    val pid: Int,
    val type: Int,
    val uid: Int,
    val update_time: String
)
