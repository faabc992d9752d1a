/*
 * Mirrors the repository's connection flow into a StateFlow, so readers always get a current
 * value.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkStore(
    coroutineScope: CoroutineScope,
    connectionStateRepository: ConnectionStateRepository,
) {
    /**
     * Starts as UNAVAILABLE until the repository emits; repeated equal values do not re-emit.
     */
    private val mutableState = MutableStateFlow(ConnectionType.UNAVAILABLE)

    val connectionState: Flow<ConnectionType> = mutableState

    init {
        connectionStateRepository.connectionState
            .onEach { mutableState.value = it }
            .launchIn(coroutineScope)
    }
}
