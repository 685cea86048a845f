/*
 * Holds one listing record as plain mutable data. Most top-level fields are strings, but
 * info_state, order_state and set are Int. The record nests lists of send and receive points plus
 * one type_info object. No methods or checks exist; the data class supplies equals, hashCode, copy
 * and toString from the constructor properties. Every property is non-null, so whatever builds an
 * instance must supply each value, including both lists and type_info.
 */
package com.tellelia.trailertiger.model

data class InfoListBean(
    var info_id: String,
    var info_state: Int,
    var info_sn: String,
    var is_pay: String,
    var uid: String,
    var price: String,
    var total: String,
    var nums: String,
    var car_nums: String,
    var is_public: String,
    var is_insurance: String,
    var type: String,
    var data: String,
    var pay_time: String,
    var create_time: String,
    var update_time: String,
    var delete_time: String,
    var qrcode: String,
    var send: List<SendBean>,
    var receive: List<ReceiveBean>,
    var type_info: TypeInfoBean,
    var company_name: String,
    var avatar: String,
    var order_state: Int,
    var order_id: String,
    var set: Int,
    var money: String
) {
    /**
     * Each send point keeps its coordinates as strings and has its own province, city and area
     * name/code pairs.
     */
    data class SendBean(
        var data_id: String,
        var info_id: String,
        var lat: String,
        var lng: String,
        var address: String,
        var name: String,
        var mobile: String,
        var time: String,
        var type: String,
        var province: ProvinceBean,
        var city: CityBean,
        var area: AreaBean
    ) {
        data class ProvinceBean(
            var name: String,
            var code: String
        )

        data class CityBean(
            var name: String,
            var code: String
        )

        data class AreaBean(
            var name: String,
            var code: String
        )
    }

    /**
     * Receive points repeat the send point's location fields and add goods, quantity and price
     * details, each typed by a name/code pair.
     */
    data class ReceiveBean(
        var data_id: String,
        var info_id: String,
        var lat: String,
        var lng: String,
        var address: String,
        var name: String,
        var mobile: String,
        var goods: String,
        var goods_type: GoodsTypeBean,
        var nums: String,
        var nums_type: NumsTypeBean,
        var price: String,
        var total: String,
        var time: String,
        var type: String,
        var create_time: String,
        var update_time: String,
        var delete_time: String,
        var province: ProvinceBean,
        var city: CityBean,
        var area: AreaBean
    ) {
        /**
         * These classes have the same shape as the SendBean ones but are distinct types, so values
         * cannot be passed between them without copying fields.
         */
        data class ProvinceBean(
            var name: String,
            var code: String
        )

        data class CityBean(
            var name: String,
            var code: String
        )

        data class AreaBean(
            var name: String,
            var code: String
        )

        data class GoodsTypeBean(
            var name: String,
            var code: String
        )

        data class NumsTypeBean(
            var name: String,
            var code: String
        )
    }


    /**
     * length is a String like the other fields, so any arithmetic needs parsing first.
     */
    data class TypeInfoBean(
        var type_id: String,
        var type_name: String,
        var length: String
    )

}
