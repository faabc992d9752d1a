/*
 * Runs Apollo requests as flows of responses and can cancel all pending calls.
 */
package app.network4

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow

interface ApiCaller {
    fun <D : Operation.Data> execute(call: ApolloRequest<D>): Flow<ApolloResponse<D>>
    fun cancelAll()
}
