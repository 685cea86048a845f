/*
 * Groups four mutable string fields into one value-compared data class.
 */
package com.tellelia.trailertiger.model

data class Idcard(var name:String,
                  var id:String,
                  var gender:String,
                  var addr:String)
