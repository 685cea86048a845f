/*
 * Holds one amount record in mutable, non-null properties, with set the only Int; info_info and
 * order_info share the nested InfoInfoBean type.
 */
package com.tellelia.trailertiger.model

data class AmountList(
    var amount_id: String,
    var uid: String,
    var info_id: String,
    var set: Int,
    var money: String,
    var total: String,
    var type: String,
    var pic: String,
    var data: String,
    var status: String,
    var create_time: String,
    var update_time: String,
    var delete_time: String,
    var info_info: InfoInfoBean,
    var order_info: InfoInfoBean
) {
    /**
     * Equality, hashing and copy cover all four id and sn strings, as for any data class.
     */
    data class InfoInfoBean(
        var info_id: String,
        var info_sn: String,
        var order_id: String,
        var order_sn: String
    )
}
