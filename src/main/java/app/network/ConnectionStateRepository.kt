/*
 * Exposes the stream of connection types that NetworkStore mirrors into state.
 */
package app.network

import kotlinx.coroutines.flow.Flow

interface ConnectionStateRepository {

    val connectionState: Flow<ConnectionType>
}
