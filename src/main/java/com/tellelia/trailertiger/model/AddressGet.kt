/*
 * Groups two address records with identical string fields, each nesting its own city name and
 * code.
 */
package com.tellelia.trailertiger.model

data class AddressGet(
    var default_send: DefaultSend,
    var default_receive: DefaultReceive
) {
    /**
     * Same fields as DefaultReceive but a separate type, so the two are not interchangeable; lat
     * and lng are strings and need parsing before any numeric use.
     */
    data class DefaultSend(
        var addr_id: String,
        var lat: String,
        var lng: String,
        var address: String,
        var position: String,
        var name: String,
        var mobile: String,
        var city: CityBean
    ) {
        data class CityBean(
            var name: String,
            var code: String
        )
    }

    data class DefaultReceive(
        var addr_id: String,
        var lat: String,
        var lng: String,
        var address: String,
        var position: String,
        var name: String,
        var mobile: String,
        var city: CityBean
    ) {
        /**
         * Distinct from DefaultSend.CityBean despite matching fields.
         */
        data class CityBean(
            var name: String,
            var code: String
        )
    }
}
