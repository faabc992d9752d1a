package actionpoint

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the latest summaries, history and errors by subscribing to dispatcher actions in init.
 * Each action overwrites the matching state with its payload, and nothing is merged. The
 * subscriptions live as long as coroutineScope, so cancelling the scope stops all updates.
 */
class ActionPointStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    /**
     * Starts as an empty list, so collectors see an empty list until the first ActionPointsUpdated
     * arrives.
     */
    private val actionPointsState = MutableStateFlow<List<ActionPoint>>(emptyList())
    val actionPoints: Flow<List<ActionPoint>> = actionPointsState

    /**
     * Null until the history has been loaded.
     */
    private val eventsState = MutableStateFlow<List<ActionPointItem>?>(null)

    /**
     * No replay: an error emitted with no collector is lost.
     */
    private val errorFlow = MutableSharedFlow<Exception>()

    /**
     * Java callers see this as getActionPointEvents; it returns the history, not the summaries
     * that actionPoints exposes.
     */
    @JvmName("getActionPointEvents")
    fun getActionPoints(): Flow<List<ActionPointItem>?> = eventsState

    fun getErrors(): Flow<Exception> = errorFlow

    init {
        dispatcher.observe<ActionPointAction.ActionPointsUpdated>()
            .onEach { actionPointsState.value = it.items }
            .launchIn(coroutineScope)
        dispatcher.observe<ActionPointAction.ActionPointEventsUpdated>()
            .onEach { eventsState.value = it.items }
            .launchIn(coroutineScope)
        // With no buffer, emit suspends until every current collector has taken the exception, so
        // a slow collector holds up this loop.
        dispatcher.observe<ActionPointAction.OccurredException>()
            .onEach { errorFlow.emit(it.exception) }
            .launchIn(coroutineScope)
    }
}
