/*
 * Defines a tree of plain, mutable data holders. The root carries three option lists, one order
 * with its send and receive stops, default send and receive addresses, a company record and a user
 * order. Every class is a Kotlin data class, so equals, hashCode, toString and copy come from its
 * constructor properties. Every class also implements java.io.Serializable, but none declares
 * serialVersionUID, so Java serialization derives one from each class's shape, and adding or
 * renaming a field stops older serialized bytes from being read. Nested classes are static nested
 * types and hold no reference to the instance that encloses them.
 */
package com.tellelia.trailertiger.model

import java.io.Serializable

/**
 * All properties are non-null vars, so a Kotlin caller must pass every one to build an instance
 * and may replace any of them later. copy(order = x) gives a new root that shares the other
 * property references with the original.
 */
data class DataInfoBean(
    var goods_type: List<SelectData>,
    var nums_type: List<String>,
    var car_type: List<CarTypeBean>,
    var order: OrderBean,
    var default_send: DefaultSdendBean,
    var default_receive: DefaultReceiveBean,
    var company: CompanyBean,
    var user_order: UserOrderBean
):Serializable {
    /**
     * Every field is a String, including info_nums, so any numeric use needs parsing first;
     * compared as text, "9" is greater than "10".
     */
    data class CompanyBean(
        var company_name: String,
        var info_nums: String,
        var name: String,
        var mobile: String,
        var good: String,
        var hpl: String,
        var avatar: String
    ):Serializable

    data class CarTypeBean(
        var type_id: String,
        var type_name: String,
        var type_icon: String,
        var type_img: String,
        var weight: String,
        var width: String,
        var height: String,
        var length: String,
        var volume: String
    ):Serializable

    data class DefaultReceiveBean(
        var addr_id: String,
        var uid: String,
        var lat: String,
        var lng: String,
        var province: ProvinceBean,
        var city: CityBean,
        var area: AreaBean,
        var address: String,
        var name: String,
        var mobile: String,
        var type: String,
        var is_default: String,
        var create_time: String,
        var update_time: String

    ):Serializable {
        /**
         * These region classes belong only to DefaultReceiveBean. They have the same shape as the
         * ones in DefaultSdendBean yet are separate types, so one cannot be assigned to the
         * other's field, and equals between them is false even for the same name and code.
         */
        data class AreaBean(
            var name: String,
            var code: String
        ):Serializable

        data class CityBean(
            var name: String,
            var code: String
        ):Serializable

        data class ProvinceBean(
            var name: String,
            var code: String
        ):Serializable
    }

    /**
     * Matches DefaultReceiveBean field for field but declares its own nested region types, so
     * converting between the two means rebuilding each ProvinceBean, CityBean and AreaBean by
     * hand.
     */
    data class DefaultSdendBean(
        var addr_id: String,
        var uid: String,
        var lat: String,
        var lng: String,
        var province: ProvinceBean,
        var city: CityBean,
        var area: AreaBean,
        var address: String,
        var name: String,
        var mobile: String,
        var type: String,
        var is_default: String,
        var create_time: String,
        var update_time: String

    ):Serializable {
        data class AreaBean(
            var name: String,
            var code: String
        ):Serializable

        data class CityBean(
            var name: String,
            var code: String
        ):Serializable

        data class ProvinceBean(
            var name: String,
            var code: String
        ):Serializable
    }

    /**
     * Flag-like fields mix types: info_state, is_insurance and type are Int, while is_pay and
     * is_public are String, so each check must match its field's type. send and receive are lists,
     * so one order can hold several stops of each kind.
     */
    data class OrderBean(
        var info_id: String,
        var info_state: Int,
        var info_sn: String,
        var is_pay: String,
        var uid: String,
        var price: String,
        var total: String,
        var all_total: String,
        var true_total: String,
        var nums: String,
        var is_public: String,
        var driver: List<String>,
        var is_insurance: Int,
        var type: Int,
        var data: String,
        var pay_time: String,
        var create_time: String,
        var update_time: String,
        var delete_time: String,
        var send: List<SendBean>,
        var receive: List<ReceiveBean>,
        var type_info: TypeInfoBean,
        var car_nums: String,
        var qrcode: String

    ):Serializable {
        /**
         * Here goods_type and nums_type are name/code pairs, while the root's nums_type is a plain
         * String list, so matching a stop against that option list means picking which field to
         * compare.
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


        ):Serializable {
            data class NumsTypeBean(
                var name: String,
                var code: String
            ):Serializable
            data class AreaBean(
                var name: String,
                var code: String
            ):Serializable


            data class GoodsTypeBean(
                var name: String,
                var code: String
            ):Serializable

            data class CityBean(
                var name: String,
                var code: String
            ):Serializable
            data class ProvinceBean(
                var name: String,
                var code: String
            ):Serializable
        }

        /**
         * Unlike ReceiveBean, it has no goods, quantity or price fields, and its region classes
         * are again types distinct from the ReceiveBean ones.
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


        ):Serializable {
            data class CityBean(
                var name: String,
                var code: String
            ):Serializable
            data class AreaBean(
                var name: String,
                var code: String
            ):Serializable

            data class ProvinceBean(
                var name: String,
                var code: String
            ):Serializable
        }

        /**
         * length is a String, as in CarTypeBean, and type_id is only a value; nothing here checks
         * that it matches any entry of car_type.
         */
        data class TypeInfoBean(
            var type_id: String,
            var type_name: String,
            var length: String
        ):Serializable
    }

    /**
     * order_state is an Int but money is a String, so amounts need parsing before any arithmetic.
     */
    data class UserOrderBean(
        var order_id: String,
        var order_sn: String,
        var order_state: Int,
        var money: String
    ):Serializable
}
