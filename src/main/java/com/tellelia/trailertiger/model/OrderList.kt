/*
 * Models one order as a flat record of mutable properties, with nested records for the driver and
 * for attached photos. It has no logic of its own beyond the equals, hashCode, toString, copy and
 * componentN functions that a data class generates. The nested objects are reached only through
 * the order's driver_info, frame_img, other_img and end_img properties, and each of these may be
 * null.
 */
package com.tellelia.trailertiger.model

/**
 * Amounts, coordinates, times and most flags are kept as String, while order_state, is_pay,
 * wait_time and order_type are Int. Only pay_money, wait_pay and the four nested properties accept
 * null, so every other argument must be supplied when constructing. Because all properties are var
 * and feed the generated hashCode, changing one after storing the object in a hash-based
 * collection changes its hash.
 */
data class OrderList(
    var order_id: String,
    var uid: String,
    var sn: String,
    var order_state: Int,
    var distance: String,
    var driver_id: String,
    var car_id: String,
    var type_id: String,
    var type_name: String,
    var receiver_name: String,
    var receiver_mobile: String,
    var receiver_address: String,
    var receiver_position: String,
    var car_type: String,
    var receiver_backup_mobile: String,
    var kf_mobile: String,
    var consignor_name: String,
    var consignor_address: String,
    var consignor_mobile: String,
    var consignor_position: String,
    var consignor_time: String,
    var consignor_remark: String,
    var start_date: String,
    var start_time: String,
    var start_city: String,
    var start_city_name: String,
    var start_lat: String,
    var start_lng: String,
    var end_city: String,
    var end_city_name: String,
    var end_lat: String,
    var end_lng: String,
    var mileage: String,
    var total: String,
    var starting_fee: String,
    var counting_fee: String,
    var waiting_fee: String,
    var tip_fee: String,
    var enjoy_fee: String,
    var coupon_fee: String,
    var inspect_fee: String,
    var benefit_fee: String,
    var insurance_fee: String,
    var platform_fee: String,
    var handling_fee: String,
    var pay_money: String?,
    var redpacket: String,
    var comm_fee: String,
    var driver_fee: String,
    var wait_pay: String?,
    var pay_type: String,
    var coupon_id: String,
    var cancel_type: String,
    var cancel_datetime: String,
    var cancel_reason: String,
    var driver_order_state: String,
    var is_short: String,
    var is_pay: Int,
    var pay_time: String,
    var taking_time: String,
    var going_time: String,
    var loaded_time: String,
    var end_time: String,
    var accept_time: String,
    var driver_incomde: String,
    var driver_remark: String,
    var are_landmark: String,
    var create_time: String,
    var update_time: String,
    var delete_time: String,
    var order_way: String,
    var start_province: String,
    var end_province: String,
    var avg_time: String,
    var wait_time: Int,
    var cancel_time: String,
    var push_time: String,
    var driver_info: DriverInfo?,
    var frame_img: FrameImg?,
    var other_img: List<OtherImg>?,
    var pay_qr: String,
    var code: String,
    var end_img: EndImg?,
    var order_type: Int,
    var driver_lat: String,
    var driver_lng: String,
    var share_url: String,
    var order_state_cn: String,
    var share_txt: String
) {
    // Driver details attached to an order, with every field a non-null String.
    data class DriverInfo(
        var uid: String,
        var name: String,
        var avatar: String,
        var mobile: String,
        var idcard: String,
        var nums: String,
        var jl: String,
        var type_name: String,
        var car_number: String
    )

    // FrameImg, OtherImg and EndImg declare the same five fields but are distinct types, so the
    // generated equals never treats an instance of one as equal to another, even with identical
    // contents.
    data class FrameImg(
        var photo_id: String,
        var order_id: String,
        var photo_type: String,
        var photo_title: String,
        var photo_img: String
    )

    // Serves as the element type of other_img, which holds a list where frame_img and end_img each
    // hold a single object.
    data class OtherImg(
        var photo_id: String,
        var order_id: String,
        var photo_type: String,
        var photo_title: String,
        var photo_img: String
    )

    // Held by end_img, a single nullable object like frame_img.
    data class EndImg(
        var photo_id: String,
        var order_id: String,
        var photo_type: String,
        var photo_title: String,
        var photo_img: String
    )
}
