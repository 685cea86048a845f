/*
 * Bundles an alipay string with a nested WechatBean, whose six fields, including sign and
 * timestamp, are all strings.
 */
package com.tellelia.trailertiger.model

data class OrderPay(
    var alipay: String,
    var wechat: WechatBean
){
    data class WechatBean(
        var appid: String,
        var partnerid: String,
        var prepayid: String,
        var noncestr: String,
        var sign: String,
        var timestamp: String
    )
}
