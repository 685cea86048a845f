package com.torverio.base.base

import j.a.c0.g_2

object PrintStackConsumer : g_2<Throwable> {
    override fun accept(t: Throwable) {
        // Every error passed here is printed and nothing else happens.
        t.printStackTrace()
    }
}
