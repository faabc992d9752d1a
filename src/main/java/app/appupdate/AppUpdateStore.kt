/*
 * Keeps the latest forced-update item in a state flow, which it fills from the dispatcher's
 * ForceUpdate events, collected in the given scope from construction on.
 */
package app.appupdate

import app.core.EventDispatcher
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppUpdateStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {
    /**
     * Stays null until the first ForceUpdate event arrives.
     */
    private val state = MutableStateFlow<AppUpdateItem?>(null)
    val stateFlow: Flow<AppUpdateItem?> = state

    init {
        dispatcher.observe<AppUpdateState.ForceUpdate>()
            .onEach {
                state.value = it.item
                Logger.d("AppUpdateStore change item: ${it.item}")
            }
            .launchIn(coroutineScope)
    }
}
