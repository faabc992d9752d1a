/*
 * Its a override always rethrows the given argument, never returning.
 */
package app.data.source

import D1.d_2
import D1.e_2

/**
* 与えられた例外をそのままスローする
*/

class FailingDataSource<T> : e_2<T> {
    override suspend fun a(exception: d_2): T? {
        throw exception
    }
}
