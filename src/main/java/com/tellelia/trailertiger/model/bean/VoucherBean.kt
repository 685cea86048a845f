/*
 * Holds three photo strings and an isFrame flag as one data-class value.
 */
package com.tellelia.trailertiger.model.bean

data class VoucherBean(
    var photo_title: String,
    var photo_img: String,
    var photo_type: String,
    var isFrame: Boolean
)
