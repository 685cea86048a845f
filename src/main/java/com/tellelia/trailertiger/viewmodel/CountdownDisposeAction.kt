/*
 * Resets the stored REGISTER_TIME_START value to 60 when a countdown is disposed early.
 */
package com.tellelia.trailertiger.viewmodel

import com.torverio.base.navigation.MmkvStore
import io.reactivex.functions.Action

internal object CountdownDisposeAction : Action {
    override fun run() {
        MmkvStore.getKv().putInt("REGISTER_TIME_START", 60)
    }
}
