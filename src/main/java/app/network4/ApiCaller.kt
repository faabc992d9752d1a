package app.network4

import X2.d_2
import X2.e_2
import X2.z_2
import kotlinx.coroutines.flow.Flow

interface ApiCaller {
    /**
     * Each call returns a Flow typed to that call's own D.
     */
    fun <D : z_2.a_2> execute(call: d_2<D>): Flow<e_2<D>>
    fun cancelAll()
}
