/*
 * Pairs a nickname with an openid, both mutable, non-null strings.
 */
package com.tellelia.trailertiger.model

data class Bind(
    var nickname: String,
    var openid: String
)
