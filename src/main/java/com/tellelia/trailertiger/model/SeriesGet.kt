/*
 * Holds one series record as four mutable text fields, priority included.
 */
package com.tellelia.trailertiger.model

data class SeriesGet(
    var series_id:String,
    var brand_id:String,
    var series_name:String,
    var priority:String,
)
