/*
 * Prints every Throwable it receives as a stack trace, nothing more.
 */
package com.torverio.base.base

import io.reactivex.functions.Consumer

object PrintStackConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
