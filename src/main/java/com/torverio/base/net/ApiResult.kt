package com.torverio.base.net

/**
 * Contract for a server response: status, data and paging.
 */
interface ApiResult<D> {
    /**
     * 数据为空*/
    fun empty(): Boolean

    /**
     * 是否有更多数据 以分页方式 则是 当前页 < (合计/每页)*/
    fun more(page: Int): Boolean

    /**
     * 服务器的响应码*/
    fun code(): Int

    /**
     * 具体的数据*/
    fun data(): D

    /**
     * 判断业务是否处理成功; toast, left out, defaults to false*/
    fun ok(toast: Boolean = false): Boolean
}
