/*
 * Context element that wraps continuations and is found under its companion Key. get and minusKey
 * override Element's defaults: for an AbstractCoroutineContextKey, a match depends on isSubKey
 * against this element's key and on tryCast; otherwise only the companion Key matches.
 */
package k.a0

interface ContinuationInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    // 将协程续体拦截并封装
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        // Key 是伴生对象，Key 可以用 === 充当 is 某元素操作
        return if (Key === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        @Suppress("UNCHECKED_CAST")
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removal needs both checks to pass, so a sub-key whose tryCast returns null leaves
            // this element unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // Key 是伴生对象，Key 可以用 === 充当 as 某元素操作
        return if (Key === key) EmptyCoroutineContext else this
    }
}
