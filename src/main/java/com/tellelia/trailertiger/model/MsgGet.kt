/*
 * Wraps one read-only MsgBean holding a message's title, content and creation time.
 */
package com.tellelia.trailertiger.model

/**
 * This is not a data class, so equality compares references, unlike the nested MsgBean.
 */
class MsgGet {
    constructor(msg: MsgBean) {
        this.msg = msg
    }

    val msg: MsgBean

    data class MsgBean(var title: String,
                       var content: String,
                       var create_time: String)


}
