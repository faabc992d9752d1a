package app.cache.key

import request.Request

/**
 * 解決 Cache 與 Request Cache Key 的介面。
 */
interface KeyResolver<T> {

    /**
     * 解決 Cache Key。
     */
    fun resolve(key: T, request: Request): String?
}
