/*
 * Holds one type record with text specs, an integer sort key and a mutable chose flag.
 */
package com.tellelia.trailertiger.model

data class TypeGet(
    var type_id:String,
    var type_name:String,
    var type_img:String,
    var type_icon:String,
    var size:String,
    var weight:String,
    var chassis:String,
    var sort:Int,
    var chose:Boolean,
)
