package h

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Block run in a coroutine scope that hands the request on to the interceptor chain.
internal fun g(chain: Ref.ObjectRef<h.m.c>, request: h.o.h_2): suspend CoroutineScope.() -> Any? =
    {
        chain.element.i(request)
    }
