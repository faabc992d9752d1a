/*
 * Keeps the last one-point item list sent through UpdateItems, starting empty, for as long as
 * coroutineScope stays active.
 */
package app.onepoint

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnePointStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    private val itemsState = MutableStateFlow<List<ActionPoint>>(emptyList())
    /**
     * Exposed read-only; a new collector gets the current list first.
     */
    val items: Flow<List<ActionPoint>> = itemsState

    init {
        dispatcher.observe<OnePointAction.UpdateItems>()
            .onEach { itemsState.value = it.items }
            .launchIn(coroutineScope)
    }
}
