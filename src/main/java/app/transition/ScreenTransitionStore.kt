/*
 * Turns transition events from the dispatcher into observable state: the pending destination, the
 * latest exception, and whether automatic transitions are allowed. Four collectors are launched in
 * the given scope at construction, each updating its own flow, and a Completed event clears both
 * destination and exception. Collection lasts only as long as that scope.
 */
package app.transition

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class ScreenTransitionStore(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope
) {
    private val destinationState = MutableStateFlow<TransitionDestination?>(null)
    val destination: Flow<TransitionDestination?> = destinationState

    /**
     * Has no replay, so an exception emitted while nothing collects is dropped; with collectors,
     * emit suspends until each has received it.
     */
    private val exceptionChannel = MutableSharedFlow<Exception?>()
    val exceptions: Flow<Exception?> = exceptionChannel

    /**
     * Starts true, so auto transitions are allowed until an UpdateAutoTransitionable event says
     * otherwise.
     */
    private val autoTransitionableState = MutableStateFlow(true)
    val autoTransitionable: Flow<Boolean> = autoTransitionableState

    init {
        dispatcher
            .observe(TransitionEvent.Occurred::class)
            .onEach { destinationState.emit(it.destination) }
            .launchIn(coroutineScope)
        dispatcher
            .observe(TransitionEvent.OccurredException::class)
            .onEach {
                Logger.log("ScreenTransitionStore send exception: ${it.exception}")
                exceptionChannel.emit(it.exception)
            }
            .launchIn(coroutineScope)
        dispatcher
            .observe(TransitionEvent.Completed::class)
            .onEach {
                destinationState.emit(null)
                exceptionChannel.emit(null)
            }
            .launchIn(coroutineScope)
        dispatcher
            .observe(TransitionEvent.UpdateAutoTransitionable::class)
            .onEach { autoTransitionableState.value = it.autoTransitionable }
            .launchIn(coroutineScope)
    }
}
