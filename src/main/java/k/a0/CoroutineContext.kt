package k.a0

interface CoroutineContext {

    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * 累加操作，[initial] 初始值，[operation] 操作闭包
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }

    fun minusKey(key: Key<*>): CoroutineContext

    interface Element : CoroutineContext {
        // 对应本 Element 的唯一 Key
        val key: Key<*>
        // 重载 get 操作符，根据 key 获取 E 实例
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null
        // 重载 fold 操作符，获取 fold 结果应该是 R 实例
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        // 从当前 Element 移除 key，Element 不能移除 key，所以返回值被限定为本身或者 Empty
        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this
    }

    // 用于唯一标记 Element 的
    interface Key<E : Element>

}
