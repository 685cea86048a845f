/*
 * Holds one way record, keeping every id, time, status and city as mutable text.
 */
package com.tellelia.trailertiger.model

data class WayList(
    var way_id:String,
    var uid:String,
    var type_id:String,
    var start_city:String,
    var end_city:String,
    var is_same:String,
    var start_time:String,
    var end_time:String,
    var status:String,
    var create_time:String,
    var update_time:String,
    var delete_time:String,
    var type_name:String,
    var start_city_name:String,
    var end_city_name:String,
)
