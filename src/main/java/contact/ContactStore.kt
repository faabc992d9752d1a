/*
 * Turns dispatcher events into flows: progress as a latest-value state, and finish and exceptions
 * as one-off signals. Each subscription starts in init and runs for as long as the given scope
 * lives.
 */
package contact

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.core.EventDispatcher

class ContactStore(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope
) {

    /**
     * Starts false and keeps only the latest value, so a new collector sees the current progress
     * at once; an equal value is not emitted again.
     */
    private val mutableProgress = MutableStateFlow(false)
    val progress: Flow<Boolean> = mutableProgress

    /**
     * No replay: a signal emitted while nothing collects is lost, and emit suspends until the
     * current collectors receive it.
     */
    private val mutableFinish = MutableSharedFlow<Unit>()
    val finish: Flow<Unit> = mutableFinish

    private val mutableException = MutableSharedFlow<Exception>()
    val exception: Flow<Exception> = mutableException

    init {
        dispatcher.observe(ContactEvent.ChangeProgressStatus::class)
            .onEach { mutableProgress.value = it.isProgress }
            .launchIn(coroutineScope)

        dispatcher.observe(ContactEvent.Finish::class)
            .onEach { mutableFinish.emit(Unit) }
            .launchIn(coroutineScope)

        dispatcher.observe(ContactEvent.OccurredException::class)
            .onEach {
                Logger.log("ContactStore send exception: ${it.exception}")
                mutableException.emit(it.exception)
            }
            .launchIn(coroutineScope)
    }
}
