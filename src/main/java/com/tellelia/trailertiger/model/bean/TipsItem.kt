/*
 * Groups a name, the Double values la and log, and a district string.
 */
package com.tellelia.trailertiger.model.bean

data class TipsItem(var name: String, var la: Double, var log: Double, var district: String)
