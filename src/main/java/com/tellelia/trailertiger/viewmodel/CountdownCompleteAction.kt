/*
 * Resets the stored REGISTER_TIME_START value to 60 when a countdown runs to completion.
 */
package com.tellelia.trailertiger.viewmodel

import com.torverio.base.navigation.MmkvStore
import io.reactivex.functions.Action

internal object CountdownCompleteAction : Action {
    override fun run() {
        MmkvStore.getKv().putInt("REGISTER_TIME_START", 60)
    }
}
