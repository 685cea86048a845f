/*
 * Describes one message entry as nine mutable fields, where is_read is the only Int and the rest
 * are strings.
 */
package com.tellelia.trailertiger.model

data class MsgList(var data_id: String,
                   var uid: String,
                   var msg_id: String,
                   var is_read: Int,
                   var create_time: String,
                   var update_time: String,
                   var title: String,
                   var content: String,
                   var android_url: String)
