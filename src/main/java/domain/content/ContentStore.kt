/*
 * Subscribes to OccurredException actions when constructed. It then logs each exception and
 * re-emits it on a shared flow running in the given scope.
 */
package domain.content

import app.core.EventDispatcher
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContentStore(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
) {
    /**
     * Has no replay and no buffer, so an exception emitted while nothing collects is lost. With
     * collectors present, emit suspends until all of them receive it.
     */
    private val exceptionFlow = MutableSharedFlow<Exception>()
    val exceptions: Flow<Exception> = exceptionFlow

    init {
        dispatcher.observe(ContentResult.OccurredException::class)
            .onEach {
                Logger.log("ContentStore send exception: ${it.exception}")
                exceptionFlow.emit(it.exception)
            }
            .launchIn(coroutineScope)
    }
}
