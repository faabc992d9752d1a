/*
 * Keeps a loading flag and an item list as state, changed only by actions observed from the
 * dispatcher and collected in the given scope. Each handler builds a new list and assigns it whole
 * instead of mutating items. items merges that state with a sink that re-emits the current list on
 * demand, and refreshEvents signals that all entries finished.
 */
package app.telvanor

import app.core.EventDispatcher
import logging.Logger
import app.telvanor.TelvanorItem.ReserveStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class TelvanorStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading as Flow<Boolean>

    private val mutableItems = MutableStateFlow(listOf<TelvanorItem>())
    /**
     * With no replay and no buffer, emit waits until current collectors take the value, and the
     * value is lost if none are collecting.
     */
    private val itemsSink = MutableSharedFlow<List<TelvanorItem>>(0, 0)
    /**
     * A StateFlow skips a value equal to its current one, so ReloadItems pushes the unchanged list
     * through itemsSink instead. New collectors still get the current list at once from
     * mutableItems.
     */
    val items = merge(mutableItems, itemsSink)

    private val refreshSink = MutableSharedFlow<Unit>(0, 0)
    val refreshEvents = refreshSink as Flow<Unit>

    init {
        dispatcher.observe(EntryAction.ChangeLoadingStatus::class)
            .onEach { mutableLoading.value = it.isLoading }
            .launchIn(coroutineScope)

        dispatcher.observe(EntryAction.ChangeSingleRequestingStatus::class)
            .onEach { action ->
                val newItems = mutableItems.value.map { item ->
                    if (item.itemId == action.telvanorId) {
                        // Only items whose id matches change: RESERVING while requesting,
                        // UNRESERVED otherwise.
                        item.copy(reserveStatus = if (action.isRequesting) ReserveStatus.RESERVING
                        else ReserveStatus.UNRESERVED)
                    } else {
                        item
                    }
                }
                mutableItems.value = newItems
            }
            .launchIn(coroutineScope)

        dispatcher.observe(EntryAction.ChangeAllRequestingStatus::class)
            .onEach { action ->
                val newItems = mutableItems.value.map { item ->
                    if (item.reserveStatus == ReserveStatus.RESERVED) {
                        item
                    } else {
                        item.copy(reserveStatus = if (action.isRequesting) ReserveStatus.RESERVING
                        else ReserveStatus.UNRESERVED)
                    }
                }
                mutableItems.value = newItems
            }
            .launchIn(coroutineScope)

        dispatcher.observe(EntryAction.UpdateItem::class)
            .onEach { action ->
                val newItems = mutableItems.value.mapNotNull { item ->
                    if (item.itemId == action.telvanorId) {
                        action.item
                    } else {
                        item
                    }
                }
                mutableItems.value = newItems
                Logger.log("TelvanorStore update item: ${action.telvanorId} ${action.item}")
            }
            .launchIn(coroutineScope)

        dispatcher.observe(EntryAction.UpdateItems::class)
            .onEach {
                mutableItems.value = it.items
                Logger.log("TelvanorStore update items: ${it.items}")
            }
            .launchIn(coroutineScope)

        dispatcher.observe(EntryAction.ReloadItems::class)
            .onEach {
                itemsSink.emit( mutableItems.value )
                Logger.log("TelvanorStore reload items")
            }
            .launchIn(coroutineScope)

        // Like itemsSink, this signal reaches only collectors present when it is emitted.
        dispatcher.observe(EntryAction.EntryAllFinished::class)
            .onEach { refreshSink.emit(Unit) }
            .launchIn(coroutineScope)
    }
}
