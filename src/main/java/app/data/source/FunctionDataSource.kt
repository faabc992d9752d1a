/*
 * Delegates a to the constructor-supplied function, returning its result, null included.
 */
package app.data.source

import D1.d_2
import D1.e_2

/**
 * 関数を使用してデータを取得する
 */
class FunctionDataSource<T>(
    private val produceNewData: (d_2) -> T?
) : e_2<T> {
    override suspend fun a(exception: d_2): T? = produceNewData(exception)
}
